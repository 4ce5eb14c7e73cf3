/*
 * Describes the task shape that the task lists bind: a backing TaskItem, display texts as
 * CharSequence, numeric progress and status, and a learn-enabled flag that can be changed.
 */
package com.solvario.sdk.task

import com.telravik.server.data.rx.account.TaskItem

interface ITaskItem {

    fun wrapper(): TaskItem

    fun isFinished(): Boolean

    fun isNeedUploadFinishedVideo(): Boolean

    fun recordvideourl(): String

    fun msg(): CharSequence

    fun getProject(): CharSequence

    fun getClass_2(): CharSequence

    fun createTime(): CharSequence

    fun arrangementTime(): CharSequence

    fun countDownTime(): CharSequence

    /**
     * FinishedTaskAdapter shows its countdown row only when this text begins with 逾期.
     */
    fun finishCountDownTime(): CharSequence

    fun finishTime(): CharSequence

    fun finishedPeriodText(): CharSequence

    fun periodText(): CharSequence

    fun participants(): CharSequence

    fun progress(): Int

    fun taskStatus(): Int

    fun setEnableLearn(enable: Boolean)

    fun enableLearn(): Boolean
}
