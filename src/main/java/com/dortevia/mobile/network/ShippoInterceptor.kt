package com.dortevia.mobile.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Shippo authorization of the ShipExpress plugin to every Shippo call.
 * An API token ("shippo_…") is sent as a ShippoToken, an OAuth token as a Bearer token.
 */
class ShippoInterceptor(private val token: String?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        token?.let {
            val scheme = if (it.startsWith("shippo_")) "ShippoToken" else "Bearer"
            builder.header("Authorization", "$scheme $it")
        }

        return chain.proceed(builder.build())
    }
}
