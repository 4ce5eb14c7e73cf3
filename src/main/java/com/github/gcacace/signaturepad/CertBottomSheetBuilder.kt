/*
 * Builds a bottom sheet that shows the certificate agreement as HTML text with an agree button.
 * Callers chain the two setters, then call build, which creates the dialog, inflates and wires the
 * views, and attaches the dismiss listener only if one was set. The agree button closes the sheet
 * and then reports onAgree to the stored callback. A move gesture on the scroll area hides the
 * hint that asks the user to swipe up.
 */
package com.github.gcacace.signaturepad

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.extension.postDelay

class CertBottomSheetBuilder(var context: Context) {
    private lateinit var mDialog: QMUIBottomSheet

    /**
     * This is lateinit and is read only when agree is tapped, so setCallback must be called before
     * that tap or reading it throws.
     */
    private lateinit var callback: DigitalCertificateActivity.Callback
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    fun setOnBottomDialogDismissListener(listener: DialogInterface.OnDismissListener): CertBottomSheetBuilder {
        mOnBottomDialogDismissListener = listener
        return this
    }


    fun setCallback(callback: DigitalCertificateActivity.Callback): CertBottomSheetBuilder {
        this.callback = callback
        return this
    }


    fun build(): QMUIBottomSheet {
        // The dialog is assigned before buildViews so that the agree click handler has a dialog to
        // dismiss.
        mDialog = QMUIBottomSheet(context)
        val v = buildViews()

        mDialog.addContentView(
                v,
                QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        if (mOnBottomDialogDismissListener != null) {
            mDialog.setOnDismissListener(mOnBottomDialogDismissListener!!)
        }
        return mDialog
    }

    private fun buildViews(): View {
        val v = View.inflate(context, R.layout.item_cert_bottom_sheet, null)

        val nscContent = v.findViewById<NestedScrollView>(R.id.nsc_content)
        //监听View滑动事件，判断用户是否已经滑动，如果没有滑动，会有上滑的提示
        val tvScroll = v.findViewById<TextView>(R.id.tv_scroll)
        val tvAgreementContent = v.findViewById<TextView>(R.id.tv_agreement_content)
        tvAgreementContent.text = Html.fromHtml(tvAgreementContent.resources.getString(R.string.s_cert_agreement_content))

        nscContent.setOnTouchListener({ _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Each move event posts its own delayed hide, so several moves queue several
                // hides; a view that is already GONE just stays GONE.
                postDelay(delay = 300, runnable = {
                    tvScroll.visibility = View.GONE
                })
            }
            // Returning false leaves the touch unconsumed, so the NestedScrollView still handles
            // the scroll itself.
            false
        })
        v.findViewById<TextView>(R.id.tv_cert_agree).setOnClickListener {
            // The sheet closes before the callback runs, so onAgree can open new UI without this
            // sheet on top.
            mDialog.dismiss()
            callback.onAgree()
        }
        return v
    }

    companion object {
        private const val TAG = "CertBottomSheetBuilder"
    }

}
