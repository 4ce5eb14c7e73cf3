/*
 * Each helper owns at most one overlay, added over a parent at full size and removed by hide,
 * which every show calls first. The overlay finds the target's window position on each draw, so
 * the hole follows the target's current layout. The Context overload's tap hides the overlay, then
 * either shows the same tip on the next target, whose own tap runs onNext, or runs onNext at once.
 */
package com.braneria.guideline

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

/**
 * Shows one guide at a time: the screen is dimmed except around a target view, with a tip beside
 * it; a tap on the dimmed layer moves the guide on.
 */
class AppGuideLineHelper private constructor() {

    private var guideView: View? = null

    /** [circle] cuts a round hole around the target instead of a rounded rectangle. */
    fun showGuildLine(parent: ViewGroup, targetView: View, tips: String, onNext: () -> Unit, circle: Boolean) {
        hide()
        val view = GuideView(parent, targetView, tips, circle)
        view.setOnClickListener { onNext() }
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guideView = view
    }

    /** A tap hides the guide, then shows it on [nextStepTargetView] if given, else runs [onNext]. */
    fun showGuildLine(
        context: Context,
        targetView: View,
        tips: String,
        nextStepTargetView: View? = null,
        onNext: (() -> Unit)? = null
    ) {
        // The decor view is the window's root, so the overlay covers the whole window; a context
        // that is not an Activity fails the cast.
        val parent = (context as Activity).window.decorView as ViewGroup
        showGuildLine(parent, targetView, tips, {
            hide()
            if (nextStepTargetView != null) {
                showGuildLine(context, nextStepTargetView, tips, null, onNext)
            } else {
                onNext?.invoke()
            }
        }, false)
    }

    fun hide() {
        // Removes the view from whatever parent now holds it; a view already detached is just
        // dropped.
        guideView?.let { (it.parent as ViewGroup?)?.removeView(it) }
        guideView = null
    }

    private class GuideView(
        private val parent: ViewGroup,
        private val target: View,
        private val tips: String,
        private val circle: Boolean
    ) : View(parent.context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()
        private val hole = RectF()

        override fun onDraw(canvas: Canvas) {
            // Both are window coordinates, so their difference places the target inside the
            // overlay: a target at (100, 400) and a parent at (0, 60) give a hole starting at
            // (100, 340).
            val parentPos = IntArray(2).also { parent.getLocationInWindow(it) }
            val targetPos = IntArray(2).also { target.getLocationInWindow(it) }
            val left = (targetPos[0] - parentPos[0]).toFloat()
            val top = (targetPos[1] - parentPos[1]).toFloat()
            hole.set(left, top, left + target.width, top + target.height)
            path.reset()
            // Even-odd filling leaves the inner shape unpainted, since its points lie inside two
            // shapes.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (circle) {
                // Half the longer side: a 200 x 80 target gets radius 100, so the circle spans its
                // full width.
                val radius = maxOf(hole.width(), hole.height()) / 2
                path.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW)
            } else {
                path.addRoundRect(hole, 16f, 16f, Path.Direction.CW)
            }
            paint.color = 0x99000000.toInt()
            canvas.drawPath(path, paint)
            paint.color = Color.WHITE
            paint.textSize = 16 * resources.displayMetrics.scaledDensity
            // The tip goes above a target in the lower half of the screen, else below it.
            val y = if (hole.centerY() > height / 2) hole.top - paint.textSize else hole.bottom + paint.textSize * 2
            paint.textAlign = Paint.Align.CENTER
            // x is the hole's centre clamped to the overlay's width; y is a baseline, so below a
            // target the text sits about one text height clear of the hole.
            canvas.drawText(tips, hole.centerX().coerceIn(0f, width.toFloat()), y, paint)
        }
    }

    companion object {
        /**
         * Each shared helper hides only its own overlay, so guides shown through different helpers
         * never replace each other.
         */
        private val byAuth = AppGuideLineHelper()
        private val byApplyGroupMe = AppGuideLineHelper()
        private val byTask = AppGuideLineHelper()
        private val byLookTask = AppGuideLineHelper()

        fun create(): AppGuideLineHelper = AppGuideLineHelper()

        fun getAppGuideLineHelperByAuth(): AppGuideLineHelper = byAuth

        fun getAppGuideLineHelperByApplyGroupMe(): AppGuideLineHelper = byApplyGroupMe

        fun getAppGuideLineHelperByTask(): AppGuideLineHelper = byTask

        fun getAppGuideLineHelperByLookTask(): AppGuideLineHelper = byLookTask
    }
}
