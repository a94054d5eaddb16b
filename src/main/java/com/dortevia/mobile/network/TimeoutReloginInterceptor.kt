package com.dortevia.mobile.network

import com.dortevia.mobile.fishbowl.FishbowlConnection
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * If an API call fails with 401, this attempts to perform a relogin into Fishbowl.
 */
class TimeoutReloginInterceptor : Interceptor {
    /**
     * This stays null until set. Until then, 401 responses are returned untouched.
     */
    private var fishbowlConnection: FishbowlConnection? = null

    fun setFishbowlConnection(fishbowlConnection: FishbowlConnection) {
        this.fishbowlConnection = fishbowlConnection
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // Only one retry is made. A second 401 is returned to the caller as it is.
        if (response.code == 401) {
            // The field is copied to a local so the null check and the calls below see the same
            // connection even if it is replaced meanwhile.
            val fishbowl = fishbowlConnection

            if (fishbowl != null) {
                // without a session (it is being replaced, e.g. by a relogin) there is nothing to renew
                if (fishbowl.session != null && fishbowl.relogin()) {
                    Timber.i("Successful with relogin after 401")
                    // The original request is resent unchanged once after a successful relogin.
                    response = chain.proceed(request)
                } else {
                    Timber.e("Couldn't relogin after receiving 401")
                }
            } else {
                Timber.w("Fishbowl Connection not set. Can't attempt relogin")
            }
        }

        return response
    }
}
