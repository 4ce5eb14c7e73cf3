/*
 * Shows a project's daily attendance: a header with a Sunday-first week strip that expands to a
 * six-week month grid, the attended/total head count for the selected day, and a list of teams
 * with their counts and attendance-machine state. The selected calendar cell, held in clickedItem,
 * supplies the date for every call to loadData, which fetches the access record and hands it to
 * setData to fill the header count and the team list. Picking a year and month rebuilds both
 * calendar lists and selects the 1st of that month, and tapping a cell moves the selection and
 * reloads. On resume and on the second button, the project's persons are fetched, a machine-status
 * update is fired, and after a one-second delay the selected day is reloaded. The project item
 * comes from the launching intent or the saved state and must be set before any of this runs.
 */
package tech.dg.telravik.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telravik.server.data.rx.account.AttendanceProjectData
import com.telravik.server.data.rx.account.MachineStatus
import com.telravik.server.data.rx.account.ProjectItem
import com.telravik.server.data.rx.account.TeamInfo
import com.telravik.server.data.rx.account.UserRepository
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.braneria.android.logger.AppLogger
import com.braneria.base.AbsListAdapter
import com.braneria.base.AdapterDelegate
import com.braneria.base.BaseViewBindingActivity
import com.braneria.base.LazyRecyclerViewHolder
import com.braneria.base.WrapperAdapter
import com.braneria.extension.toast
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.utils.DateUtils
import java.util.Calendar
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivityAttendanceDetailBinding
import tech.dg.telravik.widget.YearMonthBottomSheetBuilder

class AttendanceDetailActivity: BaseViewBindingActivity<ActivityAttendanceDetailBinding>()  {

    companion object{

        const val TAG = "AttendanceDetailActivity"
        const val KEY_PROJECT_ITEM = "key.project.item"

        /**
         * Launches the screen with the project passed as a serializable extra under
         * KEY_PROJECT_ITEM; onCreate reads it back with a non-null assertion on the extras, so a
         * launch without this extra fails at startup.
         */
        fun start(activity: Activity, projectItem: ProjectItem){
            val intent = Intent(activity, AttendanceDetailActivity::class.java)
            intent.putExtra(KEY_PROJECT_ITEM, projectItem)
            activity.startActivity(intent)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAttendanceDetailBinding get() {
        return ActivityAttendanceDetailBinding::inflate
    }

    /**
     * Set at the top of onCreate, and its id keys every request made here; both
     * onSaveInstanceState overloads store it so it survives recreation.
     */
    private lateinit var projectItem: ProjectItem

    @SuppressLint("SetTextI18n")
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PROJECT_ITEM, projectItem)
    }

    private lateinit var adapter: InternalAdapter
    private lateinit var wrapperAdapter: WrapperAdapter
    private lateinit var headerView: View
    private lateinit var tvSelectDate: TextView
    private lateinit var tvContentData: TextView

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh launch reads the project from the intent; a recreated activity reads the copy
        // written in onSaveInstanceState.
        if(savedInstanceState == null){
            projectItem = intent.extras!!.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        }else{
            projectItem = savedInstanceState.getSerializable(KEY_PROJECT_ITEM) as ProjectItem
        }

        adapter = InternalAdapter()
        wrapperAdapter = WrapperAdapter(adapter)

        // Inflated against the list without attaching it, then added as the list's header, so the
        // calendar and counts scroll together with the team rows.
        headerView =  LayoutInflater.from(this).inflate(R.layout.include_attendance, binding.rvAttendance, false)

        tvSelectDate = headerView.findViewById(R.id.tv_select_date)
        tvSelectDate.setOnClickListener {
            YearMonthBottomSheetBuilder(this).setOnSelectedTimeListener(object : YearMonthBottomSheetBuilder.OnSelectedTimeListener{
                override fun onSelectedTime(
                    year: YearMonthBottomSheetBuilder.Value,
                    month: YearMonthBottomSheetBuilder.Value
                ) {
                    // Built as the 1st of the chosen month; month.value goes straight into
                    // Calendar.MONTH, which counts from zero, so it must already be zero-based to
                    // land on the intended month.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.YEAR, year.value)
                    calendar.set(Calendar.MONTH, month.value)

                    setProjectNameAndMonthData(calendar)

                    // createMonthData runs first and resets this same calendar to day 1 at
                    // 00:00:01, so createOneWeekData receives that start point and builds the week
                    // containing the 1st.
                    monthValues = createMonthData(calendar)
                    weekValues =  createOneWeekData(calendar)
                    expanded = false
                    vAdapter.items = weekValues
                    // createOneWeekData marks exactly one of its seven cells clicked, the one on
                    // the given calendar's weekday, so first always finds a cell here; the
                    // selection lands on the 1st and replaces any today cell that createMonthData
                    // chose.
                    clickedItem = weekValues.first { it.clicked() }
                    loadData(projectItem.id.toString(), DateUtils.formatDate(clickedItem!!.calender().timeInMillis))
                }
            })
                .build()
                .show()
        }
        tvContentData = headerView.findViewById(R.id.tv_content)

        wrapperAdapter.addHeaderView(headerView)
        binding.rvAttendance.adapter = wrapperAdapter

        // Teams of project types 2, 3 and 6 open the detail screen with noSign set; the date
        // passed is that of the selected cell.
        adapter.setOnItemClickListener { _, item, _ ->
            val noSign = projectItem.type == "2" || projectItem.type == "3" || projectItem.type == "6"
            AttendanceItemActivity.start(this, item.wrapper(), clickedItem!!.calender(), noSign)
        }

        val titles = object : AbsListAdapter<String>() {
            override fun getLayoutRes(): Int = R.layout.item_date_title_text

            override fun onBindView(holder: LazyRecyclerViewHolder, t: String, position: Int) {
                holder.get<TextView>(R.id.tv_date_text_title).text = t
            }

            override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
                // make each cell square once its width is known
                holder.itemView.viewTreeObserver.addOnPreDrawListener(
                    object: ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val layoutParams = holder.itemView.layoutParams
                            layoutParams.height = holder.itemView.measuredWidth
                            holder.itemView.layoutParams = layoutParams

                            holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                            // Returning false cancels this draw pass so the cell is drawn only
                            // after its new height is laid out; removing the listener keeps this
                            // to one run per view holder.
                            return false
                        }
                    }
                )
            }
        }
        headerView.findViewById<RecyclerView>(R.id.rv_date_title).adapter = titles
        // Seven headers, Sunday first, matching the column order of both calendar lists, whose
        // offsets come from DAY_OF_WEEK minus one.
        titles.items = arrayListOf("日", "一", "二", "三", "四", "五", "六")

        vAdapter = CalendarAdapter()
        // Grey cells from neighbouring months ignore taps. Otherwise every shown cell is cleared,
        // the tapped one is set, the whole adapter is redrawn, and that day's record is fetched.
        vAdapter.setOnItemClickListener { _, t, _ ->
            if(!t.clickable()) return@setOnItemClickListener

            vAdapter.items?.forEach { it.setClicked(false) }
            t.setClicked(true)

            clickedItem = t

            vAdapter.notifyDataSetChanged()

            loadData(projectItem.id.toString(), DateUtils.formatDate(t.calender().timeInMillis))
        }
        headerView.findViewById<RecyclerView>(R.id.rv_date_value).adapter = vAdapter
        // Both lists start from the current date; createMonthData also selects today's cell when
        // it finds it in the grid.
        weekValues = createOneWeekData()
        vAdapter.items = weekValues

        monthValues = createMonthData()

        // Fallback for when createMonthData found no today cell, so clickedItem is set before
        // loadData first runs below.
        if(clickedItem == null){
            val calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val cal = Calendar.getInstance()
            clickedItem = CalenderItem.Impl(day, true, cal, true, true)
        }

        val ivArrowDown = headerView.findViewById<ImageView>(R.id.iv_arrow_down)
        // Swaps the adapter's items between the month grid and the week strip; the two lists hold
        // separate objects, so the clicked flags are recomputed on each swap.
        ivArrowDown.setOnClickListener {
            expanded = !expanded
            if(expanded){
                monthValues.forEach {
                    val text = it.text()
                    // The week and month lists hold separate item objects, so the selection is
                    // carried across by matching the day text within the shown month.
                    if(text == clickedItem?.text() && it.clickable()){
                        it.setClicked(true)
                    }else{
                        it.setClicked(false)
                    }
                }
                vAdapter.items = monthValues
                ivArrowDown.rotation = 180f
            }else{
                // The week list is not rebuilt here, so it stays the week created last; only the
                // highlight follows the day text, without the month-membership check used for the
                // grid.
                weekValues.forEach {
                    val text = it.text()
                    if(text == clickedItem?.text()){
                        it.setClicked(true)
                    }else{
                        it.setClicked(false)
                    }
                }
                vAdapter.items = weekValues
                ivArrowDown.rotation = 0f
            }
        }

        // The titles start with the current year and month, matching the lists built above from
        // today's date.
        setProjectNameAndMonthData(Calendar.getInstance())
        loadData(projectItem.id.toString(), DateUtils.formatDate(clickedItem!!.calender().timeInMillis))

        // Triggers a batch machine-status update, then reloads the selected day without the
        // loading indicator whatever the outcome; a failure shows the error message instead of the
        // success toast.
        binding.btnUpdate.setOnClickListener {
            showLoadingDialog()
            val params = HashMap<String, Any>()
            params["iprojectid"] = projectItem.id.toString()
            val disposable = UserRepository.updateBatchMachineStatus(params).subscribe({
                hideLoadingDialog()
                loadData(projectItem.id.toString(), DateUtils.formatDate(clickedItem!!.calender().timeInMillis), false)
                toast("更新成功!")
            }, {
                hideLoadingDialog()
                loadData(projectItem.id.toString(), DateUtils.formatDate(clickedItem!!.calender().timeInMillis), false)
                toast(it.message)
            })
            addDisposable(disposable)
        }

        binding.btnUpdate2.setOnClickListener {
            refreshAttendanceData(projectItem.id.toString())
        }
    }

    /**
     * Runs on first show and whenever the user returns, for example from AttendanceItemActivity,
     * so the counts are refetched each time the screen becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        refreshAttendanceData(projectItem.id.toString())
    }

    /**
     * Created while the activity is built on the main thread and holds the one-second reload
     * posted by refreshAttendanceData; onDestroy empties its queue so no reload touches the views
     * of a destroyed activity.
     */
    private val refreshHandler = Handler()

    override fun onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Fetches the project's persons; on success it fires a batch machine-status update without
     * waiting for it or keeping its disposable, then after 1000 ms hides the dialog, toasts the
     * server info and reloads the selected day. On failure it reloads at once and toasts the
     * error. The request uses projectItem's id, while projectId only feeds loadData.
     */
    private fun refreshAttendanceData(projectId: String, showToast: Boolean = true){
        if(showToast)showLoadingDialog()
        val params = HashMap<String, Any>()
        params["iprojectid"] = projectItem.id.toString()
        val disposable = UserRepository.getAllProjectPersons(params).subscribe({
            UserRepository.updateBatchMachineStatus(params).subscribe({}, {
            })
            refreshHandler.postDelayed({
                hideLoadingDialog()
                if(showToast)toast(it.info)
                loadData(projectId, DateUtils.formatDate(clickedItem!!.calender().timeInMillis), showToast)
            }, 1000)
        },{
            hideLoadingDialog()
            loadData(projectId, DateUtils.formatDate(clickedItem!!.calender().timeInMillis), showToast)
            toast(it.message)
        })
        addDisposable(disposable)
    }

    /**
     * Fetches one project's access record for one day, formatted by DateUtils.formatDate from the
     * selected cell's time. On success setData replaces the counts and team list; on failure only
     * the dialog is hidden and the screen keeps its previous data.
     */
    private fun loadData(projectId: String, day: String, showToast: Boolean = true){
        if(showToast)showLoading()
        val disposable = UserRepository.getProjectAccessRecord(projectId, day)
            .subscribe({
                hideLoadingDialog()
                setData(it?.data)
            }){
                hideLoadingDialog()
            }
        addDisposable(disposable)
    }

    @SuppressLint("SetTextI18n")
    internal fun setProjectNameAndMonthData(calendar: Calendar){
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR);
        topBarAction.findRightItemUpdaterById(1).text("${year}年").update()
        tvSelectDate.text = "${projectItem.vprojectname}(${month+1}月)"
    }

    /**
     * Null data leaves the header count unchanged but still clears the team list, since items
     * starts empty and is assigned either way.
     */
    private fun setData(data: AttendanceProjectData?){
        data?.let {
            tvContentData.text = "${data.accessPersonCount} / ${data.totalPersonCount}"
        }

        val items = arrayListOf<ItemView>()
        data?.teamInfos?.forEach {
            items.add(Wrapper(it))
        }

        adapter.items = items
    }

    internal lateinit var weekValues: ArrayList<CalenderItem>

    @SuppressLint("DefaultLocale")
    internal fun createMonthData(monthCalendar: Calendar = Calendar.getInstance()): ArrayList<CalenderItem>{
        val nowCalendar = Calendar.getInstance()
        val today = nowCalendar.get(Calendar.DATE)
        val todayYear = nowCalendar.get(Calendar.YEAR)

        val list = arrayListOf<CalenderItem>()
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)

        monthCalendar.set(Calendar.HOUR_OF_DAY, 0)
        monthCalendar.set(Calendar.MINUTE, 0)
        monthCalendar.set(Calendar.SECOND, 1)

        val monthDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK)-1
        val month = monthCalendar.get(Calendar.MONTH)
        val monthDayOfMonth = monthCalendar.get(Calendar.DAY_OF_MONTH)
        AppLogger.d(TAG, "monthDayOfWeek:$monthDayOfWeek")
        AppLogger.d(TAG, "monthMonth:$month")
        AppLogger.d(TAG, "monthDayOfMonth:$monthDayOfMonth")
        val firstDay = monthCalendar.timeInMillis

        for (total in 0..41) {
            val column = total % 7
            val weekCount = total / 7
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = firstDay
            calendar.add(Calendar.DATE, column - monthDayOfWeek + weekCount * 7)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val year = calendar.get(Calendar.YEAR);
            val monthInMonth = calendar.get(Calendar.MONTH);
            AppLogger.d(TAG, "year:$year")
            AppLogger.d(TAG, "month:$monthInMonth")

            // Cells from neighbouring months get able set to false, which greys them and blocks
            // taps. A cell is marked both clicked and today when it lies in the shown month, its
            // day equals today's day and its year is the current year, and that cell also becomes
            // clickedItem.
            val inMonth = month == monthInMonth
            val today = inMonth && today ==day && todayYear == year
            val item = CalenderItem.Impl("$day", inMonth , calendar, today, today)
            if(today)clickedItem = item
            list.add(item)
        }

        return list
    }

    @SuppressLint("DefaultLocale")
    internal fun createOneWeekData(calendar: Calendar = Calendar.getInstance()): ArrayList<CalenderItem>{
        val nowCalendar = Calendar.getInstance()
        val today = nowCalendar.get(Calendar.DATE)
        val todayYear = nowCalendar.get(Calendar.YEAR)
        val todayMonth = nowCalendar.get(Calendar.MONTH)

        val list = arrayListOf<CalenderItem>()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 1)

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)-1
        val month = calendar.get(Calendar.MONTH)
        val firstDay = calendar.timeInMillis

        AppLogger.d(TAG, "dayOfWeek:$dayOfWeek")

        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = firstDay
            calendar.add(Calendar.DATE, i - dayOfWeek)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val year = calendar.get(Calendar.YEAR);
            val monthInMonth = calendar.get(Calendar.MONTH);

            val inMonth = month == calendar.get(Calendar.MONTH)
            list.add(CalenderItem.Impl("$day", inMonth, calendar, dayOfWeek == i, today ==day && todayYear == year && todayMonth == monthInMonth))
        }

        return list
    }

    /**
     * One calendar cell: text is the day of month as a string, clickable means it belongs to the
     * shown month, clicked marks the current selection, and the calendar holds the exact date used
     * for requests.
     */
    interface CalenderItem{
        fun text(): String
        fun clickable(): Boolean
        fun setClickable(clickable: Boolean)
        fun clicked(): Boolean
        fun isToday():Boolean
        fun calender(): Calendar
        fun setClicked(clicked: Boolean)

        /**
         * The fourth constructor argument is the initial selection and the fifth is the today
         * flag; createMonthData passes the same value for both.
         */
        class Impl(var text: String, var able: Boolean, var calender: Calendar, private var tempClicked: Boolean = false, private var today: Boolean = false) : CalenderItem{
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

    /**
     * Shared by the week strip and the month grid; its items are whichever of weekValues or
     * monthValues is shown, as tracked by expanded.
     */
    internal lateinit var vAdapter: CalendarAdapter
    internal lateinit var monthValues: ArrayList<CalenderItem>

    /**
     * The selected cell; its calendar dates every loadData call and the date passed to
     * AttendanceItemActivity. It can be an object outside both current lists, like the fallback
     * built in onCreate.
     */
    private var clickedItem: CalenderItem? = null

    internal var expanded = false

    internal class CalendarAdapter:  AbsListAdapter<CalenderItem>() {
        override fun getLayoutRes(): Int = R.layout.item_date_title_text

        /**
         * Selected cells get a blue fill and the others a transparent one, and out-of-month cells
         * use grey text. The fill is set on the frame's existing background, so that background
         * must be a QMUIRoundButtonDrawable or the cast throws.
         */
        override fun onBindView(holder: LazyRecyclerViewHolder, t: CalenderItem, position: Int) {
            val title = holder.get<TextView>(R.id.tv_date_text_title)
            title.text = t.text()

            val frameLayout = holder.get<QMUIRoundFrameLayout>(R.id.qmui_frame)

            val qmuiRoundButtonDrawable = frameLayout.background as QMUIRoundButtonDrawable
            if(t.clicked()){
                qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.color_blue)))
            }else{
                qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.transparent)))
            }
            frameLayout.background = qmuiRoundButtonDrawable

            if(t.clickable()){
                title.setTextColor(ContextCompat.getColor(title.context, R.color.black))
            }else{
                title.setTextColor(ContextCompat.getColor(title.context, R.color.c_gray))
            }
        }

        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            holder.itemView.viewTreeObserver.addOnPreDrawListener(
                object: ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = holder.itemView.measuredWidth
                        holder.itemView.layoutParams = layoutParams

                        val frameLayout = holder.get<QMUIRoundFrameLayout>(R.id.qmui_frame)

                        val qmuiRoundButtonDrawable = frameLayout.background as QMUIRoundButtonDrawable
                        // Height equals width and the radius is half the width, so the fill
                        // becomes a circle; this uses the same one-shot pre-draw step as the
                        // weekday headers.
                        qmuiRoundButtonDrawable.setCornerRadius(holder.itemView.measuredWidth / 2f)

                        holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        return false
                    }
                }
            )
        }
    }

    /**
     * The right item gets id 1 and empty text; setProjectNameAndMonthData later finds it by that
     * id to show the year.
     */
    override fun getTopBar(): TopBar {
        val selectTime = TopBarItem.Builder()
            .text("")
            .textColorRes(R.color.black)
            .build(this, 1)
        return titleBuilder("考勤统计")
            .right(selectTime)
            .build(this)
    }

    private interface ItemView{
        fun name(): String
        fun attendanceText(): String
        fun status(): String
        fun wrapper(): TeamInfo
        fun machineStatus(): List<MachineStatus>
    }

    /**
     * Adapts a TeamInfo for the team list; attendanceText shows the attended, total, leave and
     * removed counts separated by slashes.
     */
    private class Wrapper(var teamInfo: TeamInfo): ItemView{
        override fun name(): String = teamInfo.name

        @SuppressLint("SetTextI18n")
        override fun attendanceText(): String = "${teamInfo.accessPersonCount} / ${teamInfo.totalPersonCount} / ${teamInfo.leaveCount} / ${teamInfo.removedCount}"

        override fun wrapper(): TeamInfo = teamInfo

        /**
         * Counts machines whose status is 1. Example: three machines with statuses 1, 0 and 1 give
         * 绑定3台, 其中2台连接成功, while a null or empty list gives the unbound text.
         */
        override fun status(): String {
            teamInfo.machineStatus?.takeIf { it.isNotEmpty() }?.apply {
                var connectCount = 0
                forEach {
                    if(it.status == 1){
                        connectCount++
                    }
                }

                return "考勤机状态: 绑定${size}台, 其中${connectCount}台连接成功"
            }
            return "考勤机状态: 未绑定考勤机"
        }

        override fun machineStatus(): List<MachineStatus> {
            return teamInfo.machineStatus ?: arrayListOf()
        }
    }

    /**
     * Rows for the team list. The status button looks up its item through the holder's tag when
     * clicked, so it follows rebinding; teams without machines get no sheet, and the others get
     * one line per machine with its serial number and connection state.
     */
    private class InternalAdapter: AbsListAdapter<ItemView>(){
        override fun onViewCreated(parent: ViewGroup, holder: LazyRecyclerViewHolder) {
            super.onViewCreated(parent, holder)
            holder.findViewById<TextView>(R.id.btn_status).setOnClickListener {
                val itemView = AdapterDelegate.getItemByTag(holder) as ItemView
                val machines = itemView.machineStatus()
                if(machines.isEmpty())return@setOnClickListener
                val builder = QMUIBottomSheet.BottomListSheetBuilder(parent.context)
                machines.forEach {
                    builder.addItem("考勤机序列号${it.serialNo}   状态: ${if(it.status == 1){
                        "连接成功" }else{ "断开连接" }} ")
                }
                builder.build().show()
            }
        }

        override fun getLayoutRes(): Int  = R.layout.item_attendance_class

        @SuppressLint("SetTextI18n")
        override fun onBindView(holder: LazyRecyclerViewHolder, t: ItemView, position: Int) {
            holder.findViewById<TextView>(R.id.tv_class_name).text = t.name()
            holder.findViewById<TextView>(R.id.tv_data).text = t.attendanceText()
            holder.findViewById<TextView>(R.id.btn_status).text = t.status()
        }
    }

}
