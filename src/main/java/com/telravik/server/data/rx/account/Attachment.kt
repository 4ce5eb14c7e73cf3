/*
 * Describes a file record as Gson reads it, with each SerializedName mapping a snake_case JSON key
 * onto a camelCase property.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var, so JSON that lacks a key leaves null there. Serializable lets
 * Java serialization carry the whole object, and size stays a String.
 */
data class Attachment(
    @SerializedName("create_time")
    var createTime: String?,
    @SerializedName("file_name")
    var fileName: String?,
    @SerializedName("file_path")
    var filePath: String?,
    @SerializedName("format")
    var format: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("is_removed")
    var isRemoved: Int?,
    @SerializedName("size")
    var size: String?,
    @SerializedName("update_time")
    var updateTime: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("user_id")
    var userId: String?
) : Serializable
