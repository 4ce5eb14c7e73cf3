package com.telravik.server.data.rx.video

import com.google.gson.annotations.SerializedName
import com.telravik.server.data.rx.account.VideoQuestion
import java.io.Serializable

/**
 * 视频详情. type, isSelect and originPosition are list state kept on the client.
 */
data class VideoDetail(
    var originPosition: Int? = null,
    var cover: String? = null,
    var id: Long = 0,
    var categoryId: Long = 0,
    var num: Int? = null,
    var duration: Long = 0,
    var createdAt: String? = null,
    var title: String = "",
    var url: String = "",
    var isSelect: Boolean = false,
    var type: String? = null,
    var isSupport: Int = 0,
    @SerializedName("videoSource")
    var origin: String? = null,
    var isCollect: Int = 0,
    @SerializedName("is_show_watermark")
    var isShowWatermark: Int = 0,
    var isAnswer: Int = 0,
    var questions: ArrayList<VideoQuestion>? = null,
    var updatedAt: Long = 0,
    var supportNum: Int = 0,
    @SerializedName("is_vertical")
    var isVertical: Int = 0,
    var collectNum: Int = 0,
    @SerializedName("pdf_url")
    var pdfUrl: String? = null,
    var videoId: Long = 0
) : Serializable {

    constructor(
        cover: String?, id: Long, title: String, description: String, is_answer: Int, pdf: String?,
        questions: ArrayList<VideoQuestion>?
    ) : this(cover = cover, id = id, title = title, url = description, isAnswer = is_answer, pdfUrl = pdf,
        questions = questions)

    constructor(
        coverImage: String?, videoId: Long, name: String, isAnswer: Int, filePdf: String?, videoPath: String,
        questions: ArrayList<VideoQuestion>?
    ) : this(cover = coverImage, id = videoId, title = name, url = videoPath, isAnswer = isAnswer, pdfUrl = filePdf,
        questions = questions)
}
