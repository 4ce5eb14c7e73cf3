/*
 * Holds the remaining seconds. setTime shows them, and start posts a tick each second that
 * decrements and redraws until zero.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the time left as HH:mm:ss and, once started, counts it down to zero second by second.
 */
class RushBuyCountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var seconds = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (seconds > 0) {
                seconds--
                showTime()
                postDelayed(this, 1000)
            }
        }
    }

    fun setTime(hour: String, min: String, sec: String) {
        // For example, "01", "02" and "03" give 3723 seconds, shown as 01:02:03. Text that isn't a
        // number throws.
        seconds = hour.toLong() * 3600 + min.toLong() * 60 + sec.toLong()
        showTime()
    }

    fun start() {
        // Clears any pending tick so repeated start calls don't make it count down faster.
        removeCallbacks(tick)
        postDelayed(tick, 1000)
    }

    private fun showTime() {
        // Hours are not wrapped, so 100 hours shows as 100:00:00.
        text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
