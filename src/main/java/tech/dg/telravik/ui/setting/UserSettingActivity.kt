/*
 * Shows the account settings screen and wires each row to an action: WeChat binding and unbinding,
 * password change, logout and account cancellation, update check, log upload, cache cleaning and
 * navigation to other screens. onCreate creates the WeChat API object, loads the current binding
 * status and installs the click listeners. onResume then completes a pending binding by sending
 * any stored authorization code to the server. Repository and disk work runs through RxJava, and
 * every subscription is handed to addDisposable from the base activity. The bind button's label
 * doubles as binding state, and both logout paths clear local account data and post EventBus
 * events before finishing.
 */
package tech.dg.telravik.ui.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import cn.telravik.libauthsdk.BelrerixIdCardHelper

import com.blankj.utilcode.util.FileUtils
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.github.gcacace.signaturepad.RefreshCodeEvent
import com.google.gson.Gson
import com.braneria.android.logger.AppFilePaths
import com.braneria.base.BaseViewBindingActivity
import com.braneria.eventtracker.AppEventTracker
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.topnavbar.TopBar
import com.braneria.utils.SystemUtils
import com.tencent.bugly.idasc.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityUserSettingBinding
import tech.dg.telravik.event.DgKeyEvent
import tech.dg.telravik.model.ActivityStarterRequest
import tech.dg.telravik.push.deleteAlias
import tech.dg.telravik.ui.about.AboutActivity
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.account.password.ChangePasswordActivity
import tech.dg.telravik.ui.main.AppUsageGuideActivity
import tech.dg.telravik.version.UpdateController
import tech.dg.telravik.version.UploadLogController

class UserSettingActivity: BaseViewBindingActivity<ActivityUserSettingBinding>() {

    /**
     * Created in onCreate and dereferenced with !! in the bind click handler, so that handler
     * relies on onCreate having run first.
     */
    private var mIwxapi: IWXAPI? = null

    /**
     * Both controllers are fetched lazily on the first tap of their button and then reused, so a
     * second tap while one is already showing does not stack another overlay.
     */
    private var updateController: UpdateController? = null
    private var uploadLogController: UploadLogController? = null

    override val bindingInflater: (LayoutInflater) -> ActivityUserSettingBinding
        get() = ActivityUserSettingBinding::inflate

    /**
     * Runs on every return to the screen, including the return from WeChat authorization. A value
     * found under access_token is sent once as the code field of bindWX. It is then cleared on
     * success, on error and in the empty branch, so a later resume never resends it.
     */
    override fun onResume() {
        super.onResume()

        val codes = SpHelper.getString("access_token", null)
        if (!TextUtils.isEmpty(codes)){
            val map = HashMap<String, String>()
            map["code"] = codes!!
            val disposable = UserRepository.bindWX(map)
                    .subscribe({
                        toast("绑定成功")
                        // The label set here is what the bind click handler reads to choose unbind
                        // next time.
                        binding.btnBind.text = "解除绑定"
                        SpHelper.saveData("access_token", null as String?)

                    },{
                        toast(it.message)
                        SpHelper.saveData("access_token", null as String?)
                    })
            addDisposable(disposable)
        }else{
            SpHelper.saveData("access_token", null as String?)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        mIwxapi?.registerApp("YOUR_WX_APP_ID")
        //设置唯一用户标识符：
        CrashReport.putUserData(this, "user", Gson().toJson(AccountRepository.getUser()));
        // Only a logged-in user has a server-side binding status; the error branch is empty, so a
        // failed request leaves the label from the layout unchanged.
        if (AccountRepository.getUser()!=null){
            val disposable = UserRepository.getUserCoinNum()
                    .subscribe({
                        if (it.data.bindingStatus){
                            binding.btnBind.text = "解除绑定"
                        }else{
                            binding.btnBind.text = "绑定微信账号"
                        }
                    },{

                    })
            addDisposable(disposable)
        }
        initViews()
        val dgKey = SpHelper.getString("dg_key")
        // A dg_key of "1" or "2" hides WeChat binding entirely; any other value, including a
        // missing one, shows it.
        if (dgKey.equals("1") || dgKey.equals("2")){
            binding.btnBind.visibility = View.GONE
        }else{
            binding.btnBind.visibility = View.VISIBLE
        }

    }

    /**
     * Skips the launch when the login screen is already on top, so a repeated logout does not open
     * it twice.
     */
    private fun openLoginPage() {
        if(!SystemUtils.isOnTop(this, LoginByPhoneActivity::class.java)) {
            LoginByPhoneActivity.start(this, null)
        }
    }

    private fun initViews() {

        binding.btnChange.setOnClickListener { startActivity(Intent(this,ChangeRoleActivity::class.java)) }
        binding.btnBind.setOnClickListener {
            // The button has no separate state field: the trimmed label decides the action. The
            // bind label starts WeChat authorization, and any other text is treated as already
            // bound and leads to unbinding.
            val str = binding.btnBind.text.toString()
            if("绑定微信账号" == str.trim()){
                if(!mIwxapi!!.isWXAppInstalled){
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
                }else{
                    // Authorization request with the user-info scope; the result arrives outside
                    // this activity and is completed later by onResume.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    mIwxapi!!.sendReq(req)
                }

            }else{
                AlertDialog.Builder(this,R.style.AlertDialogCustom)
                        .setTitle("提示")
                        .setMessage("确定要解除微信第三方账号的绑定吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("解除绑定") { _, _ ->
                            val user:User? = AccountRepository.getUser()
                            // Unbinding is keyed by the stored user's phone, which is null when no
                            // user is stored.
                            val disposable = UserRepository.unBindWX(user?.phone)
                                    .subscribe({
                                        binding.btnBind.text = "绑定微信账号"
                                    },{
                                        toast(it.message)
                                    })
                            addDisposable(disposable)
                        }
                        .show()
            }
        }

        binding.btnChangePassword.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra("phone", AccountRepository.getUserCustom())
            // Request code 101 identifies the result of the password screen; the extra passed as
            // phone comes from getUserCustom.
            startActivityForResult(intent, 101)
        }
        if (AccountRepository.isLogin()) {
            binding.btnLogout.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout for logged-out
            // users.
            binding.btnLogout.visibility = View.INVISIBLE
        }
        binding.btnLogout.setOnClickListener {
            AlertDialog.Builder(this,R.style.AlertDialogCustom)
                    .setTitle("提示")
                    .setMessage("是否退出当前用户？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                        val disposable = UserRepository.logout()
                            .subscribe({
                            }, {
                            })
                        addDisposable(disposable)
                        AppEventTracker.getInstance().sendLoginOutTrack()
                        deleteAlias(this)
                        AccountRepository.clearUseData()
                        // RESULT_OK reaches the fragment that opened this screen through start.
                        setResult(Activity.RESULT_OK)
                        EventBus.getDefault().post(DgKeyEvent("WORKER"))
                        EventBus.getDefault().post(RefreshCodeEvent(true,true))
                        openLoginPage()
                        finish()
                        // Runs after finish(), which only schedules the activity's end, so the
                        // stored ID card image is still removed.
                        FileUtils.delete(File(BelrerixIdCardHelper.mImagePath))
                    }
                    .show()

        }

        // Account cancellation confirms with its own wording but runs the same logout steps;
        // unlike the logout button, it neither opens the login page nor deletes the ID card image.
        binding.logoutTv.setOnClickListener {
            AlertDialog.Builder(this,R.style.AlertDialogCustom)
                .setTitle("账号注销确认")
                .setMessage("注销会删除所有信息和数据，确认要注销您的账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                    val disposable = UserRepository.logout()
                        .subscribe({
                        }, {
                        })
                    addDisposable(disposable)
                    AppEventTracker.getInstance().sendLoginOutTrack()
                    deleteAlias(this)
                    AccountRepository.clearUseData()
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(DgKeyEvent("WORKER"))
                    EventBus.getDefault().post(RefreshCodeEvent(true,true))
                    finish()
                }
                .show()
        }

        binding.btnUpdate.setOnClickListener {
            showLoadingDialog()

            val roleId: Int = SpHelper.getInt("role_id")
            // A stored role id of 0 is sent as null, so the server sees no role; for example, role
            // 3 is sent as "3".
            val strRole = if(0 != roleId) roleId.toString() else null
            // The channel falls back to "official" when AppStarter has none.
            val disposable = UserRepository.checkUpdate(AppStarter.sChannel?:"official", strRole)
                .subscribe({
                    // With no update data nothing is shown and no toast appears; the loading
                    // dialog is still hidden below.
                    if(it.data != null){
                        if(updateController == null){
                            updateController = UpdateController.getsInstance()
                        }
                        if(!updateController?.isShowing!!){
                            // show returns whether an update prompt was actually displayed; false
                            // means the installed version is current, and the user is told so.
                            updateController?.show(window.decorView as ViewGroup, it.data, null)?.let { isShow->
                                if (!isShow) {
                                    toast("已经更新到最新!")
                                }
                            }
                        }
                    }
                    hideLoadingDialog()
                }) {
                    // The error path hides the loading dialog too, so a failed check never leaves
                    // it stuck on screen.
                    hideLoadingDialog()
                }
            addDisposable(disposable)
        }
        binding.btnAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        binding.btnRecommend.setOnClickListener {
            // Opens a fixed web address in whatever app handles ACTION_VIEW for it.
            val uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.weishi&fromcase=40002")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.btnUploadLog.setOnClickListener {
            if (uploadLogController == null) {
               uploadLogController = UploadLogController.getsInstance()
            }

            if (!uploadLogController!!.isShowing) {
                // The controller is a shared instance, which onDestroy releases through
                // UploadLogController.destroy.
                uploadLogController!!.show(window.decorView as ViewGroup, null)
            }
        }

        binding.tvHelpGuide.setOnClickListener {
            AppUsageGuideActivity.start(this)
        }
        binding.btnClean.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("确定要清除应用缓存吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("清除") { _, _ ->
                    showLoadingDialog("加载中...")
                    // Cleaning and re-measuring run on the io scheduler, and the label is updated
                    // on the main thread. The size shown is what remains cleanable after
                    // cleanCache.
                    val disposable = Single.create<String> {
                        AppFilePaths.cleanCache()
                        //格式化大小
                        val format=DecimalFormat ("0.0" )
                        val cacheSize = AppFilePaths.getCanCleanCacheSize() / (1024.0*1024.0)
                        val cacheSizeG = AppFilePaths.getCanCleanCacheSize() / (1024.0*1024.0*1024.0).toFloat()
                        // Sizes of 1 GiB or more show in gigabytes, others in megabytes with one
                        // decimal. For example, 5,242,880 bytes gives 5.0 MiB and about 0.005 GiB,
                        // so the label is "5.0M", while 1,610,612,736 bytes gives "1.5G".
                        val text = if(cacheSizeG >= 1.0f) format.format(cacheSizeG) + "G" else format.format(cacheSize)+"M"
                        it.onSuccess(text)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            hideLoadingDialog()
                            binding.tvText.text = it
                        },{
                            hideLoadingDialog()
                        })
                    addDisposable(disposable)
                }
                .show()

        }

        // Fills the cache label once the listeners are installed.
        setCacheSizeText()
    }

    /**
     * Measures the cleanable cache off the main thread using the same formatting as the clean
     * handler; errors are ignored, leaving the label's previous text.
     */
    private fun setCacheSizeText() {
        val disposable = Single.create<String> {
            //格式化大小
            val format=DecimalFormat ("0.0" )
            val cacheSize = AppFilePaths.getCanCleanCacheSize() / (1024.0*1024.0)
            val cacheSizeG = AppFilePaths.getCanCleanCacheSize() / (1024.0*1024.0*1024.0).toFloat()
            val text = if(cacheSizeG >= 1.0f) format.format(cacheSizeG) + "G" else format.format(cacheSize)+"M"
            it.onSuccess(text)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.tvText.text = it
            },{
            })
        addDisposable(disposable)
    }

    override fun onBackPressed() {
        // Back first closes an open update overlay and only leaves the screen when none is
        // showing.
        if(updateController != null && updateController?.isShowing == true){
            updateController?.hide()
        }else super.onBackPressed()
    }

    override fun getTopBar(): TopBar? {
        return leftBackTopBar("设置")
    }

    override fun onDestroy() {
        super.onDestroy()
        UploadLogController.destroy()
    }
    companion object {
        /**
         * 启动界面(需要回传结果码)
         *
         * @param fragment
         * @param activityStarterRequest
         */
        fun start(fragment: Fragment, activityStarterRequest: ActivityStarterRequest) {
            // Started from the fragment so the result is delivered to that fragment under the
            // caller's request code.
            val intent = Intent(fragment.requireActivity(), UserSettingActivity::class.java)
            fragment.startActivityForResult(intent, activityStarterRequest.requestCode)
        }
    }

}
