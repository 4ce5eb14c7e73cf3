/*
 * Holds one user task record with its progress counts, time strings, sign flags and video list as
 * an immutable value. Being Serializable, it can go through Java serialization only if every
 * element in videos is serializable at runtime.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, including videos.
 */
data class TaskItem2(
    val completeRate: String,
    val completeTime: String,
    val completeVideoNum: Int,
    val createTime: String,
    val endTime: String,
    val isNeedSign: Boolean,
    val projectName: String,
    val remainDays: Int,
    val signStatus: Boolean,
    val startTime: String,
    val taskName: String,
    val taskType: String,
    val teamName: String,
    val totalVideoNum: Int,
    val userTaskId: Int,
    val userTaskStatus: Boolean,
    //视频列表
    val videos: List<Any>,
):Serializable
