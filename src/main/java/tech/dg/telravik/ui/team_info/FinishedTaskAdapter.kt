/*
 * Binds a finished-task row from each item's accessors into fixed text views. It hides the member
 * name and shows a bare label when no finish time is available.
 */
package tech.dg.telravik.ui.team_info

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.braneria.base.AbsListAdapter
import com.braneria.base.LazyRecyclerViewHolder

import tech.dg.telravik.R

class FinishedTaskAdapter: AbsListAdapter<TaskDetailActivity.IViewItem>() {

    private var mOnActionListener: TaskDetailActivity.OnActionListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.item_finished_detail_task
    }

    fun setOnActionListener(l: TaskDetailActivity.OnActionListener?) {
        mOnActionListener = l
    }

    override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
    }

    /**
     * Each bind sets every view it touches, so a recycled row keeps nothing from its previous
     * item.
     */
    override fun onBindView(holder: LazyRecyclerViewHolder, t: TaskDetailActivity.IViewItem, position: Int) {
        (holder.get<TextView>(R.id.tv_task_msg)).text = t.msg()
        (holder.get<TextView>(R.id.tv_member_name)).visibility = View.GONE
        (holder.get<TextView>(R.id.tv_create_time)).text = t.createTime()
        (holder.get<TextView>(R.id.tv_task_date)).text = t.taskTime()
        val finishTimeView = holder.get<TextView>(R.id.tv_finish_time)
        // An empty finish time, or one containing the text "null", leaves only the label with no
        // time after it.
        if (TextUtils.isEmpty(t.finishTime()) || t.finishTime().contains("null")) {
            finishTimeView.text = "培训完成时间 :"
        } else {
            finishTimeView.text = t.finishTime()
        }
        (holder.get<TextView>(R.id.tv_class_name)).text = t.teamName()
        (holder.get<TextView>(R.id.tv_project_name)).text = t.projectName()
        (holder.get<TextView>(R.id.tv_period)).text = t.periodText()
        (holder.get<TextView>(R.id.tv_finished_period)).text = t.finishedPeriodText()

    }
}
