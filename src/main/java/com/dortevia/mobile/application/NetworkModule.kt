/*
 * Assembles the OkHttp clients and API routes. The @SafeHttpClient builder holds the
 * request-header interceptor plus any FbGoApplication interceptors; the @UnsafeHttpClient provider
 * installs a TLS socket factory on that same builder. The Fishbowl client copies the
 * @SafeHttpClient builder and appends the injected interceptor array, and SystemApiInterface is
 * generated from the injected Retrofit.
 */
package com.dortevia.mobile.application

import android.app.Application
import android.content.Context

import com.dortevia.mobile.network.RequestHeaderInterceptor
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.security.KeyStore
import java.security.SecureRandom

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @UnsafeHttpClient
    @Provides
    @Singleton
    fun provideUnsafeOkHttpClientBuilder(@SafeHttpClient safeBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Use the platform's default trust manager to validate certificate chains
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory load the platform's system CA store.
        trustManagerFactory.init(null as KeyStore?)
        // first() throws NoSuchElementException if no X509TrustManager is offered, which fails
        // injection of this builder.
        val defaultTrustManager = trustManagerFactory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

        // Install the default trust manager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(defaultTrustManager), SecureRandom())

        // Create an ssl socket factory with the default trust manager
        safeBuilder.sslSocketFactory(sslContext.socketFactory, defaultTrustManager)
        // This is the same builder object injected as @SafeHttpClient, not a copy, so once this
        // runs the shared builder also carries this socket factory.
        return safeBuilder
    }

    @SafeHttpClient
    @Provides
    @Singleton
    fun provideSafeOkHttpClientBuilder(
        @ApplicationContext context: Context,
        application: Application,
        requestHeaderInterceptor: RequestHeaderInterceptor
    ): OkHttpClient.Builder {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.addInterceptor(requestHeaderInterceptor)
        (application as? FbGoApplication)?.interceptors?.forEach {
            builder.addInterceptor(it)
        }

        return builder
    }

    @CardConnectHttpClient
    @Provides
    @Singleton
    fun provideSafeOkHttpClientCardConnect(@ApplicationContext context: Context): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        (context.applicationContext as? FbGoApplication)?.interceptors?.forEach { builder.addInterceptor(it) }
        return builder
    }

    private fun logGooglePlayException(e: Exception) {
        Timber.e("Google Play Services not available.")
        e.message?.let {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }

    @Provides
    @Singleton
    fun provideFishbowlHttpClient(
        @SafeHttpClient builder: OkHttpClient.Builder,
        interceptors: Array<Interceptor>
    ): OkHttpClient {
        // Building and then calling newBuilder() gives a separate builder, so the interceptors
        // added below stay off the shared @SafeHttpClient builder; the request-header interceptor
        // runs first, then the application's interceptors, then the array in order.
        var newBuilder = builder.build().newBuilder()
        interceptors.forEach {
            newBuilder = newBuilder.addInterceptor(it)
        }
        return newBuilder.build()
    }

    /** A wrapper for the API routes **/
    @Provides
    @Singleton
    fun provideSystemAPI(retrofit: Retrofit): SystemApiInterface {
        return retrofit.create(SystemApiInterface::class.java)
    }
}
