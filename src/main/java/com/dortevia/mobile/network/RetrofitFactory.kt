/*
 * Builds Retrofit instances from one shared builder, setting its base URL on each call.
 */
package com.dortevia.mobile.network

import okhttp3.HttpUrl
import retrofit2.Retrofit

class RetrofitFactory(
    private val retrofitBuilder: Retrofit.Builder
) {

    fun create(baseUrl: String): Retrofit = retrofitBuilder.baseUrl(baseUrl).build()

    /**
     * Takes an already parsed HttpUrl instead of a string.
     */
    fun create(baseUrl: HttpUrl): Retrofit = retrofitBuilder.baseUrl(baseUrl).build()
}
