/*
 * Serializable record that Gson reads from snake_case JSON, mapping keys such as "video_id" onto
 * camelCase properties.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Record(
    @SerializedName("created_at") val createdAt: String?,
    val id: Long?,
    @SerializedName("is_on") val isOn: Int?,
    @SerializedName("is_over") val isOver: Int?,
    val time: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user_id") val userId: Long?,
    @SerializedName("video_id") val videoId: Long?
) : Serializable
