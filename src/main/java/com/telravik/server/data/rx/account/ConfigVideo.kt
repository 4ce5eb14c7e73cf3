/*
 * Holds one video record as Gson reads it from JSON, with every property nullable and defaulting
 * to null, so keys absent from a response stay null. Several properties also accept a second JSON
 * key through `alternate`, such as `videoTitle` for `title` or `videoOriginUrl` for `url`, so one
 * class reads both naming schemes. The class is `Serializable` so whole instances can go through
 * Java serialization, which also needs each `ConfigQuestion` in `questions` to be serializable.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * for Gson to call. If a JSON object carries both a primary and an alternate key, Gson keeps
 * whichever value it reads last. `code` and `videoTags` are typed `Any`, so Gson fills them with
 * maps, lists, strings or `Double` numbers depending on the JSON shape.
 */
data class ConfigVideo (

    @SerializedName("categoryId")
    val categoryId: Int? = null,

    @SerializedName("code")
    val code: kotlin.Any? = null,

    @SerializedName("compressCover")
    val compressCover: String? = null,

    @SerializedName("cover", alternate = ["videoCoverUrl"])
    val cover: String? = null,

    @SerializedName("createdAt")
    val createdAt: Int? = null,

    @SerializedName("desc", alternate = ["videoDesc"])
    val desc: String? = null,

    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("fileId")
    val fileId: String? = null,

    @SerializedName("fileSize")
    val fileSize: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("id", alternate = ["videoId"])
    val id: Int? = null,

    @SerializedName("isEncrypt")
    val isEncrypt: Int? = null,

    @SerializedName("isOn")
    val isOn: Boolean? = null,

    @SerializedName("isShowWatermark")
    val isShowWatermark: Boolean? = null,

    @SerializedName("isTranscode")
    val isTranscode: Boolean? = null,

    @SerializedName("isVertical")
    val isVertical: Boolean? = null,

    @SerializedName("jobId")
    val jobId: String? = null,

    @SerializedName("origin")
    val origin: String? = null,

    @SerializedName("parentCategoryId")
    val parentCategoryId: Int? = null,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("pdfDuration")
    val pdfDuration: Int? = null,

    @SerializedName("pdfUrl")
    val pdfUrl: String? = null,

    @SerializedName("playCount")
    val playCount: Int? = null,

    @SerializedName("questions")
    val questions: List<ConfigQuestion>? = null,

    @SerializedName("requestId")
    val requestId: String? = null,

    @SerializedName("section")
    val section: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("taskId")
    val taskId: String? = null,

    @SerializedName("teachingCode")
    val teachingCode: String? = null,

    @SerializedName("title", alternate = ["videoTitle"])
    val title: String? = null,

    @SerializedName("transcodeUrl", alternate = ["videoConversionUrl"])
    val transcodeUrl: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: Int? = null,

    @SerializedName("url", alternate = ["videoOriginUrl"])
    val url: String? = null,

    @SerializedName("videoTags")
    val videoTags: kotlin.Any? = null,

    @SerializedName("width")
    val width: Int? = null
) : Serializable
