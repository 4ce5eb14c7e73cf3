/*
 * Screen for creating a default training task, or editing one when a TrainTaskItem arrives in the
 * intent extras alongside the required CreateTask. On start it fetches team positions for a
 * project id held in SpHelper, indexes them in positionMap, and wires a bottom sheet whose picks
 * fill positionSorts and the position label. In edit mode the stored task prefills the form and
 * its comma-separated position values are resolved through positionMap in the same callback. The
 * top-bar right item validates the form, converts days to hours, and submits through
 * DefaultTaskRepository.createDefaultTask, closing the screen on success.
 */
package tech.dg.telravik.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TrainTaskItem
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.default_task.DefaultTaskRepository
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityCreateDefaultTaskBinding
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.ui.creat_task.PositionWrapper
import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder
import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder.IPosition

class CreateDefaultTaskActivity : BaseViewBindingActivity<ActivityCreateDefaultTaskBinding>() {
    /**
     * Required: onCreate stops early when it is null, and the save listener dereferences it with
     * !!.
     */
    private var createTask: CreateTask? = null

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityCreateDefaultTaskBinding get() {
        return ActivityCreateDefaultTaskBinding::inflate
    }

    private var managerSort: IPosition? = null
    /**
     * Current position selection; the value() of each entry, joined with commas, becomes
     * position_type on save.
     */
    var positionSorts: List<IPosition>? = null
    private var trainTaskItem: TrainTaskItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both start overloads always put KEY_CREATE_TASK, so extras exist when launched through
        // them; only the second one puts KEY_PROJECT_TASK, which is what switches the screen into
        // edit mode.
        createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK)
                as CreateTask?
        trainTaskItem = intent.extras!!.getSerializable(KEY_PROJECT_TASK)
            as TrainTaskItem?
        if(createTask == null){
            return
        }
        // Id 0 matches the id given to the right item's build call in getTopBar.
        topBarAction.findRightItemUpdaterById(0)
            .text(if (trainTaskItem == null) "创建" else "保存")
            .update()
        val projectId = SpHelper.getString("key.fix.project.id")
        val map = HashMap<String, String>()
        map["projectId"] = projectId
        // Guarded because toLong() on an empty string would throw.
        if (!TextUtils.isEmpty(projectId)) {
            addDisposable(UserRepository.getTeamPositionByTeamId( projectId.toLong()).subscribe({ bean->
                bean ?: return@subscribe
                val data = bean.data
                data?.forEach {
                    // Keyed by workTypeValue as text, or "" when it is null; a later entry with
                    // the same key overwrites an earlier one.
                    positionMap[it.workTypeValue?.toString()?:""] = PositionWrapper(it)
                }
                // The click listener is attached only after positions load, so the field does
                // nothing until the request succeeds.
                binding.tvPositionValue.setOnClickListener {
                    val builder = SelectedPositionBottomSheetBuilder(it.context)
                    val data = bean.data?.map { PositionWrapper(it) }
                    builder.setData(data)
                    builder.setOnSelectedDoneListener(object :
                        SelectedPositionBottomSheetBuilder.OnSelectedDoneListener {
                        override fun onDone(selectedTrainSort: List<IPosition>?) {
                            val stringBuilder = StringBuilder()
                            selectedTrainSort?.forEach {
                                // Each name is followed by "、" and the trailing one is trimmed
                                // below, so picks A and B show as "A、B".
                                stringBuilder.append(it.name()).append("、")
                            }
                            this@CreateDefaultTaskActivity.positionSorts = selectedTrainSort
                            stringBuilder.apply {
                                if(length>0)
                                deleteCharAt(length - 1)
                            }
                            setPositionView(stringBuilder)
                        }
                    })
                    builder.setOnBottomDialogDismissListener {
                    }
                    builder.build().show()
                }
                // Must run after positionMap is filled above: a stored positionType of "3,5"
                // splits into "3" and "5", each looked up in the map, and values with no matching
                // position are skipped silently.
                trainTaskItem?.run {
                    val positionSorts = TextUtils.split(positionType, ",")
                    val positions = ArrayList<IPosition>()
                    val stringBuilder = StringBuilder()
                    positionSorts?.forEach {
                        positionMap[it]?.let {
                            positions.add(it)
                            stringBuilder.append(it.name()).append("、")
                        }
                    }
                    this@CreateDefaultTaskActivity.positionSorts = positions
                    stringBuilder.apply {
                        if(length>0)
                        deleteCharAt(length - 1)
                    }
                    setPositionView(stringBuilder)
                }
            },{
                toast(it.message)
            }))
        }
        trainTaskItem?.let {
            // Duration is stored in hours; integer division shows days, so 72 displays as "3" and
            // 30 as "1".
            binding.tvStartTime.setText((it.duration/24).toString())
            binding.etLength.setText(it.name)
            binding.tvTaskDesc.setText(it.content)
            // Flags record whether the task already has teams or videos; request errors are
            // ignored, leaving them at false.
            addDisposable(DefaultTaskRepository.trainTeam(it.id.toString()).subscribe({
                hasTeam = it?.data?.list?.isNotEmpty()
            },{

            }))
            addDisposable(DefaultTaskRepository.trainVideo(1, it.id.toString()).subscribe({
                hasVideo = it?.data?.list?.isNotEmpty()
            },{

            }))
        }
    }

    fun setPositionView(stringBuilder: StringBuilder){
        // Placeholder character that the image span below replaces with the expand icon.
        stringBuilder.append("*")
        // Clears compound drawables so the span is the only icon shown.
        binding.tvPositionValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val string = SpannableString(stringBuilder)
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_expand_more_black_24dp)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // the trailing "*" is replaced by the expand icon, centered against the text (-100)
        string.setSpan(
            QMUIAlignMiddleImageSpan(
                drawable,
                -100
            ),
            string.length - 1,
            string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvPositionValue.text = string
    }


    override fun getTopBar(): TopBar {

        val right = TopBarItem.Builder().text("保存").textColor(ContextCompat.getColor(this, R.color.black))
            .listener {
                val name = binding.etLength.text.toString()
                val desc = binding.tvTaskDesc.text.toString()
                val days = binding.tvStartTime.text.toString()
                // Empty when nothing is selected, so the position check below rejects it.
                val positionType = positionSorts?.map { it.value() }?.run {
                    TextUtils.join(",", this)
                } ?: ""
                // Checks run in order and the first failure throws, so only one message is toasted
                // per tap; the integer check comes last because an empty days value is already
                // caught earlier.
                try {
                    checkValue(name, "请填写任务名称!")
                    checkValue(positionType, "请选择工种分类!")
                    checkValue(days, "请填写培训周期!")
                    checkValue(desc, "请填写任务描述!")
                    checkIntValue(days, "天数必须是整数, 且大于0")

                    // Insertion order is kept; id is present only when editing an existing task.
                    val taskMap = linkedMapOf<String, String>().also {
                        it["content"] = desc
                        trainTaskItem?.let { task ->
                            it["id"] = task.id.toString()
                        }
                        it["name"] = name
                        it["phone"] = AccountRepository.getUser()?.phone ?: ""
                        it["position_type"] = positionType
                        // Converts days back to hours, so "3" is sent as "72".
                        it["duration"] = "${days.toInt() * 24}"
                        it["vproject_code"] = createTask!!.projectCode
                    }
                    // The loading dialog appears only after validation passes; hiding it in the
                    // catch block covers the error path.
                    showLoadingDialog()
                    addDisposable(DefaultTaskRepository.createDefaultTask(taskMap).subscribe({
                        hideLoadingDialog()
                        finish()
                    }, {
                        hideLoadingDialog()
                        toast(it.message)
                    }))
                } catch (e: ValidException) {
                    hideLoadingDialog()
                    toast(e.message)
                }
            }.build(this, 0)
        return leftBackTopBarBuilder("新建默认任务")
            .right(right)
            .build(this)
    }

    @Throws(ValidException::class)
    private fun checkIntValue(input: String, errorMsg: String) {
        // Rejects signs and decimals such as "-1" or "1.5"; an empty input is already stopped by
        // checkValue.
        if (!TextUtils.isDigitsOnly(input))
            return throw ValidException(errorMsg)
        return try {
            // Overflowing input such as "99999999999" throws NumberFormatException, and zero is
            // rejected; both end as the same ValidException because the catch rethrows everything
            // with errorMsg.
            val value = input.toInt()
            if (value <= 0) throw ValidException(errorMsg)
            else
                Unit
        } catch (e: Exception) {
            throw ValidException(errorMsg)
        }
    }

    /**
     * Filled by the positions request in onCreate and read by the edit-mode prefill.
     */
    private val positionMap = HashMap<String, IPosition>()
    private val managerMap = HashMap<String, IPosition>()


    @Throws(ValidException::class)
    private fun checkValue(name: String, errorMsg: String) {
        if (TextUtils.isEmpty(name))
            throw ValidException(errorMsg)
    }

    private var hasVideo: Boolean? = false
    private var hasTeam: Boolean? = false

    companion object {

        private const val KEY_CHOICE_TEMPLATE_DATE = "key.CreateDefaultTaskActivity.template.data"
        private const val KEY_PROJECT_TASK = "key.CreateDefaultTaskActivity.projectItem"
        private const val KEY_CREATE_TASK = "key.CreateDefaultTaskActivity.createTask"
        private const val KEY_CHOICE_TEMPLATE_REQUEST_CODE = 1

        /**
         * Create mode: no TrainTaskItem is passed, so the top bar reads "创建" and no fields are
         * prefilled.
         */
        fun start(activity: Activity, createTask: CreateTask?) {
            val intent = Intent(activity, CreateDefaultTaskActivity::class.java)
            intent.putExtra(KEY_CREATE_TASK, createTask)
            activity.startActivity(intent)
        }

        /**
         * Edit mode: builds the CreateTask from the task; with a null train, projectId and taskId
         * become the text "null" and projectCode falls back to "".
         */
        fun start(activity: Activity, train: TrainTaskItem?) {
            val intent = Intent(activity, CreateDefaultTaskActivity::class.java)
            val createTask = CreateTask()
            createTask.projectId =train?.iprojectid.toString()
            createTask.taskId = train?.id.toString()
            createTask.projectCode = train?.vprojectCode?:""
            intent.putExtra(KEY_CREATE_TASK, createTask)
            intent.putExtra(KEY_PROJECT_TASK, train)
            activity.startActivity(intent)
        }
    }


}
