package com.dortevia.mobile.network

import com.dortevia.mobile.application.AppModule
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the calls to the server's base URL (its api/ routes) at the host, port and scheme chosen on the login screen;
 * absolute URLs of other services (e.g. a label's download) stay as they are.
 */
class HostInterceptor : Interceptor {
    @Volatile
    private var host: String? = null

    @Volatile
    private var port: Int? = null

    @Volatile
    private var secure: Boolean? = null

    fun setHost(host: String) {
        // Only the host name is kept: no scheme, no path
        this.host = host.trim().substringAfter("://").substringBefore('/')
    }

    fun setPort(port: Int) {
        this.port = port
    }

    fun setSecure(secure: Boolean) {
        this.secure = secure
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = host
        if (host.isNullOrEmpty() || request.url.pathSegments.firstOrNull() != AppModule.API_PATH) {
            return chain.proceed(request)
        }

        val urlBuilder = request.url.newBuilder()
        secure?.let { urlBuilder.scheme(if (it) "https" else "http") }
        try {
            urlBuilder.host(host)
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid server: $host", e)
        }
        port?.let { if (it in 1..65535) urlBuilder.port(it) }

        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
    }
}
