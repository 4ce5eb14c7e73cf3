/*
 * Shows a group's tasks as two pull-to-refresh list tabs, one unfinished and one finished. The
 * companion factories put the group and an optional member into the fragment arguments. Each tab
 * reads them in onAttach, gets its own GroupTaskViewModel, and requests the first page in
 * onActivityCreated. Results arrive through taskDetailLiveData, and errors through
 * failureLiveData. Both observers close the refresh and load-more indicators and the loading
 * dialog, and results reach the adapter through setItems. The list is also kept in taskItems,
 * because data can come before onViewCreated has built the adapter.
 */
package tech.dg.telravik.ui.team_info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.GroupMember2
import com.telravik.server.data.rx.account.User
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.BaseActivity
import com.braneria.base.BaseFragment

import tech.dg.telravik.databinding.FragmentTaskChildBinding

/**
 * Shared base for both tabs. It inflates the common binding and requires each tab to accept a task
 * list and supply its page title.
 */
abstract class TaskDetailTabFragment : BaseFragment() {
    companion object {
        /**
         * Bundle keys shared by both factories and by onAttach in both tabs. The member entry may
         * hold null when no member is given.
         */
        private const val KEY_ITEM = "TaskDetailTabFragment.Key"
        private const val KEY_GROUP_MEMBER_ITEM = "TaskDetailTabFragment.group.member.key"

        /**
         * Builds the unfinished tab. A null member is stored as-is, and in this tab a null member
         * is one condition for showing the top bar's right item.
         */
        fun getByUnFinishedFragment(groupItem: GroupItem, groupMember: GroupMember2?): UnFinishedFragment {
            val fragment = UnFinishedFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_ITEM, groupItem)
                putSerializable(KEY_GROUP_MEMBER_ITEM, groupMember)
            }
            return fragment
        }

        /**
         * Same as getByUnFinishedFragment, but builds the finished tab. The bundle is identical,
         * so only the tab class decides which list is requested.
         */
        fun getByFinishedFragment(groupItem: GroupItem, groupMember: GroupMember2?): FinishedFragment {
            val fragment = FinishedFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_ITEM, groupItem)
                putSerializable(KEY_GROUP_MEMBER_ITEM, groupMember)
            }
            return fragment
        }
    }

    /**
     * Called with each result list from the view model. Implementations keep the list so it can be
     * applied once the adapter exists.
     */
    abstract fun setItems(items: List<TaskDetailActivity.IViewItem>)
    abstract fun getPageTitle(): CharSequence

    /**
     * Assigned in onBaseCreateView. Reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentTaskChildBinding

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host adds the returned root to the container
        // itself.
        binding = FragmentTaskChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    class UnFinishedFragment : TaskDetailTabFragment() {
        private var groupItem: GroupItem? = null
        private var groupMember: GroupMember2? = null
        /**
         * Last list passed to setItems. Results can arrive before onViewCreated has created
         * taskAdapter, and this list is replayed there.
         */
        private var taskItems: List<TaskDetailActivity.IViewItem>? = null
        private var taskAdapter: UnFinishedTaskAdapter? = null
        private lateinit var viewModel: GroupTaskViewModel

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // ViewModelProviders.of(this) scopes the view model to this fragment, so the two tabs
            // hold separate loading and paging state.
            viewModel = ViewModelProviders.of(this).get(GroupTaskViewModel::class.java)
            groupItem = arguments?.getSerializable(KEY_ITEM) as GroupItem?
            groupMember = arguments?.getSerializable(KEY_GROUP_MEMBER_ITEM) as GroupMember2?
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Without a group nothing is requested, but the observers below are still registered.
            groupItem?.let {
                // The loading dialog is shown only when the adapter already reports a non-empty
                // item list.
                if (taskAdapter?.items?.isEmpty() == false) {
                    (requireActivity() as BaseActivity).showLoadingDialog()
                }
                viewModel.loadTasks(it, groupMember, false)
            }
            // Observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed. LiveData replays the latest value when a new view observes, so
            // registering after loadTasks still delivers the first result.
            viewModel.apply {
                // On failure the shown list is left unchanged. Only the pull indicators and the
                // dialog are closed.
                failureLiveData.observe(viewLifecycleOwner) {
                    binding.srfTaskLayout?.finishLoadMore()
                    binding.srfTaskLayout?.finishRefresh()
                    (requireActivity() as BaseActivity).hideLoadingDialog()
                }
                taskDetailLiveData.observe(viewLifecycleOwner) { data ->
                    binding.srfTaskLayout?.finishLoadMore()
                    binding.srfTaskLayout?.finishRefresh()
                    (requireActivity() as BaseActivity).hideLoadingDialog()
                    // Both branches pass the list to setItems. An empty result therefore also
                    // clears rows shown earlier, before the empty view is displayed.
                    if (data.tasks.isEmpty()) {
                        setItems(data.tasks)
                        (requireActivity() as BaseActivity).showEmpty("您当前没有培训任务")
                    } else {
                        (requireActivity() as BaseActivity).hideEmpty()
                        setItems(data.tasks)
                    }
                    // The right top-bar item needs three things: a leader, at least one task, and
                    // no member. This code only ever sets the item visible and never hides it.
                    if (canRemind() && data.tasks.isNotEmpty() && groupMember == null) {
                        (requireActivity() as BaseActivity).topBarAction().findRightItemUpdaterById(0).visibility(View.VISIBLE).update()
                    }
                }
            }
        }

        /**
         * The answer comes from User state alone, not from groupItem or groupMember.
         */
        private fun canRemind(): Boolean {
            return User.isLeader()
        }

        override fun setItems(items: List<TaskDetailActivity.IViewItem>) {
            taskItems = items
            taskAdapter?.setItems(items)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val refreshHeader = ClassicsHeader(view.context)
            // A finish duration of 0 closes the header, and likewise the footer, as soon as
            // finishRefresh or finishLoadMore is called.
            refreshHeader.setFinishDuration(0)
            val refreshFooter = ClassicsFooter(view.context)
            refreshFooter.setFinishDuration(0)
            binding.srfTaskLayout.setRefreshHeader(refreshHeader)
            binding.srfTaskLayout.setRefreshFooter(refreshFooter)
            binding.srfTaskLayout.setEnableRefresh(true)
            binding.srfTaskLayout.setEnableAutoLoadMore(true)
            // This tab lets the footer follow the content once no more data remains; the finished
            // tab sets this to false.
            binding.srfTaskLayout.setEnableFooterFollowWhenNoMoreData(true)
            binding.srfTaskLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                // Load-more and refresh differ only in calling loadMore versus loadTasks. Both
                // pass false here, where the finished tab passes true.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    groupItem?.let {
                        viewModel.loadMore(it, groupMember, false)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    groupItem?.let {
                        viewModel.loadTasks(it, groupMember, false)
                    }
                }
            })

            taskAdapter = UnFinishedTaskAdapter()
            binding.rvTaskChild.adapter = taskAdapter
            // Replays a list that arrived before this adapter existed, or the last list when the
            // view is recreated. taskItems is null until the first result arrives.
            taskAdapter?.setItems(taskItems)
        }

        override fun getPageTitle(): CharSequence {
            return "未完成"
        }
    }

    /**
     * Mirrors UnFinishedFragment, with three differences: it passes true to loadTasks and
     * loadMore, sets footer follow to false, and never touches the top bar's right item.
     */
    class FinishedFragment : TaskDetailTabFragment() {
        private var groupItem: GroupItem? = null
        private var groupMember: GroupMember2? = null
        private var taskItems: List<TaskDetailActivity.IViewItem>? = null
        private var taskAdapter: FinishedTaskAdapter? = null
        private lateinit var viewModel: GroupTaskViewModel

        override fun onAttach(context: Context) {
            super.onAttach(context)
            viewModel = ViewModelProviders.of(this).get(GroupTaskViewModel::class.java)
            groupItem = arguments?.getSerializable(KEY_ITEM) as GroupItem?
            groupMember = arguments?.getSerializable(KEY_GROUP_MEMBER_ITEM) as GroupMember2?
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            groupItem?.let {
                if (taskAdapter?.items?.isEmpty() == false) {
                    (requireActivity() as BaseActivity).showLoadingDialog()
                }
                // The third argument is true here and false in the unfinished tab. That flag is
                // the only difference between the two tabs' requests.
                viewModel.loadTasks(it, groupMember, true)
            }
            viewModel.apply {
                failureLiveData.observe(viewLifecycleOwner) {
                    binding.srfTaskLayout?.finishLoadMore()
                    binding.srfTaskLayout?.finishRefresh()
                    (requireActivity() as BaseActivity).hideLoadingDialog()
                }
                taskDetailLiveData.observe(viewLifecycleOwner) { data ->
                    binding.srfTaskLayout?.finishLoadMore()
                    binding.srfTaskLayout?.finishRefresh()
                    (requireActivity() as BaseActivity).hideLoadingDialog()
                    // Same empty-view handling as the unfinished tab, but without the top-bar
                    // update afterwards.
                    if (data.tasks.isEmpty()) {
                        setItems(data.tasks)
                        (requireActivity() as BaseActivity).showEmpty("您当前没有培训任务")
                    } else {
                        (requireActivity() as BaseActivity).hideEmpty()
                        setItems(data.tasks)
                    }
                }
            }
        }

        override fun setItems(items: List<TaskDetailActivity.IViewItem>) {
            taskItems = items
            taskAdapter?.setItems(items)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val refreshHeader = ClassicsHeader(view.context)
            refreshHeader.setFinishDuration(0)
            val refreshFooter = ClassicsFooter(view.context)
            refreshFooter.setFinishDuration(0)
            binding.srfTaskLayout.setRefreshHeader(refreshHeader)
            binding.srfTaskLayout.setRefreshFooter(refreshFooter)
            binding.srfTaskLayout.setEnableRefresh(true)
            binding.srfTaskLayout.setEnableAutoLoadMore(true)
            // Unlike the unfinished tab, the footer does not follow the content once no more data
            // remains.
            binding.srfTaskLayout.setEnableFooterFollowWhenNoMoreData(false)
            binding.srfTaskLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    groupItem?.let {
                        // Paging continues with the same group, member and true flag as the first
                        // request.
                        viewModel.loadMore(it, groupMember, true)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    groupItem?.let {
                        viewModel.loadTasks(it, groupMember, true)
                    }
                }
            })

            taskAdapter = FinishedTaskAdapter()
            binding.rvTaskChild.adapter = taskAdapter
            // As in the unfinished tab, this applies any list received before the adapter was
            // created.
            taskAdapter?.setItems(taskItems)
        }

        override fun getPageTitle(): CharSequence {
            return "已完成"
        }
    }
}
