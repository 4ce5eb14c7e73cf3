/*
 * Shows the launch screen, may draw a cached promotional image, and makes the user accept a
 * one-time agreement dialog before going on. The steps run in a fixed order. onCreate reads the
 * cached MobileTag, and showAgreement either shows the dialog or calls back at once.
 * displaySplashImage then waits the tag's stay time, requestPermission asks for storage, Wi-Fi and
 * location, and openMain routes to the welcome or main screen. Two MMKV flags, is_show_agreement
 * and is_show_welcome_page, are shared by showAgreement and openMain and together decide whether
 * the dialog and welcome screen appear.
 */
package tech.dg.telravik.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import cn.telravik.libauthsdk.IIdCardInterface
import com.telravik.server.data.rx.account.MobileTag
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.braneria.SystemBarConfig
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.topnavbar.TopBar
import com.braneria.util.GsonHelper
import com.braneria.webpage.WebActivity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlin.system.exitProcess
import tech.dg.telravik.QrcodePreService
import tech.dg.telravik.R
import tech.dg.telravik.databinding.SplashActivityBinding
import tech.dg.telravik.helper.AppBrowserIntent
import tech.dg.telravik.ui.main.MainActivity

class SplashActivity : BaseViewBindingActivity<SplashActivityBinding>() {

    /**
     * Cached tag read once in onCreate. It is null when nothing valid is stored, and then
     * displaySplashImage skips its delay.
     */
    private var mobileTag: MobileTag? = null

    override val bindingInflater: (LayoutInflater) -> SplashActivityBinding
        get() = SplashActivityBinding::inflate

    private fun loadMobileTag() {
        try {
            UserRepository.getMobileImg()
                .observeOn(Schedulers.io())
                .subscribe({
                    if (it.data != null) {
                        saveMobileTag(it.data)
                    }
                }) {
                    AppLogger.e(TAG, it)
                }
        } catch (e: Exception) {
            AppLogger.e(TAG, e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobileTag = getMobileTag()
        mobileTag?.run {
            // The image is drawn only when isSkip is 0. Any other value keeps the layout's own
            // image, and a value of 1 also skips the delay in displaySplashImage.
            if (isSkip == 0) {
                GlideApp.with(binding.ivSplash)
                    .load(mobileTag!!.url)
                    .into(binding.ivSplash)
            }
        }

        showAgreement(object : OnAgreementListener {
            override fun onAgreed() {
                Log.d(TAG, "onAgreed: ${System.currentTimeMillis()}")
                displaySplashImage()
                // The launch intent is passed to AppBrowserIntent only on agreement; on rejection
                // it is never recorded.
                AppBrowserIntent.getInstance().setIntent(intent)
            }

            override fun onRejected() {
                // The analytics session is closed first, because exitProcess ends the process at
                // once with status 0.
                MobclickAgent.onKillProcess(this@SplashActivity)
                exitProcess(0)
            }
        })
    }

    private fun setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            window.attributes = attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    override fun createSystemBarConfig(): SystemBarConfig = SystemBarConfig.Builder()
        .setStatusBarImmersed(true)
        .setNavigationBarImmersed(true)
        .build()

    private fun showAgreement(listener: OnAgreementListener) {
        val mmkv = MMKV.defaultMMKV()
        // Both flags default to true, so a fresh install shows the dialog. Once openMain clears
        // is_show_welcome_page, the dialog is not shown again, even if is_show_agreement was never
        // cleared.
        val firstLogin = mmkv.getBoolean("is_show_welcome_page", true)
        val isShowAgreement = mmkv.getBoolean("is_show_agreement", true)
        if (firstLogin && isShowAgreement) {
            val content = "尊敬的用户，欢迎使用示例应用,。我们非常重视您的个人隐私保护并严格遵守相关法律法规。" +
                    "我们会根据国家相关法律法规的更新而更新我们的用户协议，您可以通过《用户协议》和《隐私政策》查看详细条款 ，请您在使用示例应用前务必仔细阅读。点击下方\"同意\"按钮，即代表您已知悉且同意我们的用户协议，可开始使用示例应用。"

            val spannableStringBuilder = SpannableStringBuilder(content)

            val startUserOffset = content.indexOf("《用户协议》")
            // Each bracketed title is 6 characters long counting the 《 and 》 marks, so the span
            // covers the whole title. The end is exclusive, e.g. a start of 40 gives an end of 46.
            val endUserOffset = startUserOffset + 6
            spannableStringBuilder.setSpan(object : QMUITouchableSpan(ContextCompat.getColor(this, R.color.color_blue), Color.BLUE, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    WebActivity.openWithZoom(this@SplashActivity, getString(R.string.s_agreement_url), true)
                }
            }, startUserOffset, endUserOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val startPolicyOffset = content.indexOf("《隐私政策》")
            val endPolicyOffset = startPolicyOffset + 6
            spannableStringBuilder.setSpan(object : QMUITouchableSpan(ContextCompat.getColor(this, R.color.color_blue), Color.BLUE, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    WebActivity.openWithZoom(this@SplashActivity, getString(R.string.s_user_privacy_url), true)
                }
            }, startPolicyOffset, endPolicyOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The dialog cannot be closed by back press or outside touch, so one of the two
            // buttons must be pressed to continue.
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("用户协议与隐私保护")
                .setMessage(spannableStringBuilder)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .addAction(0, "不同意", 1) { dialog, _ ->
                    dialog.dismiss()
                    listener.onRejected()
                }
                .addAction(0, "同意", 0) { dialog, _ ->
                    dialog.dismiss()
                    // Cleared only on agreement. A rejection leaves it true, so the dialog comes
                    // back on the next launch.
                    mmkv.putBoolean("is_show_agreement", false)
                    listener.onAgreed()
                }
                .create()
                .show()
        } else {
            // Already agreed: goes straight to the splash timing without any dialog.
            listener.onAgreed()
        }
    }

    private fun displaySplashImage() {
        Log.d(TAG, "displaySplashImage: ${System.currentTimeMillis()}")
        try {
            if (mobileTag != null) {
                // An isSkip of 1 goes on at once. Any other value waits stayDuration seconds, e.g.
                // 3 gives a 3000 ms delay before the permission request.
                if (mobileTag?.isSkip == 1) {
                    requestPermission()
                } else {
                    Handler().postDelayed({
                        requestPermission()
                    }, mobileTag!!.stayDuration.toLong() * 1000)
                }
            } else {
                requestPermission()
            }
        } catch (e: Exception) {
            // Any failure here, such as reading stayDuration, still goes on to the permission
            // step, so the launch does not stop on the splash.
            requestPermission()
        }
    }

    /**
     * Empty body: back presses are ignored on this screen, so the flow ends only through openMain
     * or a rejection.
     */
    override fun onBackPressed() {

    }

    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    private fun requestPermission() {
        Permissions.request(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), object : OnPermissionResultListener {
            override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                openMain()
            }

            // Denial also opens the main screen. These permissions are requested, but none is
            // needed to continue.
            override fun denied(grantedPermissions: ArrayList<PermissionResult>, deniedPermissions: ArrayList<PermissionResult>) {
                openMain()
            }
        })
    }

    /**
     * 打开主界面
     */
    private fun openMain() {
        startUpQrcodeProcess()
        IIdCardInterface.getIdCardInterface(this, 1).init(this)

        val mmkv = MMKV.defaultMMKV()
        val firstLogin = mmkv.getBoolean("is_show_welcome_page", true)
        // The first launch after agreement goes to the welcome screen and clears the flag first.
        // Later launches go straight to MainActivity and also skip the agreement check.
        if(firstLogin){
            mmkv.putBoolean("is_show_welcome_page", false)
            WelcomeActivity.start(this)
            finish()
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            // Called after finish to replace the default transition with a cross-fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * 启动scan进程
     */
    private fun startUpQrcodeProcess() {
        try {
            // Started on the application context. A failure is only logged, so navigation still
            // goes ahead.
            application.startService(Intent(application, QrcodePreService::class.java))
        } catch (e: Exception) {
            AppLogger.e("TelravikApplicationLike", e)
        }
    }

    /**
     * Callback for showAgreement: onAgreed continues the launch flow and onRejected ends the
     * process.
     */
    private interface OnAgreementListener {
        fun onAgreed()
        fun onRejected()
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Resolves to "SplashActivity.Splash.Mobile.Tag", the key that getMobileTag reads and
         * saveMobileTag writes.
         */
        private const val KEY_SPLASH_MOBILE_TAG = TAG + ".Splash.Mobile.Tag"

        private fun getMobileTag(): MobileTag? {
            val mobileTagJson = SpHelper.getString(KEY_SPLASH_MOBILE_TAG)
            var mobileTag: MobileTag? = null
            try {
                // Any JSON error is swallowed and leaves null, so a corrupt cache just means no
                // splash image and no delay.
                mobileTag = GsonHelper.commonGson().fromJson(mobileTagJson, MobileTag::class.java)
            } catch (e: Exception) {
            }
            return mobileTag
        }

        private fun saveMobileTag(mobileTag: MobileTag) {
            // Stored under the key getMobileTag reads, so a saved tag takes effect in the next
            // onCreate.
            SpHelper.saveData(KEY_SPLASH_MOBILE_TAG, mobileTag)
        }
    }
}
