/*
 * Posts an FbiMsgsRequest to legacy/external/ followed by the given request name, and decodes the
 * reply as FbiJson.
 */
package com.dortevia.mobile.retrofit.apiInterface

import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.request.FbiMsgsRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LegacyApiInterface {
    @POST("legacy/external/{requestName}")
    suspend fun processRequest(
        @Path("requestName") requestName: String,
        @Body request: FbiMsgsRequest
    ): FbiJson
}
