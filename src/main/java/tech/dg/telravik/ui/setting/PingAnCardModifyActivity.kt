/*
 * Edits the user's safety card number, education date and card photo. onCreate fills the fields
 * from the current account and wires up the date picker and the photo picker. A picked photo is
 * shown right away and uploaded, and the returned URL is kept in safeCodeImageUrl. The Save item
 * in the top bar sends the collected values to updateUserInfo and closes the screen on success.
 */
package tech.dg.telravik.ui.setting

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.UserRepository
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.imageloader.glide.GlideApp
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityPingAnCardModifyBinding

class PingAnCardModifyActivity : BaseViewBindingActivity<ActivityPingAnCardModifyBinding>() {
    companion object {
        private const val REQUEST_CODE_AVATAR = 123

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PingAnCardModifyActivity::class.java))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPingAnCardModifyBinding get() = ActivityPingAnCardModifyBinding::inflate

    /**
     * Stays null until an upload returns a URL, so a save without a new photo sends no
     * safetyCardImage.
     */
    private var safeCodeImageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvEduDay.setOnClickListener {
            // The picker always opens on today's date, not on the date already in the field.
            val calendar = Calendar.getInstance()
            val dialog = DatePickerDialog(
                    this, 0, { v, year, month, dayOfMonth ->
                val date = "$year-${month + 1}-$dayOfMonth"
                binding.tvEduDay.text = date
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            );
            dialog.show();
        }
        val user = AccountRepository.getUser()
        // A null user, or null fields, fall back to empty text.
        binding.etLength.setText(user?.safetyCardNumber ?: "")
        binding.tvEduDay.text = user?.safetyEducationDate ?: ""
        GlideApp.with(binding.ivShow).load(user?.safetyCardImageUrl
                ?: "").placeholder(R.drawable.default_avatar).into(binding.ivShow)
        binding.ivCapture.setOnClickListener {
            // Asks for one image without cropping; the result comes back to onActivityResult under
            // REQUEST_CODE_AVATAR.
            PhotoPickerHelper.chooseMediaWithoutCrop(this, REQUEST_CODE_AVATAR, 1, PhotoPickerHelper.Mode.SINGLE_IMG)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            // Only the first compressed path is used, which matches the single-image request.
            val compressImgs = PhotoPickerHelper.getCompressImgForList(this, data!!)
            val path: String = compressImgs[0]
            GlideApp.with(binding.ivShow).load(path).into(binding.ivShow)
            UserRepository.uploadFile(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dismissProgressDialog()
                        // A null response or URL leaves safeCodeImageUrl null, so the image is
                        // left out of the save.
                        safeCodeImageUrl = it?.data?.url
                    }) {
                        toast(this, it.message)
                        dismissProgressDialog()
                    }
        }
    }

    override fun getTopBar(): TopBar {
        val save = TopBarItem.Builder().text("保存").textColor(ContextCompat.getColor(this, R.color.black)).listener {
            // The card number is always sent, even when it is empty. The image URL and the date
            // are added only when they are non-empty.
            val params = hashMapOf<String, String>("safetyCardNumber" to binding.etLength.text.toString())
            if (!TextUtils.isEmpty(safeCodeImageUrl)) {
                params["safetyCardImage"] = safeCodeImageUrl!!
            }
            if (!TextUtils.isEmpty(binding.tvEduDay.text)) {
                params["safetyEducationDate"] = binding.tvEduDay.text.toString()
            }
            showLoadingDialog()
            // On success the screen finishes; on error it stays open and toasts the message, so
            // Save can be pressed again.
            UserRepository.updateUserInfo(params).subscribe({
                hideLoadingDialog()
                finish()
            }, {
                hideLoadingDialog()
                toast(this@PingAnCardModifyActivity, it.message)
            })
        }.build(this, 0)
        return leftBackTopBarBuilder(title = "修改平安卡信息").right(save).build(this)
    }
}
