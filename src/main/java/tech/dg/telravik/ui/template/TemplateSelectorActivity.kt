/*
 * Shows a project's training templates in a list and lets the user turn one into a new task
 * request, edit it, delete it, or create a new one. `onCreate` restores the `CreateTask`,
 * `ProjectItem` and starter request from the saved state or the launching intent, then wires the
 * adapter. `loadData` runs on every `onStart`, and again after a successful return from
 * `TemplateInputActivity`, replacing the adapter's items with fresh `TemplateAdapterItemWrapper`
 * instances. Tapping a row builds a `ReqCreateTask`, stores it in Hawk under "create_task", and
 * finishes with `RESULT_OK` and no result intent.
 */
package tech.dg.telravik.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TemplateResponseModel2
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTemplateCreateBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.TemplateAdapterItem
import tech.dg.telravik.model.TemplateTask
import tech.dg.telravik.ui.creat_task.CreateTaskHelper
import tech.dg.telravik.ui.creat_task.ReqCreateTask
import tech.dg.telravik.widget.util.NewDateUtils

/**
 * `mCreateTask` is dereferenced with `!!` when loading data and when opening the template editor,
 * so it must be non-null by the time either runs.
 */
class TemplateSelectorActivity : BaseViewBindingActivity<ActivityTemplateCreateBinding>() {

    private lateinit var mAdapter: InternalAdapter
    private var mCreateTask: CreateTask? = null
    private var mProjectItem: ProjectItem? = null
    private var mRequest: ActivityStarterRequest? = null

    companion object {
        /**
         * Keys shared by the launch intent and `onSaveInstanceState`, so both restore paths in
         * `onCreate` read the same names.
         */
        private const val KEY_REQUEST = "TemplateSelectorActivity.ActivityStarterRequest"
        private const val KEY_CREATE_TASK = "TemplateSelectorActivity.createTask"
        private const val KEY_PROJECT_ITEM = "TemplateSelectorActivity.projectItem"
        /**
         * Request code for `TemplateInputActivity`, compared in `onActivityResult` to decide
         * whether to reload the list.
         */
        private const val KEY_CHOICE_TEMPLATE_REQUEST_CODE = 2
        private const val KEY_CHOICE_TEMPLATE_DATE = "key.choice.template.data"
        private val DATE_FORMAT_DATETIME: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd 00:00", Locale.getDefault())

        fun startByDone(activity: Activity) {
            activity.startActivity(Intent(activity, TemplateSelectorActivity::class.java))
        }

        /**
         * Passes the request, task and optional project as extras and uses the request's own code,
         * so the caller matches the result against the code it supplied.
         */
        fun startForResult(
            activity: Activity,
            request: ActivityStarterRequest,
            createTask: CreateTask,
            projectItem: ProjectItem?
        ) {
            val intent = Intent(activity, TemplateSelectorActivity::class.java).apply {
                putExtra(KEY_REQUEST, request)
                putExtra(KEY_CREATE_TASK, createTask)
                putExtra(KEY_PROJECT_ITEM, projectItem)
            }
            activity.startActivityForResult(intent, request.requestCode)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTemplateCreateBinding get() {
        return ActivityTemplateCreateBinding::inflate
    }

    /**
     * Keeps the three fields across recreation; `onCreate` reads them back from this bundle
     * instead of the intent whenever it is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CREATE_TASK, mCreateTask)
        outState.putSerializable(KEY_PROJECT_ITEM, mProjectItem)
        outState.putParcelable(KEY_REQUEST, mRequest)
    }

    /**
     * A null `savedInstanceState` means a fresh launch, so values come from the intent extras;
     * `!!` on `extras` throws if the activity was started without any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            mRequest = intent.extras!!.getParcelable(KEY_REQUEST)
            mCreateTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?
            mProjectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        } else {
            mRequest = savedInstanceState.getParcelable(KEY_REQUEST)
            mCreateTask = savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask?
            mProjectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        }

        mAdapter = InternalAdapter()
        mAdapter.setOnActionListener(object : InternalAdapter.OnActionListener {
            override fun onEdit(t: TemplateAdapterItem) {
                navigateTemplateCreatePage(t)
            }

            // Confirming in the dialog deletes the template on the server. On success the item is
            // removed locally and the whole list is redrawn without a reload; on failure the
            // loading dialog closes and the error message is shown as a toast.
            override fun onDelete(t: TemplateAdapterItem) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this@TemplateSelectorActivity
                ).setMessage("当前模板任务是默认培训任务，删除后工人加入班组将不再接收该培训任务！是否确认删除?")
                    .setNegativeButton("取消", null)
                builder.setPositiveButton("确认") { dialog, which ->
                    showLoadingDialog()
                    val disposable = UserRepository.deleteTemplate(
                        t.wrapper().templateId.toString()
                    ).subscribe({
                        hideLoadingDialog()
                        mAdapter.items.remove(t)
                        mAdapter.notifyDataSetChanged()
                    }, {
                        hideLoadingDialog()
                        toast(it.message)
                    })
                    // Registered with the base activity's disposables so the call is tracked
                    // alongside the activity's other subscriptions.
                    addDisposable(disposable)
                }.show()
            }
        })
        binding.rvTemplate.adapter = mAdapter
        // A row tap, as opposed to the edit or delete buttons, converts the template into a task
        // request.
        mAdapter.setOnItemClickListener { _, item, _ ->
            sendRequestCreateTask(item.wrapper())
        }

        // Opens the editor with a null template, meaning a new one, under the same request code as
        // editing so both trigger a reload on `RESULT_OK`.
        binding.tvCreateTemplate.setOnClickListener {
            TemplateInputActivity.start(
                this@TemplateSelectorActivity,
                ActivityStarterRequest(KEY_CHOICE_TEMPLATE_REQUEST_CODE, KEY_CHOICE_TEMPLATE_DATE),
                null,
                mCreateTask!!
            )
        }

        // The spinner is hidden only in `loadData`'s callbacks.
        showSpinner()
    }

    /**
     * The end date is now plus `taskDuration / 24` whole days, using integer division. For
     * example, 48 gives 2 days, 30 gives 1, and any value below 24 gives 0, so end equals start.
     */
    private fun sendRequestCreateTask(wrapper: TemplateResponseModel2) {
        showLoadingDialog()

        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.DAY_OF_MONTH, wrapper.taskDuration.toInt() / 24)
        val endDate = endCalendar.time
        val startDate = Calendar.getInstance().time

        val reqCreateTask = ReqCreateTask().apply {
            // The project id comes from the shared-preferences key, not from `mCreateTask` or
            // `mProjectItem`.
            this.projectId= SpHelper.getString("key.fix.project.id")
            this.taskName = wrapper.templateName
            this.taskDesc = wrapper.taskDesc
            this.taskDuration = wrapper.taskDuration.toInt()
            this.taskStartTime = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm")
            this.taskEndTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(endDate)
            val workTypesId = mutableListOf<Int>()
            val workTypes = wrapper.workTypes
            // Missing or empty lists yield empty id lists rather than null. A work type with a
            // null `id` throws at `!!`.
            if (workTypes != null && workTypes.isNotEmpty()) {
                workTypes.forEach {
                    workTypesId.add(it.id!!)
                }
            }
            this.workTypeIds = workTypesId

            val videoIds = mutableListOf<Int>()
            val videos = wrapper.videos
            if (videos != null && videos.isNotEmpty()) {
                videos.forEach {
                    videoIds.add(it.videoId)
                }
            }
            this.videoIds = videoIds
        }
        // The request is handed over only through this Hawk entry; the result set below carries no
        // data.
        Hawk.put("create_task", reqCreateTask)
        LogUtils.e(Gson().toJson(reqCreateTask));
        LogUtils.e(Gson().toJson(CreateTaskHelper.getReqCreateTask()));

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only id, name, description and duration are copied into the `TemplateTask`; the five string
     * fields in between are passed as empty strings.
     */
    private fun navigateTemplateCreatePage(t: TemplateAdapterItem) {
        val wrapper = t.wrapper()
        val templateTask = TemplateTask(
            wrapper.templateId.toString(),
            wrapper.templateName,
            wrapper.taskDesc,
            "", "", "", "", "",
            wrapper.taskDuration.toInt()
        )
        TemplateInputActivity.start(
            this@TemplateSelectorActivity,
            ActivityStarterRequest(KEY_CHOICE_TEMPLATE_REQUEST_CODE, KEY_CHOICE_TEMPLATE_DATE),
            templateTask,
            mCreateTask!!
        )
    }

    /**
     * Reloading in `onStart` refreshes the list each time the screen becomes visible again, not
     * just on creation.
     */
    override fun onStart() {
        super.onStart()
        loadData()
    }

    private fun loadData() {
        val disposable = UserRepository.trainingTemplates(
            mCreateTask!!.projectId
        ).subscribe({
            // A new list replaces `mAdapter.items` wholesale, so local removals from delete are
            // overwritten by the server's current data.
            val list = arrayListOf<TemplateAdapterItem>()
            hideSpinner()
            it.data.forEach {
                list.add(TemplateAdapterItemWrapper(it))
            }
            mAdapter.items = list
            if (list.isEmpty()) {
                showEmpty("暂无数据!")
            } else {
                hideEmpty()
            }
        }, {
            hideSpinner()
            showEmpty(it.message)
        })
        addDisposable(disposable)
    }

    /**
     * Only a `RESULT_OK` from the template editor triggers a reload; other codes and cancellations
     * are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_CHOICE_TEMPLATE_REQUEST_CODE && resultCode == RESULT_OK) {
            loadData()
        }
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("选择模版任务")
    }

    /**
     * Adapts a server template to the row interface. The default flag lives only in this wrapper
     * and is lost when `loadData` builds new wrappers.
     */
    class TemplateAdapterItemWrapper(private val template: TemplateResponseModel2) :
        TemplateAdapterItem {
        private var isDefault = false
        override fun isDefault(): Boolean {
            return isDefault
        }

        override fun setDefault(isDefault: Boolean) {
            this.isDefault = isDefault
        }

        override fun title(): CharSequence {
            return template.templateName
        }

        /**
         * Both this and `arrangementTime` return fixed label text with no value from the template.
         */
        override fun createdTime(): CharSequence {
            return "任务创建时间："
        }

        override fun arrangementTime(): CharSequence {
            return "培训时间安排："
        }

        override fun wrapper(): TemplateResponseModel2 {
            return template
        }

        override fun period(): CharSequence {
            return "任务时长: ${template.taskDuration} 个学时"
        }

        /**
         * Uses the same integer division as `sendRequestCreateTask`, so the days shown match the
         * days added to the end date; for example, 72 shows 3.
         */
        override fun duration(): CharSequence {
            return "培训周期：${template.taskDuration.toInt() / 24} 天"
        }

    }

    /**
     * Row click handlers for edit and delete are attached once per view holder and read the bound
     * item from the view's tag, so they always act on the item most recently bound to that row.
     */
    class InternalAdapter : AbsListAdapter<TemplateAdapterItem>() {

        companion object {
            private const val PLAY_LOAD_DEFAULT = 1
        }

        private var listener: OnActionListener? = null

        fun setOnActionListener(l: OnActionListener?) {
            listener = l
        }

        interface OnActionListener {
            fun onEdit(t: TemplateAdapterItem)
            fun onDelete(t: TemplateAdapterItem)
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_template
        }

        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)
            // The tag is stored under the view's own id, the key that `onBindView` uses when
            // setting it.
            holder.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                listener?.onEdit(it.getTag(it.id) as TemplateAdapterItem)
            }
            holder.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                listener?.onDelete(it.getTag(it.id) as TemplateAdapterItem)
            }
        }

        /**
         * Does nothing if `items` is null or `t` is not in the list. Otherwise it clears every
         * item's default flag, sets it on `t` alone, and refreshes every row with the
         * `PLAY_LOAD_DEFAULT` payload.
         */
        fun notifyChangeWithPlayload(t: TemplateAdapterItem) {
            if (items == null || items.indexOf(t) == -1) {
                return
            }

            items.forEach {
                it.setDefault(false)
            }
            t.setDefault(true)
            notifyItemRangeChanged(0, items.size, PLAY_LOAD_DEFAULT)
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: TemplateAdapterItem, position: Int) {

            val tvTitle = holder.findViewById<TextView>(R.id.tv_template_title)
            val tvCreateTime = holder.findViewById<TextView>(R.id.tv_template_create_time)
            val tvDuration = holder.findViewById<TextView>(R.id.tv_template_days)

            val tvPeriod = holder.findViewById<TextView>(R.id.tv_period)

            val tvPersonReleased = holder.findViewById<TextView>(R.id.tv_template_person_count)
            val tvEdit = holder.findViewById<TextView>(R.id.tv_edit)
            // Re-tagging on every bind keeps the recycled row's buttons pointing at the current
            // item rather than the one first bound.
            tvEdit.setTag(tvEdit.id, t)

            val tvDelete = holder.findViewById<TextView>(R.id.tv_delete)

            tvDelete.setTag(tvDelete.id, t)

            tvDuration.text = t.duration()
            tvTitle.text = t.title()
            tvCreateTime.text = t.createdTime()
            // This view shows the fixed arrangement label from `arrangementTime`.
            tvPersonReleased.text = t.arrangementTime()
            tvPeriod.text = t.period()


        }

    }

}
