/*
 * Reads a part's tax rate with a SQL text query sent through the shared connection. A blocking
 * wrapper runs the suspend lookup, which builds the query and sends it as an execute-query
 * request. The second returned row is then parsed into a TaxRate with an id, a name and a rate.
 */
package com.dortevia.mobile.database.repository

import android.content.Context
import com.dortevia.mobile.ext.StringUtil
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.general.TaxRate
import com.dortevia.mobile.objects.request.ExecuteQueryRequest
import com.dortevia.mobile.objects.response.ExecuteQueryResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class PartRepositoryKt @Inject constructor(
        context: Context,
        compositeDisposable: CompositeDisposable,
        private val fishbowlConnection: FishbowlConnection
) : BaseRepository(context, compositeDisposable) {

    fun getPartTaxRate(id: Int): TaxRate? {
        // runBlocking holds the calling thread until the suspend lookup returns.
        return runBlocking {
            getPartTaxRateSuspend(id)
        }
    }

    suspend fun getPartTaxRateSuspend(partId: Int): TaxRate? {
        // A part id of zero returns null without sending a query.
        if (partId == 0) return null
        val partTaxRateQuery = StringUtil.getPartTaxRateQuery(partId)
        val json = FbiJson()
        json.setExecuteQueryRequest(ExecuteQueryRequest(partTaxRateQuery))
        val response = fishbowlConnection.processRequestSuspend(json, ExecuteQueryResponse::class.java)
        // A null row list throws here because of the non-null assertion. Fewer than two rows means
        // no data and returns null.
        if (response.rowList?.size!! < 2) return null
        return parseTaxRate(response.rowList)
    }

    // Row 1 holds the data as a quoted "id,name,rate" line
    fun parseTaxRate(rowList: List<String>): TaxRate {
        // A row of "3,State,0.07" with its quotes gives id 3, name State and rate 0.07. Fewer than
        // three fields, or a non-numeric id or rate, throws.
        val rateData = rowList[1].replace("\"", "").split(",")
        val taxRate = TaxRate()
        taxRate.id = rateData[0].toInt()
        taxRate.name = rateData[1]
        taxRate.rate = rateData[2].toDouble()
        return taxRate
    }

}
