/*
 * Builds the OkHttp interceptors the network clients use. RequestHeaderInterceptor and
 * ShippoInterceptor are injected one by one, while the Fishbowl interceptors come as one array
 * that NetworkModule appends to the Fishbowl client in array order.
 */
package com.dortevia.mobile.application

import android.content.Context

import com.dortevia.mobile.R
import com.dortevia.mobile.network.FishbowlAuthHeaderInterceptor
import com.dortevia.mobile.network.HostInterceptor
import com.dortevia.mobile.network.RequestHeaderInterceptor
import com.dortevia.mobile.network.ShippoInterceptor
import com.dortevia.mobile.network.TimeoutReloginInterceptor
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipExpressPluginData

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.Interceptor

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object NetworkInterceptorModule {

    @Provides
    @Singleton
    fun provideRequestHeaderInterceptor(@ApplicationContext context: Context): RequestHeaderInterceptor {
        return RequestHeaderInterceptor(context.getString(R.string.connection_error))
    }

    @Provides
    @Singleton
    fun provideShippoInterceptor(@ApplicationContext context: Context): ShippoInterceptor {
        // The token is read once, when the singleton is first created, so a token saved later is
        // not seen by this instance; a missing plugin setting or connection setting also gives
        // null.
        val token = ShipExpressPluginData.getSettings(context)?.connectionSettings?.getoAuthToken()
        if (token == null) {
            Timber.w("Token from ShipExpress plugin was null")
        }
        return ShippoInterceptor(token)
    }

    @Provides
    @Singleton
    fun provideFishbowlInterceptors(): Array<Interceptor> {
        // OkHttp runs application interceptors in the order they were added, so HostInterceptor
        // sees each request before TimeoutReloginInterceptor and FishbowlAuthHeaderInterceptor do.
        return arrayOf(
            HostInterceptor(),
            TimeoutReloginInterceptor(),
            FishbowlAuthHeaderInterceptor(),
        )
    }
}
