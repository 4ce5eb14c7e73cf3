/*
 * Shows the result of an application. The ApplyResponse passed to start() is kept across activity
 * recreation and shown as a tip followed by the name and phone in parentheses. Tapping the phone
 * opens the dialer with that number, and the finish button closes the screen.
 */
package tech.dg.telravik.ui.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.telravik.server.data.rx.account.ApplyResponse
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityApplyResultBinding

class ApplyResultActivity: BaseViewBindingActivity<ActivityApplyResultBinding>() {

    /**
     * This is null when no response was passed, and the name and phone then fall back to empty
     * strings.
     */
    private var applyResponse: ApplyResponse? = null

    override val bindingInflater: (LayoutInflater) -> ActivityApplyResultBinding get() {
        return ActivityApplyResultBinding::inflate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The response is saved under the same key that start() uses for the extra, so onCreate
        // reads either source the same way.
        outState.putSerializable(KEY_APPLY_RESPONSE, applyResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved bundle exists only after recreation, and it takes precedence over the launching
        // intent's extras.
        applyResponse = if (savedInstanceState == null) {
            intent?.extras?.getSerializable(KEY_APPLY_RESPONSE) as ApplyResponse?
        } else {
            savedInstanceState.getSerializable(KEY_APPLY_RESPONSE) as ApplyResponse?
        }
        val realname = applyResponse?.realname?:""
        val phone = applyResponse?.phone?:""
        val builder = SpannableStringBuilder(getString(R.string.s_apply_result_tip) ,)
        builder.append("(")
        builder.append(realname)
        builder.append(phone)
        builder.append(")")

        binding.tvMsg.setMovementMethodDefault()

        // indexOf finds the first match anywhere in the text, the tip included. For example, tip
        // "T", name "AB" and phone "123" give "T(AB123)", so the name span covers 2..4 and the
        // phone span covers 4..7.
        var pos = builder.indexOf(realname)
        builder.setSpan(object : QMUITouchableSpan(Color.BLACK, Color.BLACK, 0, 0) {
            override fun onSpanClick(widget: View?) {
            }
        }, pos, pos + realname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        pos = builder.indexOf(phone)

        builder.setSpan(object : QMUITouchableSpan(Color.parseColor("#FF04CAFD"), Color.parseColor("#FF04CAFD"), 0, 0) {
            override fun onSpanClick(widget: View?) {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                intent.data = Uri.parse("tel:" + phone)
                startActivity(intent)
            }
        }, pos, pos + phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMsg.text = builder

        binding.tvFinish.setOnClickListener {
            finish()
        }

    }

    override fun getTopBar(): TopBar {
        return leftBackTopBar("班组申请")
    }

    companion object {
        private const val KEY_APPLY_RESPONSE = "ApplyResultActivity.ApplyResponse"

        /**
         * onCreate reads the response back only under KEY_APPLY_RESPONSE, so launching through
         * this method keeps the key consistent.
         */
        fun start(activity: Activity, response: ApplyResponse?) {
            val intent = Intent(activity, ApplyResultActivity::class.java)
            intent.putExtra(KEY_APPLY_RESPONSE, response)
            activity.startActivity(intent)
        }
    }
}
