/*
 * Inventory operations, namely looking up quantities by part number and moving or scrapping stock.
 * Results go to the caller's observer instead of being returned, so each call reports success or
 * failure asynchronously.
 */
package com.dortevia.mobile.database.repository

import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.request.MoveRequest
import com.dortevia.mobile.objects.request.ScrapRequest
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver

interface IInventoryRepository {
    fun fetchInventory(
            partNum: String,
            observer: FbSingleDisposableObserver<List<InvQty>>
    )

    fun move(moveRequest: MoveRequest, observer: FbDisposableCompletableObserver)

    fun scrap(scrapRequest: ScrapRequest, observer: FbDisposableCompletableObserver)
}
