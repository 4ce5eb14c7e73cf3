/*
 * Shows one project's attendance for a chosen day and lists the project's teams, each of which
 * opens an upload screen for that day. A header above the team list holds a project and month
 * label, an attended-over-total count, a row of weekday titles and a grid of day cells. The grid
 * switches between one week and a six-week month, and the user can pick another year and month
 * from a bottom sheet. Both day lists share a single selection held in clickedItem. Choosing a day
 * calls UserRepository for that day's record, and the result fills the count and the team list.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.AttendanceProjectData
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TeamInfo
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.WrapperAdapter
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.DateUtils
import java.util.Calendar
import java.util.Date
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAttendanceUploadDetailBinding
import tech.dg.telravik.widget.YearMonthBottomSheetBuilder

/**
 * The project comes from the launch intent the first time and from the saved state after
 * recreation. It must be set before any other step in onCreate, because each load reads its id.
 */
class AttendanceUploadDetailActivity : BaseViewBindingActivity<ActivityAttendanceUploadDetailBinding>() {

    private lateinit var projectItem: ProjectItem
    private lateinit var wrapperAdapter: WrapperAdapter
    private lateinit var adapter: InternalAdapter
    private lateinit var headerView: View
    private lateinit var tvSelectDate: TextView
    private lateinit var tvContentData: TextView
    private lateinit var vAdapter: CalendarAdapter
    /**
     * True while the grid shows the six-week month, and false while it shows the single week.
     */
    var expanded = false

    /**
     * The week and month lists hold separate item objects, so each selection change has to be
     * copied between them by day text.
     */
    private lateinit var monthValues: ArrayList<CalenderItem>
    private lateinit var weekValues: ArrayList<CalenderItem>

    companion object {
        const val TAG = "AttendanceDetailActivity"
        const val KEY_PROJECT_ITEM = "key.project.item"
        // Puts the project into the intent as an extra, which onCreate reads back with
        // getSerializable.
        fun start(activity: Activity, projectItem: ProjectItem) {
            val intent = Intent(activity, AttendanceUploadDetailActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAttendanceUploadDetailBinding get() {
        return ActivityAttendanceUploadDetailBinding::inflate
    }

    /**
     * Saves the project so that a recreated activity can restore it without the original intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Throws if the activity was started without extras, or if the stored value is not a
            // ProjectItem.
            projectItem = intent!!.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        } else {
            projectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        }
        adapter = InternalAdapter()
        wrapperAdapter = WrapperAdapter(adapter)
        headerView = LayoutInflater.from(this).inflate(R.layout.include_attendance, binding.rvAttendance, false)
        tvSelectDate = headerView.findViewById(R.id.tv_select_date)
        tvSelectDate.setOnClickListener {
            YearMonthBottomSheetBuilder(this)
                    .setOnSelectedTimeListener(object : YearMonthBottomSheetBuilder.OnSelectedTimeListener {
                        override fun onSelectedTime(year: YearMonthBottomSheetBuilder.Value, month: YearMonthBottomSheetBuilder.Value) {
                            // Starts from the current time, so the hour and minute are later reset
                            // by createMonthData and createOneWeekData.
                            val date = Calendar.getInstance()
                            date.set(Calendar.DAY_OF_MONTH, 1)
                            date.set(Calendar.YEAR, year.value)
                            // Calendar.MONTH is zero-based, so month.value is stored as given. The
                            // day of month is set to 1 first so the month does not roll over.
                            date.set(Calendar.MONTH, month.value)
                            setProjectNameAndMonthData(date)
                            // Both builders are given the same Calendar object and modify it in
                            // place, which is harmless here because its day is already set to the
                            // 1st.
                            monthValues = createMonthData(date)
                            // The week list built from the 1st marks that day as clicked, so
                            // firstOrNull below finds the 1st. That day is then loaded even when
                            // its cell is not clickable.
                            weekValues = createOneWeekData(date)
                            expanded = false
                            vAdapter.items = weekValues
                            clickedItem = weekValues.firstOrNull { it.clicked() }
                            clickedItem?.let { loadData(projectItem.id.toString(), DateUtils.formatDate(it.calender().time.time)) }
                        }

                    })
                    .build().show()
        }
        tvContentData = headerView.findViewById(R.id.tv_content)
        wrapperAdapter.addHeaderView(headerView)
        binding.rvAttendance.adapter = wrapperAdapter
        // Opens the upload list for the tapped team, using the selected day, or the current time
        // when nothing is selected.
        adapter.setOnItemClickListener { view, t, p ->
            UploadAttendanceListActivity.start(this, t.wrapper(), clickedItem?.calender() ?: Calendar.getInstance())
        }
        // Adapter for the weekday title row above the day grid.
        val weeks = object : AbsListAdapter<String>() {
            override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
                // Makes each title cell square once its width is known. It runs once, then returns
                // false to skip the current draw so the new height is applied first.
                holder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = holder.itemView.measuredWidth
                        holder.itemView.layoutParams = layoutParams
                        holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        return false
                    }
                })
            }

            override fun onBindView(holder: LazyRecyclerViewHolder, t: String, position: Int) {
                val tvName = holder.get<TextView>(R.id.tv_date_text_title)
                tvName.text = t
            }

            override fun getLayoutRes(): Int {
                return R.layout.item_date_title_text
            }
        }
        headerView.findViewById<RecyclerView>(R.id.rv_date_title).adapter = weeks
        // The columns start on Sunday to match the Calendar.DAY_OF_WEEK - 1 offset used by both
        // day builders.
        weeks.items = arrayListOf("日", "一", "二", "三", "四", "五", "六")
        vAdapter = CalendarAdapter()
        vAdapter.setOnItemClickListener { view, t, p ->
            if (!t.clickable()) {
                return@setOnItemClickListener
            }
            // Clears the old mark only in the list being shown. The other list is brought up to
            // date when the view is switched.
            vAdapter.items?.forEach { i -> i.setClicked(false) }
            t.setClicked(true)
            clickedItem = t
            // Redraws every cell, because both the old and the new selection change their
            // background.
            vAdapter.notifyDataSetChanged()
            val projectId: String = projectItem.id.toString()
            val time: String = DateUtils.formatDate(t.calender().time.time)
            loadData(projectId, time)
        }
        val rvDateValue: RecyclerView = headerView.findViewById(R.id.rv_date_value)
        rvDateValue.adapter = vAdapter
        // The week is built before the month, so clickedItem ends up as today's month cell, which
        // is set as a side effect of createMonthData.
        weekValues = createOneWeekData()
        vAdapter.items = weekValues
        monthValues = createMonthData()
        val ivArrowDown: ImageView = headerView.findViewById(R.id.iv_arrow_down)
        ivArrowDown.setOnClickListener {
            // Switching views copies the selection across by matching day-number text within the
            // shown month, because the week and month lists hold separate item objects.
            expanded = !expanded
            if (expanded) {
                for (i in monthValues) {
                    // The month view also requires the cell to be clickable, so a matching day
                    // number from a neighbouring month is not marked.
                    if (i.text() == clickedItem?.text() && i.clickable()) {
                        i.setClicked(true)
                    } else {
                        i.setClicked(false)
                    }
                }
                vAdapter.items = monthValues
                ivArrowDown.rotation = 180f
            } else {
                for (i in weekValues) {
                    if (i.text() == clickedItem?.text()) {
                        i.setClicked(true)
                    } else {
                        i.setClicked(false)
                    }
                }
                vAdapter.items = weekValues
                ivArrowDown.rotation = 0f
            }
        }
        val date = Calendar.getInstance()
        setProjectNameAndMonthData(date)

        val projectId: String = projectItem.id.toString()
        // The first load is for the current date, matching the cells that start out selected.
        val time: String = DateUtils.formatDate(Date().time)
        loadData(projectId, time)
    }


    /**
     * The spinner is shown only when asked, but it is hidden on every outcome. A failed request
     * clears the team list the same way an empty result does.
     */
    private fun loadData(projectId: String, time: String, showSpinner: Boolean = false) {
        if (showSpinner) {
            showSpinner()
        }
        addDisposable(
                UserRepository.getProjectAccessRecord(projectId, time)
                        .subscribe({
                            hideSpinner()
                            setData(it?.data)
                        }, {
                            hideSpinner()
                            setData(null)
                        })
        )
    }

    /**
     * Shared selection that is used both for opening a team's upload list and for copying the mark
     * between the week and month views.
     */
    private var clickedItem: CalenderItem? = null

    /**
     * The right-hand top bar item with id 1, created in getTopBar with empty text, shows the year.
     * The header label adds 1 to the zero-based month, so MONTH 0 is shown as 1.
     */
    fun setProjectNameAndMonthData(date: Calendar) {
        val month: Int = date.get(Calendar.MONTH)
        val year: Int = date.get(Calendar.YEAR)
        topBarAction.findRightItemUpdaterById(1).text("${year}年").update()
        tvSelectDate.text = "${projectItem.vprojectname}(${(month + 1)}月)"
    }

    /**
     * A null result leaves the earlier count text in place, but it always replaces the team list,
     * with an empty list when there is no data.
     */
    private fun setData(teamsData: AttendanceProjectData?) {
        if (teamsData != null) {
            tvContentData.text = "${teamsData.accessPersonCount} / ${teamsData.totalPersonCount}"
        }
        val teams = ArrayList<ItemView>()
        teamsData?.teamInfos?.forEach {
            teams.add(Wrapper(it))
        }
        adapter.items = teams
    }

    // Six weeks of cells, starting from the Sunday on or before the first day of the month
    fun createMonthData(
            monthCalendar: Calendar = Calendar.getInstance(),
    ): ArrayList<CalenderItem> {
        // Today's fields are read once and compared with every cell to find the cell for today.
        val today = Calendar.getInstance()
        val todayDay = today[Calendar.DAY_OF_MONTH]
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val values: ArrayList<CalenderItem> = ArrayList()
        // Modifies the caller's Calendar, moving it to the 1st at 00:00:01.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)
        monthCalendar.set(Calendar.HOUR_OF_DAY, 0)
        monthCalendar.set(Calendar.MINUTE, 0)
        monthCalendar.set(Calendar.SECOND, 1)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the number
        // of cells before the 1st.
        val monthDayOfWeek = monthCalendar[Calendar.DAY_OF_WEEK] - 1
        var monthMonth = monthCalendar[Calendar.MONTH]
        var monthDayOfMonth = monthCalendar[Calendar.DAY_OF_MONTH]
        AppLogger.d(TAG, "monthDayOfWeek:$monthDayOfWeek")
        AppLogger.d(TAG, "monthMonth:$monthMonth")
        AppLogger.d(TAG, "monthDayOfMonth:$monthDayOfMonth")


        val timeMillis = monthCalendar.timeInMillis
        // There are 42 cells, seven columns by six rows, which is enough for any month.
        for (i in 0..41) {
            val column = i % 7
            val row = i / 7
            val calendar = Calendar.getInstance()

            // Steps back to the Sunday on or before the 1st, then forward one day per column and
            // seven days per row. For example, if the 1st is a Wednesday, monthDayOfWeek is 3, so
            // cell 0 is the 1st minus 3 days (Sunday) and cell 10 is the 1st minus 3 days plus 3
            // days plus 7 days, which is the 8th.
            calendar.timeInMillis = timeMillis
            calendar.add(Calendar.DATE, column - monthDayOfWeek + 7 * row)
            var day = calendar.get(Calendar.DAY_OF_MONTH)

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)

            AppLogger.d(TAG, "year:$year")
            AppLogger.d(TAG, "month:$month")
            // The cut-off is 00:00:00 tomorrow. A cell dated today at 00:00:01 falls before it,
            // and a cell dated tomorrow does not.
            val nowCalendar = Calendar.getInstance()
            nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
            nowCalendar[Calendar.HOUR_OF_DAY] = 0
            nowCalendar[Calendar.MINUTE] = 0
            nowCalendar[Calendar.SECOND] = 0
            // Cells from the neighbouring months, and any future day, are greyed out and cannot be
            // tapped.
            val isClickable = monthMonth == month && calendar.timeInMillis < nowCalendar.timeInMillis
            val isToday = isClickable && todayDay == day && todayYear == year && todayMonth == month
            val text: String = day.toString()
            // Today's cell is created already clicked, so opening the month view shows it as the
            // selection.
            val item = CalenderItem.Impl(text, isClickable, calendar, isToday, isToday)
            if (isToday) {
                clickedItem = item
            }
            values.add(item)
            if (i == 41) {
                break
            }
        }
        return values
    }


    /**
     * Builds the seven-day week, Sunday to Saturday, that contains the given date, and marks that
     * date as clicked. For example, a Thursday has DAY_OF_WEEK 5, so dayOfWeek is 4 and the cells
     * run from 4 days before to 2 days after it, with cell 4 clicked.
     */
    fun createOneWeekData(monthCalendar: Calendar = Calendar.getInstance()): ArrayList<CalenderItem> {
        val today = Calendar.getInstance()
        val todayDay = today[Calendar.DAY_OF_MONTH]
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val values: ArrayList<CalenderItem> = ArrayList()
        // Sets the time of day on the caller's Calendar in place but keeps its date.
        monthCalendar.set(Calendar.HOUR_OF_DAY, 0)
        monthCalendar.set(Calendar.MINUTE, 0)
        monthCalendar.set(Calendar.SECOND, 1)
        val dayOfWeek = monthCalendar[Calendar.DAY_OF_WEEK] - 1
        var monthMonth = monthCalendar[Calendar.MONTH]
        val timeMillis = monthCalendar.timeInMillis
        AppLogger.d(TAG, "dayOfWeek:$dayOfWeek")
        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            calendar.add(Calendar.DATE, i - dayOfWeek)
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val nowCalendar = Calendar.getInstance()
            nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
            nowCalendar[Calendar.HOUR_OF_DAY] = 0
            nowCalendar[Calendar.MINUTE] = 0
            nowCalendar[Calendar.SECOND] = 0
            // A day is clickable only if it is in the same month as the given date and comes
            // before tomorrow, so days spilling into a neighbouring month stay disabled.
            val isClickable = monthMonth == calendar[Calendar.MONTH] && calendar.timeInMillis < nowCalendar.timeInMillis
            val isToday = todayDay == day && todayYear == year && todayMonth == month
            val item = CalenderItem.Impl(day.toString(), isClickable, calendar, dayOfWeek == i, isToday)
            values.add(item)
            if (i > 5) {
                break
            }
        }
        return values
    }

    /**
     * The right item is given id 1 so that setProjectNameAndMonthData can find it later and set
     * the year text.
     */
    override fun getTopBar(): TopBar
        = titleBuilder("出勤上报")
                .right(TopBarItem.Builder()
                        .text("")
                        .textColorRes(R.color.black)
                        .build(this, 1)
                ).build(this)

    private class InternalAdapter : AbsListAdapter<ItemView>() {

        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)
            // Forwards a tap on the upload button to the row itself, so the button and the row
            // lead to the same upload screen.
            holder.findViewById<QMUIRoundButton>(R.id.btn_upload).setOnClickListener {
                holder.itemView.performClick()
            }
        }

        override fun onBindView(holder: LazyRecyclerViewHolder, t: ItemView, position: Int) {
            val tvName = holder.findViewById<TextView>(R.id.tv_class_name)
            val tvData = holder.findViewById<TextView>(R.id.tv_data)
            val tvStatus = holder.findViewById<TextView>(R.id.btn_status)
            tvName.text = t.name()
            tvData.text = t.attendanceText()
            tvStatus.text = t.status()
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_attendance_upload_class
        }
    }

    private interface ItemView {
        fun name(): String
        fun attendanceText(): String
        fun status(): String
        fun wrapper(): TeamInfo
    }

    /**
     * Adapts a TeamInfo for a row, with empty attendance text and a fixed status label.
     */
    private class Wrapper(var teamInfo: TeamInfo) : ItemView {
        override fun name(): String {
            return teamInfo.name
        }

        override fun attendanceText(): String {
            return ""
        }

        override fun status(): String {
            return "状态: 未上报"
        }

        override fun wrapper(): TeamInfo {
            return teamInfo
        }

    }

    interface CalenderItem {
        fun calender(): Calendar
        fun clickable(): Boolean
        fun clicked(): Boolean
        fun isToday(): Boolean
        fun setClickable(clickable: Boolean)
        fun setClicked(clicked: Boolean)
        fun text(): String

        /**
         * A mutable day cell. Here text is the day-of-month number, able decides whether a tap is
         * accepted, and tempClicked is the selection mark that the adapter draws.
         */
        class Impl(
                var text: String,
                var able: Boolean,
                var calender: Calendar,
                private var tempClicked: Boolean = false,
                private var today: Boolean = false,
        ) : CalenderItem {
            override fun text(): String {
                return text
            }

            override fun clickable(): Boolean {
                return able
            }

            override fun calender(): Calendar {
                return calender
            }

            override fun clicked(): Boolean {
                return tempClicked
            }

            override fun isToday(): Boolean {
                return today
            }

            override fun setClickable(clickable: Boolean) {
                able = clickable
            }

            override fun setClicked(clicked: Boolean) {
                tempClicked = clicked
            }
        }
    }

    internal class CalendarAdapter : AbsListAdapter<CalenderItem>() {
        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            // Makes each day cell square and sets the corner radius to half its width, which turns
            // the background into a circle. It runs once, before the first draw.
            holder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = holder.itemView.measuredWidth
                    holder.itemView.layoutParams = layoutParams
                    val frameLayout = holder.get<QMUIRoundFrameLayout>(R.id.qmui_frame)
                    val drawable = frameLayout.background
                    (drawable as QMUIRoundButtonDrawable).setCornerRadius(holder.itemView.measuredWidth / 2.0f)
                    holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        }

        /**
         * The background is drawn blue when a cell is selected and transparent otherwise. The text
         * is black when a cell can be tapped and grey when it cannot.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: CalenderItem, position: Int) {
            val tvTitleText = holder.get<TextView>(R.id.tv_date_text_title)
            tvTitleText.text = t.text()

            val qmuiFrame = holder.get<QMUIRoundFrameLayout>(R.id.qmui_frame)
            val drawable = qmuiFrame.background
            val bgDrawable = drawable as QMUIRoundButtonDrawable
            if (t.clicked()) {
                bgDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.color_blue)))
            } else {
                bgDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.transparent)))
            }
            // Sets the same drawable back as the background after its colour has changed.
            qmuiFrame.background = bgDrawable
            if (t.clickable()) {
                tvTitleText.setTextColor(ContextCompat.getColor(tvTitleText.context, R.color.black))
            } else {
                tvTitleText.setTextColor(ContextCompat.getColor(tvTitleText.context, R.color.c_gray))
            }
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_date_title_text
        }
    }
}
