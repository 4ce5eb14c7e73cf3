/*
 * Lets the user set a new password by confirming an SMS code sent to the phone number passed in by
 * the launcher. The phone number comes from the launching intent on first creation and from the
 * saved state after recreation, and both buttons validate it before any network call. Text
 * watchers on the code and password fields keep the submit button enabled only while code,
 * password and phone are all non-empty. Sending a code starts the send button's countdown, whose
 * remaining time is stored on destroy. A successful reset broadcasts a login event, returns
 * RESULT_OK and closes the screen.
 */
package tech.dg.telravik.ui.account.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.SystemBarConfig
import com.braneria.base.BaseActivity
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.utils.CommonUtil
import com.braneria.utils.RegexUtils
import com.braneria.utils.ToastHelper
import org.greenrobot.eventbus.EventBus
import tech.dg.telravik.databinding.ActivityChangePasswordBinding
import tech.dg.telravik.event.LoginSuccessEvent

class ChangePasswordActivity : BaseViewBindingActivity<ActivityChangePasswordBinding>() {
    companion object {
        private const val KEY_PHONE = "phone"

        /**
         * Passes the current user value from AccountRepository as the phone extra, so the caller
         * gets this screen's result back under request code 101.
         */
        fun start(activity: BaseActivity) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            intent.putExtra(KEY_PHONE, AccountRepository.getUserCustom())
            activity.startActivityForResult(intent, 101)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityChangePasswordBinding
        get() = ActivityChangePasswordBinding::inflate

    /**
     * Nullable only before onCreate; both branches there fall back to an empty string, which
     * checkPhone then rejects.
     */
    var phone :String?= null
    override fun createSystemBarConfig(): SystemBarConfig? {
        return SystemBarConfig(true, SystemBarConfig.SystemBarFontStyle.DARK)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the number across recreation so onCreate reads it from the bundle instead of the
        // intent.
        outState.putString(KEY_PHONE, phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            phone = intent?.getStringExtra(KEY_PHONE) ?: ""
        }else {
            phone = savedInstanceState.getString(KEY_PHONE) ?: ""
        }
        initViews()
    }

    override fun onDestroy() {
        // Records how many milliseconds the send-code countdown still had when the activity is
        // destroyed, including when it is recreated.
        AccountRepository.saveLastCountdownTime(binding.btnSendCode.millisUntilFinished)
        super.onDestroy()
    }

    private fun initViews() {

        with(binding){

            ibtBack.setOnClickListener { finish() }

            // The send button starts active on every creation; a countdown is started only after a
            // code has actually been sent.
            btnSendCode.isClickable = true
            btnSendCode.isEnabled = true
            btnSendCode.setOnClickListener{
                if(checkPhone()){
                    attemptSendCode()
                }
            }

            ibtSubmit.setOnClickListener { attemptSubmit() }
            // Stays disabled until checkSubmitButtonStatus sees all three values filled in.
            ibtSubmit.isEnabled = false

            // Pressing the keyboard's done action on the password field runs the same validated
            // submit as the button.
            edtPassword.setOnEditorActionListener { _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    attemptSubmit()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // The header is replaced only when the launching intent carries a "type" extra, which
            // start() does not add.
            if(intent.hasExtra("type")){
                tvHead.text = "修改密码"
            }

            tvPhone.text = phone ?: ""
            edtCode.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkSubmitButtonStatus()
                    // move on to the password once the full code is entered
                    if(binding.edtCode.text.toString().length >= 6){
                        edtPassword.requestFocus()
                    }
                }
            })

            edtPassword.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkSubmitButtonStatus()
                }
            })

        }
    }

    private fun checkSubmitButtonStatus(){
        val code = binding.edtCode.text.toString()
        val password = binding.edtPassword.text.toString()
        // An empty phone keeps the button disabled no matter what the user types.
        binding.ibtSubmit.isEnabled = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone)
    }

    private  fun attemptSubmit(){

        // Checks run in order and stop at the first failure, so only one toast is shown at a time.
        if(!checkPhone()) return

        if(!checkCode()) return

        if(!checkPassword()) return

        CommonUtil.hideSoftInput(this, binding.edtPassword)

        val disposable = UserRepository.resetPassword(phone ?: "",
            binding.edtPassword.text.toString(),
            binding.edtCode.text.toString())
            .subscribe({
                dismissProgressDialog()
                ToastHelper.ShowToast("密码已设置", this)
                // Posted before finish() so subscribers hear about the changed credentials while
                // this screen is still open.
                EventBus.getDefault().post(LoginSuccessEvent(false))
                setResult(RESULT_OK)
                finish()
            }) { e ->
                toast(e.message)
                dismissProgressDialog()
            }
        showProgressDialog(disposable, "正在提交…")
        addDisposable(disposable)
    }

    private fun attemptSendCode(){
        // An empty string is sent if phone is null, though callers reach this only after
        // checkPhone has passed.
        val disposable = UserRepository.sendSMSCodeRestPassword(phone ?: "")
            .subscribe({
                ToastHelper.ShowToast("验证码已发送", this)
                // The countdown starts only on success, so a failed request leaves the button
                // usable right away.
                binding.btnSendCode.startCountTime()
                binding.edtCode.requestFocus()
                dismissProgressDialog()
            }) { e ->
                toast(e.message)
                dismissProgressDialog()
            }
        showProgressDialog(disposable, "正在获取验证码…")
        addDisposable(disposable)
    }

    private fun checkCode() : Boolean {
        val code = binding.edtCode.text.toString()
        if(TextUtils.isEmpty(code)){
            ToastHelper.ShowToast("请输入验证码", this)
            return false
        }

        // Requires exactly six characters: "12345" and "1234567" are both rejected here, even
        // though the watcher moves focus to the password field once six or more have been typed.
        if(code.length != 6){
            ToastHelper.ShowToast("验证码错误，请重新输入", this)
            return false
        }
        return true
    }

    private fun checkPassword(): Boolean {
        val password = binding.edtPassword.text.toString()
        if(TextUtils.isEmpty(password)){
            ToastHelper.ShowToast("请输入密码", this)
            return false
        }

        // Only emptiness is checked here; no length or strength rule is applied before the server
        // call.
        return true
    }

    private fun checkPhone() : Boolean {
        if(TextUtils.isEmpty(phone)){
            ToastHelper.ShowToast("请输入正确的手机号码", this)
            return false
        }
        // The empty check above runs first, so this validation only ever sees a non-empty number.
        if(!RegexUtils.checkMobile(phone)){
            ToastHelper.ShowToast("请输入正确的手机号码", this)
            return false
        }
        return true
    }
}
