/*
 * Shows a signing confirmation panel by inflating a layout into a caller-supplied ViewGroup
 * instead of a separate dialog window. show() attaches the panel, wires the cancel, done and
 * background taps, and makes part of the description a clickable link that opens a PDF preview.
 * Both dismiss() and the done button detach the panel, stop any speech synthesizer playback and
 * tell the listener. show() must run before dismiss(), since dismiss() uses parent.
 */
package com.github.gcacace.signaturepad

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iflytek.cloud.SpeechSynthesizer
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

@SuppressLint("ClickableViewAccessibility")
class SignDialogHelper {

    private var view: View? = null
    private lateinit var parent: ViewGroup
    private var listener: OnActionListener? = null
    private var synthesizer: SpeechSynthesizer? = null
    /**
     * Set to true by show(). It goes back to false when dismiss() or the done button detaches the
     * panel.
     */
    var isShow = false
        private set

    fun show(parent: ViewGroup, l: OnActionListener? = null) {
        listener = l
        this.parent = parent
        isShow = true
        // Removing the previous panel first stops repeated show() calls from stacking copies in
        // the parent.
        if (view != null) parent.removeView(view)

        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_sign, parent, false)?.also { view ->
                val cancelBtn = view.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                val doneBtn = view.findViewById<QMUIRoundButton>(R.id.btn_done)
                cancelBtn.setOnClickListener {
                    dismiss()
                }
                doneBtn.setOnClickListener {
                    // The parent check means a second done tap skips the removal, but onDone still
                    // fires on every tap.
                    if (view.parent != null) {
                        synthesizer?.stopSpeaking()
                        parent.removeView(view)
                        isShow = false
                    }
                    listener?.onDone()
                }
                // A tap on the panel outside its buttons closes it the same way as cancel.
                view.setOnClickListener {
                    dismiss()
                }
            }
        parent.addView(view)


        val tvLine1 = view!!.findViewById<QMUISpanTouchFixTextView>(R.id.tv_line_1)
        tvLine1.setMovementMethodDefault()
        val fullS = parent.context.getString(R.string.s_sign_desc)
        val spanStr = SpannableStringBuilder(fullS)
        val linkS = parent.context.getString(R.string.s_sign_desc_preview)
        // start and end mark the first place the preview text appears in the description. For
        // example, a 4-character link at index 10 spans 10 to 14.
        val start = fullS.indexOf(linkS)
        val end = start + linkS.length
        // Clickable "preview" part of the description opens the PDF preview
        val span = object : QMUITouchableSpan(
            Color.parseColor("#FF00C8FF"),
            Color.BLUE,
            0,
            0
        ) {
            override fun onSpanClick(widget: View?) {
                PdfPreviewActivity.start(parent.context, ArrayList(),
                    object : PdfPreviewActivity.Callback{
                        override fun onAccept() {
                        }
                    })

            }
        }
        span.setIsNeedUnderline(true)
        spanStr.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLine1.text = spanStr
    }

    /**
     * Paints the first progress characters of s red. For example, progress 5 on a 12-character
     * string colours characters 0 to 4, and any progress of 12 or more covers the whole string.
     */
    private fun setProgress(progress: Int, s: String) {
        if (view != null) {
            val tvLine1 = view!!.findViewById<TextView>(R.id.tv_line_1)
            val spanStr = SpannableStringBuilder(s)
            val len = s.length
            val dst = if (progress >= len) {
                len
            } else {
                progress
            }
            val span = object : QMUITouchableSpan(
                Color.RED, Color.parseColor("#111111"),
                0,
                0
            ) {
                override fun onSpanClick(widget: View?) {
                }
            }
            spanStr.setSpan(span, 0, dst, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLine1.text = spanStr
        }
    }


    /**
     * Acts only while the panel is attached, so calling it again does not fire onDismiss twice.
     */
    fun dismiss() {
        if (view?.parent != null) {
            parent.removeView(view)
            synthesizer?.stopSpeaking()
            listener?.onDismiss()
            isShow = false
        }
    }

    /**
     * onDismiss fires only when dismiss() really detaches the panel. onDone fires on every done
     * tap.
     */
    interface OnActionListener {
        fun onDone()

        fun onDismiss()
    }

}
