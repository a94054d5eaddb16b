/*
 * login returns the whole Retrofit Response, so callers must check the status themselves; logout
 * posts without a body and discards the reply.
 */
package com.dortevia.mobile.retrofit.apiInterface

import com.dortevia.mobile.objects.request.LoginRequest
import com.dortevia.mobile.objects.response.LoginResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SystemApiInterface {
    @POST("logout")
    suspend fun logout()

    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>
}
