/*
 * Runs the "me" tab: it shows the signed-in user's name, phone, avatar and real-name state, opens
 * the tab's feature screens on click, and runs a face check for real-name verification. On load,
 * loadUser fills users and the header views, then loadEnterprise fetches the company list,
 * setEnterprises picks the current entry and updateMemberInfo stores it in SpHelper under a key
 * built from the user id. If a request fails, the code falls back to the cached user or the cached
 * company list. Verification starts at the rlAuth row: a PDF page's callback asks for camera and
 * microphone access and opens SelectIdCardActivity, and a SetConfirmEvent with flag 2 arriving on
 * EventBus then makes getConfirmInfo run the face check and upload the result.
 */
package tech.dg.telravik.ui.main.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.telravik.libauthsdk.IIdCardInterface
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.CertInfo
import com.telravik.server.data.rx.account.Enterprise
import com.telravik.server.data.rx.account.MemberAttendance
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.createGetCropRequestParam
import com.telravik.server.data.rx.video.CropItem
import com.solvario.sdk.FinishEvent
import com.google.gson.reflect.TypeToken
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewStubFragment
import com.braneria.base.BottomTab
import com.braneria.extension.toast
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.util.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.MeTabFragment2Binding
import tech.dg.telravik.event.SetConfirmEvent
import tech.dg.telravik.loadAvatar
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.ui.MyCertInfoActivity
import tech.dg.telravik.ui.MyGradeActivity
import tech.dg.telravik.ui.account.SelectIdCardActivity
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.ui.archives.ArchiveProjectActivity
import tech.dg.telravik.ui.attendance.AttendancePdfActivity
import tech.dg.telravik.ui.feedback.UserFeedbackActivity
import tech.dg.telravik.ui.history.UserHistoryActivity
import tech.dg.telravik.ui.info.UserInfoActivity
import tech.dg.telravik.ui.redpackage.ShowWithdrawalActivity
import tech.dg.telravik.ui.setting.UserSettingActivity
import tech.dg.telravik.ui.study.MyStudyActivity
import tech.dg.telravik.ui.violation.ViolationProjectsActivity
import tech.dg.telravik.ui.violation.ViolationRecordsActivity

/**
 * Implements View.OnClickListener itself, so every view wired in findViewByIds reaches the single
 * onClick, which dispatches on the view id.
 */
class MeTabFragment3 :
    BaseViewStubFragment<MeTabFragment2Binding>(),
    View.OnClickListener {
    /**
     * Last user set by loadUser on success, or the AccountRepository copy set by loadUserWithCache
     * at inflation and when loading fails.
     */
    private var users: User? = null
    /**
     * Company list last passed to setEnterprises; it is stored even when null or empty, and in
     * that case no current company is picked.
     */
    private var enterprises: List<CropItem>? = null
    private var memberAttendance: MemberAttendance? = null
    /**
     * Set in onAttach only when the host implements BottomTab; otherwise it stays null and a
     * settings result leads to no navigation.
     */
    private var bottomTab: BottomTab? = null
    /**
     * Holds the last face-check event handled; being lateinit, reading it before getConfirmInfo
     * has accepted an event throws.
     */
    lateinit var setConfirmEvent: SetConfirmEvent

    /**
     * Runs once the stub layout is inflated, so binding can be used from here on; it wires the
     * clicks, reads the cached user and re-applies the cached company before any network request
     * from this fragment returns.
     */
    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // This pairs with the unregister in onDestroy, not with a view callback, so a later view
        // inflation skips the register while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewByIds()
        // The tools row is hidden on every inflation, and nothing in this class makes it visible
        // again.
        binding.llTools.visibility = View.GONE
        loadUserWithCache()
        updateMemberInfoFromCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> MeTabFragment2Binding
        = MeTabFragment2Binding::inflate

    override fun getViewStubLayoutResource(): Int {
        return R.layout.me_tab_fragment2
    }

    /**
     * Delivered on the main thread, so the loading dialog and toasts can be shown directly; an
     * event with null data or any flag other than 2 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConfirmInfo(event: SetConfirmEvent) {
        if (event.data != null && 2 == event.flag) {//人脸识别验证
            // The data is captured once here so the SDK callback uploads the same card fields that
            // started the check.
            val data = event.data!!
            setConfirmEvent = event
            showLoadingDialog(this.requireContext())
            val activity = requireActivity()
            IIdCardInterface.getIdCardInterface(
                activity,
                1
            )
                .startFaceAuth(
                    activity,
                    data.cardNum,
                    data.name
                ) { code, message, _, isSuccess ->
                    AppLogger.e("onSdkComplete106", "code =" + code + ",message=" + message + "result = " + GsonHelper.toJson(isSuccess))
                    // The dialog is hidden before branching, so it closes on both the success and
                    // the failure path.
                    hideLoadingDialog()
                    // Success needs code 1 and isSuccess exactly true; null fails too, the
                    // same as false.
                    if (code == 1 && isSuccess == true) {
                        val map: LinkedHashMap<String, String> = LinkedHashMap()
                        map["address"] = data.address
                        map["birth"] = data.birth
                        map["faceid_image"] =
                            IIdCardInterface.getIdCardInterface(
                                activity,
                                1
                            ).getBase64Image()
                        map["id_card"] = data.cardNum
                        map["realname"] = data.name
                        map["sex"] = data.sex
                        // When updateFace succeeds, the SDK image is sent again as the avatar with
                        // both outcomes ignored, a top SelectIdCardActivity is closed and a
                        // FinishEvent is posted. The class page and the user reload run only while
                        // the fragment is attached, because both need the activity or the binding.
                        addDisposable(
                            UserRepository.updateFace(map).subscribe({ bean ->
                                UserRepository.updateAvatar(
                                    IIdCardInterface.getIdCardInterface(
                                        activity,
                                        1
                                    ).getBase64Image()
                                ).subscribe({}, {})
                                if (AppStarter.topActivity is SelectIdCardActivity) {
                                    AppStarter.topActivity?.finish()
                                }
                                this.toast("实名认证成功!")
                                EventBus.getDefault().post(FinishEvent(true))
                                if (isAdded) {
                                    openApplyClassPageAfterRealname()
                                    loadUser()
                                }
                            }, { error -> this.toast(error.message) })
                        )
                    } else {
                        // A build whose is_sdk_test string is "1" shows the raw code, message and
                        // result for debugging; any other build shows only the SDK message.
                        if (isNotTestVersion()) {
                            this.toast(message)
                        } else {
                            this.toast("code =" + code + ",message=" + message + "result = " + GsonHelper.toJson(isSuccess))
                        }
                    }
                }
        }
    }

    /**
     * Any value other than exactly "1", including an empty string, counts as not a test build.
     */
    private fun isNotTestVersion(): Boolean {
        return "1" != resources.getString(R.string.is_sdk_test)
    }

    private fun openApplyClassPageAfterRealname() {
        ApplyForClassActivity.start(requireActivity(), "10001")
    }

    /**
     * The user is reloaded on every resume. The certificate row follows the cached certSwitch
     * flag, which defaults to false, so the row stays hidden until a true value has been saved.
     */
    override fun onResume() {
        super.onResume()
        loadUser()
        //证书信息
        val certInfo = SpHelper.getData("certInfo", CertInfo::class.java)
        // 证书开启状态
        val certSwitch = SpHelper.getBoolean("certSwitch", false)
        if (certSwitch)
            binding.rlCert.visibility = View.VISIBLE
        else
            binding.rlCert.visibility = View.GONE
    }

    /**
     * A response with null data returns early, so neither the views nor the company list change.
     * On error, the cached user is read and the company list is still requested.
     */
    private fun loadUser() {
        addDisposable(
            UserRepository.getUserInfo().subscribe({ bean ->
                val baseData = bean.data ?: return@subscribe
                users = baseData
                loadEnterprise()
                // IS_JUMP_AUTH is saved as false only when isRealName is 1; any other value, such
                // as 0, saves true.
                if (baseData.isRealName == 1)
                    SpHelper.saveData("IS_JUMP_AUTH", false)
                else SpHelper.saveData("IS_JUMP_AUTH", true)
                binding.tvUserName.text =
                    if (TextUtils.isEmpty(baseData.realname)) "未设置昵称" else baseData.realname
                binding.tvUserMsg.text = if (TextUtils.isEmpty(baseData.phone)) "" else baseData.phone
                // TextUtils.isEmpty is true for null, so the !! is reached only with a non-empty
                // image value.
                loadAvatar(binding.mImgHead, if (TextUtils.isEmpty(baseData.faceImage)) "" else baseData.faceImage!!)

                // A verified user gets the auth guide hidden and the auth row removed; anyone else
                // sees the row that starts verification.
                if (baseData.isRealName == 1) {
                    AppGuideLineHelper.getAppGuideLineHelperByAuth().hide()
                    binding.rlAuth.visibility = View.GONE
                } else {
                    binding.rlAuth.visibility = View.VISIBLE
                }
            }) {
                loadUserWithCache()
                loadEnterprise()
            }
        )
    }
    /**
     * Reads only the locally stored user; it touches no views.
     */
    private fun loadUserWithCache() {
        users =  AccountRepository.getUser()
    }

    /**
     * Does nothing without a stored user. On success, the raw list is cached under
     * Key.enterprises.new before a current company is picked, so updateMemberInfoFromCache can
     * reuse it later; on failure, that cached list is used instead.
     */
    private fun loadEnterprise() {
        if (AccountRepository.getUser() != null) {
            val phone: String? = AccountRepository.getUser()?.phone
            addDisposable(
                UserRepository.getCropList(createGetCropRequestParam()).subscribe({ bean ->
                    val cropItems = bean.data
                    SpHelper.saveData("Key.enterprises.new", cropItems)
                    val current = setEnterprises(cropItems)
                    updateMemberInfo(current)
                }) {
                    updateMemberInfoFromCache()
                }
            )
        }
    }

    /**
     * Scratch list reused across calls and cleared before each match; only its first element is
     * ever returned.
     */
    private val matchingEnterprises = mutableListOf<CropItem>()
    /**
     * Prefers the first company whose icorpid equals the cached current company's, otherwise the
     * first in the list. For example, with [A(icorpid 5), B(icorpid 7)] a cached icorpid of 7
     * gives B, 9 gives A, and no cached entry also gives A. A null or empty list returns null.
     */
    private fun setEnterprises(data: List<CropItem>?): CropItem? {
        enterprises = data
        if (enterprises.isNullOrEmpty()) return null
        return if (!enterprises.isNullOrEmpty()) {
            val user = AccountRepository.getUser()!!
            val cacheEnterprise =
                SpHelper.getData("Key.current.enterprise.new_2" + user.id, Enterprise::class.java)
            if (cacheEnterprise != null) {
                //优先取与缓存企业icorpid相同的企业
                matchingEnterprises.clear()
                for (cropItem in enterprises!!) {
                    if (cropItem.icorpid == cacheEnterprise.icorpid) {
                        matchingEnterprises.add(cropItem)
                    }
                }
                return when {
                    matchingEnterprises.isNotEmpty() -> {
                        matchingEnterprises[0]
                    }
                    else -> {
                        enterprises!![0]
                    }
                }
            } else {
                enterprises!![0]
            }
        } else null
    }

    /**
     * First re-picks the current company from the cached list and saves it, then reads the stored
     * current company back and saves it again. Any exception in the second step, such as a missing
     * user or an unreadable entry, is caught and dropped.
     */
    private fun updateMemberInfoFromCache() {
        val enterpriseCache: List<CropItem>? =
            SpHelper.getData("Key.enterprises.new", object : TypeToken<java.util.ArrayList<CropItem>>() {}.type)
        if (enterpriseCache != null) {
            val user = AccountRepository.getUser()!!
            updateMemberInfo(setEnterprises(enterpriseCache))
        }
        try {
            val user = AccountRepository.getUser()!!
            updateMemberInfo(SpHelper.getData("Key.current.enterprise.new_2" + user.id, CropItem::class.java))
        } catch (e: Exception) {
        }
    }

    /**
     * A null company returns before writing, so a failed pick never clears the stored one. The key
     * is the prefix plus the user id; an id of 42 gives "Key.current.enterprise.new_242".
     */
    private fun updateMemberInfo(enterprise: CropItem?) {
        if(enterprise == null) return
        val user = AccountRepository.getUser()!!
        SpHelper.saveData("Key.current.enterprise.new_2" + user.id, enterprise)
    }

    /**
     * Every view listed here must exist in the inflated layout, since each one is reached through
     * binding.
     */
    private fun findViewByIds() {
        binding.llApplyClass.setOnClickListener(this@MeTabFragment3)
        binding.llStudy.setOnClickListener(this@MeTabFragment3)
        binding.llAchievement.setOnClickListener(this@MeTabFragment3)
        binding.llArchives.setOnClickListener(this@MeTabFragment3)
        binding.llViolation.setOnClickListener(this@MeTabFragment3)
        binding.rlHistory.setOnClickListener(this@MeTabFragment3)
        binding.rlHelp.setOnClickListener(this@MeTabFragment3)
        binding.rlSetting.setOnClickListener(this@MeTabFragment3)
        binding.mImgCode.setOnClickListener(this@MeTabFragment3)
        binding.mImgHead.setOnClickListener(this@MeTabFragment3)
        binding.rlAuth.setOnClickListener(this@MeTabFragment3)
        binding.rlDGCoin.setOnClickListener(this@MeTabFragment3)
        binding.llCoin.setOnClickListener(this@MeTabFragment3)
        binding.rlCert.setOnClickListener(this@MeTabFragment3)
    }

    /**
     * Without a login, every click on the tab is ignored.
     */
    override fun onClick(v: View) {
        if (!AccountRepository.isLogin())
            return
        when (v.id) {
            //我的成绩
            R.id.llAchievement -> MyGradeActivity.start(requireActivity())
            //培训记录
            R.id.llStudy -> {//学习记录
                val intent = Intent(requireActivity(), MyStudyActivity::class.java)
                // Request codes 107 and 106 have no branch in onActivityResult; only 103 leads to
                // any action there.
                startActivityForResult(intent, 107)
            }
            //进入查违规页面
            R.id.llViolation -> {
                // Workers go straight to ViolationRecordsActivity.startByWorker, and every other
                // role goes to ViolationProjectsActivity.
                if (AccountRepository.isWorker()) {
                    //进入工人查违规信息界面
                    ViolationRecordsActivity.startByWorker(requireActivity())
                } else {
                    ViolationProjectsActivity.start(requireActivity())
                }
            }
            R.id.llArchives -> {
                ArchiveProjectActivity.start(requireActivity())
            }
            //打开申请入行页面
            R.id.llApplyClass, R.id.mImgCode -> {
                //判断实名认证逻辑
                val user = AccountRepository.getUser()
                if (user == null || user.isRealName != 1) {
                    Toast.makeText(requireActivity() , "请先进行实名认证！！！", Toast.LENGTH_SHORT).show()
                    return
                }
                ApplyForClassActivity.start(requireActivity(), "10001")
            }
            R.id.mImgHead -> {
                val intent = Intent(requireActivity(), UserInfoActivity::class.java)
                startActivityForResult(intent, 106)
            }
            R.id.rlAuth -> {
                //实名认证
                AttendancePdfActivity.start(
                    requireActivity(),
                    "http://203.0.113.10:8889/pdf/attendance_regular.pdf",
                    "录制人脸时的要求",
                    object : AttendancePdfActivity.Callback {
                        override fun onCall() {
                            executeAuth()
                        }
                    })
            }
            R.id.rlDGCoin, R.id.llCoin -> {
                val intent = Intent(requireContext(), ShowWithdrawalActivity::class.java)
                startActivity(intent)
            }
            //证书管理
            R.id.rlCert -> {
                MyCertInfoActivity.start(requireActivity())
            }
            //历史记录
            R.id.rlHistory -> startActivity(Intent(requireActivity(), UserHistoryActivity::class.java))
            //意见反馈
            R.id.rlHelp -> startActivity(Intent(requireActivity(), UserFeedbackActivity::class.java))
            //设置
            R.id.rlSetting -> UserSettingActivity.start(
                this,
                ActivityStarterRequest(103, "")
            )
        }
    }

    /**
     * These accessors only store and return the backing field, so each of these acts as a plain
     * mutable property that starts as an empty string.
     */
    var confirmOrderNo: String = ""
        get() = field
        set(value) {
            field = value
        }
    var confirmAppId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var confirmName: String = ""
        get() = field
        set(value) {
            field = value
        }

    var confirmId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var confirmNonce: String = ""
        get() = field
        set(value) {
            field = value
        }

    var confirmUserId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var confirmSign: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * The activity is captured before the request, so the grant callback opens
     * SelectIdCardActivity on that same activity. Both permissions must be granted; if either is
     * refused, only a toast is shown. The 2 passed here is the same value getConfirmInfo checks as
     * event.flag.
     */
    private fun executeAuth() {
        val activity = requireActivity()
        Permissions.request(
            activity,
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO),
            object : OnPermissionResultListener {
                override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                    SelectIdCardActivity.start(activity, 2)
                }

                override fun denied(
                    grantedPermissions: ArrayList<PermissionResult>,
                    deniedPermissions: ArrayList<PermissionResult>
                ) {
                    this@MeTabFragment3.toast("需要授权权限才能使用")
                }
            })
    }

    /**
     * Acts only on request 103 with RESULT_OK, and only when a BottomTab host was stored in
     * onAttach.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (bottomTab != null) bottomTab!!.navigateHomeTab()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement BottomTab leaves bottomTab null instead of failing the
        // attach.
        if (context is BottomTab) {
            bottomTab = context
        }
    }
}
