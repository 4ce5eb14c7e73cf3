/*
 * Draws a light grey track, then the progress arc over it, then the clamped percentage centred
 * inside. setStatus and setProgress each store a value and request a redraw.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Download progress as a ring filling clockwise, with the percentage inside; while Starting the
 * ring is blue, once End it is grey.
 */
class CompletedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class Status {
        Starting,
        End
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringWidth = 6 * resources.displayMetrics.density
    private val rect = RectF()
    private var progress = 0
    private var status = Status.End

    fun getStatus(): Status = status

    fun setStatus(status: Status) {
        this.status = status
        invalidate()
    }

    /**
     * Percent, 0 to 100.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by the ring width so the stroke, which is drawn centred on the oval, stays inside
        // the view.
        rect.set(ringWidth, ringWidth, width - ringWidth, height - ringWidth)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth
        paint.color = Color.LTGRAY
        canvas.drawOval(rect, paint)
        paint.color = if (status == Status.Starting) Color.parseColor("#06CAFB") else Color.GRAY
        // The arc starts at 12 o'clock. Progress 25 sweeps 360 * 25 / 100 = 90 degrees, and values
        // above 100 draw as 100.
        canvas.drawArc(rect, -90f, 360f * progress.coerceAtMost(100) / 100, false, paint)
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = height / 5f
        // Shifting the baseline by half of ascent plus descent centres the text vertically.
        canvas.drawText("${progress.coerceAtMost(100)}%", width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
