/*
 * OkHttp interceptor that adds a Bearer Authorization header to each request once setTicketKey has
 * stored a token. After clearTicketKey, or before any key is set, requests pass through unchanged.
 */
package com.dortevia.mobile.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class FishbowlAuthHeaderInterceptor : Interceptor {
    private var ticketKey: String? = null

    fun setTicketKey(ticketKey: String) {
        this.ticketKey = ticketKey
    }

    fun clearTicketKey() {
        ticketKey = null
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        ticketKey?.let { token ->
            builder.header("Authorization", "Bearer $token")
        }

        return chain.proceed(builder.build())
    }
}
