/*
 * Fills in customer part numbers on sales order items by looking each one up in the repository,
 * blocking the calling thread during each lookup.
 */
package com.dortevia.mobile.util

import com.dortevia.mobile.database.repository.CustomerPartRepository
import com.dortevia.mobile.objects.sales.SalesOrderItem
import kotlinx.coroutines.runBlocking

fun getSalesOrderItemsWithCustomerPartNumbers(
    customerPartRepository: CustomerPartRepository,
    customerId: Int,
    salesOrderItems: List<SalesOrderItem>
): List<SalesOrderItem> {

    val updatedSoItems = mutableListOf<SalesOrderItem>()
    salesOrderItems.forEach { soItem ->
        if (customerId != 0 && soItem.productId != 0) {
            // runBlocking lets this plain function call the suspending repository, so each item's
            // lookup finishes before the next begins.
            runBlocking {
                val customerPartNumber =
                    customerPartRepository.getCustomerPartNumber(customerId, soItem.productId)
                // A null lookup leaves any existing customerPartNum as it was.
                if (customerPartNumber != null) {
                    soItem.customerPartNum = customerPartNumber
                }
            }
        }
        // Every item is added, including ones skipped for a zero id, so the result keeps the
        // input's order and size.
        updatedSoItems.add(soItem)
    }
    return updatedSoItems
}
