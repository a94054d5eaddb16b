/*
 * Holds a shared ISO 8601 date-time pattern with milliseconds and a numeric zone offset.
 */
package com.dortevia.mobile

const val DATE_FORMAT_STR_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
