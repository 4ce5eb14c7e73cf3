package tech.dg.telravik.widget

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Chart values with the given number of decimals, followed by the unit.
 */
class DefaultValueFormate(digits: Int, private val unit: String) : ValueFormatter() {
    private val format = DecimalFormat("###,###,##0" + if (digits > 0) "." + "0".repeat(digits) else "")

    override fun getFormattedValue(value: Float): String = format.format(value) + unit
}
