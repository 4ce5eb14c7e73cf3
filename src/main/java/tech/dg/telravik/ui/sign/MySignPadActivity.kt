/*
 * Collects a handwritten signature and saves it to the user's account. start first shows
 * DigitalCertificateActivity. Only onAgree launches this activity for a result, with the caller's
 * ActivityStarterRequest as an extra, and onDeny does nothing. handleSignAttachment receives the
 * uploaded file response and posts its URL with updateUserSign. On success it returns RESULT_OK
 * with the value 1 under the request's result key.
 */
package tech.dg.telravik.ui.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.telravik.server.data.rx.account.FileUpload
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.github.gcacace.signaturepad.DigitalCertificateActivity
import com.github.gcacace.signaturepad.SignPadActivity
import com.braneria.extension.toast

import tech.dg.telravik.model.ActivityStarterRequest

class MySignPadActivity : SignPadActivity() {

    companion object {
        private const val KEY_ACTIVITY_STARTER_REQUEST = "MySignPadActivity.activityStarterRequest"

        fun start(activity: Activity, activityStarterRequest: ActivityStarterRequest) {
            DigitalCertificateActivity.start(activity, object : DigitalCertificateActivity.Callback{
                override fun onAgree() {
                    val intent = Intent(activity, MySignPadActivity::class.java)
                    intent.putExtra(KEY_ACTIVITY_STARTER_REQUEST, activityStarterRequest)
                    // The caller's request code is reused so the caller can match the result.
                    activity.startActivityForResult(intent, activityStarterRequest.requestCode)
                }

                override fun onDeny() {

                }
            })
        }
    }

    private var activityStarterRequest: ActivityStarterRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request must be present in the extras. handleSignAttachment reads it later to find
        // the key for the result.
        activityStarterRequest = intent!!.extras!!.getParcelable(KEY_ACTIVITY_STARTER_REQUEST)
    }

    override fun handleSignAttachment(photoAttachmentApiResponseBean: ApiResponseBean<FileUpload>?) {
        val hashMap = HashMap<String, Any>()
        val (fileName) = photoAttachmentApiResponseBean!!.data
        // Only the upload's url is sent, under the signImageUrl field.
        hashMap["signImageUrl"] = photoAttachmentApiResponseBean.data.url

        showLoadingDialog()

        val disposable = UserRepository.updateUserSign(hashMap)
            .subscribe({
                hideLoadingDialog()
                toast("签名成功")
                val intent = Intent()
                // On success the caller gets 1 under its own result key, and this screen finishes.
                // On failure it stays open after the toast.
                intent.putExtra(activityStarterRequest!!.resultDataKey, 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, {
                hideLoadingDialog()
                toast(it.message)
            })
        addDisposable(disposable)
    }

    override fun signDialogShowed(): Boolean {
        return false
    }
}
