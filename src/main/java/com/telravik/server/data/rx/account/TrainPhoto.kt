/*
 * Holds one photo record read from JSON, with each snake_case or lowercase key bound to its Kotlin
 * property through SerializedName. Implementing Serializable lets instances travel through Java
 * serialization.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being a data class, equality and hashCode compare all fifteen properties. In Kotlin constructor
 * calls, signTime is the only optional argument and defaults to an empty string. Size is the only
 * numeric field.
 */
data class TrainPhoto(
        @SerializedName("category_id")
        var categoryId: String,
        @SerializedName("create_by")
        var createBy: String,
        @SerializedName("create_time")
        var createTime: String,
        @SerializedName("ext")
        var ext: String,
        @SerializedName("icorpid")
        var icorpid: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("iprojectid")
        var iprojectid: String,
        @SerializedName("irootcorpid")
        var irootcorpid: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("size")
        var size: Int,
        @SerializedName("update_by")
        var updateBy: String,
        @SerializedName("update_time")
        var updateTime: String,
        @SerializedName("url")
        var url: String,
        @SerializedName("vproject_code")
        var vprojectCode: String,
        @SerializedName("sign_time")
        var signTime: String = "") : Serializable
