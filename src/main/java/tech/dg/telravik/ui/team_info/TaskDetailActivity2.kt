/*
 * Shows a paged list of task statistics for one group, which arrives as a serialized extra and is
 * restored from saved state after recreation. onCreate wires the refresh layout so that
 * pull-to-refresh reloads page 1 and load-more asks for the next page, both through loadData.
 * loadData builds the request map, calls UserRepository.getTeamsTasks, wraps the filtered rows as
 * IViewItem and appends them to InternalAdapter. The currentPage field is shared by the listener
 * and the failure handler, which steps it back. The top bar's right remind item starts hidden and
 * is shown only while the list holds rows.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.TaskDetailItem
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTaskDetail2Binding

class TaskDetailActivity2 : BaseViewBindingActivity<ActivityTaskDetail2Binding>() {
    companion object {
        private const val KEY_GROUP_ITEM = "key.group.item"
        /**
         * Puts the group into the intent under KEY_GROUP_ITEM, the same key onCreate reads with
         * getSerializable.
         */
        fun start(activity: Activity, groupItem: GroupItem) {
            Intent(activity, TaskDetailActivity2::class.java)
                    .apply {
                        putExtra(KEY_GROUP_ITEM, groupItem)
                    }.let {
                        activity.startActivity(it)
                    }
        }
    }

    private var adapter: InternalAdapter? = null
    private var groupItem: GroupItem? = null
    /**
     * Holds the last page requested; it is reset to 1 on refresh.
     */
    private var currentPage = 1;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads the group from the intent, and a recreated activity reads it from
        // the bundle written in onSaveInstanceState; in both cases it may be null, which loadData
        // handles.
        if (savedInstanceState == null) {
            groupItem = intent?.extras?.getSerializable(KEY_GROUP_ITEM) as GroupItem?
        } else {
            groupItem = savedInstanceState.getSerializable(KEY_GROUP_ITEM) as GroupItem?
        }
        binding.srfRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.srfRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.srfRefreshLayout.setEnableRefresh(true)
        binding.srfRefreshLayout.setEnableAutoLoadMore(true)
        binding.srfRefreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.srfRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number advances before the request and is rolled back if the
                // request fails.
                currentPage++
                loadData(currentPage, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                // Because isShowing is false, the refresh header is the only progress indicator
                // for this load.
                loadData(1, false)
            }
        })

        adapter = InternalAdapter()
        binding.rvTask2.adapter = adapter
        adapter?.items = arrayListOf()
        // Each row opens its task with the unwrapped TaskDetailItem. Rows only exist after a
        // request for a non-null group, so groupItem is set whenever a row can be clicked.
        adapter?.setOnItemClickListener { view, item_, i ->
            TaskSituationActivity.start(this@TaskDetailActivity2, groupItem!!, item_.wrapper())
        }
        // Only this first load shows the full loading view.
        loadData(1, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_GROUP_ITEM, groupItem)
    }

    private fun loadData(currentPage: Int = 1, isShowing: Boolean = false) {
        if (isShowing) {
            showLoading();
        }
        // Page 1 empties the list before the request is sent, so a refresh clears old rows even if
        // the request then fails.
        if (currentPage == 1) {
            adapter?.items?.clear()
            adapter?.notifyDataSetChanged()
        }
        val map = hashMapOf<String, Any>()
                .apply {
                    // This return leaves loadData itself, because apply is inline, so no request
                    // is made; both progress indicators are ended first so they do not keep
                    // spinning.
                    if (groupItem == null) {
                        if (isShowing) {
                            hideLoading()
                        }
                        binding.srfRefreshLayout.finishLoadMore()
                        binding.srfRefreshLayout.finishRefresh()
                        return
                    }
                    put("projectIds", arrayOf(groupItem!!.iprojectid))
                    put("teamIds", arrayOf(groupItem!!.id))
                    put("pageCurrent", currentPage)
                    put("pageSize", 500)
                }

        UserRepository.getTeamsTasks(map)
                .subscribe({ bean ->
                    if (isShowing) {
                        hideLoading()
                    }
                    binding.srfRefreshLayout.finishLoadMore()
                    binding.srfRefreshLayout.finishRefresh()
                    // On page 1 an empty result adds nothing. Later pages always run the block,
                    // even when their list is empty.
                    if (currentPage != 1 || !bean?.data?.list.isNullOrEmpty()) {
                        val items = arrayListOf<IViewItem<TaskDetailItem>>()
                        bean?.data?.list?.forEach {
                            if (it == null) {
                                return@forEach
                            }
                            // Rows with no completions or no members are dropped, for example 0/5
                            // or 3/0, so a page can add fewer rows than the server returned.
                            if (it.completeCount == 0 || it.taskMemberCount == 0) {
                                return@forEach
                            }
                            items.add(Wrapper(it))
                        }
                        adapter?.items?.addAll(items)
                    }
                    // The empty view is shown only after a successful response, never on failure.
                    if (adapter?.items.isNullOrEmpty()) {
                        showEmpty("目前没有任务统计情况!")
                    }
                    adapter?.notifyDataSetChanged()
                    // 没有数据时，隐藏右侧按钮，否自然是显示
                    if (adapter?.items?.isNotEmpty() == true) {
                        // Id 0 matches the id passed to build in getTopBar.
                        topBarAction.findRightItemUpdaterById(0)
                                .visibility(View.VISIBLE)
                                .update()
                    } else {
                        topBarAction.findRightItemUpdaterById(0)
                                .visibility(View.GONE)
                                .update()
                    }
                }, {
                    // The parameter currentPage hides the field, so the field is written through
                    // the qualified this. For example, a failed request for page 3 sets the field
                    // back to 2, so the next load-more asks for page 3 again.
                    if (currentPage > 1) {
                        this@TaskDetailActivity2.currentPage = currentPage - 1
                    }
                    toast(it.message)
                    if (isShowing) {
                        hideLoading()
                    }
                    binding.srfRefreshLayout.finishLoadMore()
                    binding.srfRefreshLayout.finishRefresh()
                }).addDisposable()
    }

    override fun getTopBar(): TopBar {
        val right = TopBarItem.Builder()
                .text("一键提醒")
                .textColor(ContextCompat.getColor(this, R.color.c_right_item))
                .listener {
                    showLoadingDialog()
                    // The item is visible only while rows are listed, and rows require a non-null
                    // group.
                    UserRepository.remindGroup(groupItem!!.id)
                            .subscribe({

                                hideLoadingDialog();
                                toast("一键提醒成功");
                            }, {
                                toast(it.message)
                                hideLoadingDialog()
                            }).addDisposable()
                }
                .visibility(TopBarItem.Visibility.GONE)
                .build(this, 0)
        return leftBackTopBarBuilder("任务统计")
                .right(right)
                .build(this)
    }

    /**
     * Supplies the generated inflate function for this activity's binding type.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityTaskDetail2Binding get() = ActivityTaskDetail2Binding::inflate

    private class InternalAdapter : AbsListAdapter<IViewItem<TaskDetailItem>>() {
        override fun getLayoutRes(): Int = R.layout.item_task_detail2

        override fun onBindView(holder: LazyRecyclerViewHolder, t: IViewItem<TaskDetailItem>, position: Int) {
            val title = holder.findViewById<TextView>(R.id.tv_title)
            val sub = holder.findViewById<TextView>(R.id.tv_sub)
            val icon = holder.findViewById<ImageView>(R.id.imageView)
            val desc = holder.findViewById<TextView>(R.id.tv_desc)
            val line = holder.findViewById<View>(R.id.view_line)
            title.text = t.title()
            sub.text = t.sub()
            desc.text = t.subDesc()
        }
    }

    /**
     * Adapts a TaskDetailItem to the three text lines in a row. The title falls back to an empty
     * string when taskName is null, and subDesc renders completeCount 3 with taskMemberCount 5 as
     * "3/5".
     */
    class Wrapper(var item: TaskDetailItem) : IViewItem<TaskDetailItem> {
        override fun title(): CharSequence {
            return item.taskName ?: ""
        }

        override fun sub(): CharSequence {
            return "任务周期: ${item.taskCycle}天"
        }

        override fun subDesc(): CharSequence {
            return "${item.completeCount}/${item.taskMemberCount}"
        }

        override fun wrapper(): TaskDetailItem {
            return item
        }
    }

    /**
     * The adapter depends only on this interface, and wrapper() returns the underlying item so
     * that a click can pass it on.
     */
    interface IViewItem<T> {
        fun title(): CharSequence;
        fun sub(): CharSequence;
        fun subDesc(): CharSequence;
        fun wrapper(): T;
    }
}
