/*
 * Binds each TaskDetailActivity.IViewItem into an item_unfinished_detail_task row. The row shows
 * the message, a countdown whose colour depends on its text, a progress bar with a percentage or a
 * no-video label at 100, the task and creation times, and the team, project and period texts. All
 * values come from the item's own methods and are set on every bind.
 */
package tech.dg.telravik.ui.team_info

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R

class UnFinishedTaskAdapter() : AbsListAdapter<TaskDetailActivity.IViewItem>() {
    private var mOnActionListener: TaskDetailActivity.OnActionListener? = null

    fun setOnActionListener(onActionListener: TaskDetailActivity.OnActionListener?) {
        mOnActionListener = onActionListener
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_unfinished_detail_task
    }

    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {}

    override fun onBindView(holder: LazyRecyclerViewHolder, t: TaskDetailActivity.IViewItem, position: Int) {
        // Views are looked up through holder.get and cast, so each id must exist in the row layout
        // with the matching view type.
        val tvTaskMsg = holder.get(R.id.tv_task_msg) as TextView
        val tvNoVideo = holder.get(R.id.tv_no_video) as TextView
        tvTaskMsg.text = t.msg()

        val tvCountDownValue = holder.get(R.id.tv_count_down_value) as TextView
        tvCountDownValue.text = t.countDownTime()
        // Countdown text that begins with the fixed prefix is drawn in red; any other text is
        // drawn in grey.
        if (t.countDownTime().startsWith("逾期")) {
            tvCountDownValue.setTextColor(Color.RED)
        } else {
            tvCountDownValue.setTextColor(Color.parseColor("#A8A8A8"))
        }

        val tvProgressText = holder.get(R.id.tv_progress_text) as TextView
        tvProgressText.text = "${t.progress()}%"

        val progressBar = holder.get(R.id.progress_bar) as ProgressBar
        progressBar.progress = t.progress()

        // At exactly 100 the percentage and the bar become INVISIBLE, keeping their space, and
        // tv_no_video is shown. Any other value shows both again and removes tv_no_video with
        // GONE, so a reused holder does not keep the previous row's state.
        if (t.progress() == 100) {
            tvProgressText.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            tvNoVideo.visibility = View.VISIBLE
        } else {
            tvProgressText.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            tvNoVideo.visibility = View.GONE
        }

        (holder.get(R.id.tv_member_name) as TextView).visibility = View.GONE //不显示成员名称

        (holder.get(R.id.tv_task_date) as TextView).text = t.taskTime()
        (holder.get(R.id.tv_create_time) as TextView).text = t.createTime()

        (holder.get(R.id.tv_class_name) as TextView).text = t.teamName()
        (holder.get(R.id.tv_project_name) as TextView).text = t.projectName()
        (holder.get(R.id.tv_period) as TextView).text = t.periodText()
        (holder.get(R.id.tv_finished_period) as TextView).text = t.finishedPeriodText()
    }
}
