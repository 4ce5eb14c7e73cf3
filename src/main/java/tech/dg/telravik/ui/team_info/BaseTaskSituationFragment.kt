/*
 * Shows a paged list of task statistics for one task and one team. Subclasses supply the page
 * title and whether finished or unfinished records are shown. Callers build the arguments with
 * createExtras, and onAttach reads them back. onViewCreated wires the refresh layout and the
 * adapter, then fires the first load. Pull-down resets currentPage to 1 and pull-up increments it;
 * both go through loadData, which appends wrapped results or shows an empty state when the first
 * page has none.
 */
package tech.dg.telravik.ui.team_info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.TaskDetailItem
import com.telravik.server.data.rx.account.TaskSituation
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.BaseFragment
import com.braneria.extension.toast

import tech.dg.telravik.R
import tech.dg.telravik.databinding.FragmetnTaskSituationBinding

abstract class BaseTaskSituationFragment: BaseFragment() {

    companion object{
        private const val KEY_ITEM = "BaseTaskSituationFragment.Key"
        private const val KEY_GROUP_ITEM = "BaseTaskSituationFragment.group.member.key"
    }

    private lateinit var binding: FragmetnTaskSituationBinding
    private var currentPage = 1

    private lateinit var taskAdapter: TaskSituationActivity.InternalTaskAdapter
    private lateinit var taskDetailItem: TaskDetailItem
    private lateinit var groupItem: GroupItem

    /**
     * Both items must go in under these keys, because onAttach casts them back without a null
     * check and a missing entry makes the cast throw.
     */
    fun createExtras(groupItem: GroupItem, taskDetailItem: TaskDetailItem): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(KEY_ITEM, taskDetailItem)
        bundle.putSerializable(KEY_GROUP_ITEM, groupItem)
        return bundle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskDetailItem = requireArguments().getSerializable(KEY_ITEM) as TaskDetailItem
        groupItem = requireArguments().getSerializable(KEY_GROUP_ITEM) as GroupItem
    }

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmetnTaskSituationBinding.inflate(inflater, container, false)
        return binding.root
    }

    abstract fun getPageTitle(): CharSequence

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = ClassicsHeader(view.context)
        // A zero finish duration hides the header and footer as soon as a load ends.
        header.setFinishDuration(0)
        val footer = ClassicsFooter(view.context)
        footer.setFinishDuration(0)

        binding.srfTaskLayout.setRefreshHeader(header)
        binding.srfTaskLayout.setRefreshFooter(footer)
        binding.srfTaskLayout.setEnableRefresh(true)
        binding.srfTaskLayout.setEnableAutoLoadMore(true)
        binding.srfTaskLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.srfTaskLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                loadData(currentPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                loadData(1)
            }
        })

        // items gets an empty list before the first loadData, which calls clear on it for page 1.
        taskAdapter = TaskSituationActivity.InternalTaskAdapter()
        taskAdapter.setFinished(isFinished())
        binding.rvTaskChild.adapter = taskAdapter
        taskAdapter.items = ArrayList()

        // Only this first load shows the loading indicator; refresh and load-more rely on the
        // header and footer instead.
        loadData(1, true)
    }

    private fun loadData(currentPage: Int = 1, isShowing: Boolean = false) {
        if (binding.srfTaskLayout != null) {
            if (isShowing) showLoading()
            // A refresh empties the list before the request is sent, so the old rows are dropped
            // even if the request fails.
            if (currentPage == 1) {
                taskAdapter.items.clear()
            }
            val params = HashMap<String, Any>()
            // A null task id is sent as 0; status is 1 for finished and 0 otherwise, as the
            // subclass reports through isFinished.
            params["taskId"] = taskDetailItem.id ?: 0
            params["teamId"] = groupItem.id
            params["status"] = if (isFinished()) 1 else 0
            params["pageCurrent"] = currentPage
            params["pageSize"] = 20

            addDisposable(UserRepository.getTeamTaskDetail(params).subscribe({
                if (isShowing) hideLoading()
                binding.srfTaskLayout.finishRefresh()
                binding.srfTaskLayout.finishLoadMore()
                // A page shorter than 20 is the last one, so load-more stops asking.
                binding.srfTaskLayout.setNoMoreData((it?.data?.list?.size ?: 0) < 20)
                // Only an empty first page shows the empty state; an empty later page falls
                // through to the else branch and appends nothing.
                if (currentPage == 1 && (it?.data?.list == null || (it.data?.list?:ArrayList<TaskSituation>()).isEmpty())) {
                    showEmpty("目前没有任务统计情况!", icon = R.drawable.empty_bg)
                }else {
                    val items = ArrayList<TaskSituationActivity.TaskAdapterItem<TaskSituation>>()
                    it?.data?.list?.forEach {
                        items.add(TaskSituationActivity.Wrapper(it))
                    }
                    taskAdapter.items?.addAll(items)
                }
                taskAdapter.notifyDataSetChanged()
            }, {
                if (isShowing) hideLoading()
                binding.srfTaskLayout.finishRefresh()
                binding.srfTaskLayout.finishLoadMore()
                // A failed first page toasts the error and redraws the cleared list. On a later
                // page the field is stepped back only if no newer load has moved it, so the next
                // pull-up asks for the same page again: with the field at 3, page 3 fails, the
                // field becomes 2, and the next onLoadMore requests 3.
                if (currentPage == 1) {
                    toast(it.message)
                    taskAdapter.notifyDataSetChanged()
                } else if (this.currentPage == currentPage) {
                    this.currentPage = currentPage - 1
                }
            }))

        }
    }

    abstract fun isFinished(): Boolean
}
