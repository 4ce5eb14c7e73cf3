/*
 * Lists the user's groups within one project, page by page, with pull-to-refresh and load-more,
 * and opens a group's violation records when it is tapped. The project arrives as an intent extra
 * or from saved state, and the screen needs it to build. onCreate connects the refresh layout's
 * callbacks to the view model's loadGroups and loadMore. Results come back through groupsLiveData
 * or failureLiveData, and both observers stop the spinner and the refresh animations. Each server
 * GroupItem is wrapped so the adapter can render it; removed groups are greyed, and for leaders or
 * workers they also lose the arrow and cannot be opened.
 */
package tech.dg.telravik.ui.violation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityViolationGroupBinding
import tech.dg.telravik.model.ClassGroupItem

class ViolationGroupActivity : BaseViewBindingActivity<ActivityViolationGroupBinding>() {

    companion object {

        private const val KEY_PROJECT_ITEM = "key.violation.project.item"

        /**
         * A null project is accepted here, but it makes onCreate return before building the
         * screen.
         */
        fun start(activity: Activity, project: ProjectItem?) {
            val intent = Intent(activity, ViolationGroupActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, project)
            activity.startActivity(intent)
        }

    }

    override val bindingInflater: (LayoutInflater) -> ActivityViolationGroupBinding get() {
        return ActivityViolationGroupBinding::inflate
    }

    private var mViewModel: InternalGroupViewModel? = null
    private var mProjectItem: ProjectItem? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the project lets onCreate restore it from the bundle after recreation instead of
        // reading the intent again.
        outState.putSerializable(KEY_PROJECT_ITEM, mProjectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start reads the project from the launching intent; a recreated activity reads it
        // from the saved bundle.
        mProjectItem = if (savedInstanceState == null) {
            intent?.extras?.get(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }

        // Without a project there is nothing to query, so no adapter, view model or listener is
        // set up.
        if (mProjectItem == null) {
            return
        }

        val refreshHeader = ClassicsHeader(this)
        // A zero finish duration makes the header collapse as soon as finishRefresh is called.
        refreshHeader.setFinishDuration(0)

        val refreshFooter = ClassicsFooter(this)
        refreshFooter.setFinishDuration(0)

        binding.srfLayout.setRefreshHeader(refreshHeader)
        binding.srfLayout.setRefreshFooter(refreshFooter)

        binding.srfLayout.setEnableRefresh(true)
        binding.srfLayout.setEnableAutoLoadMore(true)
        binding.srfLayout.setEnableFooterFollowWhenNoMoreData(false)

        // Pulling down reloads from page 1, and reaching the bottom asks for the next page.
        // mProjectItem is non-null here because of the earlier return.
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel?.loadMore(mProjectItem!!)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel?.loadGroups(mProjectItem!!)
            }

        })

        val adapter = InternalAdapter()

        binding.rvClassGroup.setAdapter(adapter)

        // The view model outlives configuration changes, so its list and page counters survive
        // rotation, yet the next line reloads page 1 on every onCreate.
        mViewModel = ViewModelProviders.of(this).get(InternalGroupViewModel::class.java)

        showSpinner()
        mViewModel?.loadGroups(mProjectItem!!)

        // A failure ends the spinner and both animations but leaves the items already in the
        // adapter untouched.
        mViewModel?.failureLiveData?.observe(this) {
            hideSpinner()

            binding.srfLayout?.finishRefresh()
            binding.srfLayout?.finishLoadMore()
        }

        // Every success ends the spinner and both animations and replaces the adapter items with
        // the accumulated list. This includes loadMore's re-post when no pages are left.
        mViewModel?.groupsLiveData?.observe(this) {
            hideSpinner()

            binding.srfLayout?.finishRefresh()
            binding.srfLayout?.finishLoadMore()

            adapter.setItems(it)

            if (it.isEmpty()) {
                showEmpty("您当前没有加入班组!")
            } else {
                hideEmpty()
            }
        }

        // The same condition drops the arrow in onBindView, so the rows that look closed are
        // exactly the ones whose tap shows the dialog.
        adapter.setOnItemClickListener { _, t, _ ->
            if (t.isRemoved() && (User.isLeader() || AccountRepository.isWorker())) {
                AlertDialog.Builder(this)
                    .setMessage("班组已经中止，你无权限查看班组违规记录!")
                    .setPositiveButton("确定", null)
                    .show()
            } else {
                ViolationRecordsActivity.start(this, null, t, mProjectItem)
            }
        }

    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("我的班组")
    }


    private class InternalAdapter : AbsListAdapter<ClassGroupItem>() {

        override fun onBindView(holder: LazyRecyclerViewHolder, t: ClassGroupItem, position: Int) {
            val group: TextView = holder.findViewById(R.id.btn_item_name)
            group.text = t.name()


            // Removed groups get grey text and active groups dark text.
            if (t.isRemoved()) {
                group.setTextColor(Color.parseColor("#FFA8A8A8"))
            } else {
                group.setTextColor(Color.parseColor("#ff434343"))
            }

            if (t.isRemoved() && (User.isLeader() || AccountRepository.isWorker())) {
                group.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                group.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_back, 0)
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_class_group_for_violation
        }
    }

    /**
     * Adapts a server GroupItem to ClassGroupItem. Only the removed state, name, code and wrapped
     * item carry data; the text getters and isLeader return fixed values.
     */
    private class ClassGroupItemWrapper(val groupItem: GroupItem) : ClassGroupItem {

        override fun isRemoved(): Boolean {
            // Only a value of exactly 1 counts as removed; 0 or any other value means the group is
            // active.
            return groupItem.isRemove == 1
        }

        override fun finishedText(): CharSequence {
            return ""
        }

        override fun unFinishedText(): CharSequence {
            return ""
        }

        override fun leaveText(): CharSequence {
            return ""
        }

        override fun isLeader(): Boolean {
            return false
        }

        override fun code(): String {
            // A missing QR code URL becomes an empty string.
            return groupItem.qrCodeUrl ?: ""
        }

        override fun wrapper(): GroupItem {
            return groupItem
        }

        override fun name(): CharSequence {
            // For example, vteamName "A" with totalCount 5 shows "A (5人)" when active. When
            // removed, the member count is replaced by the removed suffix.
            return if (isRemoved()) {
                "${groupItem.vteamName} (已中止)"
            } else {
                "${groupItem.vteamName} (${groupItem.totalCount}人)"
            }
        }
    }

    /**
     * Keeps one list that grows across pages. mCurrentPage is the last page requested, and
     * lastPage is the server's reported last page.
     */
    class InternalGroupViewModel(application: Application) : AndroidViewModel(application) {

        val groupsLiveData: MutableLiveData<List<ClassGroupItem>> = MutableLiveData()
        private val internalFailureLiveData: MutableLiveData<String> = MutableLiveData()
        val failureLiveData: LiveData<String> = internalFailureLiveData
        private var mCurrentPage = INIT_PAGE
        /**
         * Until the first response arrives, -1 makes loadMore treat the list as complete.
         */
        private var lastPage = -1
        private val list = arrayListOf<ClassGroupItem>()

        fun loadGroups(projectItem: ProjectItem) {
            mCurrentPage = INIT_PAGE
            load(INIT_PAGE, projectItem)
        }

        private fun load(page: Int, projectItem: ProjectItem) {
            UserRepository.getUserGroup(page, projectItem.id.toString())
                .subscribe({
                    // A page-1 response replaces the list, and any later page appends to it.
                    if (page == INIT_PAGE) list.clear()

                    // A response without data gives lastPage 0, so the next loadMore stops instead
                    // of requesting more.
                    lastPage = it.data?.last_page ?: 0
                    it.data?.list?.forEach { group ->
                        list.add(ClassGroupItemWrapper(group))
                    }
                    // postValue hands the list to observers on the main thread, whatever thread
                    // this callback runs on.
                    groupsLiveData.postValue(list)
                }, {
                    // A failed later page rolls the counter back so the next loadMore retries it.
                    // For example, if page 3 fails while mCurrentPage is 3, the counter returns to
                    // 2. If a refresh has reset the counter to 1 in the meantime, no rollback
                    // happens.
                    if (page != INIT_PAGE && page == mCurrentPage) {
                        mCurrentPage--
                    }
                    internalFailureLiveData.postValue(it.message)
                })
        }

        /**
         * For example, with mCurrentPage 2 and lastPage 2 the list is re-posted; with lastPage 3
         * the counter moves to 3 and page 3 is requested.
         */
        fun loadMore(projectItem: ProjectItem) {
            // No further pages: re-post the current list so observers can finish loading
            if (mCurrentPage >= lastPage) {
                groupsLiveData.postValue(list)
                return
            }

            // The counter is raised before the request so the failure handler can tell whether
            // this page is still the latest.
            mCurrentPage++
            load(mCurrentPage, projectItem)
        }

        companion object {
            private const val INIT_PAGE = 1
        }

    }

}
