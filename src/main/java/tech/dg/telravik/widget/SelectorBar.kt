/*
 * Draws a two-option segmented control: a rounded grey track with a white rounded thumb that
 * slides under the tapped label and reports index 0 or 1 to the listener. Both shapes use
 * DEFAULT_RADIUS in dp for every corner. The thumb's size is set only once, in the first measure
 * pass where the container has a width: half the track width minus 8dp, and the track height minus
 * 6dp.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import tech.dg.telravik.R

class SelectorBar : FrameLayout {
    /**
     * Stays true until the thumb has been sized, so later measures leave its size alone.
     */
    private var firstly = true
    private var listener: OnSelectedListener? = null
    private lateinit var llContainer: RelativeLayout
    private lateinit var viewSelector: View



    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.selector_bar, this)
        // At density 2.75 this is 6 * 2.75 = 16.5 px. The array holds an x and a y radius for each
        // of the four corners.
        val radius = DEFAULT_RADIUS * context.resources.displayMetrics.density
        val roundRectShape = RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.color = Color.parseColor("#FFEEEEEE")
        llContainer = findViewById(R.id.ll_container)
        llContainer.background = shapeDrawable

        val selectorShape = RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)
        val selectorDrawable = ShapeDrawable(selectorShape)
        selectorDrawable.paint.color = Color.WHITE
        viewSelector = findViewById(R.id.view_selector)
        viewSelector.background = selectorDrawable

        val tvOne = findViewById<TextView>(R.id.tv_one)
        val tvTwo = findViewById<TextView>(R.id.tv_two)

        // One listener serves both labels and tells them apart by view id.
        val clickListener = View.OnClickListener { v ->
            when(v.id) {
                R.id.tv_one -> {
                    viewSelector.translationX = 0f
                    listener?.onSelected(0)

                }
                R.id.tv_two -> {
                    // left is in the parent's coordinates, so the thumb moves to the second
                    // label's starting edge.
                    viewSelector.translationX = v.left.toFloat()
                    listener?.onSelected(1)

                }
            }
        }
        tvOne.setOnClickListener(clickListener)

        tvTwo.setOnClickListener(clickListener)

    }

    /**
     * Both shorter constructors chain to the three-argument one, where all setup happens.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (firstly && llContainer.measuredWidth > 0) {
            firstly = false
            val layoutParams = viewSelector.layoutParams
            // Integer halving comes first: a 401 px track at density 2 gives 401 / 2 = 200, then
            // 200 - 16 = 184 px. A 100 px height gives 100 - 12 = 88 px.
            layoutParams.width = (llContainer.measuredWidth  / 2 - 8 * context.resources.displayMetrics.density).toInt()
            layoutParams.height = (llContainer.measuredHeight - 6 * context.resources.displayMetrics.density).toInt()

        }
    }

    /**
     * The listener is read on each click, so it can be set or replaced at any time.
     */
    fun setOnSelectedListener(l: OnSelectedListener?) {
        this.listener = l
    }


    companion object {
        private const val DEFAULT_RADIUS = 6
    }

    interface OnSelectedListener {
        fun onSelected(position: Int)
    }
}
