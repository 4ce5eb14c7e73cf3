/*
 * Holds one task record read from JSON by Gson, with each snake_case property bound to its
 * camelCase JSON key by @SerializedName, so renaming a property leaves the wire format unchanged.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Times stay as raw strings, so nothing here parses dates; Serializable lets an instance go
 * through Java object serialization, which works because every property is a String or Int.
 */
data class TaskInfo(
    @SerializedName("content") val content: String,
    @SerializedName("createBy") val create_by: String,
    @SerializedName("createTime") val create_time: String,
    @SerializedName("endTime") val end_time: String,
    @SerializedName("icorpid") val icorpid: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("iprojectid") val iprojectid: Int,
    @SerializedName("irootcorpid") val irootcorpid: Int,
    @SerializedName("name") val name: String,
    @SerializedName("positionType") val position_type: String,
    @SerializedName("startTime") val start_time: String,
    @SerializedName("type") val type: String,
    @SerializedName("updateBy") val update_by: String,
    @SerializedName("updateTime") val update_time: String,
    @SerializedName("vprojectCode") val vproject_code: String
): Serializable
