/*
 * Serializable record mapped from JSON. Kotlin declares uuid and id non-null, but Gson sets fields
 * reflectively, so absent keys are not rejected at parse time.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("realname")
    var realname: String?,
    @SerializedName("uuid")
    var uuid: String
) : Serializable
