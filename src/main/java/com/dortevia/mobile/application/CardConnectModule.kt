/*
 * Wires the CardConnect REST client into the singleton graph. A base URL is chosen once from a
 * stored boolean setting. A Retrofit is then built on that URL using the qualified
 * OkHttpClient.Builder, RxJava3 call adapters and a Gson converter, and the API interface is
 * created from it. The @Named tag keeps this String and this Retrofit apart from other bindings of
 * the same types.
 */
package com.dortevia.mobile.application

import android.content.Context

import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.objects.cardconnect.CardConnectApiInterface
import com.dortevia.mobile.util.GsonParser

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object CardConnectModule {

    private const val CARD_CONNECT = "CardConnect"
    private const val CARD_CONNECT_PROD_URL = "https://fts.cardconnect.com/cardconnect/rest/"
    private const val CARD_CONNECT_TEST_URL = "https://fts-uat.cardconnect.com/cardconnect/rest/"

    /** The gateway chosen in the payment settings (production or test) **/
    @Named(CARD_CONNECT)
    @Provides
    @Singleton
    fun provideCardConnectBaseURL(context: Context): String {
        // Because the binding is @Singleton, the setting is read only once per component, so
        // changing it later does not switch endpoints.
        return if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_USE_CARD_CONNECT_PROD_END_POINTS)) {
            CARD_CONNECT_PROD_URL
        } else {
            CARD_CONNECT_TEST_URL
        }
    }

    @Named(CARD_CONNECT)
    @Provides
    @Singleton
    fun provideRetrofitCardConnect(
        @Named(CARD_CONNECT) baseUrl: String,
        @CardConnectHttpClient builder: OkHttpClient.Builder
    ): Retrofit {
        // build() creates a new client from the injected builder; baseUrl throws unless the URL
        // ends in a slash, and both constants do.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonParser.getGsonBuilder().create()))
            .build()
    }

    @Provides
    @Singleton
    fun provideCardConnectAPI(@Named(CARD_CONNECT) retrofit: Retrofit): CardConnectApiInterface {
        return retrofit.create(CardConnectApiInterface::class.java)
    }
}
