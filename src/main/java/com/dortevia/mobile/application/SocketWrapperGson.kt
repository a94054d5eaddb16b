package com.dortevia.mobile.application

import javax.inject.Qualifier

/** Injector scheme for adding a GSON singleton for the socket adapter. */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SocketWrapperGson
