/*
 * Lets the user replace the account's phone number by requesting an SMS code for the new number
 * and then submitting the number with that code. Two text watchers keep the send-code and submit
 * buttons enabled only while their inputs allow it. The send-code countdown's remaining time is
 * saved on destroy and resumed on the next start, so reopening the screen does not reset it. Both
 * network calls are Rx subscriptions shown behind a progress dialog, and a successful change
 * returns RESULT_OK to the caller.
 */
package tech.dg.telravik.ui.account.phone

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.SystemBarConfig
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.utils.CommonUtil
import com.braneria.utils.RegexUtils
import com.braneria.utils.ToastHelper
import tech.dg.telravik.databinding.ActivityChangePhoneBinding

class ChangePhoneActivity : BaseViewBindingActivity<ActivityChangePhoneBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityChangePhoneBinding
        get() = ActivityChangePhoneBinding::inflate

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        // Stores the button's remaining countdown in milliseconds, so initView can resume it
        // later; this runs before super.onDestroy while the binding is still used.
        AccountRepository.saveLastCountdownTime(binding.btnSendCode.millisUntilFinished)
        super.onDestroy()
    }

    private fun initView() {
        // A stored value above zero means an earlier countdown had not finished, so it restarts
        // with that remaining time rather than a full one.
        if (AccountRepository.getLastCountdownTime() > 0) {
            binding.btnSendCode.startCountTime(AccountRepository.getLastCountdownTime())
        }
        binding.ibtBack.setOnClickListener {
            finish()
        }
        binding.btnSendCode.setOnClickListener {
            if (checkPhone()) {
                attemptSendCode()
            }
        }
        binding.ibtSubmit.setOnClickListener {
            attemptSubmit()
        }

        // Submit starts disabled; checkSubmitButtonStatus enables it once both the phone and code
        // fields hold text.
        binding.ibtSubmit.isEnabled = false

        binding.edtCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptSubmit()
                true
            } else {
                false
            }
        }
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the phone field disables send-code. Typing re-enables it only when no
            // countdown is running, so editing the number cannot cut a countdown short.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                    binding.btnSendCode.isEnabled = false
                } else {
                    if (!binding.btnSendCode.isCountDown()) {
                        binding.btnSendCode.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Once the text matches the mobile pattern, focus jumps to the code field, so the
                // user need not tap it.
                if (RegexUtils.checkMobile(binding.edtPhone.text.toString())) {
                    binding.edtCode.requestFocus()
                }
                checkSubmitButtonStatus()
            }
        })

        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                checkSubmitButtonStatus()

            }
        })
    }

    private fun checkSubmitButtonStatus() {
        val code = binding.edtCode.text.toString()
        val phone = binding.edtPhone.text.toString()
        binding.ibtSubmit.isEnabled =
            !TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)
    }

    /**
     * Phone is validated before code, so an invalid number shows only its own toast. On success
     * the result is set to RESULT_OK before finishing; on failure the error message is toasted and
     * the screen stays open.
     */
    private fun attemptSubmit() {
        if (checkPhone()) {
            if (checkCode()) {
                CommonUtil.hideSoftInput(this, binding.edtCode)
                val disposable =
                    UserRepository.changePhone(
                        binding.edtPhone.text.toString(),
                        binding.edtCode.text.toString(),
                    )
                        .subscribe({ it ->
                            dismissProgressDialog()
                            ToastHelper.ShowToast("手机号码已更换", this)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }, {
                            toast(it.message)
                            dismissProgressDialog()
                        })
                // The same disposable goes to the progress dialog and to the base activity's
                // disposable list.
                showProgressDialog(disposable, "正在登录…")
                addDisposable(disposable)
            }
        }
    }

    private fun attemptSendCode() {
        val disposable =
            UserRepository.sendSMSCodeChangePhone(binding.edtPhone.text.toString())
                .subscribe({ it ->
                    ToastHelper.ShowToast("验证码已发送", this)
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable right away.
                    binding.btnSendCode.startCountTime()
                    binding.edtCode.requestFocus()
                    dismissProgressDialog()
                }, {
                    toast(it.message)
                    it.printStackTrace()
                    dismissProgressDialog()
                });
        showProgressDialog(disposable, "正在获取验证码…")
        addDisposable(disposable)
    }

    private fun checkCode(): Boolean {
        val code = binding.edtCode.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastHelper.ShowToast("请输入验证码", this)
            return false
        } else if (code.length != 4) {
            ToastHelper.ShowToast("验证码错误，请重新输入", this)
            return false
        }
        return true
    }

    private fun checkPhone(): Boolean {
        val phone = binding.edtPhone.text.toString()
        when {
            // An empty number and one failing the mobile pattern show the same toast.
            TextUtils.isEmpty(phone) -> {
                ToastHelper.ShowToast("请输入正确的手机号码", this)
                return false
            }
            !RegexUtils.checkMobile(phone) -> {
                ToastHelper.ShowToast("请输入正确的手机号码", this)
                return false
            }
            else -> return true
        }
    }
}
