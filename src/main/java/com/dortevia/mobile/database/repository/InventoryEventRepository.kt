/*
 * Forwards add, move, cycle and scrap inventory events for an ID to InventoryEventAPI. Each event
 * has a suspending form that calls the API directly. Each also has an observer form that wraps
 * that suspending call in rxCompletable, applies the inherited composeCompletable transformer
 * built for the same observer, and subscribes the observer, so the outcome arrives through its
 * callbacks rather than as a return value.
 */
package com.dortevia.mobile.database.repository

import android.content.Context

import com.dortevia.mobile.objects.request.rest.AddInventoryRequest
import com.dortevia.mobile.objects.request.rest.CycleInventoryRequest
import com.dortevia.mobile.objects.request.rest.MoveInventoryRequest
import com.dortevia.mobile.objects.request.rest.ScrapInventoryRequest
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx3.rxCompletable

@Singleton
class InventoryEventRepository @Inject constructor(
    context: Context, compositeDisposable: CompositeDisposable,
    private val inventoryEventAPI: InventoryEventAPI
) : BaseRepository(context, compositeDisposable) {

    /**
     * A null request throws NullPointerException at the !! before the API is reached; otherwise
     * the call suspends until the API method returns.
     */
    suspend fun addInventory(id: Int, addInventoryRequest: AddInventoryRequest?) {
        return inventoryEventAPI.addInventory(id, addInventoryRequest!!)
    }

    /**
     * Subscribing starts the coroutine at once, and an exception thrown by the suspending overload
     * reaches the observer as an error instead of the caller.
     */
    fun addInventory(id: Int, addInventoryRequest: AddInventoryRequest, observer: FbDisposableCompletableObserver) {
        rxCompletable {
            addInventory(id, addInventoryRequest)
        }.compose(composeCompletable(observer)).subscribe(observer)
    }

    suspend fun moveInventory(id: Int, moveInventoryRequest: MoveInventoryRequest?) {
        return inventoryEventAPI.moveInventory(id, moveInventoryRequest!!)
    }

    /**
     * This has the same shape as the add variant; only the API method differs.
     */
    fun moveInventory(id: Int, moveInventoryRequest: MoveInventoryRequest, observer: FbDisposableCompletableObserver) {
        rxCompletable {
            moveInventory(id, moveInventoryRequest)
        }.compose(composeCompletable(observer)).subscribe(observer)
    }

    suspend fun cycleInventory(id: Int, cycleInventoryRequest: CycleInventoryRequest?) {
        return inventoryEventAPI.cycleInventory(id, cycleInventoryRequest!!)
    }

    fun cycleInventory(id: Int, cycleInventoryRequest: CycleInventoryRequest, observer: FbDisposableCompletableObserver) {
        rxCompletable {
            cycleInventory(id, cycleInventoryRequest)
        }.compose(composeCompletable(observer)).subscribe(observer)
    }

    suspend fun scrapInventory(id: Int, scrapInventoryRequest: ScrapInventoryRequest?) {
        return inventoryEventAPI.scrapInventory(id, scrapInventoryRequest!!)
    }

    fun scrapInventory(id: Int, scrapInventoryRequest: ScrapInventoryRequest, observer: FbDisposableCompletableObserver) {
        rxCompletable {
            scrapInventory(id, scrapInventoryRequest)
        }.compose(composeCompletable(observer)).subscribe(observer)
    }
}
