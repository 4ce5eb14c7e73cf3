/*
 * Lets the user join a team, either by typing a team code or by scanning a QR code, and optionally
 * attach uploaded photos to the request. A typed code goes from the apply button through
 * executeApply, which collects the code, user id and attachment ids, to onGuideApplyGroup, which
 * loads the team's details. A scan returns through onActivityResult to showApplyWindow, which
 * reads the team's details from the scanned URL's query parameters. Both paths show the same
 * ApplyClassInfoHelper confirmation and, on confirm, call addTeamWithoutCheck. A successful join
 * then saves guide state, refreshes the certificate config and posts a RefreshCodeEvent, which
 * this activity also receives, so it goes to the home tab and finishes.
 */
package tech.dg.telravik.ui.apply

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.account.TaskVideo
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.video.VideoDetail
import com.telravik.server.data.rx.violation.ViolationRepository
import com.solvario.sdk.FinishEvent
import com.solvario.sdk.play.PlayListActivity
import com.github.gcacace.signaturepad.RefreshCodeEvent
import com.github.gcacace.signaturepad.SignPadActivity
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.guideline.AppGuideLineHelper
import com.braneria.guideline.GuideLineSaveState
import com.braneria.kt.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.speechsdk.SpeechHelper
import com.braneria.topnavbar.TopBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityApplyForClassBinding
import tech.dg.telravik.helper.ApplyClassInfoHelper
import tech.dg.telravik.helper.ApplyStatementDialogHelper
import tech.dg.telravik.helper.HttpUrl
import tech.dg.telravik.model.QrCodeResult
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.violation.InternalPhotoAdapter
import tech.dg.telravik.ui.violation.PhotoAdapterItem

class ApplyForClassActivity : BaseViewBindingActivity<ActivityApplyForClassBinding>() {

    companion object {
        private const val KEY_CODE = "ApplyForClassActivity.key"

        /**
         * REQUEST_CODE is the request code for the scanner. RESULT_SUCCESS and RESULT_FAILED are
         * the values read from the result's RESULT extra, and RESULT_STRING is the extra that
         * holds the scanned text.
         */
        const val REQUEST_CODE = 0x0
        const val RESULT_SUCCESS = 0x0
        const val RESULT_FAILED = 0x1

        const val RESULT = "result"
        const val RESULT_STRING = "string"
        private const val REQUEST_CODE_GUIDE_QR_CODE = 123
        private const val REQUEST_CODE_AVATAR = 122

        /**
         * The optional code is passed as an extra under KEY_CODE. onCreate reads it to either
         * prefill the input or open the scanner at once.
         */
        fun start(activity: Activity, code: String? = null) {
            activity.startActivity(Intent(activity, ApplyForClassActivity::class.java).apply {
                putExtra(KEY_CODE, code)
            })
        }
    }


    override val bindingInflater: (LayoutInflater) -> ActivityApplyForClassBinding = ActivityApplyForClassBinding::inflate
    private var loadingDialog: QMUITipDialog? = null
    private var applyStatementDialogHelper = ApplyStatementDialogHelper()
    private var photoAdapter = Adapter()
    /**
     * The code this screen was started with. It is saved in onSaveInstanceState so that a
     * recreated activity can restore it from the bundle instead of from the intent.
     */
    private var code: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CODE, code)
    }


    private val appGuideLineHelper = AppGuideLineHelper.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before any event can reach finishThis or finish. onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        // A saved bundle takes priority over the launch intent, so the value survives recreation.
        code = when (savedInstanceState) {
            null -> intent?.extras?.getString(KEY_CODE)
            else -> savedInstanceState.getString(KEY_CODE)
        }
        code?.let {
            // The code "10001" opens the QR scanner right away
            if (it == "10001") {
                // The scanner only starts once the camera permission is granted. Its result comes
                // back in onActivityResult under REQUEST_CODE.
                Permissions.request(this, arrayOf(Manifest.permission.CAMERA), object : OnPermissionResultListener {
                    override fun allGranted(grantedPermissions: java.util.ArrayList<PermissionResult>) {
                        CaptureActivity.start(this@ApplyForClassActivity, REQUEST_CODE)
                    }

                    override fun denied(grantedPermissions: java.util.ArrayList<PermissionResult>, deniedPermissions: java.util.ArrayList<PermissionResult>) {
                        toast("需要授权权限才能使用")
                    }

                })
            } else {
                binding.etInput.setText(it)
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The size depends on the trimmed text, so whitespace-only input such as "  " still
            // gets the 20f size, while any visible character switches to 30f.
            override fun afterTextChanged(editable: Editable) {
                val name = binding.etInput.text.toString()
                if (name.trim().isEmpty()) {
                    binding.etInput.textSize = 20f
                } else {
                    binding.etInput.textSize = 30f
                }
            }
        })


        binding.tvApply.setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(it)
            val s = binding.etInput.text.toString()
            // Only a truly empty string is rejected here. Whitespace passes and is sent as typed.
            if (TextUtils.isEmpty(s)) {
                toast("请输入班组编码")
                return@setOnClickListener
            }
            executeApply(s)
        }

        QMUIKeyboardHelper.hideKeyboard(binding.etInput)

        binding.takePicture.setOnClickListener {
            Permissions.request(this, arrayOf(Manifest.permission.CAMERA), object : OnPermissionResultListener {
                override fun allGranted(grantedPermissions: java.util.ArrayList<PermissionResult>) {
                    CaptureActivity.start(this@ApplyForClassActivity, REQUEST_CODE)
                }

                override fun denied(grantedPermissions: java.util.ArrayList<PermissionResult>, deniedPermissions: java.util.ArrayList<PermissionResult>) {
                    toast("需要授权权限才能使用")
                }

            })
        }

        binding.rvUploadPhotos.adapter = photoAdapter
        val list = ArrayList<PhotoAdapterItem>()
        // The list starts with just the add tile. Uploaded photos are inserted in front of it in
        // onActivityResult, so the add tile stays last.
        list.add(addPhotoItem)
        photoAdapter.setItems(list)
        photoAdapter.setOnActionListener(object : InternalPhotoAdapter.OnActionListener {
            override fun onRemove(item: PhotoAdapterItem) {
                // Removing an item only changes the local list. The uploaded file is not touched,
                // and its id simply stops being sent with the request.
                photoAdapter.items.remove(item)
                photoAdapter.notifyDataSetChanged()
            }

            override fun onAdd(item: PhotoAdapterItem) {
                // The picked image comes back in onActivityResult under REQUEST_CODE_AVATAR.
                PhotoPickerHelper.chooseMediaWithoutCrop(this@ApplyForClassActivity, REQUEST_CODE_AVATAR, -1, PhotoPickerHelper.Mode.SINGLE_IMG)
            }
        })
    }

    /**
     * This is the placeholder tile that opens the picker. executeApply recognises it by its id
     * "-1" and skips it when it gathers attachment ids.
     */
    private val addPhotoItem = object : PhotoAdapterItem {
        override fun type(): PhotoAdapterItem.Type {
            return PhotoAdapterItem.Type.TYPE_ADD
        }

        override fun id(): String {
            return "-1"
        }

        override fun pictureUrl(): String {
            return ""
        }
    }

    /**
     * Attachment ids are joined with commas and the trailing comma is then dropped. For example,
     * items [photo "5", photo "9", add "-1"] give "5,9". When only the add tile is present the
     * builder stays empty, and attachment_id is left out of the request.
     */
    private fun executeApply(code: String) {
        showApplyLoading(this)
        val params = hashMapOf<String, Any>()
        params["code"] = code
        params["user_id"] = (AccountRepository.getUser()?.id?.toString() ?: "")

        photoAdapter.items?.let {
            if (it.isNotEmpty()) {
                val builder = java.lang.StringBuilder()
                it.forEach { item ->
                    if (item.id() != "-1") {
                        builder.append(item.id())
                        builder.append(",")
                    }
                }
                if (builder.isNotEmpty()) builder.deleteCharAt(builder.length - 1)
                if (builder.isNotEmpty()) {
                    params["attachment_id"] = builder.toString()
                }
            }
        }
        // These params are copied into the join request only after the user confirms the team
        // details.
        onGuideApplyGroup(params)
    }

    fun hideApplyLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The dialog is built once, with the context from the first call, and reused by later calls.
     * It cannot be cancelled, so only hideApplyLoading closes it.
     */
    fun showApplyLoading(context: Context) {
        if (null == loadingDialog) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create()
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.isShowing
        loadingDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the scanner, only the RESULT extra is checked, not resultCode. Any other RESULT
        // value is ignored without a message.
        if (requestCode == REQUEST_CODE && data != null) {
            val extras = data.extras ?: return
            if (extras.getInt(RESULT) == RESULT_SUCCESS) {
                val str = extras.getString(RESULT_STRING)
                AppLogger.i("onActivityResult", str)
                showApplyWindow(str)
            } else if (extras.getInt(RESULT) == RESULT_FAILED) {
                toast("解析二维码失败")
            }
        }
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // Only the first compressed path is used, matching the single-image mode the picker
            // was opened with.
            val filePath = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            showLoadingDialog()
            val disposable = ViolationRepository.uploadFile(filePath).subscribe({
                hideLoadingDialog()
                it?.data?.let { data ->
                    photoAdapter.items.remove(addPhotoItem)
                    photoAdapter.items.add(
                        PhotoAdapterItem.PhotoAdapterItemImpl(
                            PhotoAdapterItem.Type.TYPE_PHOTO,
                            data.url ?: "",
                            id = data.attachmentId
                        )
                    )
                    photoAdapter.items.add(addPhotoItem)
                    photoAdapter.notifyDataSetChanged()
                }
            }, { ex ->
                hideLoadingDialog()
                toast(ex.message ?: "上传失败")
            })
            addDisposable(disposable)
        }

        // A result under request 12 with RESULT_OK shows a completion toast, opens the home tab
        // and finishes this screen.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            toast("完成培训")
            MainActivity.startToHomeTab(this)
            finish()

        } else if (requestCode == 13 && resultCode == RESULT_OK) {
            // The "key.beginner" extra defaults to 0 when absent. Guide state 16 is saved only
            // when it equals 1 and the guide step is still not done.
            val kv = data?.extras?.getInt("key.beginner") ?: 0
            if (kv == 1 && GuideLineSaveState.isGuideLineNotDone2()) {
                GuideLineSaveState.save(GuideLineSaveState(16, 0))
            }

        }
    }

    /**
     * Any failure in this method, including a null result or a string that HttpUrl cannot parse,
     * is caught below and reported as a request to scan again.
     */
    private fun showApplyWindow(result: String?) {
        try {
            val httpUrl = HttpUrl.Builder().url(result!!).build()
            val scan_code = httpUrl.getQueryParameter("code")
            // A value of exactly "1" for isExit or isRemoved stops the flow before any dialog is
            // shown.
            if ("1" == httpUrl.getQueryParameter("isExit")) {
                toast("当前班组离开当前项目，不允许加入！", Toast.LENGTH_LONG)
                return
            }
            if ("1" == httpUrl.getQueryParameter("isRemoved")) {
                toast("当前班组已禁止加入，请联系班组长！", Toast.LENGTH_LONG)
                return
            }

            val teamName = httpUrl.getQueryParameter("vteam_name")
            val projectName = httpUrl.getQueryParameter("vprojectname")
            val responsiblePersonName = httpUrl.getQueryParameter("vresponsible_person_name")
            val responsiblePersonPhone = httpUrl.getQueryParameter("vresponsible_person_phone")
            val leaderWorkType = httpUrl.getQueryParameter("leader_work_type")

            val noAudit = httpUrl.getQueryParameter("is_no_audit")
            // Audit is skipped only when is_no_audit is exactly "1". A missing or empty value
            // counts as false.
            val isNoAudit = !TextUtils.isEmpty(noAudit) && "1" == noAudit
            val qrCodeResult = QrCodeResult(
                    scan_code,
                    teamName,
                    projectName,
                    responsiblePersonName,
                    responsiblePersonPhone,
                    null,
                    isNoAudit)
            applyClassInfoHelper.show(window.decorView as ViewGroup, qrCodeResult,
                    object : ApplyClassInfoHelper.OnActionListener {
                        override fun onDone(qrCodeResult: QrCodeResult) {
                            showApplyLoading(this@ApplyForClassActivity)
                            val params: HashMap<String, Any> = HashMap()
                            // Unlike the typed-code path, this request carries only teamCode and
                            // workTypeId. Any attached photos and the user id are not included.
                            // Either value falls back to "0" when it is null.
                            params["teamCode"] = qrCodeResult.code?:"0"
                            params["workTypeId"] = qrCodeResult.leaderWorkType?:"0"
                            addDisposable(UserRepository.addTeamWithoutCheck(params)
                                    .subscribe({
                                        hideApplyLoading()
                                        applyClassInfoHelper.dismiss()

                                        // The guide state and the RefreshCodeEvent are both
                                        // written only after the server accepts the join. The
                                        // event makes this activity go to the home tab and finish.
                                        GuideLineSaveState.save(GuideLineSaveState(16, 0))

                                        toast("成功加入班组!")
                                        loadCertConfig()
                                        EventBus.getDefault().post(RefreshCodeEvent(true))
                                    }) { ex ->
                                        if (TextUtils.isEmpty(ex.message)) {
                                            toast("当前二维码已失效，请联系管理人员")
                                        } else {
                                            toast(ex.message ?: "")
                                        }
                                        hideApplyLoading()
                                    });
                        }

                        override fun onDismiss() {

                        }
                    })
        } catch (ex: Exception) {
            AppLogger.e("Logger", ex)
            toast("发生未知错误，请重新扫描二维码")
        }

    }

    private val applyClassInfoHelper: ApplyClassInfoHelper = ApplyClassInfoHelper();


    private var mIsFirstly = true
    private val taskItemList = ArrayList<TaskItem>()



    /**
     * This runs two requests in sequence: refresh the user info, then fetch the certificate config
     * with the stored phone, "key_crop_id" and "role_id". It stores switchStatus under
     * "certSwitch", or false if the config request fails. A failure of the first request is
     * ignored, and nothing runs when no user is logged in.
     */
    fun loadCertConfig() {
        if (null != AccountRepository.getUser()) {
            addDisposable(UserRepository.getUserInfo()
                    .subscribe({
                        var phone = AccountRepository.getUser()!!.phone.toString();
                        var cropId = SpHelper.getString("key_crop_id");
                        var roleId = SpHelper.getInt("role_id");
                        addDisposable(UserRepository.sdkCertificateConfig(phone, cropId, roleId.toString())
                                .subscribe({
                                    var certConfig = it!!.data!!;
                                    SpHelper.saveData("certSwitch", certConfig.switchStatus);
                                }) {
                                    SpHelper.saveData("certSwitch", false);
                                });
                    }) {
                    });
        }
    }

    /**
     * Returns true unless the is_sdk_test resource equals "1". startLearning uses this to skip the
     * real-name check in test builds.
     */
    private fun is_not_for_test(): Boolean {
        return !("1" == resources.getString(R.string.is_sdk_test))
    }

    /**
     * Returns true only when the real-name check stops the flow. Every other path, including
     * missing videos, returns false.
     */
    private fun startLearning(task: TaskItem): Boolean {
        var isVideo = true
        if (task.videos != null && !task.videos!!.isEmpty()) {
            val user: User = AccountRepository.getUser()!!
            var idCard = user.idCard ?: "";
            var realName = user.realname;
            if (is_not_for_test() && (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(realName))) {
                Toast.makeText(this, "请先进行实名认证！！！", Toast.LENGTH_SHORT).show();
                return true;
            }

            // The loop breaks at the first video whose isAnswer is below 1. If every video is at 1
            // or above, the task goes straight to signing.
            for (i in task.videos!!.indices) {
                val e = task.videos!![i]
                if (!(e.isAnswer() >= 1 && task.videos!!.get(i).isAnswer() >= 1)) {
                    isVideo = false
                    break
                }
            }
            if (isVideo) {
                // Every video is answered already, go on to signing
                SignPadActivity.start(this, task.task_id)
            } else {

                navigate(task.videos!!, task)
            }
        } else {
            toast("没有题目数据!")
        }

        return false
    }

    /**
     * A video is played when the task status is 1, or when the status is 0 and the video is
     * unanswered. For example, with status 0 and isAnswer values [1, 0], only the second video is
     * played. With status 1, all of them are.
     */
    private fun navigate(videos: ArrayList<TaskVideo>, task: TaskItem) {
        hideLoadingDialog()
        val list = ArrayList<VideoDetail>()
        videos.forEach { video ->
            if (video.isAnswer() == 0 && task.status == 0 ||
                    task.status == 1) {
                list.add(VideoDetail(
                        cover = video.cover,
                        id = video.id,
                        title = video.title ?: "",
                        description = video.url ?: "",
                        is_answer = video.isAnswer(),
                        pdf = video.pdfUrl,
                        questions = video.questions
                ))
            }
        }

        if (!list.isEmpty()) {
            val intent = PlayListActivity.openIntent(this, task, list)
            // The "is_apply" flag is set just before the playlist opens. Its result returns under
            // request 13 and is handled in onActivityResult.
            SpHelper.saveData("is_apply", true)
            startActivityForResult(intent, 13)
        } else {
            toast("没有任务可做！")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishThis(event: FinishEvent) {
        if (event.isFinish) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finish(event: RefreshCodeEvent) {
        if (event.isRefresh) {
            MainActivity.startToHomeTab(this)
            finish()
        }
    }


    /**
     * The code is read from the input field again rather than taken from the params. Team info is
     * fetched first, and the join request is sent only after the user confirms in the dialog.
     */
    private fun onGuideApplyGroup(applyParams: HashMap<String, Any>) {
        showApplyLoading(this@ApplyForClassActivity)
        var workCode = binding.etInput.text.toString()

        addDisposable(UserRepository.getTeamInfo(workCode)
                .subscribe({
                    hideApplyLoading()
                    val teamName = it.data.teamName
                    val projectName = it.data.projectName
                    val responsiblePersonName = it.data.responsiblePersonName

                    val qrCodeResult = QrCodeResult(
                            workCode,
                            teamName,
                            projectName,
                            responsiblePersonName,
                            null,
                            null,
                            false)
                    applyClassInfoHelper.show(window.decorView as ViewGroup, qrCodeResult,
                            object : ApplyClassInfoHelper.OnActionListener {
                                override fun onDone(qrCodeResult: QrCodeResult) {
                                    showApplyLoading(this@ApplyForClassActivity)
                                    // The params are copied so that code, user_id and any
                                    // attachment_id from executeApply travel with teamCode and
                                    // workTypeId. The caller's map is left unchanged.
                                    val params: HashMap<String, Any> = HashMap(applyParams)
                                    params["teamCode"] = qrCodeResult.code?:"0"
                                    params["workTypeId"] = qrCodeResult.leaderWorkType?:"0"
                                    addDisposable(UserRepository.addTeamWithoutCheck(params)
                                            .subscribe({
                                                hideApplyLoading()
                                                applyClassInfoHelper.dismiss()

                                                GuideLineSaveState.save(GuideLineSaveState(16, 0))

                                                toast("成功加入班组!")
                                                loadCertConfig()
                                                EventBus.getDefault().post(RefreshCodeEvent(true))
                                            }){ex ->
                                                if(TextUtils.isEmpty(ex.message)) {
                                                    toast("当前二维码已失效，请联系管理人员")
                                                } else {
                                                    toast(ex.message ?:"")
                                                }
                                                hideApplyLoading()
                                            });
                                }

                                override fun onDismiss() {

                                }
                            })
                },{e ->
                    hideApplyLoading()
                    // An error with no message shows the text "null" here, because toString is
                    // called on a null message.
                    toast(e.message.toString())
                }));
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // Any speech playback is stopped when the screen is destroyed.
        SpeechHelper.create(this)?.stopSpeaking()
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("班组申请")
    }

    /**
     * This is the shared photo adapter, given this screen's item layout.
     */
    private class Adapter : InternalPhotoAdapter() {
        override fun getLayoutRes(): Int {
            return R.layout.item_apply_class_photo
        }
    }
}
