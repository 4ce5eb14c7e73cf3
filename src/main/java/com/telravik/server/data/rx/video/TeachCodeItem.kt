/*
 * Holds a Gson-parsed record pairing phone, realname, vidcard and vprojectname with an optional
 * list of PassPortItem entries; every field is nullable.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeachCodeItem(
    @SerializedName("items") var passPortItems: List<PassPortItem>?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("realname") var realname: String?,
    @SerializedName("vidcard") var vidcard: String?,
    @SerializedName("vprojectname") var vprojectname: String?
) : Serializable
