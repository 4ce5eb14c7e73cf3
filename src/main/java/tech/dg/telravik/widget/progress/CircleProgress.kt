/*
 * Draws a progress ring and a "value/max" label. The ring is a grey full circle with a gradient
 * arc over it. The arc is the share value / maxValue, held to 0..1. Setting maxValue, value or the
 * gradient colours asks for a redraw, and every draw rebuilds the gradient from the current size
 * and colours.
 */
package tech.dg.telravik.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A ring filled clockwise from the top in proportion value / maxValue, painted with the gradient
 * colours, with "value/maxValue" (实到/应到) written in its middle.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10 * resources.displayMetrics.density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    private val rect = RectF()
    private var gradientColors = intArrayOf(Color.parseColor("#FF00C8FF"), Color.parseColor("#FF52E5C7"))

    var maxValue = 100f
        set(value) {
            field = value
            invalidate()
        }

    var value = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insets the arc rectangle by half the stroke so the round-capped stroke is not cut off at
        // the view's edges.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        // Clears the previous frame's gradient so the background ring is drawn in plain grey.
        paint.shader = null
        paint.color = Color.parseColor("#EEEEEE")
        canvas.drawArc(rect, 0f, 360f, false, paint)
        // A sweep gradient starts at the 3 o'clock direction. The rotation below turns both the
        // arc's start and the gradient's start to 12 o'clock.
        paint.shader = SweepGradient(width / 2f, height / 2f, gradientColors, null)
        canvas.save()
        canvas.rotate(-90f, width / 2f, height / 2f)
        // For example, value 30 with maxValue 120 gives 0.25, a 90° arc. Values above the maximum
        // still draw one full circle.
        canvas.drawArc(rect, 0f, 360f * (value / maxValue).coerceIn(0f, 1f), false, paint)
        canvas.restore()
        // a maximum below one (0.1 stands for none expected) reads 0
        canvas.drawText("$value/${maxValue.toInt()}", width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
