/*
 * Extends the common dialog so that, after the base dialog shows, it enlarges the description text
 * and reads the item's message aloud. As speech advances, the description is coloured from its
 * start up to a point that tracks the spoken percentage, slightly ahead of it. Dismissing stops
 * speech before the base class removes the dialog. Only one synthesizer is active at a time,
 * because each show stops the previous one before creating a new one.
 */
package tech.dg.telravik.helper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.braneria.speechsdk.SpeechHelper
import com.braneria.speechsdk.SynthesizerListenerAdapter
import com.iflytek.cloud.SpeechSynthesizer

import tech.dg.telravik.R

class ApplyClassDialogController : CommonDialogController() {

    private var synthesizer: SpeechSynthesizer? = null

    override fun show(parent: ViewGroup, item: DialogItem) {
        super.show(parent, item)
        val tvDesc = parent.findViewById<TextView>(R.id.tv_desc)
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        // The plain text is captured once, so each progress update rebuilds the spans from the
        // original text rather than stacking them.
        val content = tvDesc?.text
        val contentLength = content?.length ?: 0
        synthesizer?.stopSpeaking()
        synthesizer = SpeechHelper.create(parent.context);
        synthesizer?.startSpeaking(item.msg, object : SynthesizerListenerAdapter() {
            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                // The extra 5 keeps the highlight ahead of the voice. For example, with 200
                // characters at 40 percent, 200*45/100 = 90 characters are coloured.
                onProgress(tvDesc, contentLength * (percent + 5) / 100, content ?: "")
            }
        })

    }

    override fun dismiss() {
        synthesizer?.stopSpeaking()
        super.dismiss()
    }

    private fun onProgress(view: TextView, progress: Int, string: CharSequence) {
        val builder = SpannableStringBuilder(string)
        // The span has an empty click handler and serves only to colour the prefix. The end is
        // clamped to the text length, because the +5 offset exceeds 100 percent near the end of
        // speech.
        builder.setSpan(
            object : QMUITouchableSpan(Color.RED, Color.WHITE, 0, 0) {

                override fun onSpanClick(widget: View) {}

            }, 0, if (progress >= string.length) string.length else progress,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = builder
    }

}
