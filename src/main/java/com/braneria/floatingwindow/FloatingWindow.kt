package com.braneria.floatingwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import tech.dg.telravik.R

/**
 * A red-packet icon floating over the activity. It can be dragged; a tap without a drag goes to
 * the listener.
 */
class FloatingWindow {

    private var popupWindow: PopupWindow? = null
    private var listener: View.OnClickListener? = null
    private var x = 0
    private var y = 0

    fun setOnTouchViewClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    /** Shows the icon at its last place, at first on the right, two thirds down; once at a time. */
    @SuppressLint("ClickableViewAccessibility")
    fun showPopupWindow(activity: Activity) {
        if (popupWindow != null) return
        val metrics = activity.resources.displayMetrics
        if (x == 0 && y == 0) {
            x = metrics.widthPixels * 3 / 4
            y = metrics.heightPixels * 2 / 3
        }
        val view = ImageView(activity)
        view.setImageResource(R.drawable.ic_redpacket)
        view.setOnClickListener(listener)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var dragging = false
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX - x
                    downY = event.rawY - y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = (event.rawX - downX).toInt()
                    val newY = (event.rawY - downY).toInt()
                    if (dragging || Math.abs(newX - x) > touchSlop || Math.abs(newY - y) > touchSlop) {
                        dragging = true
                        x = newX
                        y = newY
                        popup.update(x, y, -1, -1)
                    }
                }
            }
            // A drag consumes the gesture, so its release is not taken as a click.
            dragging
        }
        popupWindow = popup
        val decorView = activity.window.decorView
        // The window token exists only once the decor view is attached.
        decorView.post { if (popupWindow === popup) popup.showAtLocation(decorView, Gravity.TOP or Gravity.START, x, y) }
    }

    fun hidePopupWindow() {
        popupWindow?.dismiss()
        popupWindow = null
    }
}
