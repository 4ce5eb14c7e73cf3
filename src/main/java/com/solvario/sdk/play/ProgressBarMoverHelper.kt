/*
 * Turns touches on a ProgressBar into seek gestures with SeekBar-style callbacks, mapping the
 * touch's vertical position to progress. attach must run first: it stores the bar, reads the touch
 * slop and installs a touch listener driven by mIsDragging. A vertical move beyond the slop starts
 * a drag and stops ancestors from intercepting, and each later move and the final up set progress
 * from 0 to 100. A tap that never crosses the slop still reports start, one progress update and
 * stop.
 */
package com.solvario.sdk.play

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ProgressBar
import kotlin.math.abs
import kotlin.math.roundToInt

class ProgressBarMoverHelper {

    private var mOnSeekBarChangeListener: OnSeekBarChangeListener? = null
    /**
     * True between the start and stop callbacks; it decides whether MOVE tracks progress or only
     * checks the slop.
     */
    private var mIsDragging = false
    /**
     * Y position at ACTION_DOWN, the baseline for the slop check.
     */
    private  var mTouchDownY = 0f
    private var mScaledTouchSlop = 0

    /**
     * Start and stop read progressBar only when a listener is set, so calling them before attach
     * with a listener throws.
     */
    private lateinit var progressBar: ProgressBar

    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        mOnSeekBarChangeListener = l
    }

    fun attach(progressBar: ProgressBar) {
        this.progressBar = progressBar
        mScaledTouchSlop = ViewConfiguration.get(progressBar.context).scaledTouchSlop

        progressBar.setOnTouchListener(object: View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchDownY = event.y
                    }
                    MotionEvent.ACTION_UP -> if (mIsDragging) {
                        trackTouchEvent(event)
                        onStopTrackingTouch()
                    } else { // Touch up when we never crossed the touch slop threshold
                        // should be interpreted as a tap-seek to that location.
                        onStartTrackingTouch()
                        trackTouchEvent(event)
                        onStopTrackingTouch()
                    }

                    MotionEvent.ACTION_MOVE -> if (mIsDragging) {
                        trackTouchEvent(event)
                    } else {
                        // Only vertical distance counts; with slop 8 and down at y=100, moving to
                        // 109 gives 9 > 8 and starts a drag, while 108 does not.
                        val yDiff: Float = abs(event.y - mTouchDownY)
                        if (yDiff > mScaledTouchSlop) {
                            startDrag(event)
                        }
                    }

                    // Ends a drag without a final progress update; when no drag is active, no
                    // callback fires.
                    MotionEvent.ACTION_CANCEL ->
                        if (mIsDragging) {
                            onStopTrackingTouch()
                        }
                }
                // Consuming every event keeps the whole gesture, including MOVE and UP, coming to
                // this listener.
                return true
            }
        })
    }
    private fun startDrag(event: MotionEvent) {
        // The order is start callback, then progress at the current point, then claiming the
        // gesture from the parent.
        onStartTrackingTouch()
        trackTouchEvent(event)
        attemptClaimDrag()
    }
    fun onStartTrackingTouch() {
        mIsDragging = true
        mOnSeekBarChangeListener?.onStartTrackingTouch(progressBar)
    }

    fun onStopTrackingTouch() {
        mIsDragging = false
        mOnSeekBarChangeListener?.onStopTrackingTouch(progressBar)
    }


    private fun trackTouchEvent(event: MotionEvent) {
        // Clamps y to the bar's height and scales it to 0–100; for example, height 200 and y=50
        // give 0.25, then 25, while y<0 gives 0 and y>200 gives 100.
        val eventY = event.y.roundToInt()
        val barHeight: Int = progressBar.height
        val scale: Float
        val progress: Float
        if (eventY < 0) {
            scale = 0f
        } else if (eventY > barHeight) {
            scale = 1f
        } else {
            scale = eventY.toFloat() / barHeight.toFloat()
        }
        progress = scale * 100f
        // The bar gets the rounded value and the listener the truncated one, so 33.7 sets the bar
        // to 34 but reports 33.
        progressBar.progress = progress.roundToInt()
        mOnSeekBarChangeListener?.onProgressChanged(progressBar,progress.toInt(),true)
    }
    private fun attemptClaimDrag() {
        // requestDisallowInterceptTouchEvent(true) stops ancestors such as scrolling containers
        // from taking over the rest of the gesture.
        if (progressBar.parent != null) {
            progressBar.parent.requestDisallowInterceptTouchEvent(true)
        }
    }
    /**
     * Mirrors SeekBar's listener but takes a ProgressBar; this helper always passes fromUser =
     * true.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: ProgressBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: ProgressBar)
        fun onStopTrackingTouch(seekBar: ProgressBar)
    }
}
