/*
 * Describes one video in a task for Gson parsing: its cover, PDF, title, link, status and
 * questions. It is Serializable, so it can be passed whole.
 */
package com.telravik.server.data.rx.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The property id reads the JSON key videoId, while _id reads the key id.
 */
data class TaskVideo(
    /** 视频id*/
    @SerializedName("videoId")
    var id: Long,
    /** 任务id */
    @SerializedName("taskId")
    var taskId: String,
    /** 题目完成状态*/
    @SerializedName("completeStatus")
    var isAnswer: Int,
    /** id */
    @SerializedName("id")
    var _id: String,
    /** 视频封面 */
    @SerializedName("videoCoverUrl")
    var cover: String?,
    /** 视频pdf地址 */
    @SerializedName("videoPdfUrl")
    var pdfUrl: String?,
    /** 视频标题 */
    @SerializedName("videoTitle")
    var title: String?,
    /** 视频路径 */
    @SerializedName("videoUrl")
    var url: String?,
    /** 视频状态 */
    @SerializedName("status")
    var status: Int,
    /** 问题 */
    @SerializedName("questions")
    var questions: ArrayList<VideoQuestion>?
) : Serializable {
    /**
     * For a property named isAnswer, Kotlin's getter is already isAnswer(), so JvmName renames
     * this function to isAnswerValue on the JVM to avoid a clash.
     */
    @JvmName("isAnswerValue") fun isAnswer() = isAnswer
}
