/*
 * Gson model of a video category with its own id, its parentId and the list of VideoItem entries
 * it holds.
 */
package com.telravik.server.data.rx.account

import com.telravik.server.data.rx.video.VideoItem
import com.google.gson.annotations.SerializedName

data class SafeVideoCategory(
    @SerializedName("parentId")
    val parentId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("videos")
    val videos: List<VideoItem>?
)
