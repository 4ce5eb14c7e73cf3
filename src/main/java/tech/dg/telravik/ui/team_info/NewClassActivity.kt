/*
 * Shows a form for creating or editing a work team under a project, then sends it to the server.
 * Callers open the screen through startByNew or startByEdit, which put a mode flag, the project
 * and an optional team into the intent. onCreate reads these extras, fills the fields from the
 * team, sets up the two time pickers, and loads the work-type list; the work-type picker only
 * becomes tappable once that list arrives. The top bar's right button runs onSaveOrEdit, which
 * checks the required fields, builds a string map and sends it to saveTeam or updateTeam depending
 * on the mode. On success the screen finishes without returning a result; errors appear as toasts.
 */
package tech.dg.telravik.ui.team_info

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.GroupItem
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TrainSort
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.databinding.ActivityNewClassBinding
import tech.dg.telravik.model.ValidException
import tech.dg.telravik.widget.TimeBottomSheetBuilder

/**
 * The base class inflates the layout through bindingInflater and supplies the binding, the top-bar
 * helpers, the loading dialog and addDisposable used below.
 */
class NewClassActivity : BaseViewBindingActivity<ActivityNewClassBinding>() {

    companion object {
        private const val TYPE_NEW = 0
        private const val TYPE_EDIT = 1

        private const val KEY_TYPE = "NewClassActivity.type"
        private const val KEY_PROJECT_ITEM = "NewClassActivity.projectItem"
        private const val KEY_CLASS_GROUP_ITEM = "NewClassActivity.classGroup"

        /**
         * The new mode passes no team, so the form starts empty and the submit map carries the
         * user's phone instead of an id.
         */
        fun startByNew(activity: Activity, projectItem: ProjectItem) {
            start(activity, TYPE_NEW, projectItem, null)
        }

        /**
         * The edit mode still accepts a null team. In that case the form starts empty, but the
         * request goes to updateTeam and carries the phone field rather than an id.
         */
        fun startByEdit(activity: Activity, projectItem: ProjectItem, classGroupItem: GroupItem?) {
            start(activity, TYPE_EDIT, projectItem, classGroupItem)
        }

        /**
         * All three extras are written even when the team is null, so onCreate can always find
         * each key.
         */
        private fun start(activity: Activity, type: Int, projectItem: ProjectItem, classGroupItem: GroupItem?) {
            val intent = Intent(activity, NewClassActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            intent.putExtra(KEY_CLASS_GROUP_ITEM, classGroupItem)
            activity.startActivity(intent)

        }
    }

    /**
     * Defaults to 0, which equals TYPE_NEW, so any read before onCreate assigns it shows the
     * create labels.
     */
    private var type: Int = 0
    private var groupItem: GroupItem? = null
    private var projectItem: ProjectItem? = null
    /**
     * Set only when the user picks from the work-type sheet, never from the team being edited; its
     * value becomes leader_work_type.
     */
    private var positionSort: TrainSort? = null
    override val bindingInflater: (LayoutInflater) -> ActivityNewClassBinding get() =
        ActivityNewClassBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requires the screen to be started through start(); with no extras the !! throws,
        // and a missing project fails the non-null cast.
        type = intent.extras!!.getInt(KEY_TYPE)
        projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        groupItem = intent.extras!!.getSerializable(KEY_CLASS_GROUP_ITEM) as GroupItem?

        if (groupItem != null) {
            with(groupItem!!) {
                binding.etClassNameValue.setText(vteamName)
                binding.etLeaderValue.setText(vresponsiblePersonName)
                binding.etLeaderPhoneValue.setText(vresponsiblePersonPhone)
                binding.etEnterpriseValue.setText(cropName)
                binding.tvStartTime.setText(dentryTime)
                binding.tvEndTime.setText(dexitTime)
                binding.tvRemarkValue.setText(remark)
            }
        }

        binding.tvStartTime.setOnClickListener {
            TimeBottomSheetBuilder(this)
                    .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener { override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value, month: TimeBottomSheetBuilder.Value, day: TimeBottomSheetBuilder.Value, hour: TimeBottomSheetBuilder.Value, min: TimeBottomSheetBuilder.Value) {
                        // Each part below 10 gets a leading zero. For example, year Y, month 3,
                        // day 9, hour 8 and minute 5 produce "Y-03-09 08:05", the text later sent
                        // as dentry_time.
                        val m = if (month.value < 10) "0${month.value}" else "${month.value}"
                        val d = if (day.value < 10) "0${day.value}" else "${day.value}"
                        val h = if (hour.value < 10) "0${hour.value}" else "${hour.value}"
                        val m2 = if (min.value < 10) "0${min.value}" else "${min.value}"
                        val timeString = "${year.value}-$m-$d $h:$m2"
                        binding.tvStartTime.text = timeString
                    } })
                    .build()
                    .show()
        }

        // The work-type click listener is attached only after this request succeeds. Until then,
        // or if it fails, tapping the field opens nothing.
        addDisposable(
                UserRepository.trainPositionTypes()
                        .subscribe({ trainSort ->
                            binding.tvWorkType.setOnClickListener { view ->
                                val builder = QMUIBottomSheet.BottomListSheetBuilder(view.context)
                                // Items are added in list order, so the position reported by the
                                // click listener indexes straight back into trainSort.data.
                                trainSort.data.forEach { sort ->
                                    builder.addItem(sort.name, sort.value)
                                }
                                builder.setOnSheetItemClickListener { dialog, _, position, _ ->
                                    dialog.dismiss()
                                    // Keeping the chosen entry gives onSaveOrEdit its value, while
                                    // the label only fills the text that the required-field check
                                    // reads.
                                    positionSort = trainSort.data[position]
                                    binding.tvWorkType.text = trainSort.data[position].name
                                }
                                builder.build()
                                        .show()
                            }
                        }, {
                            toast(it.message)
                        })
        )

        // Same zero-padded format as the start time. The end time is optional on submit and is
        // only sent when it is not empty.
        binding.tvEndTime.setOnClickListener {
            TimeBottomSheetBuilder(this)
                    .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener { override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value, month: TimeBottomSheetBuilder.Value, day: TimeBottomSheetBuilder.Value, hour: TimeBottomSheetBuilder.Value, min: TimeBottomSheetBuilder.Value) {
                        val m = if (month.value < 10) "0${month.value}" else "${month.value}"
                        val d = if (day.value < 10) "0${day.value}" else "${day.value}"
                        val h = if (hour.value < 10) "0${hour.value}" else "${hour.value}"
                        val m2 = if (min.value < 10) "0${min.value}" else "${min.value}"
                        val timeString = "${year.value}-$m-$d $h:$m2"
                        binding.tvEndTime.text = timeString
                    } })
                    .build()
                    .show()
        }


        binding.tvClassNameTitle.setMovementMethodDefault()
        // Each required title is marked this way; the matching checks in onSaveOrEdit cover the
        // same six fields.
        viewRequired(binding.tvClassNameTitle)
        binding.tvLeaderTitle.setMovementMethodDefault()
        viewRequired(binding.tvLeaderTitle)
        binding.tvLeaderPhoneTitle.setMovementMethodDefault()
        viewRequired(binding.tvLeaderPhoneTitle)
        binding.tvEnterpriseTitle.setMovementMethodDefault()
        viewRequired(binding.tvEnterpriseTitle)
        binding.tvStartTimeTitle.setMovementMethodDefault()
        viewRequired(binding.tvStartTimeTitle)
        binding.tvWorkTypeTitle.setMovementMethodDefault()
        viewRequired(binding.tvWorkTypeTitle)
    }

    private fun viewRequired(textView: TextView) {
        // Colors the first character of the title red. The touchable span has no click action, so
        // it only changes the color.
        val stringBuilder = SpannableStringBuilder(textView.text)
        // The span covers offsets 0 to 1, so the title needs at least one character; empty text
        // would make setSpan throw.
        stringBuilder.setSpan(
                object : QMUITouchableSpan(
                        Color.parseColor("#FF4C58"),
                        Color.parseColor("#FF4C58"),
                        0,
                        0
                ) {
                    override fun onSpanClick(widget: View) {

                    }
                }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = stringBuilder
    }

    override fun getTopBar(): TopBar {
        // The same button submits in both modes; only its label depends on type.
        val right = TopBarItem.Builder()
                .text(if (type == TYPE_NEW)"创建" else "保存")
                .textColor(Color.BLACK)
                .listener {
                    onSaveOrEdit()
                }
                .build(this, 0)

        return leftBackTopBarBuilder(if (type == TYPE_NEW) "创建班组" else "修改班组")
                .right(right)
                .build(this)
    }

    private fun onSaveOrEdit() {
        // All values are read as plain strings from the views. The start and end times come from
        // the labels written by the pickers, not from date objects.
        val teamName = binding.etClassNameValue.text.toString()
        val responsibleName = binding.etLeaderValue.text.toString()
        val responsiblePhone = binding.etLeaderPhoneValue.text.toString()
        val entityName = binding.etEnterpriseValue.text.toString()
        val startTime = binding.tvStartTime.text.toString()
        val endTime = binding.tvEndTime.text.toString()
        val remark = binding.tvRemarkValue.text.toString()
        val positionName = binding.tvWorkType.text.toString()
        //验证
        try {
            // Checks run in order, and the first empty field throws ValidException with its
            // message. Text that is only spaces counts as filled.
            checkValue(teamName, "请填写班组名称!")
            checkValue(responsibleName, "请填写负责人姓名!")
            checkValue(responsiblePhone, "请填写负责人手机号!")
            checkValue(entityName, "请填写所属企业!")
            checkValue(positionName, "请选择工种!")
            checkValue(startTime, "请选择进场时间!")

            //开始添加
            val body = HashMap<String, String>()
            body["vteam_name"] = teamName
            body["vresponsible_person_name"] = responsibleName
            body["vresponsible_person_phone"] = responsiblePhone
            body["corp_name"] = entityName
            // This falls back to an empty string if no entry was picked in this session, even
            // though the field's label passed the check above.
            body["leader_work_type"] = positionSort?.value ?: ""
            // The project from the intent ties the team to its project code.
            body["vproject_code"] = projectItem!!.vproject_code
            if (!TextUtils.isEmpty(startTime)) {
                body["dentry_time"] = startTime ?:""
            }
            if (!TextUtils.isEmpty(endTime)) {
                body["dexit_time"] = endTime ?:""
            }
            if (!TextUtils.isEmpty(remark)) {
                body["remark"] = remark
            }
            // is_no_audit is left out completely when the box is unchecked, rather than sent as
            // "0".
            if (binding.cbNeedCheck.isChecked) {
                body["is_no_audit"] = "1"
            }
            // Whether an id or a phone is sent depends on whether a team was passed, not on the
            // mode, so the two can disagree when edit is started without a team.
            if (groupItem != null){
                body["id"] = groupItem!!.id.toString()
            }else {
                // Uses the logged-in user's phone, or an empty string when there is no user.
                body["phone"] = AccountRepository.getUser()?.phone ?: ""
            }

            // The mode chooses the endpoint: create goes to saveTeam, anything else goes to
            // updateTeam.
            if (type == TYPE_NEW){
                //创建保存
                showLoadingDialog()
                addDisposable(UserRepository.saveTeam(body)
                        .subscribe({
                            hideLoadingDialog()
                            finish()
                        }, {
                            // Create failures dismiss the dialog and show the error message, like
                            // the edit branch.
                            hideLoadingDialog()
                            toast(it.message)
                        }))
            }else {
                //修改
                showLoadingDialog()
                addDisposable(UserRepository.updateTeam(body)
                        .subscribe({
                            hideLoadingDialog()
                            finish()
                        }, {
                            hideLoadingDialog()
                            toast(it.message)
                        }))
            }

        } catch (e: Exception) {
            // This catches validation failures and any other exception thrown synchronously in the
            // block. The dialog is hidden even though a failed check stops before it is shown.
            hideLoadingDialog()
            toast(e.message)
        }

    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so either one throws
     * the given message.
     */
    private fun checkValue(name: String?, errorMsg: String) {
        if (TextUtils.isEmpty(name)){
            throw ValidException(errorMsg)
        }
    }


}
