package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**训练学习视频数据（训练中有些是视频，有些是图文，都是用的这个对象）**/
data class TrainRelatedVideo(
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("category_val")
    var categoryVal: String,
    @SerializedName("compress_cover")
    var compressCover: String,
    @SerializedName("cover")
    var cover: String,
    @SerializedName("created_at")
    var createdAt: Int,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("duration")
    var duration: Int,  //视频时长
    @SerializedName("file_id")
    var fileId: String,
    @SerializedName("file_size")
    var fileSize: Int,
    @SerializedName("height")
    var height: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_encrypt")
    var isEncrypt: Int,
    @SerializedName("is_on")
    var isOn: Boolean,
    @SerializedName("is_transcode")
    var isTranscode: Boolean,
    @SerializedName("is_vertical")
    var isVertical: Boolean,
    @SerializedName("job_id")
    var jobId: Any,
    @SerializedName("pdf_url")//用于区分是视频还是图文
    var pdfUrl: String,
    @SerializedName("play_count")
    var playCount: Int,  //播放次数
    @SerializedName("pre_view")
    var preView: String,
    @SerializedName("question_id")
    var questionId: Int,
    @SerializedName("request_id")
    var requestId: String,
    @SerializedName("section")
    var section: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("task_id")
    var taskId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("transcode_url")
    var transcodeUrl: String,
    @SerializedName("updated_at")
    var updatedAt: Int,
    @SerializedName("url")
    var url: String,
    @SerializedName("video_id")
    var videoId: Int,
    @SerializedName("width")
    var width: Int,
    @SerializedName("pdf_duration")
    var pdfLearnDuration: Int = 0
):Serializable
