/*
 * Edits or creates a task template: the screen reads a template, a starter request and a
 * CreateTask from the intent or from saved state, then loads management categories and work-type
 * positions to back two pickers. When a template is passed in, its fields are prefilled, and two
 * calls check whether it already has teams and linked videos. Save in the top bar validates the
 * form, converts days to hours and sends the fields to the repository. On success it fills the
 * CreateTask with the returned id, the TEMPLATE type and the team and video flags, opens the video
 * to-do list and finishes.
 */
package tech.dg.telravik.ui.template

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.TemplateResponseModel
import com.telravik.server.data.rx.account.TrainSort
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityTemplateInputBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.CreateTask
import tech.dg.telravik.model.CreateTaskType
import tech.dg.telravik.model.TemplateTask
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.ui.creat_task.EduVideoTodoListActivity
import tech.dg.telravik.widget.SelectedPositionBottomSheetBuilder

class TemplateInputActivity : BaseViewBindingActivity<ActivityTemplateInputBinding>() {
    private var templateTask: TemplateTask? = null
    private var request: ActivityStarterRequest? = null
    /**
     * Force-unwrapped on save and after a successful response, so start() must be given one.
     */
    private var createTask: CreateTask? = null
    /**
     * Stays null until the position picker first reports a selection; an empty selection joins to
     * "" and fails the work-type check on save.
     */
    private var positionSort: List<TrainSort>? = null
    private var managerSort: TrainSort? = null

    /**
     * Nullable because the safe-call chains on the responses yield null when a list is absent; a
     * null flag is stored as false on save.
     */
    private var hasVideo : Boolean? = false
    private var hasTeam : Boolean? = false
    /**
     * Keyed by the id as a string so the picker's IPosition results can be mapped back to full
     * TrainSort objects; an id not in the map is dropped by mapNotNull.
     */
    private val positionMap = HashMap<String, TrainSort>()

    override val bindingInflater: (LayoutInflater) -> ActivityTemplateInputBinding get() {
        return ActivityTemplateInputBinding::inflate
    }


    /**
     * Uses the same three keys that start() puts into the intent, so onCreate reads either source
     * the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TEMPLATE_TASK, this.templateTask)
        outState.putParcelable(KEY_ACTIVITY_STARTER_REQUEST, request)
        outState.putSerializable(KEY_CREATE_TASK, this.createTask)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The extras are force-unwrapped, which relies on the activity being launched through
            // start().
            templateTask = intent.extras!!.getSerializable(KEY_TEMPLATE_TASK) as TemplateTask?
            request = intent.extras!!.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
            this.createTask = intent.extras!!.getSerializable(KEY_CREATE_TASK) as CreateTask?

        } else {
            templateTask = savedInstanceState.getSerializable(KEY_TEMPLATE_TASK) as TemplateTask?
            request = savedInstanceState.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
            this.createTask = savedInstanceState.getSerializable(KEY_CREATE_TASK) as CreateTask?

        }

        binding.tvNameValue.requestFocus()
        QMUIKeyboardHelper.showKeyboard(binding.tvNameValue, true)

        // The picker listener is set only once the categories arrive, so until then tapping the
        // field does nothing from this code.
        addDisposable(UserRepository.trainTaskTypes().subscribe({
            it?.let {
                binding.tvManagerValue.setOnClickListener { v ->
                    val builder: QMUIBottomSheet.BottomListSheetBuilder =
                        QMUIBottomSheet.BottomListSheetBuilder(v.context)
                    it.data.forEach { e ->
                        builder.addItem(e.name, e.value)
                    }
                    builder.setOnSheetItemClickListener { dialog, itemView, pos, _ ->
                        dialog.dismiss()
                        // pos indexes it.data directly because the sheet items were added in the
                        // same order.
                        managerSort = it.data[pos]
                        binding.tvManagerValue.text = it.data[pos].name
                    }
                    builder.build().show()
                }

                // Preselects the category whose value equals the template's type; if several
                // match, the last one wins.
                this.templateTask?.let { tempTask ->
                    it.data.forEach { sot ->
                        if (tempTask.type == sot.value) {
                            managerSort = sot
                            binding.tvManagerValue.text = sot.name
                        }
                    }
                }
            }
        }, { toast(it.message) }))
        // The work-type sheet, as in CreateTaskActivity: the picked sorts are kept and shown.
        addDisposable(UserRepository.trainPositionTypes().subscribe({
            it.data.forEach { sort -> positionMap[sort.id.toString()] = sort }
            binding.tvPositionValue.setOnClickListener { v ->
                val builder = SelectedPositionBottomSheetBuilder(v.context)
                builder.setData(it.data.map { sort -> object : SelectedPositionBottomSheetBuilder.IPosition {
                    override fun id() = sort.id
                    override fun name() = sort.name
                    // A null value becomes "" so the picker always gets a string.
                    override fun value() = sort.value ?: ""
                } })
                builder.setOnSelectedDoneListener(object : SelectedPositionBottomSheetBuilder.OnSelectedDoneListener {
                    override fun onDone(selectedTrainSort: List<SelectedPositionBottomSheetBuilder.IPosition>?) {
                        // For example, choosing the sorts with ids 3 and 5 yields their names
                        // joined as "A、B", which then gets the arrow appended.
                        positionSort = selectedTrainSort?.mapNotNull { p -> positionMap[p.id().toString()] }
                        setPositionView(StringBuilder(positionSort?.joinToString("、") { sort -> sort.name } ?: ""))
                    }
                })
                builder.build().show()
            }
        }, { toast(it.message) }))
        // Prefill runs only when editing an existing template.
        templateTask?.let { it ->
            binding.tvNameValue.setText(it.name)
            binding.tvNameValue.setSelection(it.name?.length ?: 0)
            binding.tvTaskDescValue.setText(it.desc)
            // Duration is held in hours and shown as whole days with integer division, so 72 shows
            // "3" and 30 shows "1"; save multiplies back by 24.
            binding.tvDurationValue.setText((it.duration / 24).toString())


            // Errors are ignored, which leaves hasTeam at false.
            addDisposable(UserRepository.templateListTeam(it.id.toString()).subscribe({
                hasTeam = it?.data?.list?.isNotEmpty();
            }, {
            }))

            // Only page 1 is asked for; any non-empty list counts as having videos.
            addDisposable(UserRepository.templateLinkedVideoList(1, it.id.toString()).subscribe({
                hasVideo = it?.data?.list?.isNotEmpty()
            }, {
            }))
        }
    }

    /**
     * Appends "*" as a one-character placeholder and replaces it with an inline arrow image span,
     * clearing the compound drawables so only one arrow is shown; "A、B" becomes "A、B" followed by
     * the arrow, and empty input shows just the arrow.
     */
    private fun setPositionView(sb: StringBuilder) {
        sb.append("*")
        binding.tvPositionValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // 生成带图片的文字
        val string = SpannableString(sb)
        val drawable: Drawable? =
            ContextCompat.getDrawable(this@TemplateInputActivity, R.drawable.ic_expand_more_black_24dp)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable!!.getIntrinsicWidth(), drawable!!.getIntrinsicHeight())
        }
        // 用图片替代之前设置的一个
        string.setSpan(
            QMUIAlignMiddleImageSpan(drawable, -100),
            string.length - 1,
            string.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvPositionValue.text = string
    }

    override fun getTopBar(): TopBar {
        val topRight = TopBarItem.Builder()
            .text("保存")
            .textColor(ContextCompat.getColor(this, R.color.black))
            .listener {
                // Save handler: reads the form, validates it, then submits.
                val name = binding.tvNameValue.text.toString()
                val content = binding.tvTaskDescValue.text.toString()
                val day = binding.tvDurationValue.text.toString()
                // Joins the selected sorts' values with commas, for example "a" and "b" give
                // "a,b".
                val postionType = if (positionSort == null) "" else TextUtils.join(
                    ",",
                    this.positionSort!!.map { sort: TrainSort -> sort.value })
                val type = if (managerSort == null) "" else managerSort!!.value ?: ""

                // Checks run in this order and the first failure throws ValidException, whose
                // message is toasted; the later checks and the request are skipped.
                try {
                    checkValue(name, "请填写任务名称!")
                    checkValue(type, "请选择管理分类!")
                    checkValue(postionType, "请选择工种分类!")
                    checkValue(content, "请填写任务描述!")
                    checkIntValue(day, "天数必须是整数, 且大于0")

                    val map = LinkedHashMap<String, String>()
                    map["content"] = content
                    // Days are sent as hours, so "3" becomes "72".
                    map["duration"] = (Integer.parseInt(day) * 24).toString()
                    // An id is included only when an existing template is being edited.
                    if (templateTask != null) {
                        map["id"] = templateTask!!.id?.toString().toString()
                    }
                    map["name"] = name
                    map["position_type"] = postionType
                    map["type"] = type
                    map["vproject_code"] = createTask!!.projectCode
                    QMUIKeyboardHelper.hideKeyboard(binding.tvNameValue)
                    showLoadingDialog()
                    addDisposable(
                        UserRepository.createOrUpdateTemplate(map).subscribe({
                            hideLoadingDialog()
                            // If data is not a TemplateResponseModel, the dialog is hidden and the
                            // screen stays open.
                            val response = (it.data as? TemplateResponseModel)
                            response?.let {
                                createTask!!.taskId = response.id.toString()
                                this.createTask!!.type = CreateTaskType.TEMPLATE
                                // If the team or video check has not answered yet, the flag is
                                // still its initial false.
                                this.createTask!!.hasTeam = hasTeam ?: false
                                this.createTask!!.hasVideo = hasVideo ?: false
                                EduVideoTodoListActivity.startByTemplate(this, createTask!!)
                                finish()
                            }
                        }, {
                            hideLoadingDialog()
                            toast(it.message)
                        })
                    )

                } catch (e: ValidException) {
                    // Validation throws before showLoadingDialog is reached, so this only hides a
                    // dialog that was never shown here.
                    hideLoadingDialog()
                    toast(e.message)
                }

            }.build(this, 0)


        return leftBackTopBarBuilder("填写任务信息")
            .right(topRight)
            .build(this)
    }

    /**
     * isDigitsOnly rejects signs, spaces and decimals, but it returns true for "", so empty input
     * reaches valueOf, which throws. The catch also catches the ValidException thrown for values
     * of zero or less and rethrows it with the same message. For example, "0" fails, "5" passes,
     * and a value too large for Int fails.
     */
    private fun checkIntValue(input: String, errorMsg: String) {
        if (!TextUtils.isDigitsOnly(input)) {
            throw ValidException(errorMsg)
        } else {
            try {
                val intValue = Integer.valueOf(input)
                if (intValue <= 0
                ) {
                    throw ValidException(errorMsg)
                }
            } catch (e: Exception) {
                throw ValidException(errorMsg)
            }
        }

    }

    /**
     * Only empty input fails; whitespace-only text passes.
     */
    private fun checkValue(name: String, errorMsg: String) {
        if (TextUtils.isEmpty(name)) {
            throw ValidException(errorMsg)
        }
    }

    companion object {
        /**
         * Shared by start(), onCreate and onSaveInstanceState.
         */
        private const val KEY_TEMPLATE_TASK = "TemplateInputActivity.template"
        private const val KEY_ACTIVITY_STARTER_REQUEST = "TemplateInputActivity.ActivityStarterRequest"
        private const val KEY_CREATE_TASK = "TemplateInputActivity.CreateTask"


        /**
         * Launches for a result under request.requestCode; a null templateTask opens the screen
         * for a new template.
         */
        fun start(
            activity: Activity,
            request: ActivityStarterRequest,
            templateTask: TemplateTask?,
            createTask: CreateTask
        ) {
            val starter = Intent(activity, TemplateInputActivity::class.java)
            starter.putExtra(KEY_TEMPLATE_TASK, templateTask)
            starter.putExtra(KEY_ACTIVITY_STARTER_REQUEST, request)
            starter.putExtra(KEY_CREATE_TASK, createTask)
            activity.startActivityForResult(starter, request.requestCode)
        }

    }
}
