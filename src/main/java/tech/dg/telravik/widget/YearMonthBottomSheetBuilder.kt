/*
 * Builds a bottom-sheet dialog with two wheel pickers, one for a year and one for a month, and
 * reports the pair the user picks. build() creates the dialog first and then inflates the views,
 * because the done button's handler dismisses that dialog. Each wheel's selection listener
 * overwrites the shared year or month field. Pressing done hands the latest values of those two
 * fields to the registered listener.
 */
package tech.dg.telravik.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.android.logger.AppLogger
import java.util.Calendar
import tech.dg.telravik.R

class YearMonthBottomSheetBuilder(
    var context: Context
) {
    /**
     * Assigned in build() before buildViews() runs, so the done handler always has a dialog to
     * dismiss.
     */
    private lateinit var mDialog: QMUIBottomSheet
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnSelectedTimeListener: OnSelectedTimeListener? = null
    /**
     * Both are given defaults in buildViews(), so onSelectedTime has values to report even if
     * neither wheel is moved.
     */
    private lateinit var year: Value
    private lateinit var month: Value

    fun setOnBottomDialogDismissListener(listener: DialogInterface.OnDismissListener): YearMonthBottomSheetBuilder {
        mOnBottomDialogDismissListener = listener
        return this
    }

    fun setOnSelectedTimeListener(listener: OnSelectedTimeListener): YearMonthBottomSheetBuilder {
        mOnSelectedTimeListener = listener
        return this
    }

    /**
     * The dismiss listener is attached only if it was set before this call. The selected-time
     * listener is read at click time, so it can still be set afterwards.
     */
    fun build(): QMUIBottomSheet {
        mDialog = QMUIBottomSheet(context)
        val contentView = buildViews()
        mDialog.addContentView(
            contentView, QMUIPriorityLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        mOnBottomDialogDismissListener?.let {
            mDialog.setOnDismissListener(it)
        }
        return mDialog
    }

    private fun buildViews(): View {
        val view = View.inflate(context, R.layout.item_year_month_bottom_sheet, null)
        val viewOne = view.findViewById<WheelView>(R.id.wheel_view_one)
        val viewTwo = view.findViewById<WheelView>(R.id.wheel_view_two)
        val done = view.findViewById<TextView>(R.id.tv_done)
        // The dialog is dismissed first, and the listener then receives the current year and month
        // fields.
        done.setOnClickListener {
            mDialog.dismiss()
            mOnSelectedTimeListener?.onSelectedTime(year, month)
        }
        var items = mutableListOf<Value>()
        // Years from two years ago up to 2100; index 2 is the current year
        var currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2
        while (currentYear <= 2100) {
            items.add(Value(currentYear, "${currentYear}年"))
            currentYear++
        }
        // This default must match the wheel position set below, so that the first entry is not
        // reported when the wheel is left untouched.
        year = items[2]
        viewOne.setCyclic(false)
        viewOne.adapter = ArrayWheelAdapter(items)
        viewOne.setOnItemSelectedListener { index ->
            val item = viewOne.adapter.getItem(index) as Value
            year = item
            AppLogger.d(TAG, "onItemSelected$item")
        }
        viewOne.currentItem = 2


        viewTwo.setCyclic(false)
        items = mutableListOf<Value>()
        // Month values are 0-based to match Calendar.MONTH, and only the label adds one: value 0
        // shows as "1月" and value 11 as "12月".
        var currentMonth = 0
        while (currentMonth < 12) {
            items.add(Value(currentMonth, "${currentMonth + 1}月"))
            currentMonth++
        }

        val thisMonth = Calendar.getInstance().get(Calendar.MONTH)
        // As a data class, this default equals the list entry at index thisMonth.
        month = Value(thisMonth, "${thisMonth + 1}月")
        viewTwo.adapter = ArrayWheelAdapter(items)
        viewTwo.currentItem = thisMonth
        viewTwo.setOnItemSelectedListener { index ->
            val item = viewTwo.adapter.getItem(index) as Value
            month = item
            AppLogger.d(TAG, "onItemSelected$item")
        }
        return view
    }

    interface OnSelectedTimeListener {
        fun onSelectedTime(year: Value, month: Value)
    }

    data class Value(
        var value: Int,
        var name: String
    ) {
        /**
         * Returning the label gives the label as each wheel entry's string form.
         */
        override fun toString(): String = name
    }

    companion object {
        private const val TAG = "TimeBottomSheetBuilder"
    }
}
