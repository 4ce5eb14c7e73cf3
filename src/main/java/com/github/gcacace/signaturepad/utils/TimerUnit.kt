package com.github.gcacace.signaturepad.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts 60 seconds down on a TextView, then gives it back the text it had when this was made.
 */
class TimerUnit(private val textView: TextView) {
    private val idleText: CharSequence = textView.text
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            textView.text = "${millisUntilFinished / 1000}s后重新获取"
        }

        override fun onFinish() {
            textView.text = idleText
        }
    }

    fun startTime() {
        timer.cancel()
        timer.start()
    }
}
