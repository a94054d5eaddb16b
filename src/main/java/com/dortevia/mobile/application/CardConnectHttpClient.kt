/*
 * Qualifier that marks the OkHttpClient.Builder meant for the CardConnect Retrofit instance.
 */
package com.dortevia.mobile.application

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class CardConnectHttpClient
