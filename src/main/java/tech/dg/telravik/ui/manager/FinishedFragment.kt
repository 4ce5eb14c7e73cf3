/*
 * Shows the finished-task tab of a project. The shared tab base loads the list and calls setItems,
 * and this fragment passes it to a FinishedTaskAdapter built in onViewCreated. Tapping a row turns
 * that row's TrainTaskItem2 into a ProjectTaskItem, which opens ClassFinishedTaskActivity along
 * with the tab's projectItem. Items may arrive before the adapter exists, so they are cached in
 * taskItems and replayed once the adapter is set up.
 */
package tech.dg.telravik.ui.manager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telravik.server.data.rx.account.ProjectTaskItem
import com.braneria.base.OnItemClickListener
import com.braneria.utils.DateUtils
import tech.dg.telravik.ui.project_info.ClassFinishedTaskActivity
import tech.dg.telravik.ui.project_info.ProjectDetailActivity

class FinishedFragment : TaskTabFragment() {


    /**
     * Null until onViewCreated builds it; setItems reaches it through a safe call, so lists
     * delivered earlier only update taskItems.
     */
    private var taskAdapter: ProjectDetailActivity.FinishedTaskAdapter? = null

    override fun getPageTitle(): CharSequence {
        return "已完成"
    }

    private var taskItems: List<IProjectViewItem>? = null
    override fun setItems(items: List<IProjectViewItem>) {
        taskItems = items
        taskAdapter?.setItems(taskItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProjectDetailActivity.FinishedTaskAdapter()
        taskAdapter = adapter

        adapter.setOnItemClickListener(getOnItemClickListener())
        binding.rvTaskChild.run {
            this.adapter = adapter
        }
        adapter.setItems(taskItems)
    }

    override fun getOnItemClickListener(): OnItemClickListener<IProjectViewItem>? {
        return OnItemClickListener{ view,  item,  _ ->
            val activity = view.context as FragmentActivity

            // The wrapper's three time strings are parsed with the seconds pattern. The third and
            // the last arguments both come from createTime, the fourth from taskEndTime and the
            // eighth from taskStartTime.
            val wrapper = item.wrapper()

            // Date.time is in milliseconds and each value is passed on in milliseconds.
            // The status argument is 1 when publishStatus is false and 0 when it is true.
            val projectTask = ProjectTaskItem(
                    0.0f,
                    "",
                    DateUtils.string2Date(wrapper.createTime, "yyyy-MM-dd HH:mm:ss").time,
                    DateUtils.string2Date(wrapper.taskEndTime, "yyyy-MM-dd HH:mm:ss").time,
                    wrapper.taskId,
                    0,
                    wrapper.taskName,
                    DateUtils.string2Date(wrapper.taskStartTime, "yyyy-MM-dd HH:mm:ss").time,
                    if (!wrapper.publishStatus) 1 else 0,
                    null,
                    "0",
                    DateUtils.string2Date(wrapper.createTime, "yyyy-MM-dd HH:mm:ss").time
            )
            // projectItem is the value read from this fragment's arguments and may be null.
            ClassFinishedTaskActivity.start(activity,
                    projectItem,
                    projectTask)
        }
    }

    override fun getEmptyString(): String {
        return  "当前没有已完成的任务"
    }
}
