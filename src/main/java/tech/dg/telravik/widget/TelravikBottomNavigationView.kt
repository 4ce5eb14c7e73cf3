/*
 * A single bottom-navigation tab built as a vertical LinearLayout. Every constructor calls
 * initialize, which reads the tab_* XML attributes, inflates the icon-and-title layout into this
 * view, sizes the icon and colors the title. Selection is applied through isSelected, which
 * reaches the child views so the title's color state list can show its selected color.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ItemBottomTabBinding

class TelravikBottomNavigationView : LinearLayout {

    constructor(context: Context) : super(context) {
        initialize(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val scaleUnit = context.resources.displayMetrics.density
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.TelravikBottomNavigationView, defStyleAttr, 0
        )
        // Attribute indices within R.styleable.TelravikBottomNavigationView
        val iconDrawable = typeArray.getDrawable(R.styleable.TelravikBottomNavigationView_tab_icon)
        val iconTint = typeArray.getColorStateList(R.styleable.TelravikBottomNavigationView_tab_tint)
        val selected =
            typeArray.getBoolean(R.styleable.TelravikBottomNavigationView_tab_selected, false)
        val title = typeArray.getString(R.styleable.TelravikBottomNavigationView_tab_text)
        // When the attribute is absent the icon size defaults to 24dp in pixels, e.g. 72 px at
        // density 3.0; the bottom margin defaults to 5dp (15 px) and the top margin is fixed at
        // 3dp (9 px).
        val iconWidth = typeArray.getDimensionPixelSize(
            R.styleable.TelravikBottomNavigationView_tab_icon_width, (24 * scaleUnit).toInt()
        )
        val iconHeight = typeArray.getDimensionPixelSize(
            R.styleable.TelravikBottomNavigationView_tab_icon_height, (24 * scaleUnit).toInt()
        )
        val iconPaddingBottom = typeArray.getDimensionPixelSize(
            R.styleable.TelravikBottomNavigationView_tab_icon_padding_bottom, (5 * scaleUnit).toInt()
        )
        // All attribute values have already been copied into locals, since the TypedArray must not
        // be read after recycle.
        typeArray.recycle()

        val binding = ItemBottomTabBinding.inflate(LayoutInflater.from(context), this)
        val layoutParams = findViewById<ImageView>(R.id.tv_tab_icon).layoutParams
        // Margins are set only when the inflated icon's params support them, while the width and
        // height below are set regardless.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = iconPaddingBottom
            layoutParams.topMargin = (3 * scaleUnit).toInt()
        }
        binding.tvTabIcon.setImageDrawable(iconDrawable)
        binding.tvTabIcon.layoutParams.width = iconWidth
        binding.tvTabIcon.layoutParams.height = iconHeight
        binding.tvTabTitle.text = title
        // tab_tint colors the title text, not the icon; without it the title falls back to
        // selector_tab_text_color.
        binding.tvTabTitle.setTextColor(
            iconTint ?: ContextCompat.getColorStateList(context, R.color.selector_tab_text_color)
        )
        isSelected = selected
        orientation = VERTICAL
    }
}
