/*
 * Builds and submits a new safety briefing task from a template. As soon as it is created, the
 * activity opens the template picker. An OK result makes setupTemplate load the stored template
 * into templateData and prefill the times, name, category and video count, while any other result
 * closes the screen. The time, person and video pickers, plus the PDF editor via EventBus, then
 * update templateData, selectedItems and the text fields. The bottom button checks those fields
 * and posts them as one map through UserRepository.postTasks.
 */
package tech.dg.telravik.ui.safe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.LogUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.Data
import com.telravik.server.data.rx.account.UserRepository
import com.google.gson.Gson
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.dg.telravik.databinding.ActivityNewSafeBinding
import tech.dg.telravik.event.TemplateContentEvent
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.widget.TimeBottomSheetBuilder
import tech.dg.telravik.widget.util.NewDateUtils

/**
 * 安全技术交底
 */
class NewSafeActivity : BaseViewBindingActivity<ActivityNewSafeBinding>() {

    /**
     * Template that drives the form. It is loaded by setupTemplate, replaced by the video picker's
     * result and changed in place by onEvent and the content fetch. Actions that use it with !!
     * assume it is already loaded.
     */
    private var templateData: Data? = null
    /**
     * Set once the editor has sent content back, so a later content fetch in setupTemplate does
     * not overwrite the user's edit. It is reset each time a template is loaded.
     */
    private var contentEdited = false
    /**
     * Request codes must stay distinct because onActivityResult tells results apart by code. The
     * activityStarterRequest and templateRequest share the result key "key.item".
     */
    private val activityStarterRequest = ActivityStarterRequest(1001, "key.item")
    private val selectPersonRequest = ActivityStarterRequest(1002, "key.item2")
    private val selectVideoRequest = ActivityStarterRequest(1003, "key.item3")
    private val templateRequest = ActivityStarterRequest(1004, "key.item")

    /**
     * Gives the base class the generated binding's inflate function.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityNewSafeBinding get() {
        return ActivityNewSafeBinding::inflate
    }

    /**
     * People chosen in SafeSelectPersonActivity. Submission is refused while it is empty.
     */
    private var selectedItems: ItemList = ItemList()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvSortValue.setOnClickListener { }


        // The picked time is written in the same "yyyy-MM-dd HH:mm" pattern that the submit
        // handler parses.
        binding.tvStartTimeValue.setOnClickListener {
            TimeBottomSheetBuilder(this)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        // Pads single-digit parts, so month 3, day 7, hour 9 and minute 5 give
                        // "-03-07 09:05".
                        var mstr = if (month.value < 10) "0" + month.value else month.value
                        var dstr = if (day.value < 10) "0" + day.value else day.value
                        var hstr = if (hour.value < 10) "0" + hour.value else hour.value
                        var minstr = if (min.value < 10) "0" + min.value else min.value
                        binding.tvStartTimeValue.setText("${year.value}-$mstr-$dstr $hstr:$minstr")
                    }
                })
                .hourVisibility(true)
                .minVisibility(true)
                .build()
                .show()
        }

        // Same picker and formatting as the start time, writing the end-time field instead.
        binding.tvEndTimeValue.setOnClickListener {
            TimeBottomSheetBuilder(this)
                .setOnSeletedTimeListener(object : TimeBottomSheetBuilder.OnSelectedTimeListener {
                    override fun onSelectedTime(
                        year: TimeBottomSheetBuilder.Value,
                        month: TimeBottomSheetBuilder.Value,
                        day: TimeBottomSheetBuilder.Value,
                        hour: TimeBottomSheetBuilder.Value,
                        min: TimeBottomSheetBuilder.Value
                    ) {
                        var mstr = if (month.value < 10) "0" + month.value else month.value
                        var dstr = if (day.value < 10) "0" + day.value else day.value
                        var hstr = if (hour.value < 10) "0" + hour.value else hour.value
                        var minstr = if (min.value < 10) "0" + min.value else min.value
                        binding.tvEndTimeValue.setText("${year.value}-$mstr-$dstr $hstr:$minstr")
                    }
                })
                .hourVisibility(true)
                .minVisibility(true)
                .build()
                .show()
        }

        binding.tvPersonValue.setOnClickListener {
            SafeSelectPersonActivity.start(this@NewSafeActivity, selectPersonRequest)
        }

        // The picker gets the current template and returns a whole Data object, which
        // onActivityResult puts in place of templateData.
        binding.tvVideoValue.setOnClickListener {
            SafeSelectVideoActivity.start(this@NewSafeActivity, templateData!!, selectVideoRequest)
        }

        // The editor returns its result through a TemplateContentEvent handled by onEvent, not
        // through onActivityResult.
        binding.tvContent.setOnClickListener {
            PDFSafeEditorActivity.start(this@NewSafeActivity, templateData!!)
        }
        // Checks run in order and stop at the first empty field, showing its message. Only text
        // presence is checked, not whether the end time comes after the start.
        binding.tvBottomAction.setOnClickListener {
            if (TextUtils.isEmpty(binding.tvSortValue.text)) {
                toast("分部分项不能为空!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvStartTimeValue.text)) {
                toast("开始时间为空!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvEndTimeValue.text)) {
                toast("结束时间为空!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvNameValue.text)) {
                toast("名称不能为空!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvNameValue.text)) {
                toast("名称不能为空!")
                return@setOnClickListener
            }
            if (selectedItems.isEmpty()) {
                toast("请选择人员!")
                return@setOnClickListener
            }

            showProgressDialog("加载中....")
            var account = AccountRepository.getUser()!!.phone
            var cropId = SpHelper.getString("key_crop_id")
            var roleType = SpHelper.getInt("role_id")
            var projectId = SpHelper.getString("key.fix.project.id")

            var map = HashMap<String, Any>()
            map["projectId"] = projectId
            map["taskName"] = binding.tvNameValue.text.toString()
            // Converts the displayed "yyyy-MM-dd HH:mm" text into the "yyyy-MM-dd HH:mm:ss" form
            // sent to the server.
            map["taskStartTime"] = NewDateUtils.getInstance()
                .string2Date2DateString(binding.tvStartTimeValue.text.toString(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss")
            map["taskEndTime"] = NewDateUtils.getInstance()
                .string2Date2DateString(binding.tvEndTimeValue.text.toString(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss")
            // A template without contentId sends an empty string.
            map["contentId"] = templateData?.contentId ?: ""
            map["taskContent"] = templateData!!.content
            // Each selected teamItemId is converted to Int, and the server receives the list of
            // these integers.
            map["teamItemIds"] = selectedItems.map { it.teamItemId!!.toInt() }
            map["videoIds"] = templateData!!.videos!!.map { it.videoId }


            // On success the activity closes. On error it stays open and shows the error message.
            val d = UserRepository.postTasks(map)
                .subscribe({
                    toast("发起成功！")
                    finish()
                }, {
                    toast(it.message)
                })
            addDisposable(d)
        }

        // Opens the template picker right away. Its result decides whether the form is filled or
        // the activity finishes.
        TemplateSafeActivity.start(this, templateRequest)
        selectedItems.clear()

        // Registered here and unregistered in onDestroy so the editor's events reach onEvent while
        // this screen exists.
        EventBus.getDefault().register(this)

    }

    /**
     * Runs on the main thread. It writes the edited content and video URL into the loaded template
     * and marks it edited, so a content fetch still in flight will not replace the edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TemplateContentEvent) {
        val content = event.content
        templateData!!.content = content.content
        templateData!!.videoUrl = content.videoUrl
        contentEdited = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK template result, such as the user backing out, finishes the activity. With the
        // request codes distinct, none of the branches below matches code 1004.
        if (requestCode == templateRequest.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setupTemplate()
            } else {
                finish()
            }
        }


        // Code 1001 reloads the template whatever the result code.
        if (requestCode == activityStarterRequest.requestCode) {
            setupTemplate()
        } else if (requestCode == selectPersonRequest.requestCode) {
            if (resultCode == Activity.RESULT_OK) {

                // The new selection replaces the previous one instead of adding to it.
                selectedItems.clear()
                var items: ArrayList<SelectionSafeTeamItem> = data?.getSerializableExtra(selectPersonRequest.resultDataKey) as ArrayList<SelectionSafeTeamItem>
                for (item in items) {
                    selectedItems.add(item)
                }
                val size = items.size
                // An empty selection clears selectedItems but leaves the previous label text
                // unchanged.
                if (size > 0) {
                    binding.tvPersonValue.setText("已选择${size}人")
                }
            }
        } else if (requestCode == selectVideoRequest.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned Data replaces the whole template object, not only its video list.
                templateData = data!!.getSerializableExtra(selectVideoRequest.resultDataKey) as Data
                binding.tvVideoValue.setText("已选择${templateData!!.videos!!.size}个视频")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setupTemplate() {
        // Reads the template from local storage under "safe-template" instead of from the result
        // Intent.
        templateData = SpHelper.getData("safe-template", Data::class.java)
        contentEdited = false
        LogUtils.e(Gson().toJson(templateData))
        val date = Date()
        //时间转字符串
        val format = DateUtils.formatDate(date.time)

        // The start time defaults to the current time, to the minute.
        binding.tvStartTimeValue.setText(NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"))
        // The end time is midnight 1 + duration/24 days from today, using integer division. A
        // duration of 48 gives value 3, 30 gives 2, and null gives 1, which is tomorrow at 00:00.
        var value = 1
        val instance = Calendar.getInstance()
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        if (templateData!!.duration != null) {
            value = value+(templateData!!.duration!! / 24)
        }
        instance.add(Calendar.DATE, value)
        binding.tvEndTimeValue.setText(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(instance.time))

        // The default name is the template name, or an empty string, then "-", then today's
        // formatted date.
        binding.tvNameValue.setText((templateData!!.templateName ?: "") + "-" + format)
        binding.tvSortValue.setText(templateData!!.categoryName + "/" + templateData!!.contentName)
        binding.tvVideoValue.setText("已选择${templateData!!.videos!!.size}个视频")

        // A missing contentId requests content with an empty id.
        val number = templateData?.contentId?.toString() ?: ""
        // Fetches the template's body text in the background. The result is written only if the
        // editor has not already sent content back since this load.
        val d = UserRepository.content(number)
            .subscribe({
                if (!contentEdited) {
                    templateData!!.content = it.data.content ?: ""
                }
            }, {
                // Fetch failures are only logged, so the template keeps whatever content it was
                // loaded with.
                AppLogger.e(TAG, it)
            })

        addDisposable(d)
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("安全技术交底").build(this)
    }

    companion object {
        private const val TAG = "NewSafeActivity"
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, NewSafeActivity::class.java)
            context.startActivity(starter)
        }
    }

}
