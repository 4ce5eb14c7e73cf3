/*
 * Signs a user in with a phone number and password. Text watchers keep the submit button enabled
 * only while both fields have text. attemptLogin runs its guards in a fixed order (fast click,
 * agreement, phone, password) before subscribing to UserRepository.loginByPassword. On success it
 * sets the push alias, posts LoginSuccessEvent, finishes, and calls the static sCallback that
 * start stored. onDestroy clears that callback.
 */
package tech.dg.telravik.ui.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.telravik.server.data.rx.account.UserRepository
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.eventtracker.AppEventTracker
import com.braneria.topnavbar.TopBar
import com.braneria.utils.CommonUtil
import com.braneria.utils.FastClickUtil
import com.braneria.utils.RegexUtils
import com.braneria.utils.ToastHelper

import org.greenrobot.eventbus.EventBus

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityLoginByPasswordBinding
import tech.dg.telravik.event.LoginSuccessEvent
import tech.dg.telravik.handleError
import tech.dg.telravik.model.ILoginCallback
import tech.dg.telravik.push.setAlias
import tech.dg.telravik.ui.account.password.ResetPasswordActivity

class LoginByPasswordActivity : BaseViewBindingActivity<ActivityLoginByPasswordBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityLoginByPasswordBinding
        get() = ActivityLoginByPasswordBinding::inflate

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true)
    }

    override fun getTopBar(): TopBar {
        return TopBar.NO_ACTION_BAR
    }

    private fun requireContext(): Context = this

    /**
     * Agreement checkbox state. It starts false, so attemptLogin refuses every login until
     * checkAiv has been tapped an odd number of times.
     */
    private var isCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion-held callback so it does not outlive this screen. The next start
        // call sets it again.
        sCallback = null
    }

    private fun initViews() = binding.apply {
        ibtSubmit.isEnabled = false
        ibtBack.setOnClickListener { finish() }
        ibtSubmit.setOnClickListener { attemptLogin() }
        binding.checkAiv.setOnClickListener {
            isCheck = !isCheck
            binding.checkAiv.setImageResource(if (isCheck) R.drawable.ic_check_sel else R.drawable.ic_oval)
        }

        // Done on the keyboard submits the same way as the button and consumes the event by
        // returning true. Any other action returns false so the default handling runs.
        binding.edtPassword.setOnEditorActionListener { _: TextView?, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.btnFindPassword.setOnClickListener {
            // The number must pass checkPhone before it is passed to ResetPasswordActivity as the
            // "phone" extra. A wrong length shows a toast and opens nothing.
            if (checkPhone()) {
                val intent = Intent(requireContext(), ResetPasswordActivity::class.java)
                intent.putExtra("phone", binding.edtPhone.text.toString())
                startActivity(intent)
            }
        }

        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Once RegexUtils.checkMobile accepts the text, focus jumps to the password field.
                // The button state is refreshed after every edit either way.
                if (RegexUtils.checkMobile(binding.edtPhone.text.toString())) {
                    binding.edtPassword.requestFocus()
                }
                checkSubmitButtonStatus()
            }
        })

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                checkSubmitButtonStatus()
            }
        })


        binding.tvAgreement.setMovementMethodDefault()
        binding.tvAgreement.text = LoginByPhoneActivity.generateProtocolSpan(requireContext())

        binding.tvSwitchHostByPassword.setOnClickListener { SwitchServersActivity.start(this@LoginByPasswordActivity) }
    }

    private fun checkSubmitButtonStatus() {
        val password = binding.edtPassword.text.toString()
        val phone = binding.edtPhone.text.toString()
        // Checks presence, not format. For example, a 3-digit phone number enables the button, and
        // checkPhone rejects it at submit.
        binding.ibtSubmit.isEnabled = !(TextUtils.isEmpty(password) || TextUtils.isEmpty(phone))
    }

    /**
     * Attempts to log in with the phone number and password from the form.
     * If the agreement is not accepted or a field is invalid, a toast is shown
     * and no login attempt is made.
     */
    private fun attemptLogin() {
        // When FastClickUtil.isFastClick reports a repeat tap, nothing else runs, not even the
        // validation toasts.
        if (FastClickUtil.isFastClick()) {
            return
        }
        if (!isCheck) {
            ToastHelper.ShowToast("请勾选并同意协议", requireContext())
            return
        }

        if (!checkPhone()) {
            return
        }
        if (!checkPassword()) {
            return
        }

        CommonUtil.hideSoftInput(requireContext(), binding.edtPassword)

        // subscribe returns the disposable that showProgressDialog takes, so the dialog is shown
        // after the request is set up. Both the success and error paths dismiss it and send the
        // login track event.
        val disposable = UserRepository.loginByPassword(
            binding.edtPhone.text.toString(), binding.edtPassword.text.toString()
        ).subscribe({
            dismissProgressDialog()
            AppEventTracker.getInstance().sendLoginTrack()
            setAlias(requireContext())
            ToastHelper.ShowToast("成功登录", requireContext())
            EventBus.getDefault().post(LoginSuccessEvent(true))
            // finish only schedules the close, so onDestroy has not yet cleared sCallback when it
            // is called on the next line.
            finish()
            sCallback?.onLoginSuccess()
        }, { e: Throwable ->
            dismissProgressDialog()
            AppEventTracker.getInstance().sendLoginTrack()
            handleError(e)
        })
        showProgressDialog(disposable, "正在登录…")
    }

    private fun checkPassword(): Boolean {
        val password = binding.edtPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            ToastHelper.ShowToast("请输入密码", requireContext())
            return false
        } else if (password.length < 6 || password.length > 20) {
            ToastHelper.ShowToast("请输入8-20位的密码", requireContext())
            return false
        }
        return true
    }

    private fun checkPhone(): Boolean {
        val phone = binding.edtPhone.text.toString()
        // Only the length is tested, which must be exactly 11 characters. For example, 10 digits
        // fail, and the characters themselves are not checked here.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastHelper.ShowToast("请输入正确的手机号码", requireContext())
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "LoginByPasswordDialogFragment"

        var sCallback: ILoginCallback? = null

        /**
         * sCallback is a single shared field, so a second start replaces any earlier callback.
         */
        fun start(activity: Activity, callback: ILoginCallback?) {
            activity.startActivity(Intent(activity, LoginByPasswordActivity::class.java))
            sCallback = callback
        }
    }
}
