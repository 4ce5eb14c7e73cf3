/*
 * Shows a two-choice question as an overlay inflated into a caller-supplied ViewGroup and reports
 * what happens through OnActionListener. showQuestion replaces any earlier overlay, wires the
 * close, replay and previous/next controls, and labels both buttons from optionOne and optionTwo.
 * It then either marks the right button (review mode) or waits for a single tap that is judged
 * against result(). A 120-second CountDownTimer refreshes a countdown label every second and
 * closes the overlay when it runs out, and answering cancels it. The view, parent and timer fields
 * are shared, so close and onProgress act on whatever showQuestion last inflated.
 */
package com.solvario.sdk.question

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvario.sdk.R
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

/**
 * Holds at most one overlay at a time, because each showQuestion call removes the previous view
 * and cancels the previous timer before building a new one.
 */
class QuestionsController {

    /**
     * Callbacks for the host. Within this class every close call passes Result.NOT, so onClosed
     * only receives another value when outside code calls close directly.
     */
    interface OnActionListener {
        //题目关闭
        fun onClosed(action: IQuestionItem.Result);

        //切换到下一个视频
        fun onNext()

        //切换到上一个视频
        fun onPre()

        //点击对或错
        fun onResult(isTrue: Boolean)

        //本视频的所有问题都答对
        fun onAllQuestionCorrect(isDone: Boolean)

        //本视频答对
        fun onCorrect()

        //本视频答错
        fun onError()

    }

    private var onActionListener: OnActionListener? = null
    /**
     * Set by showQuestion. close reads it only after checking that the view is attached, so it is
     * never read before it is set.
     */
    private lateinit var parent: ViewGroup;

    fun setOnActionListener(onActionListener: OnActionListener?) {
        this.onActionListener = onActionListener
    }

    /**
     * showAnswer selects review mode. In answer mode, videoIndex and videoSum feed
     * onAllQuestionCorrect: with 3 and 3 it receives true, and with 2 and 3 it receives false.
     */
    data class ControllerItem(
        val parent: ViewGroup,
        val iQuestionItem: IQuestionItem,
        val showAnswer: Boolean,
        val isVertical: Boolean,
        var videoIndex: Int,
        var videoSum: Int
    )

    private var isShow: Boolean = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * optionOne and optionTwo choose each button's label. Correct gives the "正确" label, and Error
     * or NOT gives "错误". result() is compared with each option to find the right button. For
     * example, optionOne = Correct, optionTwo = Error and result = Error make button B the right
     * one.
     */
    interface IQuestionItem {
        enum class Result {
            Correct,
            Error,
            NOT
        }

        fun content(): CharSequence;
        fun optionOne(): Result
        fun optionTwo(): Result
        fun result(): Result
    }

    private var view: View? = null

    /**
     * Runs only while the last inflated view is attached. The view field is not cleared, but once
     * the view is removed its parent is null, so a second call, or a call before any showQuestion,
     * does nothing and fires no onClosed.
     */
    fun close(action: IQuestionItem.Result) {
        isShow = false
        if (view?.parent != null) {

            countDownTimer?.cancel()
            this.parent.removeView(this.view)

            onActionListener?.onClosed(action)
        }
    }

    fun showQuestion(item: ControllerItem) {
        val parent = item.parent;
        val iQuestionItem = item.iQuestionItem;
        val showAnswer: Boolean = item.showAnswer;
        val isVertical: Boolean = item.isVertical;

        this.parent = parent;
        isShow = true;
        // Removing the old overlay first keeps only one question on screen when showQuestion is
        // called again without a close.
        view?.let {
            parent.removeView(it)
        }
        // Inflated with attachToRoot false so the layout parameters come from the parent but the
        // view is added later, after its children are looked up.
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_question, parent, false)
        this.view?.let {
            val contentLayout = it.findViewById<View>(R.id.csl_question_content);
            // Portrait keeps the content unrotated. Landscape turns only the content block by 90
            // degrees, and the root view stays unrotated.
            if (isVertical) {
                contentLayout.rotation = 0F
            } else {
                contentLayout.rotation = 90F
            }
            val tv_question_desc = it.findViewById<TextView>(R.id.tv_question_desc)
            val btn_one = it.findViewById<QMUIRoundButton>(R.id.btn_one)
            val iv_question_result = it.findViewById<ImageView>(R.id.iv_question_result)
            val btn_two = it.findViewById<QMUIRoundButton>(R.id.btn_two)
            val iv_two_question_result = it.findViewById<ImageView>(R.id.iv_two_question_result)
            val iv_close = it.findViewById<ImageView>(R.id.iv_close)
            val tv_question_count = it.findViewById<TextView>(R.id.tv_question_count)
            val iv_left = it.findViewById<ImageView>(R.id.iv_left)
            val iv_right = it.findViewById<ImageView>(R.id.iv_right)
            val tv_replay = it.findViewById<TextView>(R.id.tv_replay)
            val tv_video_countdown_time =
                it.findViewById<QMUISpanTouchFixTextView>(R.id.tv_video_count_down_time)
            tv_video_countdown_time.setMovementMethodDefault()
            tv_question_count?.setText("${item.videoIndex} / ${item.videoSum}")
            if (item.videoSum <= 1) {
                tv_question_count?.visibility = View.GONE
            } else {
                //两种情况都隐藏题目计数
                tv_question_count?.visibility = View.GONE
            }

            parent.addView(it)

            // Review mode shows the previous/next arrows and hides replay and the countdown label.
            // The timer below starts in both modes, so a review overlay also closes itself after
            // 120 seconds.
            if (showAnswer) {//已经答过题
                iv_left.visibility = View.VISIBLE
                iv_right.visibility = View.VISIBLE
                tv_replay.visibility = View.GONE
                tv_video_countdown_time.visibility = View.GONE
            } else {
                iv_left.visibility = View.GONE
                iv_right.visibility = View.GONE
                tv_replay.visibility = View.VISIBLE
                tv_video_countdown_time.visibility = View.VISIBLE
            }

            iv_left?.setOnClickListener {
                //上一页
                onActionListener?.onPre()
            }
            // Cancelling the old timer matters: otherwise its onFinish would later call close and
            // remove this new overlay.
            countDownTimer?.cancel()
            // Runs 120000 ms in 1000 ms ticks. The label uses integer seconds, so
            // millisUntilFinished = 119400 shows "119 s".
            countDownTimer = object : CountDownTimer(120000L, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    //倒计时
                    val ss = SpannableStringBuilder(
                        tv_video_countdown_time.context.getString(
                            R.string.s_count_down_format,
                            "${millisUntilFinished / 1000} s"
                        )
                    )
                    val textColor = Color.parseColor("#33D3FF")
                    val pressTextColor = Color.parseColor("#33D3FF")
                    // Colours the text from index 5 to the end, and the click handler does
                    // nothing. This assumes the formatted string is at least five characters long,
                    // or setSpan throws.
                    ss.setSpan(object : QMUITouchableSpan(textColor, pressTextColor, 0, 0) {
                        override fun onSpanClick(widget: View) {
                        }
                    }, 5, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_video_countdown_time.setText(ss)
                }

                // Timeout ends the question the same way as the close button: the overlay is
                // removed and onClosed gets NOT, with no onResult, onCorrect or onError.
                override fun onFinish() {
                    //超时关闭
                    close(IQuestionItem.Result.NOT)
                }
            }.start()

            // Replay and the close button both end the overlay through close with NOT.
            tv_replay?.setOnClickListener {
                close(IQuestionItem.Result.NOT)
            }

            iv_right?.setOnClickListener {
                //下一页
                onActionListener?.onNext()
            }

            // The empty listener makes the root view clickable, so taps on the overlay's
            // background are consumed instead of reaching views beneath it.
            it.setOnClickListener {

            }

            tv_question_desc.setText(iQuestionItem.content())
            // Only Correct yields the "正确" label with the success icon. Error and NOT both fall to
            // the "错误" label.
            if (iQuestionItem.optionOne() == IQuestionItem.Result.Correct) {
                setDrawableSpan(btn_one, SpannableStringBuilder("A. 正确"), R.drawable.ic_success_question)
            } else {
                setDrawableSpan(btn_one, SpannableStringBuilder("A. 错误"), R.drawable.ic_failed_question)
            }

            if (iQuestionItem.optionTwo() == IQuestionItem.Result.Correct) {
                setDrawableSpan(btn_two, SpannableStringBuilder("B. 正确"), R.drawable.ic_success_question)
            } else {
                setDrawableSpan(btn_two, SpannableStringBuilder("B. 错误"), R.drawable.ic_failed_question)
            }

            iv_close.setOnClickListener {
                close(IQuestionItem.Result.NOT)
            }
            // No click listeners are set on the buttons in this branch, so they cannot report an
            // answer.
            if (showAnswer) {
                //如果已经答过题, 只标出正确答案的按钮边框
                val drawOne = btn_one.background as QMUIRoundButtonDrawable
                if (iQuestionItem.optionOne() == iQuestionItem.result()) {
                    drawOne.setStroke(
                        btn_one.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                        Color.parseColor("#FF00C8FF")
                    )
                    iv_question_result.setImageResource(R.drawable.ic_question_right)
                    iv_question_result.visibility = View.VISIBLE
                }
                val drawTwo = btn_two.background as QMUIRoundButtonDrawable
                if (iQuestionItem.optionTwo() == iQuestionItem.result()) {
                    drawTwo.setStroke(
                        btn_two.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                        Color.parseColor("#FF00C8FF")
                    )
                    iv_two_question_result.setImageResource(R.drawable.ic_question_right)
                    iv_two_question_result.visibility = View.VISIBLE
                }
            } else {
                //如果没有答过题, 点击后修改按钮边框并回调结果
                btn_one.setOnClickListener {
                    // Both buttons are disabled before anything else, so one showing accepts
                    // exactly one answer and a second tap cannot fire callbacks again.
                    disableActionClick(btn_one, btn_two)
                    val draw = btn_one.background as QMUIRoundButtonDrawable

                    // onResult reports the label tapped (正确 or 错误), which is sent as the
                    // user's answer. Whether the answer is right comes from comparing
                    // optionOne() with result(), the same check used for the stroke, icon and
                    // onCorrect/onError below.
                    if (iQuestionItem.optionOne() == iQuestionItem.result()) {
                        countDownTimer?.cancel()
                        onActionListener?.onResult(btn_one.text.toString().contains("正确"))
                        // Only a right answer reaches this call, so onAllQuestionCorrect is never
                        // called after a wrong tap.
                        onActionListener?.onAllQuestionCorrect(item.videoIndex == item.videoSum);
                    } else {
                        countDownTimer?.cancel()
                        onActionListener?.onResult(btn_one.text.toString().contains("正确"))
                    }

                    // Callback order after a tap is onResult, then onAllQuestionCorrect if right,
                    // then the border and icon update, then onCorrect or onError. The overlay
                    // stays open until the host or the controls close it.
                    if (iQuestionItem.optionOne() == iQuestionItem.result()) {
                        draw.setStroke(
                            btn_one.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                            Color.parseColor("#FF00C8FF")
                        )
                        iv_question_result.setImageResource(R.drawable.ic_question_right)
                        iv_question_result.visibility = View.VISIBLE
                        onActionListener?.onCorrect()
                    } else {
                        draw.setStroke(
                            btn_one.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                            Color.parseColor("#FFEF4D4D")
                        )
                        iv_question_result.setImageResource(R.drawable.ic_qustion_error)
                        iv_question_result.visibility = View.VISIBLE
                        onActionListener?.onError()
                    }


                }

                // Mirrors button one, with iv_two_question_result as the icon.
                btn_two.setOnClickListener {
                    disableActionClick(btn_one, btn_two)
                    val draw = btn_two.background as QMUIRoundButtonDrawable
                    // Same checks as button one, here with the label built from optionTwo() and
                    // optionTwo() compared with result().
                    if (iQuestionItem.optionTwo() == iQuestionItem.result()) {
                        countDownTimer?.cancel()
                        onActionListener?.onResult(btn_two.text.toString().contains("正确"))
                        onActionListener?.onAllQuestionCorrect(item.videoIndex == item.videoSum);
                    } else {
                        countDownTimer?.cancel()
                        onActionListener?.onResult(btn_two.text.toString().contains("正确"))
                    }

                    if (iQuestionItem.optionTwo() == iQuestionItem.result()) {
                        draw.setStroke(
                            btn_two.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                            Color.parseColor("#FF00C8FF")
                        )
                        iv_two_question_result.setImageResource(R.drawable.ic_question_right)
                        iv_two_question_result.visibility = View.VISIBLE
                        onActionListener?.onCorrect()
                    } else {
                        draw.setStroke(
                            btn_two.resources.getDimensionPixelSize(R.dimen.dg_sdk_btn_border),
                            Color.parseColor("#FFEF4D4D")
                        )
                        iv_two_question_result.setImageResource(R.drawable.ic_qustion_error)
                        iv_two_question_result.visibility = View.VISIBLE
                        onActionListener?.onError()
                    }

                }
            }
        }
    }

    /**
     * Appends a two-space gap and a placeholder character, then puts the icon on that last
     * character. For "A. 正确" (5 chars) the text becomes 8 chars and the span covers [7, 8).
     * Compound drawables are cleared first so only the inline icon shows.
     */
    private fun setDrawableSpan(
        button: QMUIRoundButton,
        text: SpannableStringBuilder,
        drawableId: Int
    ) {
        text.append("  *")
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val ss = SpannableString(text)
        val drawable: Drawable? =
            ContextCompat.getDrawable(button.context, drawableId)
        // Bounds must be set before the span draws the icon, and the intrinsic size keeps the icon
        // unscaled. If getDrawable returns null, setBounds is skipped.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = QMUIAlignMiddleImageSpan(
            drawable, -100
        )
        ss.setSpan(span, ss.length - 1, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        button.setText(ss)
    }

    /**
     * The buttons are never re-enabled here. A new showQuestion inflates fresh, enabled buttons.
     */
    private fun disableActionClick(btn_one: QMUIRoundButton, btn_two: QMUIRoundButton) {
        btn_one.isEnabled = false
        btn_two.isEnabled = false
    }

    /**
     * Replaces the question text with the given string, and its first progress characters are
     * spanned red. For a 10-char string, progress 4 spans indices 0 to 3, and progress 15 is
     * clamped to 10. A negative progress makes setSpan throw. If showQuestion has never run, the
     * call does nothing.
     */
    fun onProgress(progress: Int, string: String) {
        this.view?.let {
            val tv_question_desc = it.findViewById<TextView>(R.id.tv_question_desc)
            val ss = SpannableStringBuilder(string)
            var spanEnd = progress;
            // The clamp only guards the upper end. The span always starts at 0.
            if (progress >= string.length) {
                spanEnd = string.length;
            }
            ss.setSpan(
                object : QMUITouchableSpan(Color.RED, Color.WHITE, 0, 0) {
                    override fun onSpanClick(widget: View) {
                    }
                },
                0,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_question_desc.setText(ss)
        }
    }
}
