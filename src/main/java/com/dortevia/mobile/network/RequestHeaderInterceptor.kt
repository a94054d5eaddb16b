/*
 * Adds a JSON Content-Type header to every outgoing request and turns some connection failures
 * into an IOException that carries the message given to the constructor. Any other failure is
 * rethrown unchanged.
 */
package com.dortevia.mobile.network

import java.io.EOFException
import java.io.IOException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts all HTTP requests and adds the following headers
 * - Content-Type: application/json
 */
class RequestHeaderInterceptor(private val connectionErrorMessage: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val builder = chain.request().newBuilder()
            builder.addHeader("Content-Type", "application/json")

            return chain.proceed(builder.build())
        } catch (e: SSLException) {
            // A certificate problem keeps its original SSLException so callers can tell it apart.
            // Every other SSL failure becomes the generic connection message.
            if (e.cause is CertificateException) {
                throw e
            }

            throw IOException(connectionErrorMessage)
        } catch (e: Exception) {
            // Only failures caused by a truncated stream are remapped; all others propagate as
            // thrown.
            if (e.cause is EOFException) {
                throw IOException(connectionErrorMessage)
            }

            throw e
        }
    }
}
