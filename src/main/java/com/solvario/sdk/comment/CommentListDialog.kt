/*
 * Opens a bottom sheet that lists the comments on a video and opens CommentDialog for writing a
 * new one. The host calls loadFirst with a video id, which fills commentAdapter and the count
 * label. The success callback writes to binding, so the result must arrive while the view exists.
 * One CommentDialog, created in onAttach, is reused for every tap on the comment button; each tap
 * gives it the current videoId and a listener that reloads the list after a post. Half a second
 * after setup the button is clicked in code, so the writing sheet opens by itself.
 */
package com.solvario.sdk.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.databinding.DialogPlayCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * 评论列表对话框
 */
class CommentListDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_FRAGMENT_IS_LOGIN = "key.CommentListDialog.islogin"

        fun newInstance(isLogin: Boolean): CommentListDialog {
            val dialog = CommentListDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_FRAGMENT_IS_LOGIN, isLogin)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogPlayCommentBinding

    val commentAdapter = CommentAdapter()
    var videoId = 0L
    var isLogin = false
    private var commentDialog: CommentDialog? = null
    private var loadRequest: Disposable? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Login state is read from AccountRepository when the fragment attaches. The writing
        // dialog gets the same value, and both keep it until the next attach.
        isLogin = AccountRepository.isLogin()
        commentDialog = CommentDialog.newInstance(AccountRepository.isLogin())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window settings are applied before the inflated view is returned: no title, full
        // screen, and a transparent background behind the sheet.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogPlayCommentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is skipped if the fragment was already removed by the time its view was created.
        if (isAdded) {
            initComment()
        }
    }

    override fun onDestroyView() {
        // This drops a pending list request so that its callback cannot write to a view that has
        // been destroyed.
        loadRequest?.dispose()
        loadRequest = null
        super.onDestroyView()
    }
    private fun initComment() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = commentAdapter

        // A new writer is made only if none was created in onAttach.
        if (commentDialog == null) {
            commentDialog = CommentDialog.newInstance(AccountRepository.isLogin())
        }

        binding.ibtCommentClose.setOnClickListener {
            dismiss()
        }

        binding.btnComment.setOnClickListener {
            // The same instance is reused, so its videoId and listener are overwritten on every
            // tap. After a post, the list reloads for this sheet's current videoId.
            commentDialog!!.apply {
                videoId = this@CommentListDialog.videoId
                listener = object : CommentDialog.Listener {
                    override fun onSuccess() {
                        loadFirst(this@CommentListDialog.videoId)
                    }
                }
            }.show(childFragmentManager, "comment")
        }

        // After 500 ms the writer opens by itself. The isAdded check skips this if the sheet was
        // closed in the meantime.
        Handler().postDelayed({
            if (isAdded) binding.btnComment.performClick()
        }, 500)
    }

    fun loadFirst(id: Long) {
        videoId = id
        // On success the adapter gets a new list. A null response or null data gives an empty list
        // and a count of 0. Errors are ignored, so the list shown before stays on screen.
        loadRequest = VideoRepository.getVideoCommentList(id)
            .subscribe( {
                val list = it?.data?.list
                commentAdapter.enties = list?: ArrayList()
                commentAdapter.notifyDataSetChanged()
                // The label is the size followed by a fixed suffix; for example, 3 comments show
                // "3" plus that suffix.
                binding.tvCommentCount?.text = "${list?.size ?: 0}条评论"
            }, { })
    }


    fun onKeyBack() {
        val cd = commentDialog
        // isVisible is true only while the writer is added and showing. So the back key closes the
        // writer first, and only a second press closes this sheet.
        if (cd != null && cd.isVisible) {
            cd.dismiss()
        } else {
            dismiss()
        }
    }
}
