/*
 * A form screen where the user enters a task's name, description, start and end time and one or
 * more work types, then saves it as a task-creation request. Fields are filled by hand, prefilled
 * from a TrainTaskItem2 passed in the launch intent, or copied from a template picked in
 * TemplateSelectorActivity and read back through CreateTaskHelper. Work types load asynchronously
 * into positionMap; the picker's click handler exists only after that load succeeds, and template
 * work-type ids resolve only against entries already loaded. The selection lives in positionSorts,
 * which the save button reads, validates and turns into a ReqCreateTask stored in Hawk before
 * EduVideoTodoListActivity opens.
 */
package tech.dg.telravik.ui.creat_task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.NewPosition
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TemplateResponseModel2
import com.telravik.server.data.rx.account.TrainTaskItem2
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityCreateTaskBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.ui.template.TemplateSelectorActivity
import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder
import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder.IPosition
import tech.dg.telravik.widget.TimeBottomSheetBuilder
import tech.dg.telravik.widget.util.NewDateUtils

/**
 * Must be launched through one of the companion start methods: onCreate dereferences the intent
 * extras with !!, and both methods put a CreateTask under KEY_CREATE_TASK.
 */
class CreateTaskActivity : BaseViewBindingActivity<ActivityCreateTaskBinding>() {


    /**
     * Read from the launch extras; choosing a template and saving both dereference it with !!, so
     * it must be present by then.
     */
    private var createTask: CreateTask? = null

    /**
     * Work types currently selected, from the picker or from a template; it stays null until one
     * of them runs, and on save null becomes an empty id string that fails validation.
     */
    var positionSorts: List<IPosition>? = null

    /**
     * Set only by the start overload that takes a TrainTaskItem2; when present it prefills the
     * form and triggers the team and video queries.
     */
    private var trainTaskItem: TrainTaskItem2? = null

    private var projectItem: ProjectItem? = null
    private var template: TemplateResponseModel2? = null

    /**
     * Becomes null, not false, when the video response or its data is null.
     */
    private var hasVideo: Boolean? = false
    private var hasTeam: Boolean? = false

    override val bindingInflater: (LayoutInflater) -> ActivityCreateTaskBinding
        get() = ActivityCreateTaskBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable is cast to nullable types, so a missing key yields null rather than an
        // exception.
        createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?
        projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        trainTaskItem = intent.extras!!.getSerializable(KEY_PROJECT_TASK) as TrainTaskItem2?

        topBarAction.findRightItemUpdaterById(0).text("下一步").update()

        // The picked value is written as "yyyy-MM-dd HH:mm", the pattern checkTime parses and
        // sendRequestCreateTask converts from.
        binding.tvStartTime.setOnClickListener {
            TimeBottomSheetBuilder(this@CreateTaskActivity)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        val sYear = year.value.toString()
                        // Month, day, hour and minute are zero-padded to two digits; month 3, day
                        // 7, hour 9 and minute 5 become "-03-07 09:05". The year is not padded.
                        val sMonth = if (month.value < 10) "0${month.value}" else "${month.value}"
                        val sDay = if (day.value < 10) "0${day.value}" else "${day.value}"
                        val sHour = if (hour.value < 10) "0${hour.value}" else "${hour.value}"
                        val sMin = if (min.value < 10) "0${min.value}" else "${min.value}"
                        val time = "$sYear-$sMonth-$sDay $sHour:$sMin"
                        binding.tvStartTime.text = time
                    }
                }).build().show()
        }

        // Same formatting as the start-time picker, written to the end-time field.
        binding.tvEndTime.setOnClickListener {
            TimeBottomSheetBuilder(this@CreateTaskActivity)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        val sYear = year.value.toString()
                        val sMonth = if (month.value < 10) "0${month.value}" else "${month.value}"
                        val sDay = if (day.value < 10) "0${day.value}" else "${day.value}"
                        val sHour = if (hour.value < 10) "0${hour.value}" else "${hour.value}"
                        val sMin = if (min.value < 10) "0${min.value}" else "${min.value}"
                        val time = "$sYear-$sMonth-$sDay $sHour:$sMin"
                        binding.tvEndTime.text = time
                    }
                }).build().show()
        }

        //查询项目工种
        val projectId = SpHelper.getString("key.fix.project.id")
        val map = HashMap<String, String?>()
        map["projectId"] = projectId
        // With no stored project id the work types are never loaded, so the picker has no click
        // handler and positionMap stays empty.
        if (!TextUtils.isEmpty(projectId)) {
            addDisposable(UserRepository.getTeamPositionByTeamId(projectId!!.toLong())
                .subscribe({ bean: ApiResponseBean<ArrayList<NewPosition>> ->
                    for (item in bean.data) {
                        // Keyed by the work type's id as a string so the template's workTypeIds can be
                        // matched in onActivityResult. If a template result arrives before this
                        // load finishes, no positions are shown.
                        positionMap[item.id.toString()] = PositionWrapper(item)
                    }

                    // The click handler is installed only once the load succeeds; on error only a
                    // toast is shown.
                    binding.tvPositionValue.setOnClickListener { v ->
                        val builder = SelectedPositionBottomSheetBuilder(v.context)
                        builder.setData(bean.data?.map { PositionWrapper(it) })
                        builder.setOnSelectedDoneListener(object :
                            SelectedPositionBottomSheetBuilder.OnSelectedDoneListener {
                            override fun onDone(selectedTrainSort: List<IPosition>?) {
                                // Names are joined with "、" and the trailing separator is removed:
                                // "A" and "B" give "A、B、", then "A、B". An empty or null selection
                                // leaves sb empty, so setPositionView shows the hint.
                                val sb = StringBuilder()
                                for (sort in selectedTrainSort ?: emptyList()) {
                                    sb.append(sort.name()).append("、")
                                }
                                // Replaces any earlier selection, including one from a template,
                                // and can set it back to null.
                                positionSorts = selectedTrainSort
                                if (sb.isNotEmpty()) {
                                    sb.deleteCharAt(sb.length - 1)
                                }
                                setPositionView(sb)
                            }
                        })
                        builder.build().show()
                    }
                }) { throwable -> toast(throwable.message) })
        }

        // Prefills name, description and both times from the existing train task; the user can
        // still edit every field.
        trainTaskItem?.let {
            val startTime = it.taskStartTime
            val endTime = it.taskEndTime
            binding.tvStartTime.text = startTime
            binding.tvEndTime.text = endTime
            binding.etLength.setText(it.taskName)
            binding.tvTaskDesc.setText(it.taskDesc)

            val projectId = SpHelper.getString("key.fix.project.id")
            addDisposable(UserRepository.trainTeam(projectId)
                .subscribe({
                    // On error, hasTeam keeps its last value, false initially.
                    hasTeam = it.data.attendanceTeamItems.isNotEmpty()
                }, { throwable -> toast(throwable.message) }))
            addDisposable(UserRepository.trainVideo(null,null)
                .subscribe({
                    // Runs with both arguments null; only the emptiness of the returned data is
                    // kept.
                    hasVideo = it?.data?.isNotEmpty()
                }, { throwable -> toast(throwable.message) }))
        }


        // The result comes back through onActivityResult under KEY_CHOICE_TEMPLATE_REQUEST_CODE.
        binding.tvChoice.setOnClickListener {
            TemplateSelectorActivity.startForResult(this@CreateTaskActivity,
                ActivityStarterRequest(KEY_CHOICE_TEMPLATE_REQUEST_CODE, KEY_CHOICE_TEMPLATE_DATE), createTask!!, projectItem)
        }

        ViewUtils.highLightFirstTextView(binding.tvLengthTitle)
        ViewUtils.highLightFirstTextView(binding.tvManagerSortTitle)

        ViewUtils.highLightFirstTextView(binding.tvStartTimeTitle)
        ViewUtils.highLightFirstTextView(binding.tvEndTimeTitle)
        ViewUtils.highLightFirstTextView(binding.tvTaskDescTitle)
    }

    /**
     * The template itself is not read from the result intent; it is taken from CreateTaskHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_CHOICE_TEMPLATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //填入模板
            LogUtils.e(Gson().toJson(CreateTaskHelper.getReqCreateTask()))
            // Text fields are copied only when the helper holds a request; they overwrite whatever
            // the user typed.
            if (CreateTaskHelper.getReqCreateTask() != null) {
                binding.tvStartTime.text = CreateTaskHelper.getReqCreateTask()?.taskStartTime  // 设置开始时间
                binding.tvEndTime.text = CreateTaskHelper.getReqCreateTask()?.taskEndTime  // 设置结束时间
                binding.etLength.setText(CreateTaskHelper.getReqCreateTask()?.taskName)  // 设置任务名称
                binding.tvTaskDesc.setText(CreateTaskHelper.getReqCreateTask()?.taskDesc) // 设置任务描述
            }

            // 处理工种显示逻辑
            val workTypeIds = TextUtils.split("", ",")

            val selectedPositionSorts = mutableListOf<IPosition>()
            val sb = StringBuilder()

            // Each template work-type id is looked up as a string in positionMap; ids not among
            // the loaded work types are dropped without notice.
            CreateTaskHelper.getReqCreateTask().workTypeIds?.forEach {
                positionMap[it.toString()]?.let {
                    selectedPositionSorts.add(it)
                    sb.append(it.name()).append("、")
                }
            }
            // Replaces any selection made earlier in the picker with the ids that matched.
            positionSorts = selectedPositionSorts
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }

            // 设置工种显示的文本
            setPositionView(sb)

        }
    }

    /**
     * Appends a one-character placeholder and turns it into an inline expand-more icon, so the
     * arrow follows the last name. A length of 1 means only the placeholder is present, so no
     * names were given and the hint is shown instead. The caller's StringBuilder is modified.
     */
    internal fun setPositionView(sb: StringBuilder) {
        sb.append("*")
        // Clears any compound drawables so the arrow appears only as the inline span.
        binding.tvPositionValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val spanStr = SpannableString(sb)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_expand_more_black_24dp)
        // An ImageSpan draws the drawable using its bounds, so they are set to the intrinsic size
        // first.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        spanStr.setSpan(drawable?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM) }, spanStr.length - 1, spanStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (spanStr.length == 1) {
            binding.tvPositionValue.text = ""
            binding.tvPositionValue.hint = "请选择工种"
        } else
            binding.tvPositionValue.text = spanStr
    }

    /**
     * The save item is built with id 0, the id onCreate uses to find it and change its label.
     */
    override fun getTopBar(): TopBar {
        val topbarItem = TopBarItem.Builder().text("保存").textColor(ContextCompat.getColor(this@CreateTaskActivity, R.color.black))
            .listener {
                val taskName = binding.etLength.text.toString()
                val taskDesc = binding.tvTaskDesc.text.toString()
                val taskStartTime = binding.tvStartTime.text.toString()
                val taskEndTime = binding.tvEndTime.text.toString()
                // Ids are joined with commas only so the emptiness check can run: ids 3 and 5 give
                // "3,5", and no selection gives "".
                val positionIds = positionSorts?.map { it.id() }
                val positionSort = if (positionIds == null) "" else TextUtils.join(",", positionIds)   //工种分类
                // Checks run in this order and stop at the first failure, whose message is shown
                // as a toast.
                try {
                    checkValue(taskName, "请填写任务名称!")
                    checkValue(positionSort, "请选择工种分类!")
                    checkValue(taskStartTime, "请填写任务开始时间!")
                    checkValue(taskEndTime, "请填写任务结束时间!")
                    checkValue(taskDesc, "请填写任务描述!")
                    checkTime(taskStartTime, taskEndTime)
                    // Reaching this call means positionSort was non-empty, so positionIds is
                    // non-null here.
                    sendRequestCreateTask(taskDesc, taskEndTime, taskName,
                        positionIds!!.map { it.toInt() }, taskStartTime)
                } catch (e: ValidException) {
                    // Closes any loading dialog before the validation message is shown.
                    hideLoadingDialog()
                    toast(e.message)
                }
            }.build(this@CreateTaskActivity, 0)

        return leftBackTopBarBuilder("填写任务信息")
            .right(topbarItem).build(this)
    }

    /**
     * Builds the request but sends nothing; it is handed on under the Hawk key "create_task"
     * before the next screen opens.
     */
    private fun sendRequestCreateTask(taskDesc: String?, taskEndTime: String?, taskName: String,
                                      positionSort: List<Int>, taskStartTime: String?) {
        val projectId = SpHelper.getString("key.fix.project.id")

        // Called with end first, then start; the result is passed through abs, so the stored
        // duration is never negative.
        val dateDiffHour = NewDateUtils.dateDiffHour(taskEndTime, taskStartTime)
        val reqCreateTask = ReqCreateTask().apply {
            this.projectId = projectId
            this.taskName = taskName
            this.taskDesc = taskDesc
            this.taskDuration = abs(dateDiffHour).toInt()
            // Both times are converted from the minute pattern shown in the form to a pattern that
            // also has seconds.
            this.taskStartTime = NewDateUtils.getInstance()
                .string2Date2DateString(taskStartTime, "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss")
            this.taskEndTime = NewDateUtils.getInstance()
                .string2Date2DateString(taskEndTime, "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss")
            this.workTypeIds = positionSort
        }
        Hawk.put("create_task", reqCreateTask)
        // Needs createTask non-null, which both start methods ensure.
        EduVideoTodoListActivity.start(this@CreateTaskActivity, createTask!!)
    }

    @Throws(ValidException::class)
    private fun checkTime(taskStartTime: String, taskEndTime: String) {
        // Date and time are parsed, and parse() ignores any trailing text. An end time before the
        // start fails; equal times pass. A string that cannot be parsed throws ParseException,
        // which is not a ValidException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val startTime = dateFormat.parse(taskStartTime)
        val now = Calendar.getInstance()
        val endTime = dateFormat.parse(taskEndTime)
        // compareTo returns 0 for equal times, so only a strictly earlier end time is rejected.
        val value = endTime.compareTo(startTime)
        if (value < 0) {
            throw ValidException("结束时间必须大于开始时间!")
        }
    }

    private val DATE_FORMAT_DATETIME = SimpleDateFormat("yyyy-MM-dd 00:00", Locale.getDefault())


    /**
     * Filled from the work-type load, keyed by the id as a string; only non-null wrappers are
     * inserted.
     */
    private val positionMap = HashMap<String, IPosition?>()
    private val managerMap = HashMap<String, IPosition?>()

    private var managerSort: IPosition? = null

    /**
     * TextUtils.isEmpty is true for null or a zero-length string; a string holding only spaces
     * passes.
     */
    @Throws(ValidException::class)
    private fun checkValue(checkedValue: String?, errMsg: String) {
        if (TextUtils.isEmpty(checkedValue))
            throw ValidException(errMsg)
    }

    companion object {

        /**
         * Extra keys shared by the start methods and onCreate; changing one breaks the match
         * between them.
         */
        private const val KEY_CREATE_TASK = "key.CreateTaskActivity.createTask"
        private const val KEY_PROJECT_ITEM = "key.CreateTaskActivity.projectItem"
        private const val KEY_CHOICE_TEMPLATE_DATE = "key.choice.template.data"
        private const val KEY_PROJECT_TASK = "key.CreateTaskActivity.projectTask"

        /**
         * Passed to TemplateSelectorActivity and compared in onActivityResult; both must use the
         * same value.
         */
        private const val KEY_CHOICE_TEMPLATE_REQUEST_CODE = 1

        /**
         * Starts the screen for a new task; no TrainTaskItem2 is passed, so the fields start
         * empty.
         */
        fun start(activity: Activity, createTask: CreateTask, projectItem: ProjectItem?) {
            activity.startActivity(Intent(activity, CreateTaskActivity::class.java).apply {
                putExtra(KEY_CREATE_TASK, createTask)
                putExtra(KEY_PROJECT_ITEM, projectItem)
            })
        }

        /**
         * Starts the screen for an existing train task, wrapping its id as a string in a new
         * CreateTask so KEY_CREATE_TASK is always present.
         */
        fun start(activity: Activity, train: TrainTaskItem2, projectItem: ProjectItem?) {
            activity.startActivity(Intent(activity, CreateTaskActivity::class.java).apply {
                putExtra(KEY_CREATE_TASK, CreateTask().apply {
                    taskId = train.taskId.toString()
                })
                putExtra(KEY_PROJECT_TASK, train)
                putExtra(KEY_PROJECT_ITEM, projectItem)
            })
        }

    }
}
