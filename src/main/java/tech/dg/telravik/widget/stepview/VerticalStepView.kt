/*
 * Draws a vertical list of steps. Each step is a 56dp row holding an icon on a connecting line, a
 * title, and a time below it. The builder-style setters store colours, icons, the step list and
 * the completing position. onMeasure sizes the height from the step count, and onDraw reads all
 * that state. Most setters do not trigger a redraw, so configure them before setStepViewTexts,
 * which requests a new layout.
 */
package tech.dg.telravik.widget.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Steps listed top to bottom, each an icon on a vertical line with its title and time beside it.
 * Steps before the completing position are complete, the one at it gets the attention icon, the
 * rest the default icon. reverseDraw lists the steps bottom to top.
 */
class VerticalStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A null time is drawn as an empty string.
     */
    class Item(val title: String, val time: String?)

    private val density = resources.displayMetrics.density
    private val stepHeight = 56 * density
    private val iconSize = (16 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.scaledDensity }
    private var items: List<Item> = emptyList()
    private var complectingPosition = 0
    private var reverse = false
    private var completedLineColor = Color.BLUE
    private var unCompletedLineColor = Color.LTGRAY
    private var complectedTextColor = Color.BLACK
    private var unComplectedTextColor = Color.GRAY
    private var completeIcon: Drawable? = null
    private var defaultIcon: Drawable? = null
    private var attentionIcon: Drawable? = null

    /**
     * Only stores the position and returns this view for chaining; no redraw is requested here.
     */
    fun setStepsViewIndicatorComplectingPosition(position: Int) = apply { complectingPosition = position }

    fun setStepViewTexts(items: List<Item>) = apply {
        this.items = items
        requestLayout()
    }

    fun reverseDraw(reverse: Boolean) = apply { this.reverse = reverse }

    fun setStepsViewIndicatorCompletedLineColor(color: Int) = apply { completedLineColor = color }

    fun setStepsViewIndicatorUnCompletedLineColor(color: Int) = apply { unCompletedLineColor = color }

    fun setStepViewComplectedTextColor(color: Int) = apply { complectedTextColor = color }

    fun setStepViewUnComplectedTextColor(color: Int) = apply { unComplectedTextColor = color }

    fun setStepsViewIndicatorCompleteIcon(icon: Drawable?) = apply { completeIcon = icon }

    fun setStepsViewIndicatorDefaultIcon(icon: Drawable?) = apply { defaultIcon = icon }

    fun setStepsViewIndicatorAttentionIcon(icon: Drawable?) = apply {
        attentionIcon = icon
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes whatever width the parent offers and asks for 56dp per step in height, limited by
        // an AT_MOST spec. For example, 3 steps at density 2 ask for 336px.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((stepHeight * items.size).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = iconSize.toFloat()
        items.forEachIndexed { index, item ->
            val row = if (reverse) items.size - 1 - index else index
            val top = row * stepHeight
            val cy = top + iconSize
            // Each step except the last draws the line to the next step in list order. With
            // reverseDraw that next step sits one row higher, so the lines run upward.
            if (index < items.size - 1) {
                // The line takes its colour from the step it starts at. With position 2, the lines
                // leaving steps 0 and 1 are in the completed colour.
                paint.color = if (index < complectingPosition) completedLineColor else unCompletedLineColor
                paint.strokeWidth = 2 * density
                val nextCy = (if (reverse) row - 1 else row + 1) * stepHeight + iconSize
                canvas.drawLine(cx, cy, cx, nextCy, paint)
            }
            // A position past the last index makes every step complete with no attention icon. A
            // null icon draws nothing.
            val icon = when {
                index < complectingPosition -> completeIcon
                index == complectingPosition -> attentionIcon
                else -> defaultIcon
            }
            // The icon is a square iconSize wide, centred on the line at (cx, cy). Because cx
            // equals iconSize, the icon's left edge is at iconSize / 2.
            icon?.setBounds((cx - iconSize / 2).toInt(), (cy - iconSize / 2).toInt(), (cx + iconSize / 2).toInt(), (cy + iconSize / 2).toInt())
            icon?.draw(canvas)
            // Uses <= rather than <, so the step holding the attention icon also gets the
            // completed text colour.
            paint.color = if (index <= complectingPosition) complectedTextColor else unComplectedTextColor
            // Text starts 8dp past twice the icon centre; at density 2 that is 32 * 2 + 16 = 80px.
            val textX = cx * 2 + 8 * density
            canvas.drawText(item.title, textX, cy - (paint.descent() + paint.ascent()) / 2, paint)
            // The time sits 1.5 text sizes below the icon centre, under the title.
            canvas.drawText(item.time ?: "", textX, cy + paint.textSize * 1.5f, paint)
        }
    }
}
