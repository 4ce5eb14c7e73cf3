/*
 * Gson-mapped auth reply, where is_sign fills isSign and isNew defaults to true in Kotlin.
 */
package com.telravik.server.data.rx.auth

import com.google.gson.annotations.SerializedName

data class AuthResult(
    @SerializedName("is_sign") val isSign: Int?,
    val result: Boolean?,
    val sk: String?,
    val token: String?,
    var isNew: Boolean? = true
)
