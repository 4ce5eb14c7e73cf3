/*
 * Collects a title and content for a new announcement and submits them for the project passed in
 * by the caller. On success it returns RESULT_OK so the caller can refresh. Without a project item
 * in the intent, no click listener is attached and the create button does nothing.
 */
package tech.dg.telravik.ui.announcement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.announce.AnnounceRepository
import com.braneria.base.BaseViewBindingActivity
import com.braneria.kt.toast
import com.braneria.topnavbar.TopBar
import com.braneria.utils.DateUtils

import java.util.Calendar

import tech.dg.telravik.databinding.ActivityNewAnnouncementBinding
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.model.ValidException

class NewAnnouncementActivity : BaseViewBindingActivity<ActivityNewAnnouncementBinding>(){

    companion object{

        /**
         * need projectItem
         */
        private const val KEY_PROJECT_ITEM = "NewAnnouncementActivity.projectItem"
        private const val KEY_STARTER_REQUEST = "NewAnnouncementActivity.starter"

        /**
         * Launches for a result with the request code carried in starterRequest, which is also
         * stored as an extra.
         */
        fun start(activity: Activity, starterRequest: ActivityStarterRequest,
                  projectItem: ProjectItem?){
            val intent = Intent(activity, NewAnnouncementActivity::class.java)
            intent.putExtra(KEY_STARTER_REQUEST, starterRequest)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivityForResult(intent, starterRequest.requestCode)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityNewAnnouncementBinding get() = ActivityNewAnnouncementBinding::inflate

    private var projectItem: ProjectItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike the list screen, the project is read only from the intent and never from saved
        // state.
        projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem?
        if(projectItem == null){
            return
        }
        binding.tvCreate.setOnClickListener {
            // checkValue throws ValidException for an empty field; the catch below shows its
            // message as a toast and nothing is sent.
            try {
                val title = binding.tvAnnounceTitleValue.text.toString()
                checkValue(title, "请输入公告标题")
                val content = binding.tvAnnounceContentValue.text.toString()
                checkValue(content, "请输入公告内容")
                val map = HashMap<String, String>().also {
                    it["title"] = title
                    it["description"] = content
                    val calendar = Calendar.getInstance()
                    // The expiry is built by setting the year field to the current year plus one,
                    // so the month and day stay the same as the effective date.
                    it["effect_time"] = DateUtils.DATE_FORMAT_DATE.format(calendar.time)
                    // the announcement stays valid for one year
                    calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1)
                    it["invalid_time"] = DateUtils.DATE_FORMAT_DATE.format(calendar.time)
                    it["corp_id"] = projectItem!!.icorpid
                    // A missing user sends an empty user_id rather than failing.
                    it["user_id"] = AccountRepository.getUser()?.id?.toString() ?: ""
                    it["project_id"] = projectItem?.id?.toString() ?: ""
                }
                showLoadingDialog()
                addDisposable(AnnounceRepository.newAnnounce(map)
                    .subscribe({
                        // The list screen's onActivityResult uses RESULT_OK to reload.
                        this.setResult(RESULT_OK)
                        this.finish()
                        hideLoadingDialog()
                    }, {
                        hideLoadingDialog()
                        toast(it.message ?: "")
                    }))

            } catch (v: Throwable) {
                toast(v.message ?: "")
            }
        }
    }

    /**
     * Only a zero-length string fails, so input made only of spaces passes.
     */
    private fun checkValue(value: String, errorMsg: String){
        if(TextUtils.isEmpty(value)){
            throw ValidException(errorMsg)
        }
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("新建公告")
    }
}
