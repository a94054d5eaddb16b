package com.dortevia.mobile.database.repository

import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.request.MoveRequest
import com.dortevia.mobile.objects.request.ScrapRequest
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver

/**
 * Every method does nothing, so the observers passed in are never called and never get a result or
 * an error.
 */
class FakeInventoryRepository : IInventoryRepository {

    override fun fetchInventory(partNum: String, observer: FbSingleDisposableObserver<List<InvQty>>) {
        // can be filled out as needed
    }

    override fun move(moveRequest: MoveRequest, observer: FbDisposableCompletableObserver) {
        // can be filled out as needed
    }

    override fun scrap(scrapRequest: ScrapRequest, observer: FbDisposableCompletableObserver) {
        // can be filled out as needed
    }


}
