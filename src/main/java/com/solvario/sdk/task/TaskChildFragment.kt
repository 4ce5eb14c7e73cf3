/*
 * Shows a user's training tasks in two tabs, finished and unfinished, and starts the learning flow
 * for a chosen task. On resume, loadData fetches the tab's tasks as one page of up to 10000 items.
 * It groups them by project and group into dataMap and hands the newest group's list to the
 * subclass through setItems; a filter popup switches between groups. Tapping a task in the
 * finished tab opens its videos at once. The unfinished tab first asks for storage, audio and
 * camera permissions, checks real-name data in non-test builds and runs face verification before
 * opening the video player, whose result updates the beginner guide state in onActivityResult.
 */
package com.solvario.sdk.task

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telravik.libauthsdk.IIdCardInterface
import cn.telravik.libauthsdk.OnFaceListener
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.account.TaskVideo
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.video.VideoDetail
import com.solvario.sdk.CommonCenterTipsDialog
import com.solvario.sdk.R
import com.solvario.sdk.databinding.FragmentTaskChildTabBinding
import com.solvario.sdk.play.PlayListActivity
import com.solvario.sdk.question.SuccessPopViewController
import com.example.zhouwei.library.CustomPopWindow
import com.github.gcacace.signaturepad.SignPadActivity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.IEmptyController
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.AdapterDelegate
import com.braneria.base.BaseFragment
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.eventtracker.AppEventTracker
import com.braneria.extension.toast
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.guideline.GuideLineSaveState
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.utils.MD5Util
import com.braneria.utils.ToastHelper
import com.tencent.bugly.idasc.crashreport.BuglyLog
import com.tencent.bugly.idasc.crashreport.CrashReport
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import java.util.ArrayList
import kotlinx.coroutines.Job

/**
 * Subclasses supply the tab title, the finished flag sent as taskStatus, and how items reach their
 * adapter; this base class owns loading, grouping, the group filter, permissions and the
 * verification flow.
 */
abstract class TaskChildFragment : BaseFragment() {

    /**
     * One entry per task group in the filter popup: group is the "project-group" key used in
     * dataMap, and time is the create_time of the first task seen in that group, used to order
     * groups newest first.
     */
    data class DateItem(var group: String, var time: String) {
        /**
         * Compares both fields, which matches the hashCode the data class still generates from the
         * same two properties; a null or non-DateItem argument fails at the cast. containsDataItem
         * does not use this and matches on group alone.
         */
        override fun equals(other: Any?): Boolean {
            other as DateItem
            if (group != other.group) return false
            if (time != other.time) return false
            return true
        }
    }

    companion object {
        const val KEY_FACE_RESULT = "face.result"
        const val KEY_FACE_RESULT_OK = 2
        const val KEY_FACE_RESULT_FAILED = 3
        const val KEY_FACE_RESULT_CANCEL = 4

        const val KEY_IS_BEGINNER_TASK = "key.beginner"
        /**
         * navigate starts the player with REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO and onActivityResult
         * reads it back; REQUEST_CODE_SIGN is passed to the signature pad from showSuccessDialog.
         */
        private const val REQUEST_CODE_SIGN = 112
        private const val REQUEST_CODE_FACE = 12
        private const val REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO = 13

        /**
         * loadData's empty and error branches test the page against the literal 1, so they only
         * keep working while this stays 1.
         */
        private const val INIT_PAGE = 1

        private const val FINISHED_TEXT = "已完成"
        private const val UN_FINISH_TEXT = "未完成"

        private const val STATUS_UN_FINISH = "0"
        private const val STATUS_FINISH = "1"
    }

    /**
     * Inflated in onBaseCreateView; subclasses use it in their own onViewCreated after calling
     * super, so it must not be touched before the view exists.
     */
    protected lateinit var binding: FragmentTaskChildTabBinding

    /**
     * Overwritten by every loadData call; the error branch reads it to decide whether to show the
     * retry screen.
     */
    private var mCurrentPage = INIT_PAGE
    /**
     * Together with mCurrentUserId, lets onResume show the loading spinner only on the first load
     * or when the logged-in user has changed.
     */
    private var mFirstly = true
    private var mCurrentUserId = ""
    /**
     * Maps each "project-group" key to that group's wrapped tasks; rebuilt from scratch on every
     * response and cleared on error, so the filter always reflects the last load.
     */
    private val dataMap = HashMap<String, ArrayList<ITaskItem>>()

    /**
     * Holds one DateItem per key in dataMap and is the list shown in the filter popup.
     */
    private val dateItems = arrayListOf<DateItem>()

    /**
     * Kept in a field so the popup's item click listener can dismiss it.
     */
    private var customPopWindow: CustomPopWindow? = null


    /**
     * Tab for finished tasks; because isFinished returns true, onTabClick opens the videos
     * directly without asking for permissions or face verification.
     */
    open class FinishedFragment : TaskChildFragment() {

        companion object {

            private const val KEY_ACTION = "key.finishedFragment.action"

            /**
             * The action travels in the arguments Bundle so it survives fragment recreation, which
             * is why it must be Serializable.
             */
            fun newInstance(action: IAction): FinishedFragment {
                val args = Bundle()
                args.putSerializable(KEY_ACTION, action)
                val fragment = FinishedFragment()
                fragment.arguments = args
                return fragment
            }
        }

        private var taskAdapter: FinishedTaskAdapter? = null // 就说明已完成的items
        private var action: IAction? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Read in onAttach, which runs before onViewCreated builds the adapter.
            action = arguments?.getSerializable(KEY_ACTION) as IAction?
        }

        override fun getPageTitle(): CharSequence {
            return FINISHED_TEXT
        }

        override fun isFinished(): Boolean {
            return true
        }

        /**
         * Before onViewCreated has run, taskAdapter is null and the items are dropped; loadData is
         * started from onResume, which comes after view creation.
         */
        override fun setItems(items: List<ITaskItem>) {
            taskAdapter?.setItems(items)
        }

        override fun refresh() {
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Built after super.onViewCreated so that binding is already inflated when the adapter
            // is attached to the list.
            taskAdapter = FinishedTaskAdapter().apply {
                setOnActionListener(getOnActionListener())
                binding.rvTaskChild.adapter = this
            }
        }

        override fun onDataLoadDone() {

        }
    }


    /**
     * Tab for tasks not yet finished; besides listing them it shows and clears the beginner guide
     * around the first beginner task's action button.
     */
    open class UnFinishedFragment : TaskChildFragment() {

        companion object {

            private const val KEY_ACTION = "key.unfinishedfragment.action"

            fun newInstance(action: IAction): UnFinishedFragment {
                val args = Bundle()
                args.putSerializable(KEY_ACTION, action)
                val fragment = UnFinishedFragment()
                fragment.arguments = args
                return fragment
            }
        }

        private var taskAdapter: UnFinishedTaskAdapter? = null
        private var action: IAction? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            action = arguments?.getSerializable(KEY_ACTION) as IAction?

        }

        override fun getPageTitle(): CharSequence {
            return UN_FINISH_TEXT
        }

        override fun isFinished(): Boolean {
            return false
        }

        override fun setItems(items: List<ITaskItem>) {
            taskAdapter?.setItems(items)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            taskAdapter = UnFinishedTaskAdapter().apply {
                // Unlike the finished tab, this adapter receives the action object as well as the
                // click listener.
                setIAction(action)
                setOnActionListener(getOnActionListener())
                binding.rvTaskChild.adapter = this
            }
        }

        override fun refresh() {
        }

        override fun onResume() {
            // super.onResume starts a reload, then the guide check runs against the rows that are
            // bound at this moment.
            super.onResume()
            checkIfNeedShowGuideLine()
        }

        override fun onDataLoadDone() {
            checkIfNeedHideGuideLine()
        }

        /**
         * Looks for a beginner task to anchor the guide on. The guide is wanted only while
         * isNeedShowLookTask2 is true, the row's task has isBeginnerTask 1 and auditStatus 0, and
         * the action reports isMain.
         */
        private fun checkIfNeedShowGuideLine() {
            try {
                taskAdapter?.let { adapter ->
                    if (GuideLineSaveState.isNeedShowLookTask2()) {
                        val count = adapter.itemCount
                        if (count > 0) {
                            for (index in 0 until count) {
                                // findViewHolderForAdapterPosition returns null for rows that are
                                // not laid out, so only on-screen rows can anchor the guide.
                                val viewHolder: LazyRecyclerViewHolder? =
                                    binding.rvTaskChild.findViewHolderForAdapterPosition(index) as LazyRecyclerViewHolder?

                                if (viewHolder != null) {
                                    // The task is read from a tag stored on the row view by
                                    // AdapterDelegate, not from the adapter's list by position.
                                    val item: ITaskItem? =
                                        AdapterDelegate.getItemByTag(viewHolder.itemView)
                                    if (item?.wrapper()?.isBeginnerTask == 1) {
                                        if (item.wrapper().auditStatus == 0 && action?.isMain() == true) {
                                            if (GuideLineSaveState.isNeedShowLookTask2()) {
                                                AppGuideLineHelper.getAppGuideLineHelperByLookTask()
                                                    .showGuildLine(
                                                        viewHolder.itemView.context,
                                                        viewHolder.get<TextView>(R.id.btn_action),
                                                        tips = "",
                                                        nextStepTargetView = null
                                                    )
                                                // Stops at the first matching row so the guide is
                                                // shown at most once per check.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures here, such as the view holder cast, are logged so they never escape
                // onResume.
                AppLogger.e("TaskChildFragment", e)
            }

        }

        /**
         * Runs after each load; if the adapter no longer holds any beginner task, the guide is
         * hidden and its state saved as GuideLineSaveState(16, 0).
         */
        private fun checkIfNeedHideGuideLine() {
            if (taskAdapter != null) {
                // The check runs 300 ms after the load finished; Handler() binds to the calling
                // thread's looper.
                Handler().postDelayed(Runnable {
                    val beginnerItem = taskAdapter?.items?.firstOrNull {
                        it.wrapper().isBeginnerTask == 1
                    }
                    if (beginnerItem == null) {
                        AppGuideLineHelper.getAppGuideLineHelperByLookTask().hide()
                        // The same state value is written by onActivityResult for beginner tasks
                        // and by the success popup's close action.
                        GuideLineSaveState.save(GuideLineSaveState(16, 0))
                    }
                }, 300)
            }
        }

    }


    /**
     * Inflates the shared layout once per view; the result is kept in binding for the base class
     * and subclasses.
     */
    override fun onBaseCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskChildTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adds taskType to the request. The "isSpecial" flag in SpHelper selects SPECIAL_TASK,
     * otherwise two types are joined into "ADMISSION_SAFETY_INSTRUCTIONS, PRE_JOB_TRAINING". Open
     * so subclasses can change the filter; it runs after the base keys are set and can overwrite
     * them.
     */
    open fun configParams(params: HashMap<String, Any>) {
        if (SpHelper.getBoolean("isSpecial", false)) {
            params["taskType"] = "SPECIAL_TASK"
        } else {
            params["taskType"] = "ADMISSION_SAFETY_INSTRUCTIONS" + ", " + "PRE_JOB_TRAINING"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, paging restarts at the first page.
        if (null != savedInstanceState) {
            mCurrentPage = INIT_PAGE
        }

        binding.srfTaskLayout.setEnableRefresh(true)
        // Load-more is off, so only pull-to-refresh reaches the listener below; with pageSize
        // 10000 each load fetches the whole list in one page.
        binding.srfTaskLayout.setEnableLoadMore(false)

        val header = ClassicsHeader(view.context)
        // Zero finish duration makes the header and footer close as soon as loadData calls
        // finishRefresh or finishLoadMore.
        header.setFinishDuration(0)
        val footer = ClassicsFooter(view.context)
        footer.setFinishDuration(0)

        binding.srfTaskLayout.setRefreshHeader(header)
        binding.srfTaskLayout.setRefreshFooter(footer)
        binding.srfTaskLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.srfTaskLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Would advance the page and fetch it, but only runs if load-more is enabled
                // again.
                mCurrentPage++
                loadData(mCurrentPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads from the first page without the spinner dialog.
                loadData(INIT_PAGE)
            }
        })

        // The filter label doubles as the button that opens the group list.
        binding.tvFilter.setOnClickListener {
            showPopListView(it)
        }
    }

    /**
     * Builds the group popup and shows it anchored to the clicked view at the top right with no
     * offset; the list content is filled before the window is created.
     */
    private fun showPopListView(view: View) {
        val contentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_list_task, null)


        // 处理popWindow 显示内容
        handleListView(contentView)
        // 创建并显示popWindow
        customPopWindow = CustomPopWindow.PopupWindowBuilder(requireContext())
            .setView(contentView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()
            .showAtLocation(view, Gravity.RIGHT or Gravity.TOP, 0, 0)
    }

    /**
     * Fills the popup list with dateItems. Picking a group sets the filter label to that group,
     * passes that group's tasks from dataMap to setItems and dismisses the popup.
     */
    private fun handleListView(contentView: View) {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply { this.orientation = RecyclerView.VERTICAL }
        val itemAdapter = object : AbsListAdapter<DateItem>() {

            override fun onBindView(holder: LazyRecyclerViewHolder, t: DateItem, position: Int) {
                holder.findViewById<TextView>(R.id.tv_title).text = t.group
            }

            override fun getLayoutRes(): Int {
                return R.layout.item_pop_project_item_task
            }
        }.apply {
            setItems(dateItems)
            setOnItemClickListener { holder, item, position ->

                binding.tvFilter.text = item.group
                // A group missing from dataMap yields an empty list, so the tab shows nothing
                // instead of failing.
                val items = (dataMap[item.group] ?: arrayListOf())

                setItems(items)

                // customPopWindow is assigned only after this adapter is built, but the click
                // comes later, so it is set by then.
                customPopWindow?.dissmiss()
            }
        }

        recyclerView.adapter = itemAdapter
        itemAdapter.notifyDataSetChanged()

    }


    /**
     * Chooses whether to show the spinner. Example: the first resume gives mFirstly true, so the
     * spinner shows. A later resume with the same user id reloads silently, and a changed id (for
     * example "" after logout) shows the spinner again.
     */
    override fun onResume() {
        super.onResume()
        val id = AccountRepository.getUser()?.id?.toString() ?: ""
        if (!mFirstly && mCurrentUserId == id) {
            loadData(INIT_PAGE, false)
        } else {
            loadData(INIT_PAGE, true)
        }
        mCurrentUserId = id
        mFirstly = false
    }

    /**
     * Matches on group only, so a later task in the same group never adds a second entry and the
     * group keeps the first task's create_time.
     */
    private fun containsDataItem(dataItem: DateItem): Boolean {
        val filter = dateItems.filter {
            it.group == dataItem.group
        }
        return filter.isNotEmpty()
    }

    /**
     * Fetches the tab's tasks and rebuilds dataMap and dateItems from the response. It then picks
     * the group to show and calls onDataLoadDone on success and on failure.
     */
    private fun loadData(page: Int, isShowSpinner: Boolean = false) {
        mCurrentPage = page

        if (isShowSpinner)
            showLoadingDialog("加载中...")

        val params = hashMapOf<String, Any>()
        // The subclass's isFinished value is sent as a Boolean, while the page fields are sent as
        // strings.
        params["taskStatus"] = isFinished()
        params["pageNo"] = page.toString()
        params["pageSize"] = "10000"
        // Called after the base keys are set, so a subclass override can replace any of them.
        configParams(params)
        addDisposable(UserRepository.getUserTasks(params)
            .subscribe({ response ->
                dateItems.clear()
                dataMap.clear()
                hideLoadingDialog()
                binding.srfTaskLayout.finishLoadMore()
                binding.srfTaskLayout.finishRefresh()
                // Resets the footer's no-more-data state on every successful response.
                binding.srfTaskLayout.setNoMoreData(false)
                hideEmpty()
                val list = response?.data

                // An empty response hides the filter and clears the adapter; only on the first
                // page is the empty message shown and the list hidden.
                if (list.isNullOrEmpty()) {
                    binding.tvFilter.visibility = View.GONE
                    if (page == 1) {
                        showEmpty("您当前没有培训任务")
                        binding.rvTaskChild.visibility = View.GONE

                    } else {
                        binding.rvTaskChild.visibility = View.VISIBLE
                    }
                    setItems(arrayListOf())
                } else {

                    binding.rvTaskChild.visibility = View.VISIBLE

                    list.forEach {
                        // Builds the group key from the task's project and group fields joined by
                        // a dash, for example project "A" and group "B" give "A-B".
                        val group = "${it.project}-${it.group}"
                        // The first task of a group creates its list; later tasks append to it.
                        if (dataMap[group] == null) {
                            dataMap[group] = arrayListOf()
                            dataMap[group]?.add(WrapperTaskItem(it))
                        } else {
                            dataMap[group]?.add(WrapperTaskItem(it))
                        }

                        val dateItem = DateItem(group, it.create_time)
                        if (!containsDataItem(dateItem)) {
                            dateItems.add(dateItem)
                        }
                    }


                    for ((key, value) in dataMap) {
                        // Each group is sorted by task type, ascending.
                        value.sortBy {
                            it.wrapper().type
                        }

                        // If any task in the group has type 14 and auditStatus 0, only tasks of
                        // type 13 or 14 are enabled. Otherwise every task is enabled. Example: a
                        // group with type 13, type 14 with auditStatus 0, and type 15 enables the
                        // first two and leaves the 15 untouched. Nothing here disables a task.
                        val containsLearnVideo =
                            value.any { it.wrapper().type == 14 && it.wrapper().auditStatus == 0 }
                        value.forEach {
                            if (it.wrapper().type == 14 || it.wrapper().type == 13) {
                                it.setEnableLearn(true)
                            }
                            if (!containsLearnVideo) {
                                it.setEnableLearn(true)
                            }
                        }
                    }

                    when {
                        // With several groups the filter is shown and the newest group is selected
                        // first.
                        dateItems.size > 1 -> {

                            binding.tvFilter.visibility = View.VISIBLE
                            // Sorts by the create_time strings, compared as text, newest first.
                            dateItems.sortByDescending {
                                it.time
                            }

                            val dateItem = dateItems[0]

                            binding.tvFilter.text = dateItem.group
                            val items = (dataMap[dateItem.group] ?: arrayListOf())

                            setItems(items)
                        }

                        // With one group the filter stays hidden, but its label is still set to
                        // that group.
                        dateItems.size == 1 -> {
                            // 有数据的情况下

                            val dateItem = dateItems[0]
                            binding.tvFilter.visibility = View.GONE

                            binding.tvFilter.text = dateItem.group
                            val items = (dataMap[dateItem.group] ?: arrayListOf())
                            setItems(items)
                        }

                    }


                }
                // Runs after the adapter has its new items, so the unfinished tab's guide check
                // sees the fresh list.
                onDataLoadDone()
            }, {
                // A failed request also clears both collections, so the filter popup is empty
                // until the next success.
                dateItems.clear()
                dataMap.clear()


                hideLoadingDialog()
                binding.srfTaskLayout.finishLoadMore()
                binding.srfTaskLayout.finishRefresh()
                onDataLoadDone()
                // Only an ApiException on the first page replaces the list with an error screen;
                // other failures just stop the refresh animation.
                if (ApiException.isError(it)) {
                    if (mCurrentPage == 1) {
                        val model = IEmptyController.Model(
                            title = it.message,
                            icon = R.drawable.empty_home,
                            btnText = "刷新重试",
                            listener = View.OnClickListener {
                                // The retry button reloads from the first page and shows the
                                // spinner.
                                loadData(INIT_PAGE, true)
                            }
                        )
                        setItems(arrayListOf())
                        showEmpty(model = model)
                    }
                }
            })
        )
    }

    /**
     * Title for this tab.
     */
    abstract fun getPageTitle(): CharSequence

    /**
     * True for the finished tab; it is sent as taskStatus and decides how onTabClick reacts.
     */
    abstract fun isFinished(): Boolean

    /**
     * Receives the selected group's tasks, or an empty list when there are none.
     */
    abstract fun setItems(items: List<ITaskItem>)

    /**
     * Not called from the base class shown here.
     */
    abstract fun refresh()

    /**
     * Called at the end of every loadData result, success or failure.
     */
    abstract fun onDataLoadDone()

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, so nothing happens while mJob is still null.
        mJob?.cancel()
    }

    /**
     * Builds the item click handler that each subclass hands to its adapter.
     */
    protected fun getOnActionListener(): OnActionListener {
        return object : OnActionListener {
            override fun onTabClick(item: ITaskItem) {
                AppEventTracker.getInstance().sendClickLookVideoWithTrainTrack()
                // The finished tab goes straight to the player; the unfinished tab first requests
                // storage, audio and camera permissions.
                when (this@TaskChildFragment.isFinished()) {
                    true -> {
                        val wrapper = item.wrapper()
                        // A finished task without a video list does nothing on click.
                        wrapper.videos?.let {
                            navigate(it, wrapper)
                        }
                    }
                    false -> {
                        Permissions.request(
                            this@TaskChildFragment,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                            ),
                            object : OnPermissionResultListener {
                                // Only when every permission is granted does the learning flow
                                // start.
                                override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                                    // 进行实名认证
                                    startLearning(item)
                                }

                                override fun denied(
                                    grantedPermissions: ArrayList<PermissionResult>,
                                    deniedPermissions: ArrayList<PermissionResult>
                                ) {
                                    // Any denied permission ends the flow with a toast.
                                    this@TaskChildFragment.toast("需要权限才能答题!")
                                }
                            }
                        )

                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the face activity returns OK, a completion toast is shown.
        if (requestCode == REQUEST_CODE_FACE && resultCode == Activity.RESULT_OK) {
            data?.extras?.getInt("key.face.result")
            toast("完成培训")
        } else if (requestCode == REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO && resultCode == Activity.RESULT_OK) {
            // A missing result or extras gives null, which is not 1, so the guide state stays
            // unchanged.
            val isBeginner = data?.extras?.getInt(KEY_IS_BEGINNER_TASK)
            // The guide state is saved only for beginner tasks while isGuideLineNotDone2 still
            // reports the guide as unfinished.
            if (isBeginner == 1 && GuideLineSaveState.isGuideLineNotDone2()) {
                GuideLineSaveState.save(GuideLineSaveState(16, 0))
            }
        }
    }

    // 学习
    private fun startLearning(item: ITaskItem): Boolean {
        // Checks the task and the user, then routes to the signature pad, face verification or the
        // player. The returned Boolean is not used by allGranted.
        val wrapper = item.wrapper()
        // A null or empty video list stops the flow with the same toast.
        val list = wrapper.videos ?: run {
            this@TaskChildFragment.toast("没有题目数据!")
            return false
        }
        if (list.isEmpty()) {
            this@TaskChildFragment.toast("没有题目数据!")
            return false
        }

        // Requires a logged-in user; with none, the !! throws NullPointerException.
        val user = AccountRepository.getUser()!!
        // 实名认证
        val idCard = user.idCard ?: ""
        val name = user.realname
        // Real-name data is required only when the is_sdk_test resource is not "1"; then a blank
        // id card or name stops the flow.
        if (is_not_for_test()) {
            if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(name)) {
                ToastHelper.ShowToast("请先进行实名认证!!!", context)
                return true
            }
        }

        // When every video has isAnswer of 1 or more, nothing is replayed. A task of type 14 opens
        // the signature pad with its task_id, and any other type just returns.
        if (list.all { it.isAnswer() >= 1 }) {
            if (wrapper.type == 14) {
                SignPadActivity.start(requireActivity(), wrapper.task_id)
            }
            return false
        }

        // checkNeedShowFaceAuth returns true on both paths, so this branch is always taken and
        // navigate in the else branch is not reached from here.
        if (checkNeedShowFaceAuth(wrapper)) {
            // The loading dialog stays up until navigate or one of the failure callbacks hides it.
            showLoadingDialog(requireContext())
            try {
                // navigateToAuthPage opens face verification through interface selector 1 and
                // passes whether the user is not special. If this first call throws, the same call
                // is made once more from the catch block.
                navigateToAuthPage(idCard, name, wrapper, list)
            } catch (e: Exception) {
                navigateToAuthPage(idCard, name, wrapper, list)
            }
        } else {
            navigate(list, wrapper)
        }
        return false
    }

    // 跳转到题目页面
    private fun navigateToAuthPage(
        idCard: String,
        name: String,
        taskItem: TaskItem,
        videos: ArrayList<TaskVideo>
    ) {
        // 进行实名/人脸认证
        addDisposable(
            IIdCardInterface.getIdCardInterface(
                requireContext(),
                1
            ).openCloudFaceService(
                requireContext(),
                idCard,
                name,
                object : OnFaceListener {
                    // On success, uploads the face image as the avatar when needed, records the
                    // validation event, opens the player and shows a success toast.
                    override fun onSuccess(result: WbFaceVerifyResult) {
                        val userAvatar = AccountRepository.getUser()?.faceImage
                        // The avatar is uploaded when the user has no faceImage yet, or when the
                        // "isUpdate" flag in SpHelper is set.
                        if (TextUtils.isEmpty(userAvatar) || userAvatar == null) {
                            // Both upload results are ignored, and the upload is not added to the
                            // fragment's disposables.
                            UserRepository.updateAvatar(
                                IIdCardInterface.getIdCardInterface(
                                    requireActivity(),
                                    1
                                ).getBase64Image()
                            ).subscribe(
                                {},
                                {}
                            )
                        } else {
                            //更新头像
                            if (SpHelper.getBoolean("isUpdate", false)) {
                                // The flag is cleared before uploading, so each time the flag is
                                // set yields at most one upload.
                                SpHelper.saveData("isUpdate", false)
                                UserRepository.updateAvatar(
                                    IIdCardInterface.getIdCardInterface(
                                        requireActivity(),
                                        1
                                    ).getBase64Image()
                                ).subscribe(
                                    {},
                                    {}
                                )
                            }
                        }
                        AppEventTracker.getInstance().sendValidationWithTrainTrack()
                        // navigate hides the loading dialog before it starts the player.
                        navigate(videos, taskItem)
                        val paramsMap = mutableMapOf<String, String>()
                        paramsMap.put("id_card", idCard)
                        paramsMap.put("result", "true")
                        paramsMap.put("type", "1")
                        toast("认证通过!")
                    }

                    // On failure, code "41000" always gets the retry dialog. Other codes let a
                    // special user through to the player and show the same retry dialog to
                    // everyone else.
                    override fun onFailed(errorCode: String, errorMsg: String) {
                        activity?.let {
                            AppEventTracker.getInstance()
                                .sendValidationWithTrainTrack()
                            hideLoadingDialog()
                        }
                        AppLogger.i("onFailed :", "code: $errorCode msg: $errorMsg")

                        when {
                            "41000" == errorCode -> {
                                // The button text set through setConfirmTv reads cancel and the
                                // one set through setCancelTv reads try again; only the onCancel
                                // callback starts a retry.
                                val dialog = CommonCenterTipsDialog(requireActivity())
                                dialog.setConfirmTv("取消")
                                dialog.setCancelTv("再试一次")
                                // Non-test builds show a friendly hint, and test builds show the
                                // raw code and message.
                                if (isNotTestVersion()) {
                                    dialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                                } else {
                                    dialog.setMsg("$errorCode----$errorMsg")
                                }
                                dialog.setTitle("人脸识别失败")
                                dialog.setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    // A retry goes through tencentFace, which uses interface
                                    // selector 0 instead of 1.
                                    override fun onCancel() {
                                        tencentFace(
                                            idCard,
                                            name,
                                            taskItem,
                                            videos
                                        )
                                    }

                                    // The confirm button ends the flow with no further action.
                                    override fun onSure() {}
                                })
                                // Taps outside do not close the dialog, so the user must pick one
                                // of its two buttons.
                                XPopup.Builder(requireActivity())
                                    .dismissOnTouchOutside(false)
                                    .asCustom(dialog)
                                    .show()
                                hideLoadingDialog()
                            }
                            AccountRepository.isSpecialUser() -> {
                                navigate(videos, taskItem)
                            }
                            else -> {
                                val dialog = CommonCenterTipsDialog(requireActivity())
                                dialog.setConfirmTv("取消")
                                dialog.setCancelTv("再试一次")
                                if (isNotTestVersion()) {
                                    dialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                                } else {
                                    dialog.setMsg("$errorCode----$errorMsg")
                                }
                                dialog.setTitle("人脸识别失败")
                                dialog.setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    override fun onCancel() {
                                        tencentFace(
                                            idCard,
                                            name,
                                            taskItem,
                                            videos
                                        )
                                    }

                                    override fun onSure() {}
                                })
                                XPopup.Builder(requireActivity())
                                    .dismissOnTouchOutside(false)
                                    .asCustom(dialog)
                                    .show()
                                hideLoadingDialog()
                            }
                        }
                    }

                    // Hides the loading dialog once the verification service reports login
                    // success, but only while the fragment still has an activity.
                    override fun onLoginSuccess() {
                        activity?.let {
                            hideLoadingDialog()
                        }
                    }

                    // Login failure hides the loading dialog and shows the service's message, only
                    // while an activity is attached.
                    override fun onLoginFailed(errorCode: String, errorMsg: String) {
                        activity?.let {
                            AppEventTracker.getInstance()
                                .sendValidationWithTrainTrack()
                            hideLoadingDialog()
                            ToastHelper.ShowToast(errorMsg, requireActivity())
                        }
                    }
                },
                !AccountRepository.isSpecialUser()
            )
        )
    }

    /**
     * Reads the is_sdk_test string resource; any value other than "1" counts as a non-test build.
     */
    private fun is_not_for_test(): Boolean {
        return "1" != resources.getString(R.string.is_sdk_test)
    }

    /**
     * Same check as is_not_for_test; it decides whether failure dialogs show raw error details.
     */
    private fun isNotTestVersion(): Boolean {
        return "1" != resources.getString(R.string.is_sdk_test)
    }

    /**
     * Retries face verification through selector 0. It handles success and failure like
     * navigateToAuthPage but skips the avatar upload. Failures are also sent to Bugly, and each
     * retry dialog can call this method again.
     */
    private fun tencentFace(
        idCard: String,
        name: String,
        taskItem: TaskItem,
        videos: ArrayList<TaskVideo>
    ) {
        // Called from dialog callbacks that may fire after the fragment is detached; without this
        // check, requireActivity would throw.
        if (!isAdded) return
        addDisposable(
            IIdCardInterface.getIdCardInterface(
                requireActivity(),
                0
            ).openCloudFaceService(
                requireContext(),
                idCard,
                name,
                object : OnFaceListener {


                    // A successful retry records the event and opens the player without updating
                    // the avatar.
                    override fun onSuccess(result: WbFaceVerifyResult) {
                        AppEventTracker.getInstance().sendValidationWithTrainTrack()
                        navigate(videos, taskItem)
                        toast("认证通过!")
                    }

                    override fun onFailed(errorCode: String, errorMsg: String) {
                        activity?.let {
                            AppEventTracker.getInstance()
                                .sendValidationWithTrainTrack()
                            hideLoadingDialog()
                        }
                        AppLogger.i("onFailed :", "code: $errorCode msg: $errorMsg")
                        when {
                            "41000" == errorCode -> {
                                // Unlike the first attempt, retry failures are written to the
                                // Bugly log and reported as a caught exception.
                                BuglyLog.e("face_w", "code: $errorCode msg: $errorMsg")
                                CrashReport.postCatchedException(
                                    Throwable("code: $errorCode msg: $errorMsg")
                                )
                                val dialog = CommonCenterTipsDialog(requireActivity())
                                dialog.setConfirmTv("取消")
                                dialog.setCancelTv("再试一次")
                                if (isNotTestVersion()) {
                                    dialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                                } else {
                                    dialog.setMsg("$errorCode---$errorMsg")
                                }
                                dialog.setTitle("人脸识别失败")
                                dialog.setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    override fun onCancel() {
                                        tencentFace(
                                            idCard,
                                            name,
                                            taskItem,
                                            videos
                                        )
                                    }

                                    override fun onSure() {}
                                })
                                XPopup.Builder(requireActivity())
                                    .dismissOnTouchOutside(false)
                                    .asCustom(dialog)
                                    .show()
                                hideLoadingDialog()
                            }
                            // Special users go to the player even when the retry fails, unless the
                            // code is "41000".
                            AccountRepository.isSpecialUser() -> {
                                navigate(videos, taskItem)
                            }
                            else -> {
                                BuglyLog.e("face_w", "code: $errorCode msg: $errorMsg")
                                CrashReport.postCatchedException(
                                    Throwable("code: $errorCode msg: $errorMsg")
                                )
                                val dialog = CommonCenterTipsDialog(requireActivity())
                                dialog.setConfirmTv("取消")
                                dialog.setCancelTv("再试一次")
                                if (isNotTestVersion()) {
                                    dialog.setMsg("请确认是本人操作或调整好拍摄角度 再试一次")
                                } else {
                                    dialog.setMsg("$errorCode---$errorMsg")
                                }
                                dialog.setTitle("人脸识别失败")
                                dialog.setOnClickListener(object :
                                    CommonCenterTipsDialog.OnClickListener {
                                    override fun onCancel() {
                                        tencentFace(
                                            idCard,
                                            name,
                                            taskItem,
                                            videos
                                        )
                                    }

                                    override fun onSure() {}
                                })
                                XPopup.Builder(requireActivity())
                                    .dismissOnTouchOutside(false)
                                    .asCustom(dialog)
                                    .show()
                                hideLoadingDialog()
                            }
                        }
                    }

                    override fun onLoginSuccess() {
                        activity?.let {
                            hideLoadingDialog()
                        }
                    }

                    // Login failure hides the dialog and shows the service's message as a toast,
                    // only while an activity is attached.
                    override fun onLoginFailed(errorCode: String, errorMsg: String) {
                        activity?.let {
                            AppEventTracker.getInstance()
                                .sendValidationWithTrainTrack()
                            hideLoadingDialog()
                            toast(errorMsg)
                        }
                    }
                },
                !AccountRepository.isSpecialUser()
            )
        )
    }

    // 判断时候需要人脸认证
    private fun checkNeedShowFaceAuth(taskItem: TaskItem): Boolean {
        // Both paths return true, so every unfinished task goes through face verification in test
        // and non-test builds alike.
        if (is_not_for_test()) {
            return true
        }
        return true
    }

    /**
     * Converts the task's videos into VideoDetail entries for the player. For a task with status
     * 0, only unanswered videos are kept. For status 1, all are kept, and any other status keeps
     * none. Example: status 0 with isAnswer values 1, 0, 0 sends two videos.
     */
    private fun navigate(
        videos: ArrayList<TaskVideo>,
        taskItem: TaskItem
    ) {
        // Hides the loading dialog that startLearning showed, on every call.
        hideLoadingDialog()
        val list = arrayListOf<VideoDetail>()
        videos.forEach { video ->

            if ((video.isAnswer() == 0 && taskItem.status == 0) || taskItem.status == 1) {
                list.add(
                    VideoDetail(
                        coverImage = video.cover,
                        videoId = video.id,
                        name = video.title ?: "",
                        isAnswer = video.isAnswer(),
                        filePdf = video.pdfUrl,
                        videoPath = video.url ?: "",
                        questions = video.questions
                    )
                )
            }
        }

        // If no video passes the filter, a toast is shown instead of starting the player.
        if (list.isNotEmpty()) {

            startActivityForResult(
                PlayListActivity.openIntent(requireContext(), taskItem, list), REQUEST_CODE_NAVIGATE_TO_LOOK_VIDEO
            )
        } else {
            toast("没有任务可做！")
        }
    }

    /**
     * Created lazily on the first success dialog and reused afterwards; each call replaces its
     * listener.
     */
    private var controller: SuccessPopViewController? = null

    /**
     * Adds a lottery chance, then shows the success popup over the activity's decor view. Closing
     * it saves the guide state, and confirming closes it and opens the signature pad when the task
     * needs a signature.
     */
    private fun showSuccessDialog(item: TaskItem) {
        increaseLotteryChance()
        if (controller == null) {
            controller = SuccessPopViewController()
        }
        controller?.setOnActionListener(object : SuccessPopViewController.OnActionListener {
            override fun onClose() {
                GuideLineSaveState.save(GuideLineSaveState(16, 0))
            }

            override fun onSure() {
                controller?.close()
                if (item.is_need_sign() == 1) {
                    // The signature pad is started for result with REQUEST_CODE_SIGN and the task.
                    SignPadActivity.start(this@TaskChildFragment, REQUEST_CODE_SIGN, item)
                }
            }
        })


        // With no activity or window this is null, and the popup is not shown.
        val targetView: View? = activity?.window?.decorView

        if (targetView is ViewGroup) {
            controller?.show(targetView)
        }
    }

    /**
     * 每完成一个弹窗 增加抽奖次数
     */
    private fun increaseLotteryChance() {

        // Sends one "increase" of count 1 for activity_id 1, identified by the user's phone and a
        // security token.
        val params = hashMapOf<String, Any>()
        // The token is the MD5 of the user id as a decimal string.
        val token = MD5Util.md5(AccountRepository.getUser()?.id?.toString() ?: "")
        val phone = AccountRepository.getUser()?.phone ?: ""
        params["security_token"] = token
        params["phone"] = phone
        params["activity_id"] = 1
        params["count"] = 1
        params["type"] = "increase"
        // Both callbacks are empty, so the outcome is neither shown nor retried, and the call is
        // not added to the disposables.
        UserRepository.updateAndSaveUserLotteryCount(params)
            .subscribe({

            }, {

            })
    }

    /**
     * Cancelled in onDestroy.
     */
    private var mJob: Job? = null

}
