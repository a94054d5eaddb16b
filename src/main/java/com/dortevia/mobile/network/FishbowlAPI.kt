/*
 * Declares a Retrofit GET to any caller-supplied URL that returns the streamed response body
 * inside an RxJava Single.
 */
package com.dortevia.mobile.network

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FishbowlAPI {
    @Streaming
    @GET
    fun downloadFileByUrl(@Url fileUrl: String): Single<Response<ResponseBody>>
}
