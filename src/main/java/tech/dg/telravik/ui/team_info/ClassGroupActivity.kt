/*
 * Shows the groups of one project in a swipeable list with pull-to-refresh and paged load-more.
 * The project comes from the launching intent on first creation and from saved state after
 * recreation, and every reload, edit, stop or restore action reuses it. GroupViewModel keeps the
 * accumulated list and page counter and publishes through groupsLiveData and failureLiveData. The
 * activity observes both to stop the refresh indicators and fill the adapter. Each server
 * GroupItem is wrapped in ClassGroupItemWrapper so the adapter only deals with ClassGroupItem
 * text, and the first load is triggered in onStart rather than onCreate.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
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
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityClassGroupBinding
import tech.dg.telravik.model.ClassGroupItem
import tech.dg.telravik.ui.apply.ApplyForClassActivity

/**
 * 参与的班组
 */
class ClassGroupActivity : BaseViewBindingActivity<ActivityClassGroupBinding>() {

    companion object {

        /**
         * Used both as the intent extra key and as the saved-state key, so the two read paths in
         * onCreate find the project under the same name.
         */
        private const val KEY_PROJECT_ITEM = "key.project.item"

        /**
         * The project must be supplied because the refresh, load-more, edit and add handlers
         * dereference it with !!.
         */
        fun start(
                activity: Activity,
                project: ProjectItem
        ) {
            val intent = Intent(activity, ClassGroupActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, project)
            activity.startActivity(intent)
        }
    }

    /**
     * Null only when neither the intent nor the saved bundle carried a project; the !! uses below
     * would then throw on the first load in onStart.
     */
    private var mProjectItem: ProjectItem? = null

    /**
     * Assigned in onCreate after the list is configured; callers use ?. so a callback arriving
     * before assignment does nothing.
     */
    private var mViewModel: GroupViewModel? = null

    override val bindingInflater: (LayoutInflater) -> ActivityClassGroupBinding get() = ActivityClassGroupBinding::inflate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as Serializable so that onCreate can restore it with getSerializable after the
        // activity is recreated.
        outState.putSerializable(KEY_PROJECT_ITEM, mProjectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved bundle means the activity is being recreated, so the saved copy is preferred
        // over the intent extra.
        mProjectItem = if (savedInstanceState == null) {
            intent?.extras?.get(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }

        // A finish duration of 0 makes header and footer collapse immediately when the observers
        // call finishRefresh and finishLoadMore.
        val classicsHeader = ClassicsHeader(this)
        classicsHeader.setFinishDuration(0)
        val classicsFooter = ClassicsFooter(this)
        classicsFooter.setFinishDuration(0)
        binding.srfLayout.setRefreshHeader(classicsHeader)
        binding.srfLayout.setRefreshFooter(classicsFooter)
        binding.srfLayout.setEnableRefresh(true)
        binding.srfLayout.setEnableAutoLoadMore(true)
        binding.srfLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Refresh restarts from page one, while load-more asks the view model for the next page;
        // both answer only through the LiveData observers below.
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel?.loadMore(mProjectItem!!)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel?.loadGroups(mProjectItem!!)
            }
        })

        // Only project types "2" and "6" get the swipe menus and the add button; any other type,
        // or a null project, can only browse and open members.
        val canEdit = mProjectItem?.type == "2" || mProjectItem?.type == "6"

        val adapter = InternalAdapter()

        if (canEdit) {
            // Builds each row's right menu: slot 0 is always edit, and slot 1 is restore for a
            // removed group or stop for an active one. The click handler relies on this order.
            binding.rvClassGroup.setSwipeMenuCreator { swipeLeftMenu, rightMenu, position ->
                val item = adapter.getItems()[position]

                val editItem = SwipeMenuItem(binding.rvClassGroup.context)
                    .setTextAppearance(R.style.SwipeMenuText)
                    .setHeight(MATCH_PARENT)
                    .setWidth(resources.getDimensionPixelSize(R.dimen.d_menu_w))
                    .setBackground(ContextCompat.getDrawable(this, R.color.c_gray))
                    .setText("编辑")
                    .setTextSize(16)

                rightMenu?.addMenuItem(editItem) // 添加菜单到右侧。

                if (item.isRemoved()) {
                    val restore = SwipeMenuItem(binding.rvClassGroup.context)
                        .setTextAppearance(R.style.SwipeMenuText)
                        .setHeight(MATCH_PARENT)
                        .setWidth(resources.getDimensionPixelSize(R.dimen.d_menu_w))
                        .setBackground(ContextCompat.getDrawable(this, R.color.c_right_item))
                        .setText("恢复")
                        .setTextSize(16)
                    rightMenu?.addMenuItem(restore) // 添加菜单到右侧。
                } else {
                    val quit = SwipeMenuItem(binding.rvClassGroup.context)
                        .setTextAppearance(R.style.SwipeMenuText)
                        .setHeight(MATCH_PARENT)
                        .setWidth(resources.getDimensionPixelSize(R.dimen.d_menu_w))
                        .setBackground(ContextCompat.getDrawable(this, R.color.c_red_tint))
                        .setText("中止")
                        .setTextSize(16)
                    rightMenu?.addMenuItem(quit) // 添加菜单到右侧。
                }
            }

            // Position 0 opens the editor; any other position re-checks isRemoved, so the action
            // matches the label the creator chose for that row.
            binding.rvClassGroup.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                val item = adapter.getItems()[adapterPosition]
                menuBridge?.closeMenu()
                when (menuBridge?.direction) {
                    SwipeRecyclerView.RIGHT_DIRECTION -> {
                        //右侧菜单被点击
                        when (menuBridge.position) {
                            0 -> {
                                NewClassActivity.startByEdit(this, mProjectItem!!, item.wrapper())
                            }
                            else -> {
                                if (item.isRemoved()) {
                                    // Restoring asks for confirmation first; success reloads from
                                    // page one so the row's state and colour refresh, and failure
                                    // shows the error message as a toast.
                                    AlertDialog.Builder(this)
                                        .setMessage("是否确认要恢复该班组")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确认") { _, _ ->
                                            showLoadingDialog()
                                            // The request is registered through the base class
                                            // addDisposable instead of being left unreferenced.
                                            this.addDisposable(
                                                UserRepository.restoreTeam(item.wrapper().id.toString())
                                                    .subscribe({
                                                        hideLoadingDialog()
                                                        mViewModel?.loadGroups(mProjectItem!!)
                                                    }, {
                                                        hideLoadingDialog()
                                                        toast(it.message)
                                                    })
                                            )
                                        }
                                        .show()
                                } else {
                                    // Stopping follows the same confirm, call, reload-page-one
                                    // pattern as restore, but uses removeTeam.
                                    AlertDialog.Builder(this)
                                        .setMessage("中止后班组将不再接收新任务, 确认要中止该班组吗?")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确认") { _, _ ->
                                            showLoadingDialog()
                                            this.addDisposable(
                                                UserRepository.removeTeam(item.wrapper().id.toString())
                                                        .subscribe({
                                                            hideLoadingDialog()
                                                            mViewModel?.loadGroups(mProjectItem!!)
                                                        }, {
                                                            hideLoadingDialog()
                                                            toast(it.message)
                                                        })
                                            )
                                        }
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Tapping a row opens its member screen, whether or not editing is allowed.
        binding.rvClassGroup.setOnItemClickListener { itemView, position ->
            ClassMembersActivity.start(this, adapter.getItems()[position])
        }
        binding.rvClassGroup.setAdapter(adapter)

        // ViewModelProviders returns the same GroupViewModel across configuration changes, so the
        // accumulated list and page counter survive rotation.
        mViewModel = ViewModelProviders.of(this).get(GroupViewModel::class.java)

        showSpinner()
        // On failure, both indicators are stopped because the error may come from either a refresh
        // or a load-more.
        mViewModel?.failureLiveData?.observe(this) {
            showEmpty("服务异常, 请稍后尝试!")
            hideSpinner()
            binding.srfLayout?.finishRefresh()
            binding.srfLayout?.finishLoadMore()
        }
        // The list received is the view model's accumulated list, so after load-more it holds
        // every page fetched so far, not just the newest one.
        mViewModel?.groupsLiveData?.observe(this) { t ->
            hideSpinner()
            binding.srfLayout?.finishRefresh()
            binding.srfLayout?.finishLoadMore()
            adapter.setItems(t)
            if (t.isEmpty()) {
                showEmpty("当前项目没有班组!")
            } else {
                hideEmpty()
            }
        }

        // Inflating with the root but attachToRoot false gives the view matching layout params,
        // then it is added by hand; the bottom rule applies only when the root uses RelativeLayout
        // params.
        val newClassBtnView = layoutInflater.inflate(
            R.layout.layout_authorize_bottom, activityRootViewGroup, false
        )
        newClassBtnView.findViewById<TextView>(R.id.tv_bottom_action).setText("新增班组")
        activityRootViewGroup.addView(newClassBtnView)
        val layoutParams = newClassBtnView.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        // The button is always added but hidden with GONE for projects that cannot be edited.
        newClassBtnView.visibility = if (canEdit) View.VISIBLE else View.GONE
        newClassBtnView.setOnClickListener {

            NewClassActivity.startByNew(this, mProjectItem!!)
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns to view, so changes made in the
     * editor or add screens show up after going back.
     */
    override fun onStart() {
        super.onStart()
        showSpinner()
        mViewModel?.loadGroups(mProjectItem!!)
    }

    override fun getTopBar(): TopBar {
        val right = TopBarItem.Builder().text("申请").textColor(ContextCompat.getColor(this, R.color.c_right_item))
            .listener {
                ApplyForClassActivity.start(this)
            }
            .build(this, 0)
        return leftBackTopBarBuilder("参与的班组")
            .build(this)
    }

    /**
     * Binds each ClassGroupItem to a row: name, three member counts and a QR code button.
     */
    private class InternalAdapter : AbsListAdapter<ClassGroupItem>() {
        override fun getLayoutRes(): Int {
            return R.layout.item_class_group
        }

        override fun onBindView(
                holder: LazyRecyclerViewHolder,
                t: ClassGroupItem,
                position: Int
        ) {
            val btnItemName = holder.findViewById<TextView>(R.id.btn_item_name)
            btnItemName.text = t.name()
            // Removed groups are greyed out, and their name already carries the stopped suffix
            // from the wrapper.
            val color = if (t.isRemoved()) "#FFA8A8A8" else "#ff434343"
            btnItemName.setTextColor(Color.parseColor(color))

            val finishedText = holder.findViewById<TextView>(R.id.tv_finish_person)
            val unFinishedText = holder.findViewById<TextView>(R.id.tv_running_person)
            val leaveText = holder.findViewById<TextView>(R.id.tv_removed_person)

            finishedText.text = t.finishedText()
            leaveText.text = t.leaveText()
            unFinishedText.text = t.unFinishedText()
            val qrCode = holder.findViewById<View>(R.id.tv_qr_code)
            // The click listener reads the item back from the view tag; a missing item or code
            // falls back to an empty string for the QR screen.
            qrCode.setTag(R.id.id_holder_position, t)
            qrCode.setOnClickListener {
                val itemData = it.getTag(R.id.id_holder_position) as ClassGroupItem?
                it.context.startActivity(
                        QRCodeImageActivity.getOpenIntent(
                                it.context, itemData?.code() ?: ""
                        )
                )
            }
        }
    }

    /**
     * Loads groups page by page and keeps them in one growing list shared by all observers.
     */
    class GroupViewModel(application: Application) : AndroidViewModel(application) {

        val groupsLiveData = MutableLiveData<List<ClassGroupItem>>()
        private val internalFailureLiveData = MutableLiveData<String>()
        val failureLiveData: LiveData<String> = internalFailureLiveData
        private var mCurrentPage = INIT_PAGE
        /**
         * -1 means no page count is known yet, which lets loadMore send its first request.
         */
        private var lastPage = -1

        /**
         * Cleared only when page one arrives successfully, so a failed refresh leaves the previous
         * items in place.
         */
        private val list = arrayListOf<ClassGroupItem>()

        fun loadGroups(projectItem: ProjectItem) {
            mCurrentPage = INIT_PAGE
            load(mCurrentPage, projectItem)
        }

        private fun load(page: Int, projectItem: ProjectItem) {
            // Results are posted with postValue, so they can be delivered from whichever thread
            // the repository completes on.
            UserRepository.getUserGroup(page, projectItem.id.toString())
                    .subscribe(
                        { t ->
                            if (page == INIT_PAGE) {
                                list.clear()
                            }
                            // A missing totalPage counts as one page, which stops further
                            // load-more requests after the first page.
                            lastPage = t.data?.totalPage ?: INIT_PAGE
                            t.data?.list?.forEach {
                                list.add(ClassGroupItemWrapper(it))
                            }
                            groupsLiveData.postValue(list)
                        },
                        {
                            // Rollback happens only if the failing page is still current and is
                            // not page one. Example: load-more to page 3 fails, the counter
                            // returns to 2, and the next load-more asks for 3 again. If a refresh
                            // has already reset the counter, it is left alone.
                            if (page != INIT_PAGE && page == mCurrentPage) {
                                mCurrentPage--
                            }
                            internalFailureLiveData.postValue(it.message)
                        }
                    )
        }

        fun loadMore(projectItem: ProjectItem) {
            // Example: totalPage 3 and current page 3 means no request; reposting the unchanged
            // list still makes the observer stop the load-more footer.
            if (lastPage >= 0 && mCurrentPage >= lastPage) {
                groupsLiveData.postValue(list)
                return
            }
            // The page counter advances before the request and is rolled back if that page fails,
            // so the next load-more asks for the same page again.
            load(++mCurrentPage, projectItem)
        }

        companion object {
            private const val INIT_PAGE = 1
        }
    }

    /**
     * Adapts a server GroupItem to the ClassGroupItem view contract used by the adapter and menus.
     */
    class ClassGroupItemWrapper(val groupItem: GroupItem) : ClassGroupItem {
        /**
         * Only the value 1 marks a stopped group; any other value is treated as active.
         */
        override fun isRemoved() = groupItem.isRemove == 1

        override fun name(): CharSequence {
            // A stopped group shows a stopped suffix in place of its head count.
            return if (isRemoved()) {
                "${groupItem.vteamName} (已中止)"
            } else {
                "${groupItem.vteamName} (${groupItem.totalCount}人)"
            }
        }

        /**
         * Always false for groups listed on this screen.
         */
        override fun isLeader(): Boolean {
            return false
        }

        override fun finishedText(): CharSequence {
            return "完成任务人数: ${groupItem.finishCount}人"
        }

        override fun unFinishedText(): CharSequence {
            return "正在做任务的人数: ${groupItem.unFinishCount}人"
        }

        override fun leaveText(): CharSequence {
            return "离岗人数: ${groupItem.dimissionCount}人"
        }

        /**
         * A null code becomes an empty string so the QR screen never receives null.
         */
        override fun code() = groupItem.code ?: ""

        /**
         * Gives access to the server GroupItem, whose id is used for stop and restore and which is
         * passed to the editor.
         */
        override fun wrapper() = groupItem
    }
}
