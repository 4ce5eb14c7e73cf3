/*
 * Shows an in-place dialog that lays out an application statement, links two named agreements
 * inside it to web pages, and reads the statement aloud with speech synthesis while the dialog is
 * visible. show inflates the layout, attaches it to the given parent, wires the close, done and
 * backdrop taps, then creates the synthesizer and starts speaking. dismiss and the done button
 * both stop speech and detach the view. The parent, view and synthesizer fields are shared between
 * these paths.
 */
package tech.dg.telravik.helper

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.iflytek.cloud.SpeechSynthesizer
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.braneria.android.logger.AppLogger
import com.braneria.speechsdk.SpeechHelper
import com.braneria.speechsdk.SynthesizerListenerAdapter
import com.braneria.webpage.WebActivity

import tech.dg.telravik.R

/**
 * The helper holds one dialog view at a time, and the caller reads isShow to know whether it is
 * attached.
 */
class ApplyStatementDialogHelper {
    private lateinit var parent: ViewGroup
    private var listener: OnActionListener? = null
    private var view: View? = null
    /**
     * A new synthesizer is created on every show call, and dismiss and done call stopSpeaking on
     * it.
     */
    private var synthesizer: SpeechSynthesizer? = null
    var isShow = false
        private set

    /**
     * Listener and parent must be stored before the view is built, because the click handlers and
     * dismiss read these fields later.
     */
    fun show(
        parent: ViewGroup,
        l: OnActionListener? = null,
    ) {
        this.listener = l
        this.parent = parent
        isShow = true
        // Removing the earlier view first keeps repeated show calls from stacking copies of the
        // dialog on the parent.
        if (view != null) {
            parent.removeView(view)
        }
        view =
            LayoutInflater.from(parent.context).inflate(R.layout.dialog_apply_desc, parent, false)
                ?.also { vs ->
                    val tvTitle = vs.findViewById<TextView>(R.id.tv_title)
                    val tvLine1 = vs.findViewById<QMUISpanTouchFixTextView>(R.id.tv_line_1)
                    val viewLine3 = vs.findViewById<View>(R.id.view_line3)
                    val btnCancel = vs.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                    val btnDone = vs.findViewById<TextView>(R.id.btn_done)
                    val ivClose = vs.findViewById<ImageView>(R.id.iv_close)
                    val flClose = vs.findViewById<FrameLayout>(R.id.fl_close)
                    val cslDaily = vs.findViewById<ConstraintLayout>(R.id.csl_daily)
                    // line1 and txt come from the same string resource, so an index found in txt
                    // is valid for the span built from line1.
                    val line1 = parent.context.getString(R.string.s_apply_desc)

                    // Without this movement method the touchable spans below would not receive
                    // taps.
                    tvLine1.setMovementMethodDefault()
                    val txt = parent.resources.getString(R.string.s_apply_desc)
                    val span = SpannableStringBuilder(line1)
                    // The resource must contain this exact title; if it doesn't, indexOf returns
                    // -1 and the span start is negative. The 13 used as the end offset is the
                    // character count of the title, brackets included.
                    val start = txt.indexOf("《入场人员身体状况申报表》")
                    span.setSpan(
                        object : QMUITouchableSpan(
                            ContextCompat.getColor(parent.context, R.color.c_right_item),
                            Color.BLUE,
                            0, 0
                        ) {
                            override fun onSpanClick(widget: View?) {

                                WebActivity.openWithZoom(parent.context,
                                    parent.context.getString(R.string.s_apply_entry_form_agreement_url), true)

                            }
                        }, start, start + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The end offset is startSafe + 9, which is the length of this bracketed
                    // title.
                    val startSafe = txt.indexOf("《安全生产承诺书》")
                    span.setSpan(
                        object : QMUITouchableSpan(
                            ContextCompat.getColor(parent.context, R.color.c_right_item),
                            Color.BLUE,
                            0, 0
                        ) {
                            override fun onSpanClick(widget: View?) {

                                WebActivity.openWithZoom(parent.context,
                                    parent.context.getString(R.string.s_apply_safe_agreement_url), true)

                            }
                        }, startSafe, startSafe + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tvLine1.text = span

                    flClose.setOnClickListener {
                        dismiss()
                    }
                    // Done stops speech and detaches the view without calling onDismiss, so the
                    // listener gets only onDone. onDone fires even if the view was already
                    // detached.
                    btnDone.setOnClickListener {
                        if (vs.parent != null) {
                            synthesizer?.stopSpeaking()
                            parent.removeView(vs)
                            isShow = false
                        }
                        listener?.onDone()
                    }
                    // A tap on the root view itself, outside any child that handles clicks, closes
                    // the dialog the same way the close button does.
                    vs.setOnClickListener {
                        dismiss()
                    }
                }
        parent.addView(view)
        // The init callback only logs its code, and any non-zero code counts as a failed
        // initialisation.
        synthesizer = SpeechHelper.create(parent.context) { code ->
            AppLogger.i("SignDialogHelper", "InitListener init() code = $code")
            if (code != 0) {
                AppLogger.e("SignDialogHelper", "初始化失败,错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
            }
        }

        val txt = parent.context.getString(R.string.s_apply_desc)
        val length = txt.length
        val ret =
                synthesizer?.startSpeaking(txt, object : SynthesizerListenerAdapter() {
                    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                        AppLogger.i(
                            "SignDialogHelper",
                            "beginPos = $beginPos  endPos = $endPos percent = $percent"
                        )
                    }

                    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {
                        AppLogger.i(
                            "SignDialogHelper",
                            "eventType = $eventType, arg1 = $arg1, arg2 = $arg2, bundle = $bundle"
                        )
                    }
                })
        // A non-zero result from startSpeaking is only logged, and the dialog stays on screen
        // without speech.
        if (ret != 0) {
            AppLogger.i("SignDialogHelper", "语音合成失败,错误码: $ret")
        }
    }



    /**
     * Rebuilds the statement text with characters from 0 up to beginPos marked by a touchable span
     * whose click does nothing.
     */
    private fun setProgress(beginPos: Int, string: String) {
        view?.findViewById<TextView>(R.id.tv_line_1)?.also { textView ->
            val span = SpannableStringBuilder(string)

            // The span end is clamped to the string length, so for a 12-character string a
            // beginPos of 20 marks all 12 characters.
            val begin = if (beginPos >= string.length) {
                string.length
            } else beginPos
            span.setSpan(
                object : QMUITouchableSpan(
                    Color.RED,
                    Color.parseColor("#111111"),
                    0, 0
                ) {
                    override fun onSpanClick(widget: View?) {
                    }
                }, 0, begin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = span
        }
    }

    /**
     * The view's parent is null before show and after a detach, so calling this twice, or before
     * show, does nothing and never reaches the lateinit parent.
     */
    fun dismiss() {
        if (view?.parent != null) {
            synthesizer?.stopSpeaking()
            parent.removeView(view)
            listener?.onDismiss()
            isShow = false

        }
    }

    interface OnActionListener {
        fun onDismiss()
        fun onDone()
    }

    companion object
}
