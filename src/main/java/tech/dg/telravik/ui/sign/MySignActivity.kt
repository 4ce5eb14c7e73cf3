/*
 * Shows the user's current electronic signature and lets them create or change it. Tapping the
 * sign button needs the agreement checkbox ticked, then requests storage, audio and camera
 * permissions. Once all are granted, startSign either runs a face check against the stored ID
 * number and real name, or skips it for test builds and users whose isSpecialPhone is 1, and then
 * opens MySignPadActivity. Every onResume fetches the saved signature again and switches between
 * the signature image and the empty-state text. Rx subscriptions are handed to addDisposable.
 */
package tech.dg.telravik.ui.sign

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.telravik.libauthsdk.IIdCardInterface

import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.google.common.base.Strings
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.OnPermissionResultListener
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.braneria.webpage.WebActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import tech.dg.telravik.AppStarter
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityMySignBinding
import tech.dg.telravik.model.ActivityStarterRequest

class MySignActivity : BaseViewBindingActivity<ActivityMySignBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityMySignBinding get() = ActivityMySignBinding::inflate

    companion object {
        /**
         * Request code and result key are bundled into the ActivityStarterRequest given to
         * MySignPadActivity, which writes its success flag under RESULT_DATA_KEY.
         */
        private const val REQUEST_CODE = 11111111
        private const val RESULT_DATA_KEY = "MySignActivity.ResultData.Key"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MySignActivity::class.java))
        }
    }

    /**
     * Agreement checkbox state. It starts ticked, and the checkbox icon is drawn from this value
     * before the first tap.
     */
    private var checked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnSign.setOnClickListener {
            // While the agreement is unticked, only a toast is shown and no permission request is
            // made.
            if (!checked) {
                Toast.makeText(this,"请勾选同意《抖工电子签协议》",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only allGranted goes on to startSign. A partial grant ends in denied, which just
            // shows a toast, so the user must tap again.
            Permissions.request(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ),
                object : OnPermissionResultListener {
                    override fun allGranted(grantedPermissions: ArrayList<PermissionResult>) {
                        startSign()
                    }

                    override fun denied(
                        grantedPermissions: ArrayList<PermissionResult>,
                        deniedPermissions: ArrayList<PermissionResult>
                    ) {
                        this@MySignActivity.toast("需要权限才能答题!")
                    }
                }
            )

        }

        // The icon is set once here so it matches the initial value, and again after each toggle.
        binding.ivSignCheckbox.setImageResource(if (checked) R.drawable.ic_sign_pad_checkbox_checked else R.drawable.ic_sign_pad_checkbox_unchecked)
        binding.ivSignCheckbox.setOnClickListener {
            checked = !checked
            binding.ivSignCheckbox.setImageResource(if (checked) R.drawable.ic_sign_pad_checkbox_checked else R.drawable.ic_sign_pad_checkbox_unchecked)
        }

        binding.btnLookProjects.setOnClickListener {
            SignProjectActivity.start(this)
        }

        val string = getString(R.string.s_edu_sign_desc)
        val span = SpannableStringBuilder(string)
        val sign = "《抖工电子签协议》"
        // Only the first occurrence of the agreement title in the description is made clickable,
        // and the span covers exactly its characters. For example, if the title starts at index
        // 10, its 9 characters give the range 10 to 19.
        val indexOf = string.indexOf(sign)
        val colorNormal = ContextCompat.getColor(this, R.color.c_right_item)
        span.setSpan(object : QMUITouchableSpan(colorNormal, -0xffff01, 0, 0) {
            override fun onSpanClick(widget: View?) {
                // Tapping the title opens the agreement URL from string resources in WebActivity.
                WebActivity.openWithZoom(
                    this@MySignActivity,
                    getString(R.string.s_edu_sign_agreement_url),
                    true
                )
            }
        }, indexOf, indexOf + sign.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSignCheckbox.setMovementMethodDefault()
        binding.tvSignCheckbox.setText(span)
        binding.tvSignCheckbox.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Decides between face verification and signing directly. On the verification path a loading
     * dialog is shown, and the cloud face service runs on the io scheduler while its result is
     * handled on the main thread. Both paths start MySignPadActivity with the same request, but
     * the verification path does so only when the result reports success.
     */
    fun startSign() {
        val user = AccountRepository.getUser()
        if (!AppStarter.instance.isTestVersion && !(AccountRepository.getUser()?.isSpecialPhone == 1)) {
            showLoadingDialog(null, 0, false, null)
            val idCard = user!!.idCard!!
            val disposable = IIdCardInterface.getIdCardInterface(this, 1)
                .openCloudFaceService(this, idCard, user.realname, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After a successful verification, the captured face image becomes the avatar
                    // when the user has none. If one exists, it is replaced only while the
                    // "isUpdate" flag is set, and the flag is cleared first so the replacement
                    // happens once. These uploads are not awaited and their errors are ignored.
                    val faceImage = AccountRepository.getUser()?.faceImage
                    if (it.isSuccess && !TextUtils.isEmpty(faceImage) && null != faceImage) {
                        if (SpHelper.getBoolean("isUpdate",false)) {
                            SpHelper.saveData("isUpdate",false)
                            UserRepository.updateAvatar(IIdCardInterface.getIdCardInterface(this, 1).getBase64Image())
                                    .subscribe({
                                    },{})
                        }
                    } else if (it.isSuccess) {
                        UserRepository
                            .updateAvatar(IIdCardInterface.getIdCardInterface(this, 1).getBase64Image())
                            .subscribe({}, {})
                    }
                    // The dialog is hidden before branching, so it closes whether verification
                    // passed or failed.
                    hideLoadingDialog()
                    if (it.isSuccess) {
                        // 实名认证成功
                        MySignPadActivity.start(this, ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY))
                    } else {
                        toast("实名验证失败!")
                    }
                }, {
                    // An error from the face service itself, as opposed to a failed match, closes
                    // the dialog and shows the exception message.
                    hideLoadingDialog()
                    toast(it.message)
                })
            addDisposable(disposable)

        } else {
            MySignPadActivity.start(this, ActivityStarterRequest(REQUEST_CODE, RESULT_DATA_KEY))
        }

    }

    /**
     * Runs on every return to this screen, so a signature saved in MySignPadActivity is shown once
     * this screen resumes.
     */
    override fun onResume() {
        super.onResume()

        val disposable = UserRepository.userSign()
            .subscribe({
                // A non-empty data value is used as the signature image address and loaded with
                // Glide. The button then offers to change the signature, and the projects button
                // is shown. Null or empty data only swaps in the no-signature text and leaves the
                // button text and the projects button as they were.
                if (null != it.data) {
                    if (!TextUtils.isEmpty(it.data.toString())) {
                        if (!Strings.isNullOrEmpty(it.data.toString())) {
                            binding.btnSign.text = "修改签名"
                            binding.btnLookProjects.visibility = View.VISIBLE
                            binding.tvNoSign.visibility = View.GONE
                            binding.ivSign.visibility = View.VISIBLE
                            GlideApp.with(binding.ivSign)
                                .load(it.data.toString())
                                .into(binding.ivSign)
                        }else{
                            binding.btnSign.text = "立即签名"
                            binding.btnLookProjects.visibility = View.GONE
                            binding.tvNoSign.visibility = View.VISIBLE
                            binding.ivSign.visibility = View.GONE
                        }
                    } else {
                        binding.tvNoSign.visibility = View.VISIBLE
                        binding.ivSign.visibility = View.GONE
                    }
                } else {
                    binding.tvNoSign.visibility = View.VISIBLE
                    binding.ivSign.visibility = View.GONE
                }
            }, {
                // A failed fetch only shows a toast, and the views keep their previous state.
                toast(it.message)
            })
        addDisposable(disposable)
    }

    override fun getTopBar(): TopBar? {
        return titleTopBar("我的电子签名")
    }
}
