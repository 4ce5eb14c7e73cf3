/*
 * Wraps the value of the JSON signature key, which stays null when the key is absent.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

data class TencentSignature(
    @SerializedName("signature")
    val signature: String?
)
