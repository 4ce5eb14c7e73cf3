/*
 * Resets or changes an account password using an SMS code sent to a phone number taken from the
 * launching intent. On creation it resumes any stored send-code countdown, shows the masked number
 * and requests a code at once. Text watchers on the code and password fields keep the submit
 * button enabled only while code, password and phone are all non-empty. Submitting checks phone,
 * code and password in turn before calling resetPassword. Both network calls show a progress
 * dialog tied to their disposable and pass it to addDisposable.
 */
package tech.dg.telravik.ui.account.password

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.utils.CommonUtil
import com.braneria.utils.ToastHelper
import tech.dg.telravik.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : BaseViewBindingActivity<ActivityResetPasswordBinding>() {
    var phone = ""
    override val bindingInflater: ((LayoutInflater) -> ActivityResetPasswordBinding) get() {
        return { inflater: LayoutInflater -> ActivityResetPasswordBinding.inflate(inflater) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initViews() {
        // A stored countdown above zero is handed to the send-code button so its timer continues
        // from that value.
        if (AccountRepository.getLastCountdownTime() > 0) {
            binding.btnSendCode.startCountTime(AccountRepository.getLastCountdownTime())
        }
        binding.ibtBack.setOnClickListener { finish() }
        binding.btnSendCode.setOnClickListener { if (checkPhone()) { attemptSendCode() } }
        binding.ibtSubmit.setOnClickListener { attemptSubmit() }
        binding.ibtSubmit.isEnabled = false
        binding.edtPassword.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptSubmit()
                return@setOnEditorActionListener true
            }
            false
        }
        if (intent.hasExtra("type")) {
            binding.tvHead.text = "修改密码"
        }
        phone = intent.getStringExtra("phone") ?: ""
        // For "13812345678", start is "138" and end is "5678", giving " +86 138****5678".
        val start = phone.substring(0, 3)
        val end = phone.substring(7, phone.length)
        val maskedPhone = " +86 $start****$end"
        val string = SpannableString("输入 $maskedPhone 收到的 6 位验证码")
        // The prefix "输入 " is 3 characters, so the span covers the whole of maskedPhone, including
        // its leading space. With 11 digits, maskedPhone is 16 long and the span is 3..19.
        string.setSpan(ForegroundColorSpan(Color.parseColor("#1d616a")), 3, maskedPhone.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPhone.text = string
        // Unlike the button click, this first request runs without checkPhone.
        attemptSendCode()
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkSubmitButtonStatus()
                // Once six or more characters are entered, focus moves to the password field.
                if (binding.edtCode.text.toString().length >= 6) {
                    binding.edtPassword.requestFocus()
                }
            }
        })
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkSubmitButtonStatus()
            }
        })
    }

    private fun checkSubmitButtonStatus() {
        val code = binding.edtCode.text.toString()
        val password = binding.edtPassword.text.toString()
        // Phone is only tested for emptiness here; its length is checked in attemptSubmit through
        // checkPhone.
        binding.ibtSubmit.isEnabled = !TextUtils.isEmpty(code)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(phone)
    }

    private fun attemptSubmit() {
        // Because && short-circuits, only the first failing check shows its toast and the later
        // checks do not run.
        if (checkPhone() && checkCode() && checkPassword()) {
            CommonUtil.hideSoftInput(this, binding.edtPassword)
            // The arguments go in the order phone, new password, then code.
            val disposable = UserRepository.resetPassword(phone, binding.edtPassword.text.toString(), binding.edtCode.text.toString())
                .subscribe({
                    dismissProgressDialog()
                    ToastHelper.ShowToast("密码已设置", this)
                    // The screen closes only after the server call succeeds; on error it stays
                    // open with the message shown.
                    finish()
                }, {
                    toast(it.message)
                    dismissProgressDialog()
                })
            // The dialog is shown after subscribe returns, and it receives the disposable.
            showProgressDialog(disposable, "正在提交…")
            addDisposable(disposable)
        }
    }

    private fun attemptSendCode() { //重置密码
        val disposable = UserRepository.sendSMSCodeRestPassword(phone).subscribe({
            ToastHelper.ShowToast("验证码已发送", this)
            // The countdown starts only after a successful send, so a failed request leaves the
            // button usable.
            binding.btnSendCode.startCountTime()
            binding.edtCode.requestFocus()
            dismissProgressDialog()
        }, {
            toast(it.message)
            it.printStackTrace()
            dismissProgressDialog()
        })
        showProgressDialog(disposable, "正在获取验证码…")
        addDisposable(disposable)
    }

    private fun checkCode(): Boolean {
        // Since also is inline, the returns inside the lambda return from checkCode itself.
        val code = binding.edtCode.text.toString().also {
            if (TextUtils.isEmpty(it)) {
                ToastHelper.ShowToast("请输入验证码", this)
                return false
            }
            // The code must be exactly six characters; for example, "12345" or "1234567" shows the
            // error toast.
            if (it.length != 6) {
                ToastHelper.ShowToast("验证码错误，请重新输入", this)
                return false
            }
        }
        return true
    }

    private fun checkPassword(): Boolean {
        val password = binding.edtPassword.text.toString().also {
            if (TextUtils.isEmpty(it)) {
                ToastHelper.ShowToast("请输入密码", this)
                return false
            }
        }
        return true
    }

    private fun checkPhone(): Boolean {
        // Only emptiness and a length of exactly 11 are checked, not whether the characters are
        // digits.
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            return true
        }
        ToastHelper.ShowToast("请输入正确的手机号码", this)
        return false
    }


}
