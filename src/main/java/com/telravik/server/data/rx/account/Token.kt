/*
 * Holds a token response that Gson fills from snake_case JSON keys; every field is nullable, so a
 * missing key stays null.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    val scope: String?,
    @SerializedName("token_type")
    val tokenType: String?
)
