/*
 * Shows a paged, pull-to-refresh list of groups for one project and training item, and opens a
 * group's member archive when the group is tapped. The activity takes the two items from its
 * launching intent or from saved state, and hands them to a view model on every refresh or
 * load-more gesture. The view model asks the archive repository for one page at a time, wraps each
 * returned item, and posts the whole accumulated list. Two LiveData streams, one for results and
 * one for failures, let the activity close the spinner and the refresh indicators whichever way a
 * request ends.
 */
package tech.dg.telravik.ui.archives

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TrainItem
import com.telravik.server.data.rx.account.TrainProject
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.archive.ArchiveReposity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.topnavbar.TopBar
import java.io.Serializable
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityArchiveClassBinding

class ArchiveClassActivity : BaseViewBindingActivity<ActivityArchiveClassBinding>() {
    private var mProjectItem: TrainProject? = null
    private var mTrainItem: TrainItem? = null
    private var mViewModel: GroupViewModel? = null

    /**
     * Both items are saved so that a recreated activity can rebuild its query without needing its
     * intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PROJECT_ITEM, mProjectItem)
        outState.putSerializable(KEY_TRAIN_ITEM, mTrainItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts are non-null, so the activity must be opened through start() or restored from
        // a bundle holding both keys.
        if (savedInstanceState == null) {
            mProjectItem = intent?.extras?.get(KEY_PROJECT_ITEM) as TrainProject
            mTrainItem = intent?.extras?.get(KEY_TRAIN_ITEM) as TrainItem
        } else {
            mProjectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as TrainProject
            mTrainItem = savedInstanceState.getSerializable(KEY_TRAIN_ITEM) as TrainItem
        }
        val refreshHeader = ClassicsHeader(this)
        refreshHeader.setFinishDuration(0)
        val refreshFooter = ClassicsFooter(this)
        refreshFooter.setFinishDuration(0)
        binding.srfLayout.setRefreshHeader(refreshHeader)
        binding.srfLayout.setRefreshFooter(refreshFooter)
        binding.srfLayout.setEnableRefresh(true)
        binding.srfLayout.setEnableAutoLoadMore(true)
        binding.srfLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Refresh always restarts at the first page, while load-more asks for the next page, both
        // using the items read above.
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (mViewModel != null) {
                    mViewModel!!.loadGroups(mProjectItem!!, mTrainItem!!)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mViewModel != null) {
                    mViewModel!!.loadMore(mProjectItem!!, mTrainItem!!)
                }
            }
        })
        val internalAdapter = InternalAdapter()
        binding.rvClassGroup.adapter = internalAdapter
        // A new view model is built on each onCreate, so a recreated activity begins again from
        // the first page.
        mViewModel = GroupViewModel(application)
        showSpinner()
        // The load starts before the observers are registered, which is fine because results
        // arrive through postValue and LiveData gives its latest value to an observer that becomes
        // active.
        if (mViewModel != null) mViewModel!!.loadGroups(mProjectItem!!, mTrainItem!!)
        if (mViewModel != null) {
            // The failure message is ignored here; the observer only stops the spinner and both
            // refresh indicators so the list does not stay in a loading state.
            mViewModel!!.failureLiveData.observe(this@ArchiveClassActivity) {
                hideSpinner()
                binding.srfLayout?.finishRefresh()
                binding.srfLayout?.finishLoadMore()
            }
        }
        if (mViewModel != null) mViewModel!!.groupsLiveData.observe(this@ArchiveClassActivity) { groupItems: List<ArchiveCategoryItem> ->
            hideSpinner()
            binding.srfLayout?.finishRefresh()
            binding.srfLayout?.finishLoadMore()
            internalAdapter.setItems(groupItems)
            // The empty-state view follows the whole accumulated list, not just the last page.
            if (groupItems.isEmpty()) {
                showEmpty("您当前没有加入班组!")
            } else {
                hideEmpty()
            }
        }

        internalAdapter.setOnItemClickListener { itemView: View, t: ArchiveCategoryItem, position: Int -> onItemClick(itemView,t,position) }
    }

    private fun onItemClick(itemView: View, itemData: ArchiveCategoryItem, position: Int) {
        // Only a removed group viewed by a leader or worker is blocked; every other case opens the
        // member screen with the underlying item.
        if (itemData.isRemoved() && (User.isLeader() || AccountRepository.isWorker())) {
            AlertDialog.Builder(this)
                .setMessage("班组已经中止，你无权限查看班组档案库!")
                .setPositiveButton("确定", null)
                .show()
        } else {
            ArchiveClassMembersActivity.start(this, itemData.wrapper())
        }
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBarBuilder("选择班组")
            .build(this)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityArchiveClassBinding get() {
        return ActivityArchiveClassBinding::inflate
    }

    private class InternalAdapter :
        AbsListAdapter<ArchiveCategoryItem>() {
        override fun onBindView(
            holder: LazyRecyclerViewHolder,
            t: ArchiveCategoryItem,
            position: Int
        ) {
            val textView = holder.findViewById<TextView>(R.id.btn_item_name)
            textView.text = t.name()
            textView.setTextColor(Color.parseColor(if (t.isRemoved()) "#FFA8A8A8" else "#ff434343"))
            // The arrow is dropped under the same condition that blocks the click in onItemClick,
            // so a row without an arrow is never opened.
            if (t.isRemoved() && (User.isLeader() || AccountRepository.isWorker())) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_back,
                    0
                )
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_archive_class
        }
    }

    /**
     * This is the row model the adapter and the click handler use; wrapper() gives back the raw
     * item that is passed to the member screen.
     */
    interface ArchiveCategoryItem : Serializable {
        fun isRemoved(): Boolean
        fun name(): CharSequence
        fun wrapper(): TrainItem
    }

    private class ArchiveCategoryItemWrapper(val groupItem: TrainItem) : ArchiveCategoryItem {
        override fun isRemoved(): Boolean {
            // A removed flag equal to 1 marks the group as removed; any other value counts as
            // active.
            return groupItem.isRemoved == 1
        }

        override fun wrapper(): TrainItem {
            return groupItem
        }

        override fun name(): CharSequence {
            return if (isRemoved()) {
                // Removed groups get a suffix on their name, while active groups need a non-null
                // name or this line throws.
                groupItem.name + " (已中止)"
            } else {
                groupItem.name!!
            }
        }
    }

    private class GroupViewModel(application: Application) : AndroidViewModel(application) {
        val groupsLiveData: MutableLiveData<List<ArchiveCategoryItem>> =
            MutableLiveData()
        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData: LiveData<String>
            get() = internalFailureLiveData

        fun loadGroups(projectItem: TrainProject, trainItem: TrainItem) {
            // Resetting the page here makes the next loadMore continue from page 2.
            mCurrentPage = INIT_PAGE
            load(INIT_PAGE, projectItem, trainItem)
        }

        private fun load(page: Int, projectItem: TrainProject, trainItem: TrainItem) {
            val maps: HashMap<String, String> = HashMap()
            maps["phone"] = AccountRepository.getUser()?.phone ?: ""
            maps["vproject_code"] = trainItem.vprojectCode
            maps["pid"] = trainItem.id
            // Every query carries the current user's phone, or an empty string when there is no
            // user, together with the training item's project code and id.
            maps["is_team"] = "1"
            maps["pageNumber"] = page.toString()
            ArchiveReposity.trainDataCategoryList(maps).subscribe({ groups ->
                if (page == INIT_PAGE) {
                    // Only a first-page response clears the list; later pages are appended to it.
                    list.clear()
                }
                // total holds the page count from the server, or 0 when the response has no data.
                total = if (groups.data == null) 0 else groups.data!!.totalPage!!

                if (groups.data != null && groups.data!!.list != null) {
                    for (item in groups.data!!.list!!) {
                        list.add(ArchiveCategoryItemWrapper(item))
                    }
                }
                // The same mutable list object is posted each time, holding every page loaded so
                // far.
                groupsLiveData.postValue(list)
            }) { throwable -> internalFailureLiveData.postValue(throwable.message) }
        }

        fun loadMore(projectItem: TrainProject, trainItem: TrainItem) {
            // For example, with totalPage 3, calls load pages 2 and 3; at page 3 the check
            // matches, so the current list is posted again with no request, which still stops the
            // load-more footer through the observer.
            if (mCurrentPage >= total) {
                groupsLiveData.postValue(list)
                return
            }
            // The page is advanced before the request is made, and it is not rolled back if that
            // request fails.
            mCurrentPage++
            load(mCurrentPage, projectItem, trainItem)
        }

        private var mCurrentPage = INIT_PAGE
        /**
         * Until a first response arrives, total is -1, so a load-more before then only posts the
         * current list again.
         */
        private var total: Int = -1
        private val list: MutableList<ArchiveCategoryItem> = ArrayList()

        companion object {
            private const val INIT_PAGE = 1
        }
    }

    companion object {
        private const val KEY_PROJECT_ITEM = "key.project.item"
        private const val KEY_TRAIN_ITEM = "key.project.train.item"

        /**
         * This is the entry point that supplies both extras onCreate reads on a fresh start.
         */
        fun start(
            activity: Activity,
            project: TrainProject,
            trainItem: TrainItem
        ) {
            val starter = Intent(activity, ArchiveClassActivity::class.java)
            starter.putExtra(KEY_PROJECT_ITEM, project)
            starter.putExtra(KEY_TRAIN_ITEM, trainItem)
            activity.startActivity(starter)
        }
    }
}
