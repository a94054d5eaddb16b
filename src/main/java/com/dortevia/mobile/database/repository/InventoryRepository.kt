/*
 * Fetches, moves, scraps and lists inventory by sending Fishbowl requests through the injected
 * connection and passing results to observers supplied by the caller. Each public method builds an
 * Rx source, applies the matching compose helper from BaseRepository, then subscribes the
 * observer. Part quantities use a blocking Single, while moves, scraps and location listings run
 * suspend requests wrapped with rxCompletable or rxMaybe. Location listings turn raw query rows
 * into one PartLocation per part and tracking value through the companion parser.
 */
package com.dortevia.mobile.database.repository

import android.content.Context

import com.dortevia.mobile.ext.StringUtil
import com.dortevia.mobile.fishbowl.FbiMessage
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.fishbowl.FishbowlException
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.inventory.PartLocation
import com.dortevia.mobile.objects.request.ExecuteQueryRequest
import com.dortevia.mobile.objects.request.InvQtyRequest
import com.dortevia.mobile.objects.request.MoveRequest
import com.dortevia.mobile.objects.request.ScrapInventoryRequest
import com.dortevia.mobile.objects.response.ExecuteQueryResponse
import com.dortevia.mobile.objects.response.InvQtyResponse
import com.dortevia.mobile.objects.response.MoveResponse
import com.dortevia.mobile.objects.response.ScrapInventoryResponse
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.tasks.AsyncTaskResult
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.StringRowData
import com.dortevia.mobile.util.Util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe

@Singleton
class InventoryRepository @Inject constructor(
    context: Context,
    compositeDisposable: CompositeDisposable,
    private val fishbowlConnection: FishbowlConnection,
) : BaseRepository(context, compositeDisposable) {

    /**
     * Delivers an empty list, not an error, when the result carries an error or the response is
     * not a success. In the second case it also shows the server message in an alert dialog.
     */
    fun fetchInventory(partNum: String, observer: FbSingleDisposableObserver<List<InvQty>>) {
        fetchInventoryNetwork(partNum)
            .map {
                if (it.error != null)
                    return@map ArrayList<InvQty>()

                val response = it.result as InvQtyResponse?
                if (!FbiMessage.isSuccess(response)) {
                    Util.showAlertDialog(context, FbiMessage.getMessage(response))
                    return@map ArrayList<InvQty>()
                }

                // A successful response with a null list still gives the observer an empty list.
                response?.invQtyList ?: emptyList<InvQty>()
            }
            .compose(composeSingle(observer))
            .subscribe(observer)
    }

    /**
     * The blocking processRequest call runs when the Single is subscribed. A FishbowlException
     * goes to tryOnError, so nothing is emitted after the subscriber has been disposed.
     */
    fun fetchInventoryNetwork(partNum: String): Single<AsyncTaskResult<InvQtyResponse>> {
        return Single.create { emitter ->
            if (emitter.isDisposed) return@create

            val requestJson = FbiJson()
            requestJson.setInvQtyRequest(InvQtyRequest(partNum))

            try {
                emitter.onSuccess(
                    AsyncTaskResult(
                        fishbowlConnection.processRequest(
                            requestJson,
                            InvQtyResponse::class.java
                        )
                    )
                )
            } catch (e: FishbowlException) {
                emitter.tryOnError(e)
            }
        }
    }

    /**
     * The observer only learns whether the move finished or failed. The MoveResponse content is
     * not passed to it.
     */
    fun move(moveRequest: MoveRequest, observer: FbDisposableCompletableObserver) {
        moveCompletable(moveRequest)
            .compose(composeCompletable(observer))
            .subscribe(observer)
    }

    /**
     * The response from the suspend call is discarded. Returning normally completes the
     * Completable, and any thrown exception becomes onError.
     */
    private fun moveCompletable(moveRequest: MoveRequest): Completable = rxCompletable {
        val requestJson = FbiJson()
        requestJson.setMoveRequest(moveRequest)
        fishbowlConnection.processRequestSuspend(requestJson, MoveResponse::class.java)
    }

    fun scrap(
        scrapInventoryRequest: ScrapInventoryRequest,
        observer: FbDisposableCompletableObserver,
    ) {
        scrapCompletable(scrapInventoryRequest)
            .compose(composeCompletable(observer))
            .subscribe(observer)
    }

    /**
     * Works the same way as moveCompletable, but builds a scrap request instead of a move request.
     */
    private fun scrapCompletable(scrapInventoryRequest: ScrapInventoryRequest): Completable =
        rxCompletable {
            val requestJson = FbiJson()
            requestJson.setScrapInventoryRequest(scrapInventoryRequest)
            fishbowlConnection.processRequestSuspend(
                requestJson,
                ScrapInventoryResponse::class.java
            )
        }

    fun findAllInventoryByLocation(
        locationId: Int,
        observer: FbMaybeDisposableObserver<List<PartLocation>>,
    ) {
        // rxMaybe completes without a value when the block returns null. An empty location
        // therefore reaches the observer as onComplete rather than onSuccess.
        rxMaybe {

            val request = ExecuteQueryRequest(
                StringUtil.getLocationInventoryQuery(locationId)
            )

            var inventoryList: List<PartLocation>? = null

            val fbiJson = FbiJson()
            fbiJson.setExecuteQueryRequest(request)

            // A FishbowlException is rethrown unchanged. Any other failure, including a null tagId
            // caught by the parser's !!, is wrapped with a fixed message.
            try {

                val response = fishbowlConnection.processRequestSuspend(
                    fbiJson,
                    ExecuteQueryResponse::class.java
                )

                val rowList = response.rowList
                inventoryList = partPartLocationList(rowList)

            } catch (e: FishbowlException) {
                throw e
            } catch (e: Exception) {
                throw FishbowlException("Unable load inventory.", e)
            }

            // The parser returns an empty list when only the header row arrives, and null when no
            // rows arrive. This check folds both cases into null.
            if (!inventoryList.isNullOrEmpty()) {
                inventoryList
            } else null

        }
            .compose(composeMaybe(observer))
            .subscribe(observer)
    }

    /**
     * @return a list of [PartLocation] or null if queryRowList is empty
     */
    companion object {
        /**
         * The first row holds column names, and every later row is read against them. Rows are
         * merged by a key made from partNum plus "_" and trackValue, with the suffix added only
         * when trackValue is not blank.
         */
        fun partPartLocationList(queryRowList: List<String>): MutableList<PartLocation>? {
            if (queryRowList.isEmpty()) {
                return null
            }

            val partLocationMap: MutableMap<String, PartLocation> = HashMap()

            // This stays null until the header row is read, so the first element is never parsed
            // as data.
            var columnName: StringRowData? = null
            for (sqlStringData in queryRowList) {
                if (columnName == null) {
                    columnName = StringRowData(sqlStringData)
                    continue
                }
                val stringRowData = StringRowData(sqlStringData)
                stringRowData.setColumnNames(columnName)

                val trackValue = stringRowData.getString("trackValue")
                val partNumKey = stringRowData.getString("partNum") +
                    (if (trackValue.isNullOrBlank()) "" else "_$trackValue")
                val partLocation: PartLocation?
                if (partLocationMap[partNumKey] == null) {
                    partLocation = PartLocation()

                    partLocation.locationId = stringRowData.getInteger("locationId").toInt()
                    partLocation.locationName = stringRowData.getString("location")
                    partLocation.partNum = stringRowData.getString("partNum")
                    partLocation.partDescription = stringRowData.getString("description")
                    partLocation.qty = stringRowData.getString("qty")
                    partLocation.uomCode = stringRowData.getString("UOM")
                    partLocation.isHasBom = stringRowData.getBoolean("hasBom")
                    partLocation.isSerialized = stringRowData.getBoolean("isSerialized")
                    partLocation.trackValue = stringRowData.getString("trackValue")
                    partLocation.isHasTracking = stringRowData.getBoolean("hasTracking")

                    partLocation.partTypeId = stringRowData.getInteger("partTypeId").toInt()

                    // A row without a tagId throws here.
                    partLocation.addTagId(stringRowData.getString("tagId")!!)

                    partLocationMap[partNumKey] = partLocation
                } else {
                    // Suppose the rows for part A have no trackValue, the first with qty 2 and tag
                    // 10 and the second with qty 3 and tag 11. They merge into one entry whose qty
                    // is 2 plus 3 through Quantity, and which holds both tags.
                    partLocation = partLocationMap[partNumKey]

                    // Add qty
                    var qty: Quantity = Quantity.ZERO
                    qty = Quantity(partLocation!!.qty)
                    val rowQty = Quantity(stringRowData.getString("qty"))
                    partLocation.addTagId(stringRowData.getString("tagId")!!)
                    partLocation.qty = qty.add(rowQty).toString()
                }
            }

            // Sort parts by name
            val partLocations = partLocationMap.values.filterNotNull().toMutableList()
            // HashMap order is arbitrary, so the output is sorted by partNum, ignoring case under
            // the default locale. Parts that share a partNum but differ in tracking value keep
            // their relative order, since sortWith is stable.
            partLocations.sortWith { o1, o2 ->
                o1.partNum!!.lowercase(Locale.getDefault())
                    .compareTo(o2.partNum!!.lowercase(Locale.getDefault()))
            }

            return partLocations
        }
    }
}
