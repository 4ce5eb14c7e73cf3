/*
 * Screen for editing the user's name. The header's right button and the keyboard's send action
 * both run attemptSubmit. attemptSubmit rejects empty input, sends the text through
 * UserRepository.updateUserInfo and closes the screen with RESULT_OK on success. The field starts
 * with the signed-in account's name, and a clear button appears only while the field holds text.
 */
package tech.dg.telravik.ui.info

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityEditUserNameBinding

class EditUserNameActivity : BaseViewBindingActivity<ActivityEditUserNameBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityEditUserNameBinding get() {
        return EditUserNameBindingInflater
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHead()
        initView()
    }

    private fun initView() {

    }

    private fun initHead() {
        val ivLeft = findViewById<View>(R.id.ivLeft)
        ivLeft.setOnClickListener { finish() }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvRight = findViewById<TextView>(R.id.btnRight)
        tvTitle.text = "姓名"
        tvRight.text = "提交"
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener { attemptSubmit() }
        // Prefills the field with the account's real name, or leaves it empty when no user is
        // stored, then puts the cursor at the end.
        binding.edtText.setText(AccountRepository.getUser()?.realname ?: "")
        binding.edtText.setSelection(binding.edtText.length())
        binding.edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the field does not
                // shift when text appears or disappears.
                if (binding.edtText.length() > 0) {
                    binding.ibtClear.visibility = View.VISIBLE
                } else {
                    binding.ibtClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.edtText.maxLines = 1
        binding.edtText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                attemptSubmit()
                true
            } else {
                false
            }
        }
        binding.ibtClear.setOnClickListener { binding.edtText.setText("") }
    }

    private fun attemptSubmit() {
        val realname = binding.edtText.text.toString()
        // Only the empty string is refused; whitespace-only input passes the check and is sent.
        if (TextUtils.isEmpty(realname)) {
            toast("请输入姓名")
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["username"] = realname
        // On success the caller receives RESULT_OK and the screen closes; on error the throwable's
        // message is shown as a toast, or a fallback text when the message is null.
        val disposable = UserRepository.updateUserInfo(map)
            .subscribe({ o ->
                setResult(RESULT_OK)
                finish()
            }) { throwable -> toast(throwable.message ?: "提交失败") }
        showProgressDialog(disposable, "正在提交…")
    }
}
