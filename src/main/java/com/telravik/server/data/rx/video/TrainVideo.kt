/*
 * Holds one training video record decoded by Gson from JSON. Every field is a nullable var, so any
 * key missing from the payload stays null, and the class is Serializable.
 */
package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Category is read from either "category" or "categoryVal", and Gson keeps whichever comes last.
 * pdfLearnDuration is filled from the "pdfDuration" key, not from its own property name.
 */
data class TrainVideo(
    @SerializedName(value = "category", alternate = ["categoryVal"])
    var category: String?,
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("duration")
    var duration: Long?,    // 视频时长
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isVertical")
    var isVertical: Int?,
    @SerializedName("pdfUrl")
    var pdfUrl: String?,
    @SerializedName("section")
    var section: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("transcodeUrl")
    var transcodeUrl: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("pdfDuration")
    var pdfLearnDuration: Int?    // pdf学习停留时长

) : Serializable
