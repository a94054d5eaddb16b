/*
 * Carries the login credentials and app identity for a REST login, with Gson writing each property
 * under its SerializedName key.
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

/**
 * Username, password and mfaCode have no defaults, so every caller must supply them.
 */
data class RestLoginRequest(
        @SerializedName("appName")
        var appName: String = "Fishbowl GO",
        @SerializedName("appDescription")
        var appDescription: String = "Fishbowl GO integration - Android edition",
        // Integration id registered with the server
        @SerializedName("appId")
        var appId: Int = 0,
        @SerializedName("username")
        var username: String,
        @SerializedName("password")
        var password: String,
        @SerializedName("mfaCode")
        var mfaCode: String
)
