/*
 * Shows and edits the signed-in user's profile, and starts real-name face verification. One
 * MutableLiveData<User> drives every displayed field. Each edit writes into its current value and
 * reposts it so the screen updates at once. It then sends a partial map to
 * UserRepository.updateUserInfo, and refreshUserData reloads the server copy into the same
 * LiveData. Position and education dialogs read lists fetched once in initData. Face verification
 * runs from executeAuth's permission request to SelectIdCardActivity, then to getConfirmInfo,
 * which EventBus reaches because the activity registers in onCreate and unregisters in onDestroy.
 */
package tech.dg.telravik.ui.info

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import cn.telravik.libauthsdk.IIdCardInterface

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.EducationLevel
import com.telravik.server.data.rx.account.Positions
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.solvario.sdk.FinishEvent
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.DataInterface
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import com.braneria.util.GsonHelper
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.ui.account.phone.ChangePhoneActivity
import tech.dg.telravik.databinding.ActivityUserInfoBinding
import tech.dg.telravik.event.SetConfirmEvent
import tech.dg.telravik.loadAvatar
import tech.dg.telravik.ui.AttachmentFilesActivity
import tech.dg.telravik.ui.account.SelectIdCardActivity
import tech.dg.telravik.ui.setting.PingAnCardModifyActivity

class UserInfoActivity : BaseViewBindingActivity<ActivityUserInfoBinding>() {

    /**
     * Education options from the server; null until educations() succeeds, and while null the
     * education dialog falls back to the R.array.s_array_edu strings.
     */
    private var educationLevels: List<EducationLevel>?=null

    /**
     * Card data from the last flag-3 SetConfirmEvent, kept once face auth starts.
     */
    var exidCardResult: EXIDCardResult? = null

    override val bindingInflater: (LayoutInflater) -> ActivityUserInfoBinding
        get() =  ActivityUserInfoBinding::inflate


    /**
     * Everything shown on screen comes from here; postValue lets updates arrive from any thread,
     * and the observer in initData rebinds all fields on each post.
     */
    private val userLiveData = MutableLiveData<User>()

    /**
     * Filled by getPositions in initData; its indexes line up with the position dialog's items, so
     * the dialog's which maps straight to positionList[which].
     */
    private var positionList: ArrayList<Positions> = arrayListOf()

    companion object {
        private const val REQUEST_CODE_AVATAR = 122

        private const val TAG = "UserInfoActivity"
    }

    var confirmOrderNo = ""
    var confirmAppId = ""
    var confirmName = ""
    var confirmId = ""
    var confirmNonce = ""
    var confirmUserId = ""
    var confirmSign = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the views are set up so getConfirmInfo can receive events for the
        // whole life of the activity.
        EventBus.getDefault().register(this)
        initView()
        initData()

        // Shows the locally cached user at once; onResume then fetches fresh server data through
        // refreshUserData.
        userLiveData.postValue(AccountRepository.getUser())
    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("个人资料")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConfirmInfo(event: SetConfirmEvent) {
        // Events with null data are ignored; inside apply, cardNum, name, address, birth and sex
        // are read from the event's card result.
        event.data?.apply {
            // Only flag 3 starts face auth; 3 is also the value this screen passes to
            // SelectIdCardActivity.start.
            if (3==event.flag){
                exidCardResult = this
                showLoadingDialog("加载中...")
                IIdCardInterface.getIdCardInterface(this@UserInfoActivity,1).startFaceAuth(this@UserInfoActivity,cardNum,name){statusCode, message,reason, result->
                    AppLogger.e("onSdkComplete120","code =$statusCode,message=$message"+"result = ${GsonHelper.toJson(result)}")
                    hideLoadingDialog()
                    // Success needs status 1, a non-null result and a true result together;
                    // anything else goes to the error toast.
                    if (statusCode==1&&result!=null&&result){
                        // Builds the updateFace payload from the card fields plus the base64 face
                        // image read back from the auth interface; sex is MALE or FEMALE, the same
                        // values the observer in initData turns into display text.
                        val map = mutableMapOf<String, Any?>()
                        map["address"] = address
                        map["birth"] = birth
                        map["faceid_image"] =IIdCardInterface.getIdCardInterface(this@UserInfoActivity,1).getBase64Image()
                        map["id_card"] = cardNum
                        map["realname"] = name
                        map["sex"] = sex //性别，MALE / FEMALE
                        // The cast holds because mutableMapOf creates a LinkedHashMap, which is a
                        // HashMap subclass.
                        val disposable = UserRepository.updateFace(map as HashMap<String, Any?>)
                            .subscribe({
                                // 更新用户头像
                                UserRepository.updateAvatar(IIdCardInterface.getIdCardInterface(this@UserInfoActivity,1).getBase64Image())
                                    .subscribe({}, {})
                                // Closes the card selection screen if it is still on top, then
                                // posts FinishEvent(true) and reloads the user.
                                if (AppStarter.topActivity is SelectIdCardActivity) {
                                    AppStarter.topActivity.finish()
                                }
                                toast("实名认证成功!")
                                EventBus.getDefault().post(FinishEvent(true))
                                refreshUserData()
                            }, {
                                toast(it.message)
                            })

                        addDisposable(disposable)

                    }else{
                        if (isNotTestVersion()){
                            toast(message)
                        }else{
                            toast("code =$statusCode,message=$message"+"result = ${GsonHelper.toJson(result)}")
                        }
                    }
                }

            }
        }
    }

    /**
     * 是否不是测试环境
     */
    private fun isNotTestVersion():Boolean{
        // Compares the is_sdk_test string resource to "1"; any other value counts as a non-test
        // build, where only the SDK message is toasted instead of the code, message and JSON
        // result.
        return !(resources.getString(R.string.is_sdk_test) == "1")
    }



    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back, so changes made in the name, phone, card or
        // attachment screens appear here.
        refreshUserData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The avatar result is handled first; any other successful result, such as request codes 1
        // and 2 from the name and phone screens, only triggers a refresh.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // Uses the first compressed image and shows the local file right away, before the
            // upload finishes.
            val file = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            loadAvatar(binding.ivAvatar, Uri.fromFile(File(file)).toString())
            showLoadingDialog()
            // Two chained requests: the URL returned by uploadFile becomes headimg in
            // updateUserInfo through flatMap. A failure in either step ends in the error toast and
            // closes the progress dialog.
            val disposable = UserRepository.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val map = hashMapOf<String, Any>()
                    map["headimg"] = it.data.url
                    UserRepository.updateUserInfo(map)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toast("头像已设置")
                    refreshUserData()
                    dismissProgressDialog()
                }, {
                    toast(it.message)
                    dismissProgressDialog()
                })
            addDisposable(disposable)
        } else if (resultCode == RESULT_OK) {
            refreshUserData()
        }
    }

    private fun refreshUserData() {
        // Errors are dropped, so the screen keeps its last values when the request fails.
        val disposable = UserRepository.getUserInfo()
            .subscribe({
                userLiveData.postValue(it.data)
            }, {

            })
        addDisposable(disposable)
    }

    private fun initData() {
        // Runs on every post. Null or empty name, phone and position show as "", emergency contact
        // fields as "未设置". Gender maps MALE and FEMALE to text and anything else to "". Work age 5
        // shows "5年", and a null user shows "".
        userLiveData.observe(this) {
            with(binding) {
                tvUserName.text = if (TextUtils.isEmpty(it?.realname)) "" else it?.realname
                tvPhone.text = if (TextUtils.isEmpty(it?.phone)) "" else it?.phone
                tvGender.text = when (it?.sex) {
                    "MALE" -> "男"
                    "FEMALE" -> "女"
                    else -> ""
                }
                tvPosition.text = if (TextUtils.isEmpty(it?.workTypeName)) "" else it?.workTypeName

                binding.emNameNoSettings.text = if (TextUtils.isEmpty(it?.emergencyContactName)) "未设置" else it?.emergencyContactName
                binding.emPhoneNoSettings.text = if (TextUtils.isEmpty(it?.emergencyContactPhone)) "未设置" else it?.emergencyContactPhone
                loadAvatar(binding.ivAvatar, it?.faceImage ?: "")
                tvWorkLength.text = if (it == null) "" else "${it.workAge}年"
                tvEduLevel.text = it?.education
                tvCardNumber.text = it?.safetyCardNumber
            }
        }

        //获取岗位列表
        UserRepository.getPositions()
            .subscribe({
                // Rebuilds positionList on each success; null data leaves it empty, so the
                // position dialog then opens with no items.
                positionList.clear()
                it.data?.forEach { listBean ->
                    positionList.add(listBean)
                }

            }, {
                //未成功
            })

        //获取教育列表
        UserRepository.educations()
            .subscribe({
                // May be null or empty; null sends the dialog to the resource array and blocks
                // saving with the "暂无数据" toast.
                educationLevels = it.data
            }, {
                //未成功
            })

    }

    private fun initView() {
        binding.btnPosition.setOnClickListener {
            //获取当前岗位信息并进行选择
            val listArr = Array<String>(positionList.size) { "" }
            for (i in listArr.indices) {
                listArr[i] = ""
            }
            var mPosition = -1
            for (i in positionList.indices) {
                listArr[i] = positionList[i].type ?: ""
                // Preselects the entry equal to the cached user's position; with no match
                // mPosition stays -1 and nothing is checked.
                if (listArr[i] == AccountRepository.getUser()?.position) {
                    mPosition = i
                }
            }
            AlertDialog.Builder(this)
                .setSingleChoiceItems(listArr, mPosition) { dialog, which ->
                    val map = hashMapOf<String, Any?>()
                    //获取岗位id以进行提交
                    map["workTypeId"] = "${positionList[which].id}"
                    // Writes the chosen name into the LiveData before the request, so the label
                    // changes before the server replies; only the position id is sent, as a
                    // string.
                    userLiveData.value?.workTypeName = listArr[which]
                    userLiveData.postValue(userLiveData.value)
                    val disposable = UserRepository.updateUserInfo(map)
                        .observeOn(Schedulers.io())
                        .subscribe({ refreshUserData() }, {})
                    addDisposable(disposable)
                    dialog.dismiss()
                }
                .setNegativeButton("取消", null)
                .show()
        }

        binding.emName.setOnClickListener {
            showUserFieldEditor(it, "emergencyContactName", "请输入紧急联系人姓名:")
        }

        binding.emPhone.setOnClickListener {
            showUserFieldEditor(it, "emergencyContactPhone", "请输入紧急联系人手机号码:", 2)
        }

        binding.btnUserName.setOnClickListener { startActivityForResult(Intent(this, EditUserNameActivity::class.java), 1) }
        // Leaders and workers get a clickable phone row with the theme's selectable background;
        // everyone else gets no background, no compound drawables and no click listener.
        if (User.isLeader() || AccountRepository.isWorker()) {
            binding.btnPhone.setOnClickListener { startActivityForResult(Intent(this, ChangePhoneActivity::class.java), 2) }
            binding.btnPhone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            val tv = TypedValue()
            // Resolves selectableItemBackground to a resource id, then loads the drawable from
            // that style; the TypedArray is recycled after reading.
            theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
            val attrs = intArrayOf(android.R.attr.selectableItemBackground)
            val typedArray = DataInterface.context.theme.obtainStyledAttributes(tv.resourceId, attrs)
            val backgroundDrawable: Drawable? = typedArray.getDrawable(0)
            typedArray.recycle()
            binding.btnPhone.background = backgroundDrawable
        } else {
            binding.btnPhone.background = null
            binding.btnPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


        // Declared outside the listener, so the last chosen education id persists across clicks.
        var level = 0

        binding.btnEduLevel.setOnClickListener {
            // Server names when loaded, otherwise the local string array; the item equal to the
            // cached user's education is preselected.
            val levelStr = educationLevels?.map { bean ->
                bean.educationLevelName
            }?.toTypedArray() ?: resources.getStringArray(R.array.s_array_edu)
            var mPosition = -1
            val levelRes = levelStr
            for (i in levelRes.indices) {
                levelRes[i] = levelRes[i]
                if (levelRes[i] == AccountRepository.getUser()?.education ?: "") {
                    mPosition = i
                }
            }
            AlertDialog.Builder(this)
                .setSingleChoiceItems(levelRes, mPosition) { dialog, which ->
                    dialog?.dismiss()
                    // The education field is changed on the current object first; it is only
                    // reposted and saved in the branch below.
                    userLiveData.value?.education = levelRes[which]
                    //获取Map以进行设置数据
                    educationLevels?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        //获取id
                        level = educationLevels!![which]?.educationLevelId!!
                        userLiveData.postValue(userLiveData.value)
                        val map = hashMapOf<String, Any?>()
                        map["educationLevelId"] = level
                        val disposable = UserRepository.updateUserInfo(map)
                            .observeOn(Schedulers.io())
                            .subscribe({ refreshUserData() }, {})
                        addDisposable(disposable)
                    } ?: toast("暂无数据")
                }
                .show()
        }

        binding.btnEduDay.setOnClickListener {
            val calendar = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                this@UserInfoActivity, 0, { _, year, month, dayOfMonth ->
                    val textString = "${year}年${month + 1}月${dayOfMonth}日"
                    binding.tvEduDay.text = textString
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }

        binding.btnWorkLength.setOnClickListener {
            // Input type 1 gives a number keyboard and sends the value as an Int under workAge.
            showUserFieldEditor(it, "workAge", "请输入工龄:", 1)
        }

        binding.btnCardNumber.setOnClickListener {
            // Changes made there show up through the refresh in onResume.
            PingAnCardModifyActivity.start(this@UserInfoActivity)
        }

        binding.btnAuth.setOnClickListener {
            //实名认证
            executeAuth()
        }
        binding.btnUploadFile.setOnClickListener {
            // Passes the cached user's id as a string, or "" when no user is cached.
            AttachmentFilesActivity.start(this@UserInfoActivity, AccountRepository.getUser()?.id?.toString() ?: "")
        }
    }

    /**
     * inputType picks both the keyboard and the User field changed: 1 is numeric with the value
     * title shown and sets workAge, 2 is a phone keyboard and sets emergencyContactPhone, and
     * anything else is plain text and sets emergencyContactName. paramName is the key sent to the
     * server.
     */
    private fun showUserFieldEditor(anchor: View, paramName: String, title: String, inputType: Int = 0) {
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.pop_edit_info, null)
        val etInput = view.findViewById<EditText>(R.id.et_input)
        val textView = view.findViewById<TextView>(R.id.tv_value_title)
        when (inputType) {
            1 -> {
                etInput.inputType = InputType.TYPE_CLASS_NUMBER
                textView.visibility = View.VISIBLE
            }

            2 -> {
                textView.visibility = View.GONE
                etInput.inputType = InputType.TYPE_CLASS_PHONE
            }

            else -> {
                textView.visibility = View.GONE
            }
        }
        AlertDialog.Builder(anchor.context)
            .setPositiveButton("确认"
            ) { _, _ ->
                binding.tvWorkLength.text = etInput.text
                val str = etInput.text.toString()
                when (inputType) {
                    1 -> userLiveData.value?.workAge = str
                    2 -> userLiveData.value?.emergencyContactPhone = str
                    else -> userLiveData.value?.emergencyContactName = str
                }

                // The LiveData is reposted before the empty check, so a cleared input blanks the
                // field on screen while no request is sent.
                userLiveData.postValue(userLiveData.value)
                val map = hashMapOf<String, Any?>()

                if (TextUtils.isEmpty(str)) return@setPositiveButton

                if (1 == inputType) {
                    // Work age goes through toInt, so "12" is sent as the integer 12; other fields
                    // are sent as text.
                    map[paramName] = str.toInt()
                } else {
                    map[paramName] = str
                }
                showLoadingDialog("加载中....")
                val disposable = UserRepository.updateUserInfo(map)
                    .observeOn(Schedulers.io())
                    .subscribe({
                        hideLoadingDialog()
                        refreshUserData()
                    }, {
                        hideLoadingDialog()
                    })
                addDisposable(disposable)
            }
            .setTitle(title)
            .setNegativeButton("取消", null)
            .setView(view)
            .show()
        // Runs after show() so the input has focus and the keyboard is up when the dialog appears.
        etInput.requestFocus()
        etInput.performClick()
        QMUIKeyboardHelper.showKeyboard(etInput, true)
    }

    private fun executeAuth() {
        // 选择人脸识别证件类型
        Permissions.request(this, arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ), object :OnPermissionResultListener{
            override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                SelectIdCardActivity.start(this@UserInfoActivity, 3)
            }

            override fun denied(
                grantedPermissions: ArrayList<PermissionResult>,
                deniedPermissions: ArrayList<PermissionResult>
            ) {
                toast("需要授权权限才能使用")
            }

        })
    }

}
