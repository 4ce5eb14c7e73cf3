/*
 * Shows the tab of tasks that have not started, backed by an adapter declared in
 * ProjectDetailActivity. Items handed to setItems are kept in taskItems, so a list that arrives
 * before the view exists is still applied once onViewCreated builds the adapter. The set-default,
 * delete and publish row actions send the task id and the project id from SpHelper to
 * UserRepository. While each request runs a loading dialog is shown, and its subscription goes
 * through addDisposable. On success the host ProjectDetailActivity is asked to reload.
 */
package tech.dg.telravik.ui.manager

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.OnItemClickListener
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import tech.dg.telravik.ui.project_info.ProjectDetailActivity

class UnStartedFragment : TaskTabFragment() {
    override fun getPageTitle(): CharSequence {
        return "未开始"
    }

    override fun getEmptyString(): String {
        return "当前没有未开始的任务"
    }

    private var taskAdapter: ProjectDetailActivity.UnStartedTaskAdapter? = null
    private var taskItems: List<IProjectViewItem>? = null

    /**
     * The adapter is null until onViewCreated, so here the list is only cached and applied later.
     */
    override fun setItems(items: List<IProjectViewItem>) {
        taskItems = items
        taskAdapter?.setItems(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskAdapter = ProjectDetailActivity.UnStartedTaskAdapter()
        taskAdapter?.setOnItemClickListener(getOnItemClickListener())
        taskAdapter?.setOnActionListener(object : ProjectDetailActivity.UnStartedTaskAdapter.OnActionListener{
            override fun onSetDefault(item: IProjectViewItem) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("是否设置为默认培训任务？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认"){ _, _ ->
                        showLoadingDialog(requireActivity())
                        // All three actions read the project id from the same "projectItem" key,
                        // so they act on whichever project was last stored there.
                        val pid = SpHelper.getInt("projectItem")
                        val tasksDefault = UserRepository.tasksDefault(item.wrapper().taskId.toString(), pid)
                            .subscribe({
                                // The safe cast means any host other than ProjectDetailActivity
                                // hides the dialog without refreshing the list.
                                hideLoadingDialog()
                                (activity as? ProjectDetailActivity)?.reloadData()
                            },{ t: Throwable? ->
                                hideLoadingDialog()
                                toast(t?.message)
                            })
                        // The subscription is handed to the base class's addDisposable so it is
                        // tracked with the fragment's other subscriptions.
                        addDisposable(tasksDefault)
                    }
                    .show()
            }

            // Unlike publish, deletion needs a confirmation dialog, and the request starts only
            // from its positive button.
            override fun onDelete(item: IProjectViewItem) {
                AlertDialog.Builder(context!!)
                    .setTitle("提示")
                    .setMessage("是否要真的删除任务？")
                    .setPositiveButton("确定"){ _, _ ->
                        showLoadingDialog(activity)
                        val pid = SpHelper.getInt("projectItem")
                        addDisposable(UserRepository.tasksById(item.wrapper().taskId.toString(), pid).subscribe({
                            hideLoadingDialog()
                            toast("删除任务成功!")
                            (activity as? ProjectDetailActivity)?.reloadData()

                        },{ t: Throwable? ->
                            toast(t?.message)
                            // Both branches hide the loading dialog, so a failed request never
                            // leaves it on screen.
                            hideLoadingDialog()
                        }))
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }

            // Publishing starts the request at once, with no confirmation step.
            override fun onPublish(item: IProjectViewItem) {
                showLoadingDialog(activity)
                val pid = SpHelper.getInt("projectItem")
                addDisposable(UserRepository.tasksPublish(item.wrapper().taskId.toString(), pid)
                    .subscribe({
                        hideLoadingDialog()
                        toast("发起任务成功!")
                        (activity as? ProjectDetailActivity)?.reloadData()
                    },{ t: Throwable? ->
                        hideLoadingDialog()
                        toast(t?.message)
                    }))

            }

        })
        // Attaching the adapter first and then applying the cached items shows any list that
        // setItems received before the view existed.
        binding.rvTaskChild.adapter = taskAdapter
        taskAdapter?.setItems(taskItems)
    }
    override fun getOnItemClickListener(): OnItemClickListener<IProjectViewItem> {
        return OnItemClickListener<IProjectViewItem> { view, item, _ ->
            val activity = view.context as FragmentActivity
            item.wrapper()
        }
    }
}
