/*
 * Fetches the part number a customer uses for a product. The two ids are built into a SQL text
 * query, which is wrapped in an execute-query request and sent through the shared connection with
 * a suspend call. The answer is read from the returned rows as one plain string.
 */
package com.dortevia.mobile.database.repository

import android.content.Context
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.request.ExecuteQueryRequest
import com.dortevia.mobile.objects.response.ExecuteQueryResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerPartRepository @Inject constructor(
        context: Context,
        compositeDisposable: CompositeDisposable,
        private val fishbowlConnection: FishbowlConnection
) : BaseRepository(context, compositeDisposable) {

    /* Looks up the customer part number with a raw query; the first row of the
    *  result is the header, so fewer than two rows means no match.
    */
    suspend fun getCustomerPartNumber(
            customerId: Int,
            productId: Int
    ): String? {
        // A zero customer or product id returns null without sending any request.
        if (customerId == 0 || productId == 0) return null
        // Both ids are turned into text and placed straight into the SQL string.
        val customerPartNumQuery = getCustomerPartNumQuery(customerId.toString(), productId.toString())
        val fbiRequest = FbiJson()
        fbiRequest.setExecuteQueryRequest(ExecuteQueryRequest(customerPartNumQuery))
        val response = fishbowlConnection.processRequestSuspend(fbiRequest, ExecuteQueryResponse::class.java)
        if (response.rowList.size < 2) return null
        // Only the second row is read and all double quotes are stripped, so a row of "AB-100"
        // gives AB-100.
        return response.rowList[1].toString().replace("\"", "")
    }

    fun getCustomerPartNumQuery(customerId: String, productId: String): String {
        return """
            SELECT customerPartNumber
            FROM CustomerParts
            WHERE customerId = $customerId AND productId = $productId
        """.trimIndent()
    }
}
