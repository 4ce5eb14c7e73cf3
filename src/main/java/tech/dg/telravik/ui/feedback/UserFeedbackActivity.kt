/*
 * Feedback screen where the user types a description and contact info, attaches up to three picked
 * images and submits them through UserRepository.feedback. onCreate sets up the header first, with
 * its title and submit button, then the views: a clickable dial span, a horizontal image strip
 * backed by FeedbackAdapter, and the add button. Picked images come back through onActivityResult
 * and are appended to the adapter's list, and the add button is hidden once three are held.
 * Removing an image in the adapter shows the button again. Submission subscribes to the repository
 * call, shows a progress dialog with the disposable and passes it to addDisposable.
 */
package tech.dg.telravik.ui.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.utils.CommonUtil

import java.io.File

import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityUserFeedbackBinding

class UserFeedbackActivity : BaseViewBindingActivity<ActivityUserFeedbackBinding>() {
    override val bindingInflater: ((LayoutInflater) -> ActivityUserFeedbackBinding) get() = ActivityUserFeedbackBinding::inflate
    /**
     * Used both to launch the picker and to recognise its result in onActivityResult.
     */
    private val REQUEST_CODE_AVATAR = 122
    val adapter = FeedbackAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHead()
        intiViews()

    }

    private fun intiViews(){
        binding.tvHelpGuide.setMovementMethodDefault()
        val spanString = SpannableStringBuilder("服务热线：400-000-0000")
        val touchableSpan: QMUITouchableSpan = object : QMUITouchableSpan(
            ContextCompat.getColor(this, R.color.c_right_item),
            ContextCompat.getColor(this, R.color.c_right_item), 0, 0) {
            override fun onSpanClick(widget: View?) {

                val intent= Intent(Intent.ACTION_DIAL)
                val data=Uri.parse("tel:400-000-0000")
                intent.data=data
                startActivity(intent)
            }
        }
        // The span starts at index 5 and runs to the end, so only that tail of the text is
        // clickable and dials.
        spanString.setSpan(touchableSpan, 5, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHelpGuide.setText(spanString)
        findViewById<View>(R.id.ivLeft).setOnClickListener { finish() }
        binding.rcImageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcImageList.adapter = adapter
        binding.btnAdd.setOnClickListener {
            attemptPick()
        }

        adapter.listener = object : FeedbackAdapter.Listener{
            override fun click(item: File, position: Int) {

            }

            // The adapter has already removed the entry and refreshed, and any removal leaves
            // fewer than three images, so adding is allowed again.
            override fun remove(item: File, position: Int) {
                binding.btnAdd.visibility = View.VISIBLE
            }
        }
    }

    private fun attemptPick() {
        // Remaining slots out of three, e.g. with one image held 3 - 1 = 2 may still be picked.
        val num = 3 - adapter.itemCount
        PhotoPickerHelper.chooseMediaWithoutCrop(this, REQUEST_CODE_AVATAR, num, PhotoPickerHelper.Mode.SINGLE_IMG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            // Only the first compressed path is used, so each pick adds exactly one file.
            val avatarUrl = PhotoPickerHelper.getCompressImgForList(this, data!!)[0]
            adapter.enties.add(File(avatarUrl))
            adapter.notifyDataSetChanged()
            // E.g. the third image makes size 3 and hides the button; INVISIBLE keeps its layout
            // space.
            if (adapter.enties.size>=3) binding.btnAdd.visibility=View.INVISIBLE else binding.btnAdd.visibility=View.VISIBLE
        }
    }

    private fun initHead() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val btnRight = findViewById<TextView>(R.id.btnRight)
        tvTitle.text = "意见反馈"
        btnRight.visibility = View.VISIBLE
        btnRight.text = "提交"
        btnRight.setOnClickListener {
            attemptSubmit()
        }
    }

    private fun attemptSubmit() {
        val content = binding.edtContent.text.toString()
        val connectInfo = binding.edtContact.text.toString()
        // Only the description is required; the contact field may be empty.
        if (TextUtils.isEmpty(content)) {
            toast("请描述问题详情")
            return
        }

        // Sends the adapter's current files; on success it hides the keyboard and closes the
        // screen, on error it shows the message and dismisses the dialog so the user can retry.
        val disposable = UserRepository.feedback(content, connectInfo, adapter.enties)
            .subscribe({
                toast("感谢您的反馈")
                CommonUtil.hideSoftInput(this, binding.edtContent)
                finish()
            }, {
                toast(it.message)
                it.printStackTrace()
                dismissProgressDialog()
            })
        showProgressDialog(disposable, "正在提交…")
        addDisposable(disposable)
    }


}
