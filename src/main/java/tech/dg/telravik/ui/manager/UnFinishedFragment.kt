/*
 * Shows the in-progress task tab of a project. The base class delivers lists through setItems, and
 * they are cached and passed to an UnFinishedTaskAdapter created in onViewCreated. Besides the row
 * click listener, the adapter gets an action listener. Its tab click sends a remind-team-leader
 * request for that row's task id, shows a loading dialog until the request succeeds or fails, and
 * then shows a toast.
 */
package tech.dg.telravik.ui.manager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telravik.server.data.rx.account.ProjectTaskItem
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.OnItemClickListener
import com.braneria.extension.toast
import com.braneria.utils.DateUtils
import io.reactivex.functions.Consumer
import tech.dg.telravik.ui.project_info.ProjectDetailActivity

class UnFinishedFragment : TaskTabFragment() {

    override fun getPageTitle(): CharSequence = "进行中"

    private var taskAdapter: ProjectDetailActivity.UnFinishedTaskAdapter? = null

    /**
     * Keeps the latest list so onViewCreated can hand it to an adapter that did not exist when
     * setItems was called.
     */
    private var taskItems: List<IProjectViewItem>? = null
    override fun setItems(items: List<IProjectViewItem>) {
        taskItems = items
        taskAdapter?.setItems(taskItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProjectDetailActivity.UnFinishedTaskAdapter()
        taskAdapter = adapter
        adapter.setOnItemClickListener(getOnItemClickListener())
        adapter.setOnActionListener(object : ProjectDetailActivity.OnActionListener {
            override fun onTabClick(item: IProjectViewItem) {
                val activity = activity
                showLoadingDialog(activity)
                // The task id is sent as a string, and the subscription is registered through
                // addDisposable.
                addDisposable(UserRepository.remindTeamLeader2(item.wrapper().taskId.toString())
                    .subscribe(Consumer {
                        hideLoadingDialog()
                        toast("提醒成功")
                    }, Consumer {
                        // On error the throwable's message is toasted before the dialog is
                        // dismissed; on success the dialog is dismissed first.
                        toast(it.message)
                        hideLoadingDialog()
                    }))
            }
        })
        binding.rvTaskChild.adapter = adapter
        // Replays items delivered before the adapter was created.
        adapter.setItems(taskItems)
    }

    override fun getOnItemClickListener(): OnItemClickListener<IProjectViewItem>? {
        return OnItemClickListener{ view,  item,  _ ->
            val activity = view.context as FragmentActivity
            val data = item.wrapper()
            val projectTask = ProjectTaskItem(
                    0.0f,
                    "",
                    DateUtils.string2Date(data.createTime, "yyyy-MM-dd HH:mm:ss").time * 1000,
                    DateUtils.string2Date(data.taskStartTime, "yyyy-MM-dd HH:mm:ss").time * 1000,
                    data.taskId,
                    0,
                    data.taskName,
                    DateUtils.string2Date(data.taskEndTime, "yyyy-MM-dd HH:mm:ss").time * 1000,
                    if (!data.publishStatus) 1 else 0,
                    null,
                    "0",
                    DateUtils.string2Date(data.createTime, "yyyy-MM-dd HH:mm:ss").time * 1000
            )
        }
    }

    override fun getEmptyString(): String {
        return "当前没有进行中的任务"
    }
}
