/*
 * Builds a bottom-sheet dialog with five wheels for picking a year, month, day, hour and minute,
 * and passes the picks to a callback when the done text is tapped. The setters store listeners and
 * visibility flags and return the builder for chaining, so they must be called before build(),
 * which is where buildViews reads them. Each wheel's selection listener writes into the shared
 * lateinit Value fields. A change of year or month rebuilds the day wheel so its length matches
 * that month. A hidden hour or minute wheel cannot be scrolled, so it reports its starting value
 * of 0.
 */
package tech.dg.telravik.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.braneria.android.logger.AppLogger
import com.braneria.utils.Utils
import java.util.Calendar
import tech.dg.telravik.R

class TimeBottomSheetBuilder(var context: Context) {
    companion object {
        private const val TAG = "TimeBottomSheetBuilder"
    }

    /**
     * Assigned only in build() before buildViews runs, so the done click handler can dismiss it.
     */
    private lateinit var mDialog: QMUIBottomSheet
    private var mOnBottomDialogDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnSelectedTimeListener: OnSelectedTimeListener? = null
    /**
     * Read once in buildViews; changing these after build() does not affect a sheet that is
     * already built.
     */
    private var hourVisible = true
    private var minVisible = true

    fun setOnBottomDialogDismissListener(listener: DialogInterface.OnDismissListener): TimeBottomSheetBuilder {
        this.mOnBottomDialogDismissListener = listener
        return this
    }

    fun setOnSeletedTimeListener(listener: OnSelectedTimeListener): TimeBottomSheetBuilder {
        this.mOnSelectedTimeListener = listener
        return this
    }

    fun hourVisibility(visible: Boolean): TimeBottomSheetBuilder {
        this.hourVisible = visible
        return this
    }

    fun minVisibility(visible: Boolean): TimeBottomSheetBuilder {
        this.minVisible = visible
        return this
    }

    fun build(): QMUIBottomSheet {
        mDialog = QMUIBottomSheet(context)
        // -1 and -2 are the match-parent and wrap-content layout constants, so the content spans
        // the width and sizes to its height.
        mDialog.addContentView(buildViews(), QMUIPriorityLinearLayout.LayoutParams(-1, -2))
        // Attached only if a dismiss listener was set before build().
        mOnBottomDialogDismissListener?.let { mDialog.setOnDismissListener(it) }
        return mDialog
    }

    @SuppressLint("InflateParams")
    private fun buildViews(): View {
        val view: View = View.inflate(context, R.layout.item_time_bottom_sheet, null)
        val wheelViewOne = view.findViewById<WheelView>(R.id.wheel_view_one)
        val wheelViewTwo = view.findViewById<WheelView>(R.id.wheel_view_two)
        val wheelViewThree = view.findViewById<WheelView>(R.id.wheel_view_three)
        val wheelViewFour = view.findViewById<WheelView>(R.id.wheel_view_four)
        val wheelViewFive = view.findViewById<WheelView>(R.id.wheel_view_five)

        wheelViewFour.setVisibility(if (hourVisible) View.VISIBLE else View.GONE)
        wheelViewFive.setVisibility(if (minVisible) View.VISIBLE else View.GONE)

        // The dialog is dismissed first, then the callback receives the values last written by the
        // wheel listeners.
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            mDialog.dismiss()
            mOnSelectedTimeListener?.onSelectedTime(year, month, day, hour, min)
        }

        val years = ArrayList<Value>()
        // The range includes 2100, and its first entry is the current year, so index 0 (the
        // wheel's default) matches year = years[0].
        for (i in Calendar.getInstance().get(Calendar.YEAR)..2100) {
            years.add(Value(i, "${i}年"))
        }
        year = years[0]
        val adapter: WheelAdapter<Value> = ArrayWheelAdapter(years)
        wheelViewOne.setCyclic(false)
        wheelViewOne.setAdapter(adapter)
        wheelViewOne.setOnItemSelectedListener {
            year = wheelViewOne.adapter.getItem(it) as Value
            resetMonth(wheelViewThree)
            AppLogger.d(TAG, "onItemSelected$year")
        }

        wheelViewTwo.setCyclic(false)
        val months = ArrayList<Value>()
        for (i in 1..12) {
            months.add(Value(i, "${i}月"))
        }
        // Utils.getCurrentMonth is treated as 1-based, since the index below subtracts 1; for
        // example, month 3 selects index 2.
        val currentMonth = Utils.getCurrentMonth()
        month = Value(currentMonth, "${currentMonth}月")
        wheelViewTwo.setAdapter(ArrayWheelAdapter(months))
        wheelViewTwo.currentItem = currentMonth - 1
        wheelViewTwo.setOnItemSelectedListener {
            month = wheelViewTwo.adapter.getItem(it) as Value
            resetMonth(wheelViewThree)
            AppLogger.d(TAG, "onItemSelected$month")
        }

        wheelViewThree.setCyclic(false)
        val days = ArrayList<Value>()
        // The first day list takes its length from the current month, not the selected one, until
        // a year or month change calls resetMonth.
        val max = Utils.getCurrentMonthDayCount()
        for (i in 1..max) {
            days.add(Value(i, "${i}日"))
        }
        val currentDay = Utils.getCurrentDay()
        day = Value(currentDay, "${currentDay}日")
        wheelViewThree.setAdapter(ArrayWheelAdapter(days))
        wheelViewThree.currentItem = currentDay - 1
        wheelViewThree.setOnItemSelectedListener {
            day = wheelViewThree.adapter.getItem(it) as Value
            AppLogger.d(TAG, "onItemSelected$day")
        }

        wheelViewFour.setCyclic(false)
        val hours = ArrayList<Value>()
        for (i in 0..23) {
            // Pads single digits so that, for example, 5 shows as "05时".
            var prefix = ""
            if (i < 10) {
                prefix = "0"
            }
            hours.add(Value(i, "$prefix${i}时"))
        }
        // Starts at 0 to match the wheel's default first item; the same holds for the minutes
        // below.
        hour = hours[0]
        wheelViewFour.setAdapter(ArrayWheelAdapter(hours))
        wheelViewFour.setOnItemSelectedListener {
            hour = wheelViewFour.adapter.getItem(it) as Value
            AppLogger.d(TAG, "onItemSelected$hour")
        }

        wheelViewFive.setCyclic(false)
        val minutes = ArrayList<Value>()
        for (i in 0..59) {
            var prefix = ""
            if (i < 10) {
                prefix = "0"
            }
            minutes.add(Value(i, "$prefix${i}分"))
        }
        min = minutes[0]
        wheelViewFive.setAdapter(ArrayWheelAdapter(minutes))
        wheelViewFive.setOnItemSelectedListener {
            min = wheelViewFive.adapter.getItem(it) as Value
            AppLogger.d(TAG, "onItemSelected$min")
        }

        return view
    }

    // Rebuilds the day wheel for the selected year and month, clamping the selected day.
    private fun resetMonth(wheelViewThree: WheelView) {
        val days = ArrayList<Value>()
        // The length comes from the selected year and month, so a leap-year February differs from
        // other Februaries as Utils computes it.
        val max = Utils.getDaysByYearMonthCount(year.value, month.value)
        for (i in 1..max) {
            days.add(Value(i, "${i}日"))
        }
        // Clamps the kept day to the new month; for example, day 31 moved to a 30-day month
        // becomes 30, and the wheel is set to index 29.
        val currentDay = Math.min(day.value, max)
        day = Value(currentDay, "${currentDay}日")
        wheelViewThree.setAdapter(ArrayWheelAdapter(days))
        wheelViewThree.currentItem = day.value - 1
    }

    /**
     * Written by buildViews and the wheel listeners; reading them before build() throws, because
     * they are lateinit.
     */
    private lateinit var year: Value
    private lateinit var month: Value
    private lateinit var day: Value
    private lateinit var hour: Value
    private lateinit var min: Value

    /**
     * toString returns the label so the wheel shows text such as "3月", while value holds the plain
     * number.
     */
    data class Value(var value: Int, var name: String) {
        override fun toString(): String {
            return name
        }
    }

    /**
     * Receives all five picks; the hour and minute are the starting values if their wheels were
     * hidden.
     */
    interface OnSelectedTimeListener {
        fun onSelectedTime(year: Value, month: Value, day: Value, hour: Value, min: Value)
    }
}
