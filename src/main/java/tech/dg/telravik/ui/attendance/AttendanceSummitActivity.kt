/*
 * Collects and submits a REPLENISH or LEAVE attendance request for one team member, launched
 * through one of the companion start methods. Those methods pack the mode, the date and either a
 * serialized TeamInfo and AttendanceMember or separate new-member fields into the Intent extras,
 * chosen by the isNew flag. onCreate reads them back, fills the header labels, and shows either
 * the reason picker or the free-text reason field. The date-time picker reports back through
 * getTime, and a picked photo is uploaded in onActivityResult, which leaves its URL in picUrl. The
 * submit button builds a parameter map from these values and sends it through
 * UserRepository.saveAttendance.
 */
package tech.dg.telravik.ui.attendance

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.AttendanceMember
import com.telravik.server.data.rx.account.FileUpload
import com.telravik.server.data.rx.account.TeamInfo
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import com.braneria.titleTopBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import tech.dg.telravik.databinding.ActivityAttendanceSummitBinding
import tech.dg.telravik.ui.time.TimePickerIView
import tech.dg.telravik.ui.time.TimePickerPresenter
import tech.dg.telravik.widget.util.NewDateUtils

/**
 * Implements TimePickerIView so the presenter created in onCreate can call getTime and
 * getTimeError on this activity.
 */
class AttendanceSummitActivity : BaseViewBindingActivity<ActivityAttendanceSummitBinding>(), TimePickerIView {

    /**
     * Filled from extras only on the existing-member path (isNew false), and read only on that
     * path.
     */
    private lateinit var attendanceMember: AttendanceMember

    /**
     * TYPE_FORGET sends REPLENISH with a picked reason label, and any other value sends LEAVE with
     * free text. The fallback applies only when the Intent has no extras, because getInt yields 0
     * for a missing key, and 0 counts as leave mode.
     */
    private var type = TYPE_FORGET

    private lateinit var date: Calendar

    /**
     * Set only after uploadFile succeeds. While it is null, attachmentUrl is left out of the
     * submit parameters.
     */
    private var picUrl: String? = null

    private lateinit var teamInfo: TeamInfo

    /**
     * Created in onCreate before any click listener can fire, so the non-null assertion in the
     * picker listener holds.
     */
    private var timePickerPresenter: TimePickerPresenter? = null

    /**
     * Reason labels for the bottom sheet. The sheet position indexes this list directly, so its
     * order is the order shown.
     */
    private val tags: ArrayList<String> = ArrayList()

    /**
     * Empty until a label is picked. Because it is non-null, it is still sent as attendanceDesc in
     * replenish mode when nothing was picked.
     */
    private var currentTag: String = ""

    private var comment: String? = null

    private var newPhone: String? = null
    private var newName: String? = null
    private var newIdCard: String? = null
    private var newPic: String? = null
    private var newTeamName: String? = null
    private var newTeamId: Int? = 0
    private var newCorpId: Int? = 0
    private var newProjectId: Int? = 0


    /**
     * Runs during construction, before onCreate, so the labels exist before any sheet is built.
     */
    init {
        tags.add("无法正常打卡!")
        tags.add("忘记打卡！")
        tags.add("其他！")
    }


    override val bindingInflater: (LayoutInflater) -> ActivityAttendanceSummitBinding get() =
        ActivityAttendanceSummitBinding::inflate

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isNew = intent?.extras?.getBoolean("isNew")
        type = intent?.extras?.getInt(KEY_TYPE) ?: TYPE_FORGET
        // The cast needs KEY_DATE to be present; both start methods supply it.
        date = intent?.extras?.getSerializable(KEY_DATE) as Calendar
        if (isNew == true) {
            newPhone = intent.extras!!.getString("phone")
            newName = intent.extras!!.getString("name")
            newIdCard = intent.extras!!.getString("idcard")
            newPic = intent.extras!!.getString("pic")
            newTeamName = intent.extras!!.getString("teamName")
            // getInt gives 0 for a missing key, so without these extras teamItemId is submitted as
            // "0".
            newTeamId = intent.extras!!.getInt("teamId")
            newCorpId = intent.extras!!.getInt("corpId")
            newProjectId = intent.extras!!.getInt("projectId")
        } else {
            teamInfo = intent?.extras?.getSerializable(KEY_TEAM_INFO) as TeamInfo
            attendanceMember = intent?.extras?.getSerializable(KEY_ATTENDANCE_MEMBER) as AttendanceMember
        }



        // Passing this registers the activity as the view that receives getTime and getTimeError.
        timePickerPresenter = TimePickerPresenter(this)
        if (isNew == false) {
            binding.tvLengthTitle.text = "人员姓名: ${attendanceMember.name ?: ""}"
            binding.tvClassName.text = "所在班组: ${teamInfo.name ?: ""}"
            // The label starts at the current time, not at the date extra, and its text is what is
            // later submitted as attendanceTime.
            binding.tvDateForget.text = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss")
        } else {
            binding.tvLengthTitle.text = "人员姓名: ${newName ?: ""}"
            binding.tvClassName.text = "所在班组: ${newTeamName ?: ""}"
            binding.tvDateForget.text = NewDateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss")
        }

        if (type == TYPE_FORGET) {
            topBarAction.topBarUpdater?.title("补卡登记")?.update()
        } else {
            topBarAction.topBarUpdater?.title("请假登记")?.update()
        }

        // opens the date-time picker
        binding.tvDateForget.setOnClickListener {
            // Id 1 is the only id getTime accepts. The pattern matches the one used for the
            // initial text, so submitted times keep a single format.
            timePickerPresenter!!.initTimePicker(this, 1, "yyyy-MM-dd HH:mm:ss", true, true, true, true)
        }

        // Replenish mode hides the free-text field and shows the reason picker; leave mode does
        // the reverse.
        if (type == TYPE_FORGET) {
            binding.tvEduDayTitle.visibility = View.GONE
            binding.tvEduDay.visibility = View.GONE
            binding.tvForgetTitle.visibility = View.VISIBLE
            binding.tvManagerValue.visibility = View.VISIBLE
            binding.tvManagerValue.setOnClickListener {

                val sheet = QMUIBottomSheet.BottomListSheetBuilder(it.context)
                tags.forEach { str ->
                    sheet.addItem(str, str)
                }
                sheet.setOnSheetItemClickListener { dialog, _, pos, _ ->
                    dialog.dismiss()
                    // Items were added in tags order, so pos indexes tags directly; for example,
                    // tapping the second item stores tags[1].
                    currentTag = tags[pos]
                    binding.tvManagerValue.text = tags[pos]
                }
                sheet.build().show()
            }
        } else {
            binding.tvEduDayTitle.visibility = View.VISIBLE
            binding.tvEduDay.visibility = View.VISIBLE
            binding.tvForgetTitle.visibility = View.GONE
            binding.tvManagerValue.visibility = View.GONE
        }

        binding.ivUploadCapture.setOnClickListener {
            // Picks a single image without cropping. The result arrives in onActivityResult under
            // REQUEST_CODE_AVATAR.
            PhotoPickerHelper.chooseMediaWithoutCrop(this,
                REQUEST_CODE_AVATAR,
                1,
                PhotoPickerHelper.Mode.SINGLE_IMG)
        }
        binding.btnAction.setOnClickListener {
            showLoadingDialog()
            // Recomputed on each tap: the picked label in replenish mode, the typed text
            // otherwise.
            comment = if (type == TYPE_FORGET) currentTag else {
                binding.tvEduDay.text.toString()
            }
            // Both branches fill the same keys and differ only in the source of teamItemId: the
            // member's teamId, or the new-member teamId as a string.
            val params = HashMap<String, Any>()
            if (isNew == false) {
                // Like the new-member branch, this branch sends the picked time as attendanceTime.
                params["teamItemId"] = attendanceMember.teamId
                comment?.let { params["attendanceDesc"] = it }
                picUrl?.let { params["attachmentUrl"] = it }
                // Any type other than TYPE_FORGET maps to LEAVE; for example, type 2 or 0 sends
                // "LEAVE".
                params["attendanceType"] = if (type != TYPE_FORGET) "LEAVE" else "REPLENISH"
                params["attendanceTime"] = binding.tvDateForget.text.toString().trim()
            } else {
                params["teamItemId"] = newTeamId.toString()
                comment?.let { params["attendanceDesc"] = it }
                picUrl?.let { params["attachmentUrl"] = it }
                params["attendanceType"] = if (type != TYPE_FORGET) "LEAVE" else "REPLENISH"
                params["attendanceTime"] = binding.tvDateForget.text.toString().trim()
            }

            val disposable = UserRepository.saveAttendance(
                params
            ).subscribe({
                hideLoadingDialog()
                // Code 50011 shows the server's info text instead of the success message and skips
                // setResult. The screen closes in both cases.
                if (it.code == 50011) {
                    toast(it.info)
                } else {
                    toast("提交成功")
                    // Result code 20001 matches the request code used by the new-member start
                    // method.
                    setResult(20001)
                }
                finish()
            }, {
                // On failure the screen stays open so the user can retry. ApiException messages
                // are shown as they are, and any other error gets a generic message.
                hideLoadingDialog()
                if (it is ApiException) {
                    toast(it.message)
                } else {
                    toast("提交失败")
                }
            })
            // Handed to addDisposable, as is the upload subscription in onActivityResult.
            addDisposable(disposable)
        }
    }

    override fun getTopBar(): TopBar? {
        // Uses the same type check as the title update in onCreate.
        val topbarTitle = if (type == TYPE_FORGET) "补卡登记" else "请假登记"
        return titleTopBar(topbarTitle)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_AVATAR -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                } else {
                    // data is asserted non-null only after RESULT_OK. Only the first compressed
                    // path is used, which matches the single-image pick.
                    val list = PhotoPickerHelper.getCompressImgForList(this, data!!)
                    val imagePath = list[0]
                    // The preview loads the local file at once, before the upload finishes.
                    GlideApp.with(binding.ivUploadCapture)
                        .load(imagePath)
                        .into(binding.ivUploadCapture)
                    showLoadingDialog()
                    val disposable =
                        UserRepository.uploadFile(imagePath)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                hideLoadingDialog()
                                // The safe cast leaves picUrl null when the response data is not a
                                // FileUpload, so the next submit omits attachmentUrl.
                                val fileUpload = response?.data as? FileUpload
                                picUrl = fileUpload?.url
                            }, {
                                // On an upload error picUrl keeps whatever value it held before.
                                toast(it.message)
                                hideLoadingDialog()
                            })
                    addDisposable(disposable)
                }
            }
            else -> {

            }
        }
    }


    override fun getTime(id: Int, longtime: Long, time: String) {
        // Only id 1, the id passed in the date label's listener, updates the label; other ids are
        // ignored.
        if (id == 1) {
            binding.tvDateForget.text = time
        }
    }

    /**
     * The label keeps its previous time when the picker reports an error.
     */
    override fun getTimeError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Request code for the photo picker, matched in onActivityResult.
         */
        private const val REQUEST_CODE_AVATAR = 123

        private const val TYPE_FORGET = 1

        private const val TYPE_LEAVE = 2


        /**
         * Extra keys shared by the start methods and onCreate. The new-member fields use literal
         * keys instead.
         */
        private const val KEY_TYPE = "key.type"

        private const val KEY_TEAM_INFO = "AttendanceFragment.team.info"

        private const val KEY_DATE = "AttendanceFragment.date"

        private const val KEY_ATTENDANCE_MEMBER = "AttendanceFragment.AttendanceMember"

        /**
         * Launched with startActivity, so no result reaches the caller. Only the new-member start
         * uses startActivityForResult.
         */
        fun startByForget(activity: Activity, teamInfo: TeamInfo, date: Calendar, item: AttendanceMember) {
            start(activity, TYPE_FORGET, teamInfo, date, item)

        }

        fun startByLeave(activity: Activity, teamInfo: TeamInfo, date: Calendar, item: AttendanceMember) {
            start(activity, TYPE_LEAVE, teamInfo, date, item)
        }

        /**
         * Sets isNew to false so onCreate reads the serialized team and member instead of the
         * separate fields.
         */
        fun start(activity: Activity, type: Int, teamInfo: TeamInfo, date: Calendar, item: AttendanceMember) {
            val intent = Intent(activity, AttendanceSummitActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra("isNew", false)
            intent.putExtra(KEY_TEAM_INFO, teamInfo)
            intent.putExtra(KEY_DATE, date)
            intent.putExtra(KEY_ATTENDANCE_MEMBER, item)
            activity.startActivity(intent)
        }

        /**
         * Sets isNew to true and passes the member as separate extras. It is launched for a result
         * with request code 20001, which a successful submit also sets as the result code.
         */
        fun start(activity: Activity,
                  type: Int,
                  date: Calendar,
                  phone: String,
                  name: String,
                  idcard: String,
                  pic: String,
                  teamId: Int,
                  corpId: Int,
                  projectId: Int,
                  teamName: String
        ) {
            val intent = Intent(activity, AttendanceSummitActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_DATE, date)
            intent.putExtra("isNew", true)
            intent.putExtra("phone", phone)
            intent.putExtra("name", name)
            intent.putExtra("idcard", idcard)
            intent.putExtra("pic", pic)
            intent.putExtra("teamId", teamId)
            intent.putExtra("corpId", corpId)
            intent.putExtra("projectId", projectId)
            intent.putExtra("teamName", teamName)
            activity.startActivityForResult(intent, 20001)
        }
    }
}
