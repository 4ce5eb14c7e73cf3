/*
 * Holds one video as the app receives it from several JSON shapes. The alternate names let Gson
 * fill the same property from a watch record's field names. Flag turns true/false into 1/0 for the
 * like and collect flags. When parsing, the primary names and alternates are accepted; when
 * writing, only the primary names are used. All primary parameters have defaults, which gives a
 * no-argument constructor, so properties missing from the JSON keep these defaults. The two
 * secondary constructors map other field sets onto the same properties.
 */
package com.telravik.server.data.rx.video

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.telravik.server.data.rx.account.VideoQuestion
import java.io.Serializable

/**
 * 视频详情. type, isSelect and originPosition are list state kept on the client. A watch record names its fields its own
 * way (watchRecordId, videoId, videoTitle, …, collectStatus/likeStatus as true/false): id is then the record's id,
 * videoId the video's.
 */
data class VideoDetail(
    var originPosition: Int? = null,
    @SerializedName("cover", alternate = ["videoCoverUrl"])
    var cover: String? = null,
    @SerializedName("id", alternate = ["watchRecordId"])
    var id: Long = 0,
    var categoryId: Long = 0,
    var num: Int? = null,
    @SerializedName("duration", alternate = ["videoDuration"])
    var duration: Long = 0,
    var createdAt: String? = null,
    @SerializedName("title", alternate = ["videoTitle"])
    var title: String = "",
    @SerializedName("url", alternate = ["videoUrl"])
    var url: String = "",
    var isSelect: Boolean = false,
    var type: String? = null,
    @SerializedName("isSupport", alternate = ["likeStatus"]) @JsonAdapter(Flag::class)
    var isSupport: Int = 0,
    @SerializedName("videoSource")
    var origin: String? = null,
    @SerializedName("isCollect", alternate = ["collectStatus"]) @JsonAdapter(Flag::class)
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

    /**
     * The description argument goes into url and pdf into pdfUrl; every other property keeps its
     * default.
     */
    constructor(
        cover: String?, id: Long, title: String, description: String, is_answer: Int, pdf: String?,
        questions: ArrayList<VideoQuestion>?
    ) : this(cover = cover, id = id, title = title, url = description, isAnswer = is_answer, pdfUrl = pdf,
        questions = questions)

    /**
     * videoId is stored as id, while the videoId property stays 0.
     */
    constructor(
        coverImage: String?, videoId: Long, name: String, isAnswer: Int, filePdf: String?, videoPath: String,
        questions: ArrayList<VideoQuestion>?
    ) : this(cover = coverImage, id = videoId, title = name, url = videoPath, isAnswer = isAnswer, pdfUrl = filePdf,
        questions = questions)

    /** A flag sent as 1/0 or as true/false. */
    class Flag : TypeAdapter<Int>() {
        // Written back as a number, so a value read from true is written out as 1.
        override fun write(out: JsonWriter, value: Int?) { out.value(value) }
        // true gives 1 and false gives 0; any other token is read as an int.
        override fun read(reader: JsonReader): Int =
            if (reader.peek() == JsonToken.BOOLEAN) (if (reader.nextBoolean()) 1 else 0) else reader.nextInt()
    }
}
