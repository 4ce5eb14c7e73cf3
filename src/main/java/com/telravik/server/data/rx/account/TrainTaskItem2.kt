/*
 * Holds one training task: name, description, creation, start and end times as strings, status
 * flags, item and video totals.
 */
package com.telravik.server.data.rx.account

import java.io.Serializable

data class TrainTaskItem2(
    val createTime: String,
    val defaultStatus: Boolean,
    val publishStatus: Boolean,
    val taskEndTime: String,
    val taskId: Int,
    val taskName: String,
    val taskDesc: String,
    val taskStartTime: String,
    val totalItemNum: Int,
    val totalVideoNum: Int,
    var isAuto: String
) : Serializable
