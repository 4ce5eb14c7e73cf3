package com.telravik.widget.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that can draw its image turned by 90 degrees and stretched back over its bounds, for
 * covers of landscape videos shown in portrait.
 */
class CustomImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var rotate = false

    fun setMatrixRotate(rotate: Boolean) {
        this.rotate = rotate
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (rotate && width > 0 && height > 0) {
            val cx = width / 2f
            val cy = height / 2f
            canvas.save()
            canvas.rotate(90f, cx, cy)
            canvas.scale(height.toFloat() / width, width.toFloat() / height, cx, cy)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
