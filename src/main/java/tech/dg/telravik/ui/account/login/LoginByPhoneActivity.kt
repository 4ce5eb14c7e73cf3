/*
 * Runs sign-in by phone number and SMS code. Text watchers on the phone and code fields turn the
 * send-code and submit buttons on and off. Sending a code checks the phone number, asks the server
 * for an SMS and starts a countdown on the button. Submitting needs the agreement box ticked and
 * both fields valid; on success it posts a LoginSuccessEvent, finishes and calls the static
 * callback. The callback is set by start and cleared in onDestroy, and the remaining countdown is
 * saved in onDestroy and resumed in initViews.
 */
package tech.dg.telravik.ui.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.User
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.eventtracker.AppEventTracker
import com.braneria.topnavbar.TopBar
import com.braneria.utils.CommonUtil
import com.braneria.utils.FastClickUtil
import com.braneria.utils.RegexUtils
import com.braneria.utils.ToastHelper
import com.braneria.webpage.WebActivity
import org.greenrobot.eventbus.EventBus
import tech.dg.telravik.AppStarter
import tech.dg.telravik.handleError
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityLoginByPhoneBinding
import tech.dg.telravik.event.LoginSuccessEvent
import tech.dg.telravik.model.ILoginCallback
import tech.dg.telravik.push.setAlias

class LoginByPhoneActivity: BaseViewBindingActivity<ActivityLoginByPhoneBinding>() {
    companion object {
        const val TAG = "LoginByPhoneDialogFragment"

        /**
         * Static holder for the caller's callback, so only one is kept at a time: a later start
         * replaces it. It is read when login succeeds and set to null in onDestroy.
         */
        var sCallback: ILoginCallback? = null

        /**
         * Stores the callback after asking for the launch; it is only read later, once login
         * succeeds.
         */
        fun start(activity: Activity, callback: ILoginCallback?) {
            activity.startActivity(Intent(activity, LoginByPhoneActivity::class.java))
            sCallback = callback
        }

        fun start(activity: Context, callback: ILoginCallback?) {
            activity.startActivity(Intent(activity, LoginByPhoneActivity::class.java))
            sCallback = callback
        }

        /**
         * Finds each bracketed title in the agreement text and covers it with a touchable span
         * that opens its web page. Because the title is 6 characters, a title found at index 5
         * gets the span 5..11. The application context is used, so the spans do not keep a
         * reference to this activity.
         */
        fun generateProtocolSpan(c: Context): SpannableStringBuilder {
            val ctx = c.applicationContext
            val protocol = ctx.getString(R.string.s_app_protocol_and_agreement)
            val str = SpannableStringBuilder(protocol)
            var start: Int
            protocol.indexOf("《用户协议》").also { start = it }
            // The span arguments are the normal text color from resources, blue text while
            // pressed, and no background in either state.
            str.setSpan(object : QMUITouchableSpan(ContextCompat.getColor(ctx, R.color.c_right_item), Color.BLUE, 0, 0) {
                override fun onSpanClick(widget: View) {
                    WebActivity.openWithZoom(ctx, ctx.getString(R.string.s_agreement_url), true)
                }
            }, start, start + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            //隐私规则
            protocol.indexOf("《隐私政策》").also { start = it }
            str.setSpan(object : QMUITouchableSpan(ContextCompat.getColor(ctx, R.color.c_right_item), Color.BLUE, 0, 0) {
                override fun onSpanClick(widget: View) {
                    WebActivity.openWithZoom(ctx, ctx.getString(R.string.s_user_privacy_url), true)
                }
            }, start, start + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return str
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityLoginByPhoneBinding get() {
        return ActivityLoginByPhoneBinding::inflate
    }

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    override fun onDestroy() {
        // Saves the milliseconds left on the send-code countdown, so reopening this screen resumes
        // the timer instead of allowing an immediate resend.
        AccountRepository.saveLastCountdownTime(binding.btnSendCode.millisUntilFinished)
        super.onDestroy()
        // Cleared after super, so a callback from a screen closed without logging in is not kept.
        sCallback = null
    }

    private fun initViews() {
        // A saved remaining time above zero restarts the countdown from that value.
        if (AccountRepository.getLastCountdownTime() > 0) {
            binding.btnSendCode.startCountTime(AccountRepository.getLastCountdownTime())
        }
        binding.ibtBack.visibility = View.GONE
        binding.ibtBack.setOnClickListener { finish() }
        // Logging in with a password on the other screen also closes this one and forwards success
        // to this screen's caller. finish() does not run onDestroy at once, so sCallback is still
        // set on the next line.
        binding.btnPasswordLogin.setOnClickListener { LoginByPasswordActivity.start(this, object : ILoginCallback {
            override fun onLoginSuccess() {
                AppStarter.getInstance().initRankDb()
                finish()
                sCallback?.onLoginSuccess()
            }
        }) }
        binding.btnSendCode.setOnClickListener {
            //网络请求发送验证码
            if (checkPhone()) {
                attemptSendCode()
            }
        }
        // Toggles the agreement flag and its icon; attemptLogin refuses to run while the flag is
        // false.
        binding.checkAiv.setOnClickListener {
            isCheck = !isCheck
            binding.checkAiv.setImageResource(if (isCheck) R.drawable.ic_check_sel else R.drawable.ic_oval)
        }
        // Stays disabled until checkSubmitButtonStatus sees both fields non-empty.
        binding.ibtSubmit.isEnabled = false
        binding.ibtSubmit.setOnClickListener {
            //网络请求登录
            attemptLogin()
        }

        //键盘中按钮提交的监听
        binding.edtCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard's done action on the code field takes the same path as the submit
                // button; returning true consumes the event.
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        //协议的文本
        binding.tvAgreement.setMovementMethodDefault()
        // The movement method set just above is what lets the touchable spans receive taps.
        val protocol = generateProtocolSpan(requireContext())
        binding.tvAgreement.text = protocol

        binding.edtPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty phone field disables send-code. A non-empty one enables it only when no
                // countdown is running, so typing cannot unlock a resend early.
                if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                    binding.btnSendCode.isEnabled = false
                } else {
                    if (!binding.btnSendCode.isCountDown) {
                        binding.btnSendCode.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Once the text matches the mobile pattern, focus moves to the code field.
                if (RegexUtils.checkMobile(binding.edtPhone.text.toString())) {
                    binding.edtCode.requestFocus()
                }
                checkSubmitButtonStatus()
            }

        })

        binding.edtCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitButtonStatus()
            }

        })

        binding.tvSwitchHostByPhone.setOnClickListener {
            SwitchServersActivity.start(this)
        }
    }

    /**
     * Agreement consent, starting unticked on every launch.
     */
    private var isCheck: Boolean = false
    /**
     * 登录的请求
     */
    private fun attemptLogin() {
        // Ignores rapid repeat taps, so one tap sends only one login request.
        if (FastClickUtil.isFastClick()){
            return
        }

        if (!isCheck) {
            ToastHelper.ShowToast("请勾选并同意协议", requireContext())
            return
        }

        // The phone check runs first, and && skips the code check if it fails, so only the first
        // failing toast appears.
        if (checkPhone() && checkCode()) {
            CommonUtil.hideSoftInput(requireContext(), binding.edtCode)
            // The response body is ignored; success only logs whether the repository now holds a
            // user.
            val disposable = UserRepository.loginBySms(binding.edtPhone.text.toString(), binding.edtCode.text.toString())
                .subscribe({ _: ApiResponseBean<User>?->
                    dismissProgressDialog()
                    AppEventTracker.getInstance().sendLoginTrack()
                    setAlias(requireContext())
                    val u = AccountRepository.getUser()
                    Log.e("===========", "attemptLogin: user loaded = ${u != null}", )
                    ToastHelper.ShowToast("成功登录", requireContext())
                    // Broadcasts the login to any other subscribers before this screen closes.
                    EventBus.getDefault().post(LoginSuccessEvent(true))
                    finish()
                    sCallback?.onLoginSuccess()
                }, { e: Throwable ->
                    AppEventTracker.getInstance().sendLoginTrack()
                    handleError(e)
                    dismissProgressDialog()
                })
            // The progress dialog gets the disposable, and addDisposable ties the request to this
            // activity's lifetime.
            showProgressDialog(disposable, "正在登录…")
            addDisposable(disposable)
        }
    }

    /**
     * 发送验证码的请求
     */
    private fun attemptSendCode() {
        val disposable = UserRepository.sendSMSCode(binding.edtPhone.text.toString())
                .subscribe({ _: ApiResponseBean<Any>? ->
                    ToastHelper.ShowToast("验证码已发送", requireContext())
                    // The countdown starts only after the server confirms, so a failed request
                    // leaves the button usable.
                    binding.btnSendCode.startCountTime()
                    binding.edtCode.requestFocus()
                    dismissProgressDialog()
                }, { e: Throwable ->
                    handleError(e)
                    dismissProgressDialog()
                })
        showProgressDialog(disposable, "正在获取验证码…")
        addDisposable(disposable)
    }

    /**
     * 检查提交验证码按钮的状态
     */
    private fun checkSubmitButtonStatus() {
        val code = binding.edtCode.text.toString()
        val phone = binding.edtPhone.text.toString()
        // Only emptiness is checked here; the length rules are applied by checkPhone and checkCode
        // when submit is tapped.
        binding.ibtSubmit.isEnabled = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)
    }

    private fun checkCode(): Boolean {
        val code = binding.edtCode.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastHelper.ShowToast("请输入验证码", requireContext())
            return false
        }
        // Needs exactly 6 characters; "12345" or "1234567" are rejected with the same toast.
        if (code.length != 6) {
            ToastHelper.ShowToast("验证码位数是6位的，请重新输入", requireContext())
            return false
        }
        return true
    }

    /**
     * Returns the activity itself, so the shared helpers can be called here without a fragment.
     */
    private fun requireContext(): Context {
        return this
    }

    private fun checkPhone(): Boolean {
        val phone = binding.edtPhone.text.toString()
        // Only the length is checked: any 11 characters pass, and 10 or 12 fail with the same
        // toast.
        return if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastHelper.ShowToast("请输入正确的手机号码", requireContext())
            false
        } else {
            true
        }
    }
}
