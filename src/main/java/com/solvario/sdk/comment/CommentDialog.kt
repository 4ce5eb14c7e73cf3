/*
 * Opens a bottom sheet with a multi-line text box where the user writes a comment on one video,
 * then posts it with VideoRepository.comment. The caller must set videoId and listener before send
 * is pressed: listener is lateinit, and videoId stays at 0 if it is never set. The login flag is
 * written into the arguments by newInstance and read back in onAttach. After a successful post the
 * keyboard is hidden, the sheet is dismissed, the box is cleared and listener.onSuccess runs.
 * Every subscription is kept in disposableList and disposed in onDestroy.
 */
package com.solvario.sdk.comment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.server.data.rx.video.VideoRepository
import com.solvario.sdk.databinding.ActivityCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.braneria.extension.toast
import com.braneria.utils.CommonUtil
import io.reactivex.disposables.Disposable

class CommentDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_FRAGMENT_IS_LOGIN = "key.CommentDialog.islogin"

        /**
         * The flag goes into the arguments bundle, not a field, so it survives the system
         * recreating the fragment. onAttach restores it.
         */
        fun newInstance(isLogin: Boolean): CommentDialog {
            val dialog = CommentDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_FRAGMENT_IS_LOGIN, isLogin)
            dialog.arguments = bundle
            return dialog
        }
    }


    interface Listener {
        fun onSuccess()
    }

    private lateinit var binding: ActivityCommentBinding
    var videoId = 0L
    var isLogin = false
    /**
     * This must be assigned before a send succeeds, because reading it while uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * Each send adds one entry here and nothing removes it, so the list grows with every post
     * until onDestroy disposes them all.
     */
    private val disposableList = mutableListOf<Disposable>()

    fun addDisposable(disposable: Disposable){
        disposableList.add(disposable)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // If the arguments are missing, the flag becomes false, and send then only closes the
        // sheet.
        isLogin = arguments?.getBoolean(KEY_FRAGMENT_IS_LOGIN) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtComment.isSingleLine = false
        QMUIKeyboardHelper.showKeyboard(binding.edtComment, true)

        binding.ibtSend.setOnClickListener {
            // When the user is not logged in, tapping send only dismisses the sheet and nothing is
            // posted.
            if (isLogin) {
                val content = binding.edtComment.text.toString()

                // Text of length zero is ignored without any message. Text made only of spaces is
                // not empty, so it is posted.
                if (!TextUtils.isEmpty(content)) {
                    val disposable = VideoRepository.comment(
                            videoId,
                            content)
                            .subscribe({
                                // The keyboard is hidden before dismiss, while the text box is
                                // still on screen. The box is cleared afterwards so that a reused
                                // instance opens empty.
                                CommonUtil.hideSoftInput(context, binding.edtComment)
                                dismiss()
                                binding.edtComment.setText("")
                                listener.onSuccess()
                            }, {
                                // A failure only shows a toast with the error's message. The typed
                                // text stays in the box so the user can send it again.
                                toast(it.message)
                            })
                    addDisposable(disposable)
                }

            } else {
                dismiss()
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        hideSoftInput()
        super.onDismiss(dialog)
    }

    private fun hideSoftInput() {
        // Returns early once the fragment is detached, because then context is null.
        if (context == null) {
            return
        }

        if (binding.edtComment == null) {
            return
        }

        CommonUtil.hideSoftInput(context, binding.edtComment)
    }

    override fun onDestroy() {
        // Disposing here stops a late response from calling dismiss or listener on a destroyed
        // fragment.
        disposableList.forEach {
            it.dispose()
        }
        hideSoftInput()
        super.onDestroy()
    }
}
