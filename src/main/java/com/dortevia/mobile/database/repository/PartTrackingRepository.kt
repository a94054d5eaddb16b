package com.dortevia.mobile.database.repository

import android.content.Context
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.request.ExecuteQueryRequest
import com.dortevia.mobile.objects.response.ExecuteQueryResponse
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.rxMaybe

/**
 * Repository pertaining to applied tracking for a particular part
 */
@Singleton
class PartTrackingRepositoryKt @Inject constructor(
    context: Context,
    compositeDisposable: CompositeDisposable,
    private val fishbowlConnection: FishbowlConnection
) : BaseRepository(context, compositeDisposable) {

    /**
     * Fetch serial groups for a particular part number at a location.
     *
     * @param partNum The part's number
     * @param locationId The ID of the location to filter by
     * @param observer Observer which will emit the list of serial group strings.
     */
    fun fetchSerialGroupsForPartAtLocation(
        partNum: String,
        locationId: Int,
        observer: FbMaybeDisposableObserver<List<String>>
    ) {
        // rxMaybe wraps the suspend call in a Maybe, so observer-based callers get the list or the
        // failure.
        rxMaybe {
            // Two arguments pick the suspend overload below, so this call does not recurse.
            fetchSerialGroupsForPartAtLocation(partNum, locationId)
        }.compose(composeMaybe(observer)).subscribe(observer)
    }

    /**
     * Fetch serial groups for a particular part number at a location.
     *
     * @param partNum The part's number
     * @param locationId The ID of the location to filter by
     *
     * @return List of serial group strings.
     */
    suspend fun fetchSerialGroupsForPartAtLocation(
        partNum: String,
        locationId: Int
    ): List<String> {
        // partNum is escaped for quotes but matched with LIKE, so any % or _ in it still act as
        // wildcards.
        val query = PartTrackingRepositoryUtil.getSerialGroupsForPartAtLocationQuery(partNum, locationId)

        val fbiJson = FbiJson()
        fbiJson.setExecuteQueryRequest(ExecuteQueryRequest(query))
        val genericResponse = fishbowlConnection.processRequestSuspend(fbiJson, ExecuteQueryResponse::class.java)
        // This cast throws if the connection returns a different response type.
        val serialGroupsResponse = genericResponse as ExecuteQueryResponse

        // The first row is the header. For example, rows ["h", "\"A1,A2\""] give ["A1,A2"].
        return PartTrackingRepositoryUtil.parseSerialGroupList(serialGroupsResponse.rowList)
    }
}
