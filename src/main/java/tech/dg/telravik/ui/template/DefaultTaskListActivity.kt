/*
 * Lists the default tasks of one project and lets the user start, stop, delete or create them. The
 * activity reads an optional ProjectItem from its launch intent and reloads the list from
 * UserRepository.defaultList on every onStart. Each TrainTaskItem2 is wrapped in a WrapperItem
 * that builds the row texts, and DefaultTaskAdapter binds those rows and shows or hides the action
 * buttons by publish status. The adapter reports button clicks through OnActionListener; the
 * activity answers each with a confirmation dialog, a repository call and, on success, a fresh
 * loadData, passing every subscription to addDisposable.
 */
package tech.dg.telravik.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TrainTaskItem2
import com.telravik.server.data.rx.account.UserRepository
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import android.view.LayoutInflater
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityDefaultTaskListBinding
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.widget.util.NewDateUtils

class DefaultTaskListActivity : BaseViewBindingActivity<ActivityDefaultTaskListBinding>() {

    /**
     * Contract between adapter and data: rows read only these display strings, while wrapper()
     * exposes the raw item for publishStatus and taskId.
     */
    private interface DefaultTaskAdapterItem<T> {
        fun title(): CharSequence
        fun studyPeriod(): CharSequence
        fun createdTime(): CharSequence
        fun personCount(): CharSequence
        fun duration(): CharSequence

        fun wrapper(): T
    }

    /**
     * Each text is a fixed label joined to a raw field; for example, totalItemNum 12 gives
     * "参与人数：12人" and totalVideoNum 3 gives "任务时长: 3 个学时".
     */
    private class WrapperItem(val item: TrainTaskItem2) : DefaultTaskAdapterItem<TrainTaskItem2> {

        override fun studyPeriod(): CharSequence = "任务时长: ".plus(item.totalVideoNum).plus(" 个学时")

        override fun title(): CharSequence = item.taskName

        override fun createdTime(): CharSequence = "任务创建时间：".plus(item.createTime)

        override fun personCount(): CharSequence = "参与人数：".plus(item.totalItemNum).plus("人")

        /**
         * The cycle length is the day difference that NewDateUtils computes between taskEndTime
         * and taskStartTime, both read with the pattern yyyy-MM-dd; its result for malformed dates
         * depends on that helper.
         */
        override fun duration(): CharSequence = "任务周期：".plus(NewDateUtils.dateDiffDay(item.taskEndTime, item.taskStartTime, "yyyy-MM-dd")).plus(" 天")

        override fun wrapper(): TrainTaskItem2 = item

    }

    /**
     * Binds one row per wrapped task and sends the start, stop and delete clicks of a row to the
     * listener set by the activity.
     */
    private class DefaultTaskAdapter : AbsListAdapter<DefaultTaskAdapterItem<TrainTaskItem2>>() {
        /**
         * Nullable and read with ?. at click time, so clicks before setOnActionListener is called
         * are ignored.
         */
        private var listener: OnActionListener? = null

        override fun getLayoutRes(): Int = R.layout.item_default_task

        fun setOnActionListener(l: OnActionListener) {
            listener = l
        }

        /**
         * Click handlers are attached once per created holder, not on each bind, so one shared
         * listener must look up the row's current item when it is clicked.
         */
        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)

            val tvStart = holder.findViewById<TextView>(R.id.tv_start)
            val tvStop = holder.findViewById<TextView>(R.id.tv_stop)
            val tvDelete = holder.findViewById<TextView>(R.id.tv_delete)

            // The position comes from the tag that onBindView writes. A recycled holder therefore
            // resolves to whatever item it was last bound to.
            val listener = View.OnClickListener { view ->
                val position = holder.itemView.getTag(R.id.id_holder_positon) as Int
                val item = items[position]
                when (view.id) {
                    R.id.tv_start -> this@DefaultTaskAdapter.listener?.onStart(item)
                    R.id.tv_stop -> this@DefaultTaskAdapter.listener?.onStop(item)
                    R.id.tv_delete -> this@DefaultTaskAdapter.listener?.onDelete(item)
                }
            }

            tvStart.setOnClickListener(listener)
            tvStop.setOnClickListener(listener)
            tvDelete.setOnClickListener(listener)
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: DefaultTaskAdapterItem<TrainTaskItem2>, position: Int) {
            // Rewritten on every bind because holders are reused for different positions and the
            // click listener depends on this tag.
            holder.itemView.setTag(R.id.id_holder_positon, position)
            val tvTemplateTitle = holder.findViewById<TextView>(R.id.tv_template_title)
            val tvTemplateCreateTime = holder.findViewById<TextView>(R.id.tv_template_create_time)
            val tvTemplatePersonCount = holder.findViewById<TextView>(R.id.tv_template_person_count)
            val tvTemplateDuration = holder.findViewById<TextView>(R.id.tv_template_duration)
            val tvTemplatePeriod = holder.findViewById<TextView>(R.id.tv_template_period)

            val tvEdit = holder.findViewById<TextView>(R.id.tv_edit)
            tvEdit.setTag(tvEdit.id, t)
            val tvDelete = holder.findViewById<TextView>(R.id.tv_delete)
            tvDelete.setTag(tvDelete.id, t)

            tvTemplateTitle.text = t.title()
            tvTemplateCreateTime.text = t.createdTime()
            tvTemplatePersonCount.text = t.personCount()
            tvTemplateDuration.text = t.duration()

            tvTemplatePeriod.text = t.studyPeriod()

            val tvStart = holder.findViewById<TextView>(R.id.tv_start)
            val tvStop = holder.findViewById<TextView>(R.id.tv_stop)
            val ivBg = holder.findViewById<ImageView>(R.id.iv_bg)

            // Published tasks show start and delete and hide stop. Unpublished tasks show only
            // stop.
            val publishStatus = t.wrapper().publishStatus
            if (publishStatus) {
                tvStart.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                tvStop.visibility = View.GONE
            } else if (!publishStatus) {
                tvStart.visibility = View.GONE
                tvDelete.visibility = View.GONE
                tvStop.visibility = View.VISIBLE
            }
            // The background image appears only on unpublished rows, the reverse of the start and
            // delete buttons.
            if (!t.wrapper().publishStatus) {
                ivBg.visibility = View.VISIBLE
            } else {
                ivBg.visibility = View.GONE
            }
        }

        /**
         * Implemented by the activity; each callback receives the wrapped item of the clicked row.
         */
        interface OnActionListener {

            fun onStart(item: DefaultTaskAdapterItem<TrainTaskItem2>)
            fun onStop(item: DefaultTaskAdapterItem<TrainTaskItem2>)
            fun onDelete(item: DefaultTaskAdapterItem<TrainTaskItem2>)
        }
    }

    companion object {
        private const val INIT_PAGE = 1
        /**
         * Extra key shared by start() and onCreate; the two must match or the project is lost.
         */
        private const val KEY_PROJECT_ITEM = "DefaultTaskListActivity.item"

        /**
         * The ProjectItem is stored as a Serializable extra, which is how onCreate reads it back;
         * a null projectItem is allowed.
         */
        fun start(activity: Activity, projectItem: ProjectItem?) {
            val intent = Intent(activity, DefaultTaskListActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }

        /**
         * Launches with no project extra, so onCreate leaves projectItem null.
         */
        fun startByDone(activity: Activity) {
            val intent = Intent(activity, DefaultTaskListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Set once in onCreate from the intent and read by loadData and the create button.
     */
    private var projectItem: ProjectItem? = null

    /**
     * Created in onCreate before the first onStart, which is why loadData's !! holds.
     */
    private var adapter: DefaultTaskAdapter? = null

    override val bindingInflater: (LayoutInflater) -> ActivityDefaultTaskListBinding
        get() = ActivityDefaultTaskListBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // This is null when the extras or the key are absent. Later code then falls back to id 0 for loading and
        // to empty strings when creating a task.
        projectItem = extras?.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?

        binding.srfLayout.setEnableRefresh(false)
        // Pull gestures are turned off, so the empty callbacks below have no effect; loading
        // happens in onStart instead.
        binding.srfLayout.setEnableLoadMore(false)

        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })

        adapter = DefaultTaskAdapter()
        binding.rvDefaultTask.adapter = adapter
        adapter!!.setOnActionListener(object : DefaultTaskAdapter.OnActionListener {

            // This is the adapter callback for the start button, not Activity.onStart.
            override fun onStart(item: DefaultTaskAdapterItem<TrainTaskItem2>) {
                this@DefaultTaskListActivity.apply {
                    AlertDialog.Builder(this)
                            .setMessage("确定要启动默认任务")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定"
                            ) { _, _ ->
                                showLoadingDialog()
                                // The project id for this request comes from the SpHelper key
                                // "projectItem", not from the intent's projectItem.
                                val projectId = SpHelper.getInt("projectItem")
                                val disposable = UserRepository.tasksPublish(item.wrapper().taskId.toString(), projectId)
                                        .subscribe({ _ ->
                                            hideLoadingDialog()
                                            // Reloading the list brings back the new
                                            // publishStatus, which switches the row's buttons.
                                            loadData()
                                        }) { e: Throwable ->
                                            toast(e.message)
                                            hideLoadingDialog()
                                        }
                                // The subscription is registered with the base activity so that it
                                // is tracked together with the others.
                                addDisposable(disposable)
                            }.show()
                }
            }

            // Uses the same confirm, loading and reload sequence as the start callback above.
            override fun onStop(item: DefaultTaskAdapterItem<TrainTaskItem2>) {
                this@DefaultTaskListActivity.apply {
                    AlertDialog.Builder(this)
                            .setMessage("确定要停止该默认任务")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定"
                            ) { _, _ ->
                                showLoadingDialog()
                                val projectId = SpHelper.getInt("projectItem")
                                // Calls the same repository method as the start callback, with the
                                // same task id and project id.
                                val disposable = UserRepository.tasksPublish(item.wrapper().taskId.toString(), projectId)
                                        .subscribe({ _ ->
                                            hideLoadingDialog()
                                            loadData()
                                        }) { e: Throwable ->
                                            toast(e.message)
                                            hideLoadingDialog()
                                        }
                                addDisposable(disposable)
                            }.show()
                }
            }

            // Deletion goes through tasksById; on success it shows a toast before reloading the
            // list.
            override fun onDelete(item: DefaultTaskAdapterItem<TrainTaskItem2>) {
                this@DefaultTaskListActivity.apply {
                    AlertDialog.Builder(this)
                            .setMessage("确定要删除该默认任务")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定"
                            ) { _, _ ->
                                showLoadingDialog()
                                val projectId = SpHelper.getInt("projectItem")
                                val disposable = UserRepository.tasksById(item.wrapper().taskId.toString(), projectId)
                                        .subscribe({ _ ->
                                            hideLoadingDialog()
                                            toast("删除任务成功!")
                                            // The list is reloaded so that the deleted row
                                            // disappears.
                                            loadData()
                                        }) { e: Throwable ->
                                            toast(e.message)
                                            hideLoadingDialog()
                                        }
                                addDisposable(disposable)
                            }.show()
                }
            }
        })

        // Shown once here and hidden by either branch of loadData's first subscription.
        showSpinner()

        binding.tvDefaultCreate.setOnClickListener {
            val task = CreateTask().apply {
                projectId = projectItem?.id?.toString() ?: ""
                projectCode = projectItem?.vproject_code ?: ""
                projectName = projectItem?.vprojectname ?: ""
            }
            // When the user returns from the create screen, onStart runs again and reloads the
            // list, so new tasks appear.
            CreateDefaultTaskActivity.start(this, task)
        }

    }

    /**
     * The list loads on every onStart, including the first one and each return from another
     * screen; each call adds a new subscription.
     */
    override fun onStart() {
        super.onStart()

        loadData()
    }

    private fun loadData() {
        val disposable = UserRepository.defaultList(projectItem?.id ?: 0)
                .subscribe({
                    // If the response or its data is null, the list stays empty and the empty view
                    // is shown.
                    hideSpinner()
                    val list = mutableListOf<DefaultTaskAdapterItem<TrainTaskItem2>>()
                    val data = it?.data
                    data?.forEach {
                        list.add(WrapperItem(it))
                    }
                    // The whole item list is replaced on each load rather than merged with the old
                    // one.
                    adapter!!.items = list
                    if (list.isEmpty()) {
                        showEmpty("暂无数据")
                    } else {
                        hideEmpty()
                    }
                }) {
                    // On failure the adapter keeps its previous items and only the error message
                    // is toasted.
                    hideSpinner()
                    toast(it.message)
                }
        addDisposable(disposable)
    }

    /**
     * The top bar has a back action and the title "默认任务".
     */
    override fun getTopBar(): TopBar = leftBackTopBar("默认任务")
}
