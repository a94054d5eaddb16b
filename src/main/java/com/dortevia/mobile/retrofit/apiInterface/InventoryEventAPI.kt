/*
 * Declares suspending Retrofit endpoints for reading inventory by part number and for posting add,
 * move, cycle and scrap events against a part id. The four POST calls declare no return value, so
 * their response bodies are not read.
 */
package com.dortevia.mobile.retrofit.apiInterface

import com.dortevia.mobile.database.repository.FbSearchResponse
import com.dortevia.mobile.objects.request.rest.AddInventoryRequest
import com.dortevia.mobile.objects.request.rest.CycleInventoryRequest
import com.dortevia.mobile.objects.request.rest.MoveInventoryRequest
import com.dortevia.mobile.objects.request.rest.ScrapInventoryRequest
import com.dortevia.mobile.objects.response.rest.InventoryEventResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InventoryEventAPI {
    /**
     * The part number travels as a query parameter: "ABC" requests parts/inventory?number=ABC, and
     * the matches come back wrapped in FbSearchResponse.
     */
    @GET("parts/inventory")
    suspend fun fetchInventoryAll(
        @Query("number") partNumber: String
    ): FbSearchResponse<InventoryEventResponse>

    /**
     * The id argument fills {id}, so id 42 posts to parts/42/inventory/add; move, cycle and scrap
     * follow the same pattern.
     */
    @POST("parts/{id}/inventory/add")
    suspend fun addInventory(@Path("id") id: Int, @Body request: AddInventoryRequest)

    @POST("parts/{id}/inventory/move")
    suspend fun moveInventory(@Path("id") id: Int, @Body request: MoveInventoryRequest)

    @POST("parts/{id}/inventory/cycle")
    suspend fun cycleInventory(@Path("id") id: Int, @Body request: CycleInventoryRequest)

    @POST("parts/{id}/inventory/scrap")
    suspend fun scrapInventory(@Path("id") id: Int, @Body request: ScrapInventoryRequest)
}
