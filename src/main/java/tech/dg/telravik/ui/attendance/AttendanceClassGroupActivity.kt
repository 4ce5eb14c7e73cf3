/*
 * Shows a pull-to-refresh, paged list of class groups for one project, opens a group's members on
 * tap, and offers an apply action in the top bar. The activity gets the project from the launch
 * intent or saved state, and onStart asks the nested view model for page one. Pull-to-refresh
 * reloads page one, and scrolling to the end asks for the next page. The view model fetches each
 * page from the repository and wraps every group so the adapter can show its name and counts. It
 * adds the wrapped groups to one list and posts that list, or an error message, through LiveData.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import io.reactivex.disposables.CompositeDisposable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityClassGroupBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.ui.apply.ApplyForClassActivity

class AttendanceClassGroupActivity : BaseViewBindingActivity<ActivityClassGroupBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityClassGroupBinding
        get() = ActivityClassGroupBinding::inflate

    private var mProjectItem: ProjectItem? = null
    private var mViewModel: GroupViewModel? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The project is saved under the same key the launch intent uses, so it can be read back
        // after the activity is recreated.
        outState.putSerializable(KEY_PROJECT_ITEM, mProjectItem)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mProjectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // OnCreate onRestore both
        mProjectItem = if (savedInstanceState == null) {
            // On a fresh launch the project comes from the extra put by start(). mProjectItem must
            // be non-null by onStart, refresh and load-more, which all dereference it with !!.
            intent?.extras?.get(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }
        val headerView = ClassicsHeader(this)
        // A zero finish duration makes the header and footer leave their finished state at once
        // when finishRefresh or finishLoadMore is called.
        headerView.setFinishDuration(0)
        val footerView = ClassicsFooter(this)
        footerView.setFinishDuration(0)
        binding!!.srfLayout.setRefreshHeader(headerView)
        binding!!.srfLayout.setRefreshFooter(footerView)
        binding!!.srfLayout.setEnableRefresh(true)
        binding!!.srfLayout.setEnableAutoLoadMore(true)
        binding!!.srfLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding!!.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With auto load-more enabled, this fires when the list is scrolled to its end.
                mViewModel?.loadMore(mProjectItem!!)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel?.loadGroups(mProjectItem!!)
            }
        })

        val adapter = InternalAdapter()
        // The index refers to the adapter's current items, which are the list last posted by the
        // view model.
        binding!!.rvClassGroup.setOnItemClickListener { _, i ->
            AttendanceClassMembersActivity.start(this, adapter.items[i])
        }
        binding!!.rvClassGroup.setAdapter(adapter)

        // ViewModelProviders scopes the view model to this activity, so the accumulated list and
        // page counter outlive a configuration change.
        mViewModel = ViewModelProviders.of(this).get(GroupViewModel::class.java)
        // The spinner stays up until the first success or failure reply reaches one of the
        // observers below.
        showSpinner()
        // The failure message itself is not shown; the observer only clears the spinner and the
        // refresh and load-more states.
        mViewModel?.failureLiveData?.observe(this, { s: String? ->
            hideSpinner()
            binding?.srfLayout?.finishRefresh()
            binding?.srfLayout?.finishLoadMore()
        })
        mViewModel?.groupsLiveData?.observe(this, { list: List<ClassGroupItem> ->
            hideSpinner()
            binding?.srfLayout?.finishRefresh()
            binding?.srfLayout?.finishLoadMore()
            // The view model posts its whole accumulated list each time, not only the newest page.
            adapter.setItems(list)
            if (list.isEmpty()) {
                showEmpty("当前项目没有班组!")
            } else {
                hideEmpty()
            }
        })
        val container = findViewById<ViewGroup>(R.id.rl_activity_container)
        val bottomView = layoutInflater.inflate(R.layout.layout_authorize_bottom, container, false)
        bottomView.findViewById<TextView>(R.id.tv_bottom_action).setText("新增班组")
        container.addView(bottomView)
        // Pin the bottom action bar to the bottom of the container
        if (bottomView.layoutParams is RelativeLayout.LayoutParams) {
            (bottomView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        bottomView.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Page one is requested each time the activity becomes visible, including on return from
        // the members or apply screens.
        mViewModel?.loadGroups(mProjectItem!!)
    }

    override fun getTopBar(): TopBar {
        val applyItem = TopBarItem.Builder()
            .text("申请")
            .textColor(ContextCompat.getColor(this, R.color.c_right_item))
            .listener {
                ApplyForClassActivity.start(this)
            }
            .build(this, 0)
        return leftBackTopBarBuilder("参与的班组")
            .right(applyItem)
            .build(this)
    }

    /**
     * Adapts a repository GroupItem to the ClassGroupItem interface that the adapter binds. Every
     * text is built from the wrapped item on each call.
     */
    private class ClassGroupItemWrapper(val groupItem: GroupItem) : ClassGroupItem {
        override fun name(): CharSequence {
            // A removed group shows its name and the stopped marker with no count. An active group
            // named A with totalCount 5 shows A (5人).
            return if (isRemoved()) "${groupItem.vteamName} (已中止)" else "${groupItem.vteamName} ${"(${groupItem.totalCount}人)"}"
        }

        override fun isRemoved(): Boolean
            = groupItem.isRemove == 1
        override fun isLeader(): Boolean
            = false

        override fun finishedText(): CharSequence {
            return """完成任务人数: ${groupItem.finishCount}人"""
        }

        override fun unFinishedText(): CharSequence {
            return """正在做任务的人数: ${groupItem.unFinishCount}人"""
        }

        override fun leaveText(): CharSequence {
            return """离岗人数: ${groupItem.dimissionCount}人"""
        }

        override fun code(): String {
            // A null code becomes an empty string.
            return groupItem.code ?: ""
        }

        override fun wrapper(): GroupItem {
            return groupItem
        }
    }

    class GroupViewModel(application: Application) : AndroidViewModel(application) {
        companion object {
            private const val INIT_PAGE = 1
        }

        val groupsLiveData = MutableLiveData<List<ClassGroupItem>>()
        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData: LiveData<String> = internalFailureLiveData
        /**
         * Groups from every loaded page collect here. The list is cleared only when a reply for
         * page one arrives.
         */
        private val list = ArrayList<ClassGroupItem>()

        private var mCurrentPage = INIT_PAGE
        /**
         * -1 means no reply has arrived yet, so loadMore cannot stop before the total page count
         * is known.
         */
        private var lastPage = -1
        private val disposables = CompositeDisposable()
        fun loadGroups(projectItem: ProjectItem) {
            mCurrentPage = INIT_PAGE
            load(mCurrentPage, projectItem)
        }

        private fun load(page: Int, projectItem: ProjectItem) {
            val request = UserRepository.getUserGroup(page, projectItem.id.toString())
                .subscribe({
                    if (page == INIT_PAGE) {
                        list.clear()
                    }
                    // A reply without data counts as a single page. For example, totalPage 3 lets
                    // loadMore fetch pages 2 and 3.
                    lastPage = it.data?.totalPage ?: 1
                    it.data?.list?.let {
                        for (item in it) {
                            list.add(ClassGroupItemWrapper(item))
                        }
                    }
                    // postValue is used so the result can be delivered from whatever thread runs
                    // the callback.
                    groupsLiveData.postValue(list)
                }, {
                    // A failed later page rolls the counter back only if it is still the current
                    // page. For example, failing page 3 returns the counter to 2, so the next
                    // loadMore asks for 3 again. A failure from an older request after loadGroups
                    // has reset the counter leaves it unchanged.
                    if (page != INIT_PAGE && page == mCurrentPage) {
                        mCurrentPage--
                    }
                    internalFailureLiveData.postValue(it.message)
                })
            // Pending requests are kept here so onCleared can dispose of them when the view model
            // is cleared.
            disposables.add(request)
        }

        override fun onCleared() {
            super.onCleared()
            disposables.clear()
        }

        fun loadMore(mProjectItem: ProjectItem) {
            // Example: with lastPage 3 and mCurrentPage 3, no request is made. The unchanged list
            // is posted again so the observer still finishes the footer's loading state.
            if (lastPage >= 0 && mCurrentPage >= lastPage) {
                groupsLiveData.postValue(list)
                return
            }
            // The page counter advances before the request and is rolled back if that page fails. It
            // is reset to the first page by loadGroups.
            mCurrentPage++
            load(mCurrentPage, mProjectItem)
        }

    }

    private class InternalAdapter : AbsListAdapter<ClassGroupItem>() {
        override fun getLayoutRes(): Int {
            return R.layout.item_attendace_class_group
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: ClassGroupItem, position: Int) {
            val btnItemName = holder.findViewById<TextView>(R.id.btn_item_name)
            btnItemName.text = t.name()
            // Removed groups are drawn in grey and active groups in dark grey.
            btnItemName.setTextColor(Color.parseColor(if (t.isRemoved()) "#FFA8A8A8" else "#ff434343"))
            val tvFinish = holder.findViewById<TextView>(R.id.tv_finish_person)
            val tvRunning = holder.findViewById<TextView>(R.id.tv_running_person)
            val tvLeave = holder.findViewById<TextView>(R.id.tv_removed_person)
            tvFinish.text = t.finishedText()
            tvLeave.text = t.leaveText()
            tvRunning.text = t.unFinishedText()
            // The QR code view is hidden on every row.
            holder.findViewById<View>(R.id.tv_qr_code).visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_PROJECT_ITEM = "key.project.item"

        fun start(activity: Activity, project: ProjectItem) {
            val intent = Intent(activity, AttendanceClassGroupActivity::class.java)
            // The project is passed under the same key that onCreate reads on a fresh launch.
            intent.putExtra(KEY_PROJECT_ITEM, project)
            activity.startActivity(intent)
        }
    }
}
