/*
 * Holds one video entry parsed from JSON with Gson, covering its cover, source, ids, URLs, nested
 * record and detail, and integer flags.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its first key but reads alternate keys too, so either videoCoverUrl
 * or cover fills cover. The videoDetail field has no annotation and maps to its own name.
 */
data class VideoItem(
    @SerializedName(value = "videoCoverUrl", alternate = ["cover"])
    var cover: String?,
    @SerializedName("videoSource")
    var origin: String?,
    @SerializedName("duration")
    var duration: Long,
    //视频id
    @SerializedName(value = "videoId", alternate = ["id"])
    var id: Long,
    @SerializedName("num")
    var num: Int,
    @SerializedName("record")
    var record: Record?,
    @SerializedName("section")
    var section: String?,
    @SerializedName(value = "videoTitle", alternate = ["title"])
    var title: String?,
    @SerializedName("videoUrl")
    var transcodeUrl: String?,
    @SerializedName("url")
    var url: String?,
    var videoDetail: VideoDetail?,
    //分类ID
    @SerializedName("categoryId")
    var categoryId: String?,
    //是否竖屏应用 0.不是 1.是
    @SerializedName("is_vertical")
    var isVertical: Int = 0,
    //pdf连接
    @SerializedName("pdf_url")
    var pdfUrl: String?,
    //是否显示水印 1显示，0不显示
    @SerializedName("is_show_watermark")
    var isShowWatermark: Int = 0
)
