/*
 * Adapts a TrainTaskItem2 into the display texts and flags that the task tab lists show.
 * ViewItemImpl reads fields from the wrapped item and builds the Chinese labels, doing date
 * arithmetic only for the countdown and the creation time.
 */
package tech.dg.telravik.ui.manager

import com.telravik.server.data.rx.account.TrainTaskItem2
import com.braneria.utils.DateUtils
import tech.dg.telravik.widget.util.NewDateUtils
import kotlin.math.abs

interface IProjectViewItem {
    fun wrapper(): TrainTaskItem2

    /**
     * 是否默认任务
     */
    fun isAuto(): Boolean

    /**
     * 是否完成
     */
    fun isFinished(): Boolean

    fun name(): CharSequence
    fun periodText(): CharSequence
    fun taskTime(): CharSequence
    fun finishTime(): CharSequence
    fun participantsText(): CharSequence
    fun countDownTime(): CharSequence
    fun projectCreateTime(): CharSequence

    class ViewItemImpl(private val taskItem: TrainTaskItem2) : IProjectViewItem {
        override fun wrapper(): TrainTaskItem2 = taskItem

        override fun isAuto(): Boolean = taskItem.defaultStatus

        override fun isFinished(): Boolean = taskItem.publishStatus

        override fun name(): CharSequence = taskItem.taskName

        override fun periodText(): CharSequence = "任务总学时: ${taskItem.totalVideoNum}个学时"

        /**
         * Joins start and end with 至 and leaves a trailing space, so a start A and end B give
         * "培训时间 : A 至 B ".
         */
        override fun taskTime(): CharSequence =
            StringBuilder("培训时间 : ")
                .append(taskItem.taskStartTime)
                .append(" 至 ")
                .append(taskItem.taskEndTime)
                .append(" ")
                .toString()

        override fun finishTime(): CharSequence = "培训完成时间 : ${taskItem.taskEndTime}"

        override fun participantsText(): CharSequence = "参与人数： ${taskItem.totalItemNum}"

        /**
         * Today and taskEndTime are compared by day with the yyyy-MM-dd pattern. A difference of 0
         * or more reads as days remaining and a negative one as overdue by its absolute value, so
         * -3 gives 逾期3天.
         */
        override fun countDownTime(): CharSequence {
            val current = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd")
            val value = NewDateUtils.dateDiffDay(taskItem.taskEndTime, current, "yyyy-MM-dd")
            return if (value >= 0) {
                "剩余${value}天"
            } else {
                "逾期${abs(value)}天"
            }
        }

        /**
         * createTime is parsed with the seconds pattern, then formatDataTimeSEC formats it again
         * from its millisecond value.
         */
        override fun projectCreateTime(): CharSequence {
            val create = DateUtils.string2Date(taskItem.createTime, "yyyy-MM-dd HH:mm:ss")
            return "任务创建时间：${DateUtils.formatDataTimeSEC(create.time)}"
        }
    }

}
