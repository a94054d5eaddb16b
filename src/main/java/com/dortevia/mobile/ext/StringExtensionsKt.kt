/*
 * Checks strings as decimal numbers, or as host names accepted by OkHttp's URL builder.
 */
package com.dortevia.mobile.ext

import okhttp3.HttpUrl
import kotlin.text.Regex

/**
 * "-3.25" matches, but "+3", ".5" and "3." don't.
 */
fun String.isNumeric(): Boolean {
    return this.matches(Regex("-?\\d+(\\.\\d+)?"))
}

fun String.isValidUrl(): Boolean {
    return try {
        HttpUrl.Builder().scheme("http").host(this).build()
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
