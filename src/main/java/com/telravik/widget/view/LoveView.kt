/*
 * Tells a single tap from a double tap by timing. The first ACTION_DOWN sets waiting and posts
 * singleClick for 300 ms later. A second down inside that window cancels it, plays the like
 * animation and calls listener. The waiting flag and the posted Runnable are the state both paths
 * share, and removeClickeHandler clears both of them together.
 */
package com.telravik.widget.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telravik.widget.R

/**
 * Layer over a video: a double tap floats a like icon up from the touch point and calls listener;
 * a single tap is passed on as a click once the double-tap time has passed.
 */
class LoveView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var listener: (() -> Unit)? = null

    private val clickHandler = Handler(Looper.getMainLooper())
    private val singleClick = Runnable {
        waiting = false
        performClick()
    }
    private var waiting = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (waiting) {
                removeClickeHandler()
                startLikeAnimation(event)
                listener?.invoke()
            } else {
                waiting = true
                // For example, downs at 0 ms and 250 ms make one like, while downs at 0 ms and 400
                // ms make two clicks.
                clickHandler.postDelayed(singleClick, 300)
            }
        }
        return true
    }

    fun removeClickeHandler() {
        waiting = false
        clickHandler.removeCallbacks(singleClick)
    }

    fun startLikeAnimation(event: MotionEvent) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.widget_icon_home_like_after)
        val params = LayoutParams(300, 300)
        // Centres the 300 px icon on the touch x and puts its bottom edge at the touch y.
        params.leftMargin = (event.x - 150).toInt()
        params.topMargin = (event.y - 300).toInt()
        addView(imageView, params)
        imageView.rotation = floatArrayOf(-25f, 0f, 25f).random()
        imageView.animate().translationY(-600f).scaleX(2f).scaleY(2f).alpha(0f).setDuration(800)
            .withEndAction { removeView(imageView) }
            .start()
    }
}
