/*
 * Screen that grants a digital certificate before the work that asked for it can continue. The
 * static start method either agrees at once or stores the caller's callback and opens this screen.
 * On the screen the user requests a PIN, which disables the button for 60 seconds, and must accept
 * the agreement in a bottom sheet, reached from the checkbox, the link span or the auth button. A
 * successful PIN check then closes the screen and calls the stored callback's onAgree. onDestroy
 * clears the stored callback only when this screen owned it.
 */
package com.github.gcacace.signaturepad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.CertInfo
import com.telravik.server.data.rx.account.UserRepository
import com.github.gcacace.signaturepad.databinding.ActivityDigitalCertificateBinding
import com.github.gcacace.signaturepad.utils.TimerUnit
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.kv_cache.SpHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar

class DigitalCertificateActivity : BaseViewBindingActivity<ActivityDigitalCertificateBinding>() {

    /**
     * 同意协议
     */
    private var checked = false

    /**
     * Shared by the agreement sheet and by the callers of start; the sheet's agree button calls
     * only onAgree.
     */
    interface Callback {
        fun onAgree()
        fun onDeny()
    }

    private fun generateProtocolSpan(c: Context): SpannableStringBuilder {
        val protocolPart1 = c.applicationContext.getString(R.string.s_cert_agreement)
        var spannable: SpannableStringBuilder = SpannableStringBuilder(protocolPart1)
        val protocolPart2 = c.getString(R.string.s_cert_agreement_fit)
        val link = "#06CAFB"
        // The fit text must appear inside the agreement text; otherwise indexOf returns -1 and the
        // span range would be negative.
        val start = protocolPart1.indexOf(protocolPart2)
        spannable.setSpan(object : QMUITouchableSpan(Color.parseColor(link), 0, 0, 0) {
            override fun onSpanClick(widget: View) {
                //跳转数字证书协议
                showAgreementAndAgreed()
            }
        }, start, start + protocolPart2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A logged-in user is required here; a null user throws at the !!.
        binding.tvPhone.text = AccountRepository.getUser()!!.phone
        setGetPinBtnState(true)
        binding.tvGetPin.setOnClickListener {
            showLoadingDialog()
            addDisposable(UserRepository.getCertPin()
                    .subscribe({
                        setGetPinBtnState(false)
                        hideLoadingDialog()
                        toast("发送成功!")
                        // One TimerUnit is created on the first successful send and reused for
                        // every later send.
                        if (timer == null) {
                            timer = TimerUnit(binding.tvGetPin)
                        }
                        timer?.startTime()
                        // Re-enables the button after 60000 ms; onDestroy removes this pending
                        // post if the screen closes first.
                        pinHandler.postDelayed({
                            setGetPinBtnState(true)
                        }, 60000)
                    }, {
                        setGetPinBtnState(true)
                        hideLoadingDialog()
                        toast(it.message)
                    }
                    ))
        }

        binding.tvCertAgreement.setMovementMethodDefault()
        binding.tvCertAgreement.text = generateProtocolSpan(this)
        binding.cbCert.setOnClickListener {
            // Tapping a checked box unchecks it, so the image always switches to unchecked here;
            // tapping an unchecked box opens the sheet instead of checking the box directly.
            if (checked) {
                checked = !checked
                binding.cbCert.setImageResource(if (checked) R.drawable.ic_sign_pad_checkbox_checked else R.drawable.ic_sign_pad_checkbox_unchecked)
            } else {
                showAgreementAndAgreed()
            }
        }
        binding.tvCertAuth.setOnClickListener {
            // When the user has already agreed, onAgree runs at once; otherwise it runs from the
            // sheet's agree button.
            checkShowAgreement(object : Callback {
                override fun onAgree() {
                    checked = true
                    binding.cbCert.setImageResource(R.drawable.ic_sign_pad_checkbox_checked)
                    val pin = binding.etPinCode.text.toString()
                    // The box stays checked even if the PIN is empty, so the next tap skips the
                    // sheet.
                    if (TextUtils.isEmpty(pin)) {
                        toast("请输入Pin码!")
                        return
                    }

                    showLoadingDialog()

                    addDisposable(UserRepository.verifyCertPinCode(pin)
                            .subscribe({
                                hideLoadingDialog()
                                toast("授权成功!")
                                // finish only schedules destruction, so sCallback is still set
                                // when onAgree is called right after it.
                                finish()
                                sCallback?.onAgree()
                            }, {
                                hideLoadingDialog()
                                toast(it.message)
                            }))
                }

                override fun onDeny() {
                    toast("请先阅读并认同数字证书协议!")
                }
            })
        }
        // If the screen opens without a callback stored by start, it closes at once.
        if (sCallback == null) {
            finish()
        }

    }

    private var timer: com.github.gcacace.signaturepad.utils.TimerUnit? = null

    private val pinHandler = Handler()

    /**
     * Captured when the activity is constructed, so onDestroy can tell whether a later start call
     * replaced sCallback.
     */
    private val ownCallback = sCallback

    override fun onDestroy() {
        pinHandler.removeCallbacksAndMessages(null)
        // The callback is cleared only on a real finish, not on a configuration change, and only
        // if it is still this screen's own callback.
        if (isFinishing && sCallback === ownCallback) {
            sCallback = null
        }
        super.onDestroy()
    }

    /**
     * 获取验证码按钮状态
     */
    private fun setGetPinBtnState(state: Boolean) {
        // The enabled state uses the same colour as the agreement link.
        binding.tvGetPin.setTextColor(Color.parseColor(if (state) "#06CAFB" else "#999999"))
        binding.tvGetPin.isEnabled = state
    }

    /**
     * 查看用户协议先
     */
    private fun showAgreementAndAgreed() {
        // Here agreeing only checks the box; the PIN is still sent only from the auth button.
        CertBottomSheetBuilder(this).setCallback(object : Callback {
            override fun onAgree() {
                // Agreeing in the sheet always leaves the box checked.
                checked = true
                binding.cbCert.setImageResource(R.drawable.ic_sign_pad_checkbox_checked)
            }

            override fun onDeny() {

            }
        }).build().show()
    }

    /**
     * Once checked, the agreement is not shown again and the callback runs directly.
     */
    private fun checkShowAgreement(callback: Callback) {
        if (checked) {
            callback.onAgree()
        } else {
            CertBottomSheetBuilder(this).setCallback(callback).build().show()
        }
    }

    companion object {
        /**
         * Static so the callback outlives the caller's stack and reaches this new activity
         * instance.
         */
        private var sCallback: Callback? = null

        /**
         * Agrees at once when certSwitch is off or the saved certInfo is VERIFIED. Otherwise the
         * callback is held statically until the certificate screen closes.
         */
        @JvmStatic
        fun start(context: Activity, callback: Callback) {
            // With certSwitch unset or false, the caller proceeds with no certificate step.
            val certSwitch = SpHelper.getBoolean("certSwitch", false)
            if (!certSwitch) {
                callback.onAgree()
            } else {
                val data = SpHelper.getData("certInfo", CertInfo::class.java)
                // A missing certInfo gives null here, which is not equal to VERIFIED, so the
                // screen opens.
                if(data?.valided == "VERIFIED") {
                    callback.onAgree()
                }else{
                    sCallback = callback
                    context.startActivity(Intent(context, DigitalCertificateActivity::class.java))
                }
            }
        }
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("申请数字证书")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityDigitalCertificateBinding get() {
        return ActivityDigitalCertificateBinding::inflate
    }
}
