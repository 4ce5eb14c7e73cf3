/*
 * Adapts a server TaskItem to ITaskItem by turning its fields into the display strings the adapter
 * binds. Timestamps are read as seconds and multiplied by 1000 before formatting; if that throws,
 * the raw value is shown instead. Two values keep their own state: the learn flag, which only
 * callers set, and the upload-video check, computed on first call and then cached.
 */
package com.solvario.sdk.task

import com.telravik.server.data.rx.account.TaskItem
import com.braneria.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class WrapperTaskItem(private var taskItem: TaskItem) : ITaskItem {
    /**
     * Each wrapper has its own formatter, and arrangementTime is its only user.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var isNeedUploadFinishedVideo = false
    /**
     * Defaults to false, so a row stays disabled until a caller passes true to setEnableLearn.
     */
    private var enableLearn: Boolean = false
    /**
     * Marks that isNeedUploadFinishedVideo has been computed; later changes to taskItem.videos are
     * not picked up.
     */
    private var isSet: Boolean = false

    override fun periodText(): CharSequence {
        return "任务总学时: ${taskItem.total_period}个学时"
    }

    override fun finishedPeriodText(): CharSequence {
        return "已完成学时: ${taskItem.finishedPeriod}个学时"
    }

    override fun isNeedUploadFinishedVideo(): Boolean {
        if (!isSet) {
            isSet = true
            // An empty video list does not count as all answered
            this.isNeedUploadFinishedVideo = taskItem.videos?.let { videos ->
                videos.isNotEmpty() && videos.all { it.isAnswer >= 1 }
            } ?: false
        }
        return this.isNeedUploadFinishedVideo
    }

    override fun taskStatus(): Int {
        return taskItem.auditStatus
    }

    override fun enableLearn(): Boolean {
        return enableLearn
    }

    override fun setEnableLearn(enable: Boolean) {
        this.enableLearn = enable
    }

    override fun recordvideourl(): String {
        return taskItem.recordvideourl ?: ""
    }

    override fun finishTime(): CharSequence {
        return try {
            "培训完成时间 : ${DateUtils.formatDataTimeSEC((taskItem.completeTime.toLong()) * 1000)}"
        } catch (e: Exception) {
            "培训完成时间 : ${taskItem.completeTime}"
        }
    }


    override fun participants(): CharSequence {
        return "参与人数：${taskItem.memberCount}"
    }

    override fun arrangementTime(): CharSequence {
        return try {
            // Seconds become milliseconds; for example, start_time 86400 formats as the day after
            // the epoch in the device's time zone.
            val strStartTime = dateFormat.format(Date(taskItem.start_time.toLong() * 1000))
            val strEndTime = dateFormat.format(Date(taskItem.end_time.toLong() * 1000))
            "培训时间安排 : $strStartTime 至 $strEndTime "
        } catch (e: Exception) {
            "培训时间安排 : ${taskItem.start_time} 至 ${taskItem.end_time} "
        }
    }


    override fun wrapper(): TaskItem {
        return taskItem
    }

    override fun isFinished(): Boolean {
        return taskItem.status == 1
    }

    override fun msg(): CharSequence {
        return taskItem.name
    }

    override fun progress(): Int {
        // Guards the division below; a task with no periods reports 0.
        if (taskItem.total_period == 0) {
            return 0
        } else {
            val progress =
                (taskItem.finishedPeriod.toFloat() / taskItem.total_period.toFloat() * 100).toInt()
            // Capped so a finished task shows 99 rather than 100; for example, 10 of 10 periods
            // gives 100, which becomes 99, while 9 of 10 stays 90.
            return if (progress >= 100) {
                99
            } else {
                progress
            }
        }
    }

    override fun countDownTime(): CharSequence {
        // A negative day count is shown as its absolute value under the overdue prefix; for
        // example, -2 gives "逾期2天", and 0 counts as remaining.
        return if (taskItem.lastDayNum >= 0) {
            "剩余${taskItem.lastDayNum}天"
        } else {
            "逾期${abs(taskItem.lastDayNum)}天"
        }
    }

    override fun finishCountDownTime(): CharSequence {
        return if (taskItem.lastDayNum >= 0) {
            "剩余${taskItem.lastDayNum}天"
        } else {
            "逾期${abs(taskItem.lastDayNum)}天"
        }
    }

    override fun getProject(): CharSequence {
        return "所属项目：${taskItem.project}"
    }

    override fun getClass_2(): CharSequence {
        return "所属班组：${taskItem.teamName}"
    }

    override fun createTime(): CharSequence {
        return try {
            "任务创建时间：${DateUtils.formatDataTimeSEC(taskItem.create_time.toLong() * 1000)}"
        } catch (e: Exception) {
            "任务创建时间：${taskItem.create_time}"
        }
    }
}
