/*
 * Drives the attendance screens end to end under Robolectric. Each test answers chosen API paths
 * on a BackendStub, signs in and opens MainActivity, then taps through rows, tabs, dialogs and
 * pickers. It checks both the requests sent and the texts laid out on screen. setUp answers the
 * dashboard's calls and the corps list, and a test must add its own answers before opening the
 * screen that asks for them. Most tap helpers settle the backend after acting, so a tap's requests
 * are answered and rendered before the next assertion; results between screens are handed back by
 * hand with receiveResult.
 */
package tech.dg.telravik

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.pdfbrowser.PDFActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telravik.server.data.rx.account.MemberAttendance
import com.telravik.server.data.rx.account.TeamInfo
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.AttendanceCheckActivity
import tech.dg.telravik.ui.AttendanceDetailActivity
import tech.dg.telravik.ui.AttendanceItemActivity
import tech.dg.telravik.ui.AttendanceProjectActivity
import tech.dg.telravik.ui.MemberAttendanceActivity
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.ui.attendance.AttendanceClassGroupActivity
import tech.dg.telravik.ui.attendance.AttendanceClassMembersActivity
import tech.dg.telravik.ui.attendance.AttendanceSummitActivity
import tech.dg.telravik.ui.attendance.AttendanceUploadProjectActivity
import tech.dg.telravik.ui.attendance.ChangeAvatarActivity
import tech.dg.telravik.ui.home.GreenCodeDetailActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.newattendance.AuditTodoDetailActivity
import tech.dg.telravik.ui.newattendance.RecordDetailActivity
import tech.dg.telravik.ui.todo.AskForLeaveActivity
import tech.dg.telravik.ui.todo.AttendanceStatisticsActivity
import tech.dg.telravik.ui.todo.AuditActivity
import tech.dg.telravik.ui.todo.ExportTableActivity
import tech.dg.telravik.ui.todo.LeavePeopleActivity
import tech.dg.telravik.ui.todo.NewAttendanceActivity
import tech.dg.telravik.ui.todo.NewAttendanceListActivity
import tech.dg.telravik.ui.todo.NewAttendanceListDetailActivity
import tech.dg.telravik.ui.todo.ReportActivity
import tech.dg.telravik.ui.todo.SelectDateActivity
import tech.dg.telravik.ui.todo.UpdatePeopleActivity
import tech.dg.telravik.widget.calendar.CalendarView
import tech.dg.telravik.widget.progress.CircleProgress

/** Correction approvals, mobile-attendance statistics, machine-attendance statistics, leave and missed clocks,
 *  report export, machine face photos, the legacy attendance screens. */
@RunWith(RobolectricTestRunner::class)
class AttendanceManagementTest {
    /**
     * Answers requests by path and keeps the requests it receives; it is replaced in setUp and
     * closed in tearDown, so no answer carries over from one test to the next.
     */
    private lateinit var backend: BackendStub
    /**
     * Set by openMain and kept so the dashboard's controller stays reachable; the tests themselves
     * work on the activity that openMain returns.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Builds the user/corps answer: one corp whose single role has [role] and [roleId]. [mobile]
     * becomes mobileAttendanceSwitch; with true the dashboard's statistics row opens
     * NewAttendanceActivity, and with false it opens AttendanceStatisticsActivity, as the tests
     * below expect.
     */
    private fun corps(role: String, roleId: Int, mobile: Boolean) =
        listOf(mapOf("corpId" to 101, "corpName" to "城建一公司", "attendanceClosed" to 0, "insuranceMenuSwitch" to 0,
            "rectificationMenuSwitch" to 0, "mobileAttendanceSwitch" to mobile,
            "roles" to listOf(mapOf("roleType" to role, "roleId" to roleId, "roleName" to "管理员"))))

    @Before
    fun setUp() {
        // The JSON object maps each request path to its answer. These answers cover what the
        // signed-in dashboard asks for on start, with one project (201) and two teams (301, 302)
        // that the tests' expected queries rely on.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": {"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1},
                "/dgtech/api/v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}],
                "/dgtech/api/v1/overview/statistics": {"dutyItemNum": 86, "newItemNum": 12, "totalItemNum": 128},
                "/dgtech/api/v1/attendance/overview": {"supposedAccessNum": 90, "actualAccessNum": 75},
                "/dgtech/api/v1/backlog/statistics": {"redCodeNum": 3, "yellowCodeNum": 5, "greenCodeNum": 120, "unauthenticatedNum": 2,
                  "absenteeismNum": 15, "stdUnfinishedNum": 4, "insuranceWarnNum": 1, "unreviewedReplenishmentNum": 6},
                "/dgtech/api/v1/user/message/index": {"totalUnreadNum": 0, "list": []},
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 0, "educationCodeType": "GREEN"},
                "/dgtech/api/v1/combobox/teams": [{"teamId": 301, "teamName": "钢筋班组"}, {"teamId": 302, "teamName": "木工班组"}],
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false}, "/api/common/getCommonToken": "common-1"}"""
        )
        // Answered apart from the JSON so that machineAttendance can answer the same path again
        // with mobile = false before openMain; the later answer is the one used.
        backend.answer("/dgtech/api/v1/user/corps", corps("PROJECT", 2, mobile = true))
        // some lists wait on an io thread for answers that are delivered on the main thread: io runs apart here
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /**
     * Closing the backend after every test keeps each test's answers and recorded requests to
     * itself.
     */
    @After
    fun tearDown() = backend.close()

    /** The manager's dashboard after consent and sign-in; the role comes from `user/corps`. */
    private fun openMain(): MainActivity {
        // Runs before the activity is built, so the dashboard is created already signed in.
        signIn(backend, "tok-9", """{"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1}""")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the dashboard's start-up requests be answered before callers look for rows such as
        // the approval or statistics entries.
        settle(backend)
        return main.get()
    }

    /** The screen as a phone lays it out. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // 1 shl 30 is View.MeasureSpec.EXACTLY, so the window is measured at exactly 1080 by 2340
        // pixels whatever its views ask for.
        measure(1080 or (1 shl 30), 2340 or (1 shl 30))
        // Without a layout pass views keep a zero size and RecyclerViews create no rows; touchDay
        // divides the calendar's laid-out width and height.
        layout(0, 0, 1080, 2340)
    }

    /**
     * Collects the texts under the laid-out window; tests compare against it with containsAll or
     * in, so order and extra texts do not matter.
     */
    private fun shown(a: Activity) = texts(screen(a))

    /** Launches the activity the app started last, and lets its requests be answered. */
    private fun next() = launchNext().also { settle(backend) }

    /** Taps the list row that shows [text]. */
    private fun tapRow(a: Activity, text: String) {
        // Only a shown TextView matches, so copies of the text on hidden pages are skipped; first
        // throws NoSuchElementException when none is shown.
        var row = views(screen(a)).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs to the row's item view, the RecyclerView's direct child, so the click lands on
        // the whole row. The text must sit inside a RecyclerView, or the climb reaches the window
        // root and the cast fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle(backend)
    }

    /** Taps the view [id] inside the list row that shows [text]. */
    private fun tapInRow(a: Activity, text: String, id: Int, root: View = screen(a)) {
        // [root] lets a caller search one fragment page instead of the whole window, for screens
        // whose pages hold the same row text.
        var row = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        while (row.parent !is RecyclerView) row = row.parent as View
        // [id] must exist inside that row; findViewById returns null otherwise and the click
        // fails.
        row.findViewById<View>(id).performClick()
        settle(backend)
    }

    private fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle(backend)
    }

    private fun tapText(a: Activity, text: String) {
        click(screen(a), text)
        settle(backend)
    }

    /**
     * Matches the path exactly; each request's query is held apart, so requests that differ only
     * in pageNo or dates all match.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * Takes the newest request's query, so an assertion made after a tap sees the request that tap
     * caused. last throws when the path was never requested, and a request without a query gives
     * an empty string.
     */
    private fun query(path: String) = sent(path).last().query.orEmpty()

    /**
     * Parses the newest body on that path as a JSON object, so fields can be checked without
     * regard to their order.
     */
    private fun body(path: String) = JsonParser.parseString(sent(path).last().body).asJsonObject

    /**
     * The class name of the activity the app asked to start last, or null when it started none.
     */
    private fun started() = nextStarted()?.component?.className

    /** The latest toast's words; ToastUtils shows them in a view of its own. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /**
     * One approval-list row for [id] with the given approvalStatus; the tests pass PENDING for the
     * waiting tab and SUCCESS for the approved tab.
     */
    private fun replenishment(id: Int, status: String) = mapOf("replenishmentRecordId" to id, "username" to "王五", "approvalStatus" to status,
        "approverName" to "周经理", "createTime" to "2024-05-02 08:30:00", "replenishmentTime" to "2024-05-01 18:00:00",
        "replenishmentReason" to "忘记打卡")

    /**
     * Follows a correction from the dashboard's approval row through the pending list, its detail
     * and a pass, then checks that approved rows open the record screen instead.
     */
    @Test
    fun managerApprovesACorrectionFromTheDashboard() {
        backend.answer("/dgtech/api/v1/attendance/approval/replenishments", listOf(replenishment(31, "PENDING")))
        // replenishmentImages splits on commas into one non-empty link and two empty pieces; the
        // detail shows only the one image, which the itemCount check below relies on.
        backend.answer("/dgtech/api/v1/user/attendance/replenishments/31", mapOf("username" to "王五", "createTime" to "2024-05-02 08:30:00",
            "replenishmentTime" to "2024-05-01 18:00:00", "replenishmentReason" to "忘记打卡", "replenishmentStatus" to "PENDING",
            "replenishmentImages" to "{host}/files/a.png,,", "replenishmentRecordId" to "31", "approvalRecords" to emptyList<Any>()))
        val home = openMain()
        tapRow(home, "补卡审批")
        val audit = next() as AuditActivity
        // The list opens on the pending tab, so isApproved=false goes out together with the
        // project answered in setUp.
        assertTrue("isApproved=false" in query("attendance/approval/replenishments") && "projectId=201" in query("attendance/approval/replenishments"))
        // Times arrive as yyyy-MM-dd HH:mm:ss and are shown as yyyy.MM.dd HH:mm; for example,
        // 2024-05-01 18:00:00 becomes 2024.05.01 18:00.
        assertTrue(shown(audit).containsAll(listOf("待审批", "已审批", "王五提交的补卡申请", "2024.05.01 18:00", "忘记打卡")))

        tapRow(audit, "王五提交的补卡申请")
        val detail = next() as AuditTodoDetailActivity
        assertTrue(shown(detail).containsAll(listOf("王五提交的补卡记录", "2024.05.02 08:30", "2024.05.01 18:00", "忘记打卡")))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rvImg).adapter!!.itemCount)
        tapText(detail, "通过")
        // single requires exactly one audit request, so a second submit would fail here.
        val audited = sent("attendance/approval/replenishments/31/audit").single()
        assertEquals("PUT", audited.method)
        // Gson reads JSON booleans as Boolean and strings as String, so this checks that isPassed
        // is sent as true and projectId as the string 201, not as a number.
        assertEquals(mapOf("isPassed" to true, "projectId" to "201"), Gson().fromJson(audited.body, Map::class.java))
        assertEquals("审批成功", toast())
        // The detail screen closes only after a delay; idling the main looper for two seconds runs
        // the pending close before isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(detail.isFinishing)

        // Answered again before the tab switch, so the approved tab's reload gets a row whose
        // status reads as approved.
        backend.answer("/dgtech/api/v1/attendance/approval/replenishments", listOf(replenishment(31, "SUCCESS")))
        tap(audit, R.id.tvTab2)
        assertTrue("isApproved=true" in query("attendance/approval/replenishments"))
        assertTrue("审批通过" in shown(audit))
        tapRow(audit, "王五提交的补卡申请")
        // An approved row starts RecordDetailActivity with the record id extra, not the audit
        // detail; the pair checks class and id in one assertion.
        val record = nextStarted()!!
        assertEquals(RecordDetailActivity::class.java.name to 31, record.component!!.className to record.getIntExtra("replenishmentRecordId", 0))
    }

    /**
     * Checks the reject dialog: an empty reason is refused before any request, and a refusal from
     * the server keeps the screen open and shows the server's msg.
     */
    @Test
    fun rejectingACorrectionNeedsAReason() {
        backend.answer("/dgtech/api/v1/user/attendance/replenishments/31", mapOf("username" to "王五", "createTime" to "2024-05-02 08:30:00",
            "replenishmentTime" to "2024-05-01 18:00:00", "replenishmentReason" to "忘记打卡", "replenishmentStatus" to "PENDING",
            "replenishmentImages" to "", "replenishmentRecordId" to "31", "approvalRecords" to emptyList<Any>()))
        openMain()
        // Built directly from an Intent that carries the record id; openMain still runs first so
        // the user and project are set.
        val detail = Robolectric.buildActivity(AuditTodoDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AuditTodoDetailActivity::class.java).putExtra("replenishmentRecordId", 31)).setup().get()
        settle(backend)
        // Opens the reject dialog; confirming it with the reason field empty must send nothing.
        tapText(detail, "拒绝")
        tapText(detail, "确定")
        assertEquals("请输入拒绝理由", toast())
        assertTrue(sent("attendance/approval/replenishments/31/audit").isEmpty())

        // The PUT prefix limits this answer to that method on the path; the code 3002 answer is
        // treated as a failure, and its msg is toasted.
        backend.answer("PUT /dgtech/api/v1/attendance/approval/replenishments/31/audit", mapOf("code" to 3002, "msg" to "该申请已被处理"))
        // The dialog has exactly one EditText; single fails if it has none or more than one.
        views(screen(detail)).filterIsInstance<EditText>().single().setText("照片不清楚")
        tapText(detail, "确定")
        // A rejection sends the reason as approvalRemark next to isPassed false and the project
        // id.
        assertEquals(mapOf("isPassed" to false, "approvalRemark" to "照片不清楚", "projectId" to "201"), Gson().fromJson(sent("attendance/approval/replenishments/31/audit").single().body, Map::class.java))
        assertEquals("该申请已被处理", toast())
        // After the failed audit the detail stays open.
        assertTrue(!detail.isFinishing)
    }

    /**
     * Walks the mobile statistics screen: stepping the day, switching the team, picking a date
     * range in SelectDateActivity, the absent list with its paging, and one member's clock rows.
     */
    @Test
    fun mobileAttendanceStatisticsByTeamDayAndPeriod() {
        backend.answer("/dgtech/api/v1/attendance/team/daily/statistics", mapOf("totalNum" to 20, "absentNum" to 4, "clockNum" to 16))
        backend.answer("/dgtech/api/v1/attendance/team/period/statistics", mapOf("fullAttendanceNum" to 12, "absentNum" to 3, "replenishNum" to 2))
        backend.answer("/dgtech/api/v1/attendance/team/items", listOf(mapOf("avatarUrl" to "", "phoneNumber" to "13700000006", "teamItemId" to 41,
            "teamName" to "钢筋班组", "username" to "赵六", "workTypeName" to "钢筋工")))
        // Three clock rows: ABSENCE, an empty status and REPLENISHING. The member screen shows the
        // first and third rows and leaves the empty-status row out.
        backend.answer("/dgtech/api/v1/attendance/team/items/41/clocks", listOf(mapOf("clockDate" to "2024-05-01", "clockStatus" to "ABSENCE"),
            mapOf("clockDate" to "2024-05-02", "clockStatus" to ""), mapOf("clockDate" to "2024-05-03", "clockStatus" to "REPLENISHING")))
        val home = openMain()
        tapRow(home, "考勤统计")
        val stats = next() as NewAttendanceActivity
        val today = LocalDate.now()
        val yesterday = today.minusDays(1).toString()
        // The daily counts default to today and the first team, 301; splitting on & makes the
        // check independent of parameter order.
        assertTrue(query("attendance/team/daily/statistics").split("&").containsAll(listOf("teamId=301", "projectId=201", "searchDate=$today")))
        // The period counts default to yesterday as both start and end; on 2024-05-10, for
        // example, both dates are 2024-05-09.
        assertTrue(query("attendance/team/period/statistics").split("&").containsAll(listOf("startDate=$yesterday", "endDate=$yesterday")))
        // 16 clocked and 4 absent come from the daily answer; 12, 3 and 2 come from the period
        // answer.
        assertTrue(shown(stats).containsAll(listOf("钢筋班组", "16", "4", "累计全勤人数", "12", "累计缺勤人数", "3", "累计申请补卡", "2")))

        // Stepping back one day reloads the daily counts for yesterday.
        tap(stats, R.id.tvPre)
        assertTrue("searchDate=$yesterday" in query("attendance/team/daily/statistics"))
        // Opens the team chooser; picking the second team reloads both the daily and the period
        // counts with teamId 302.
        tap(stats, R.id.rlProject)
        tapRow(stats, "木工班组")
        assertTrue("teamId=302" in query("attendance/team/daily/statistics") && "teamId=302" in query("attendance/team/period/statistics"))

        tap(stats, R.id.llTime)
        // The date screen is started for a result, so its result intent is read here and handed
        // back by hand below.
        val pick = next() as SelectDateActivity
        val first = today.withDayOfMonth(1).toString()
        // the days of this month are the last ones listed
        for (day in listOf("1", "2")) views(screen(pick)).last { it is TextView && it.text.toString() == day && it.isShown }.performClick()
        val picked = shadowOf(pick).resultIntent
        // Delivers the date screen's result as if it had finished, which makes the statistics
        // screen reload the period counts with the new start.
        shadowOf(stats).receiveResult(Intent(stats, SelectDateActivity::class.java), shadowOf(pick).resultCode, picked)
        settle(backend)
        assertEquals(first, picked.getStringExtra("startTime"))
        assertTrue("startDate=$first" in query("attendance/team/period/statistics"))

        // The absent counter row opens the member list filtered by statisticType ABSENCE, keeping
        // team 302 and the chosen start date.
        tapRow(stats, "累计缺勤人数")
        val list = next() as NewAttendanceListActivity
        assertTrue(query("attendance/team/items").split("&").containsAll(listOf("statisticType=ABSENCE", "teamId=302", "startDate=$first")))
        assertTrue(shown(list).containsAll(listOf("缺卡", "赵六", "钢筋工", "钢筋班组")))
        // a page that fails to load is asked for again by the next load-more
        val loadMore = {
            list.findViewById<SmartRefreshLayout>(R.id.smart_refresh).onNestedScroll(list.findViewById(R.id.rvList), 0, 0, 0, 10)
            settle(backend)
        }
        // This answer is keyed with pageNo=2, so only the second page's request gets the 500; page
        // 1 keeps its earlier answer.
        backend.answer("/dgtech/api/v1/attendance/team/items?pageNo=2", mapOf("code" to 500, "msg" to "服务繁忙"))
        // The nested scroll reports 10 pixels of unconsumed downward scroll at the list's end,
        // which starts the refresh layout's load-more; this attempt gets the failure.
        loadMore()
        backend.answer("/dgtech/api/v1/attendance/team/items?pageNo=2", listOf(mapOf("avatarUrl" to "", "phoneNumber" to "13700000007",
            "teamItemId" to 42, "teamName" to "钢筋班组", "username" to "钱七", "workTypeName" to "钢筋工")))
        loadMore()
        // The retry asks for page 2 again rather than page 3, so the failed page was not counted
        // as loaded.
        assertTrue("pageNo=2" in query("attendance/team/items").split("&"))
        // Both pages' rows show together, because the second page is appended to the first rather
        // than replacing it.
        assertTrue(shown(list).containsAll(listOf("赵六", "钱七")))
        tapRow(list, "赵六")
        val member = next() as NewAttendanceListDetailActivity
        // The member's clock list keeps the statistic type the list was opened with.
        assertTrue("statisticType=ABSENCE" in query("attendance/team/items/41/clocks"))
        assertTrue(shown(member).containsAll(listOf("赵六", "缺卡", "考勤时间：2024-05-01", "未打卡", "补卡时间：2024-05-03", "审核中")))
        // The row whose clockStatus is empty is not shown.
        assertTrue("考勤时间：2024-05-02" !in shown(member))
        // a reload answered without data leaves no rows of the earlier answer
        backend.answer("/dgtech/api/v1/attendance/team/items/41/clocks", null)
        // Reopening the filter and confirming it reloads the clocks, which now get the null
        // answer.
        tap(member, R.id.llSelect)
        tapText(member, "确定")
        assertTrue("考勤时间：2024-05-01" !in shown(member))
    }

    /**
     * Switches the user to the machine-attendance corps, answers the overview and per-team
     * statistics, and opens the statistics row. It calls openMain itself, because the corps answer
     * must be in place before the dashboard decides which screen opens.
     */
    private fun machineAttendance(): AttendanceStatisticsActivity {
        backend.answer("/dgtech/api/v1/user/corps", corps("PROJECT", 2, mobile = false))
        // reportedAccessNum 80 is shown as the project total, while 90 and 75 drive the progress
        // ring.
        backend.answer("/dgtech/api/v1/attendance/overview", mapOf("supposedAccessNum" to 90, "actualAccessNum" to 75, "reportedAccessNum" to 80))
        backend.answer("/dgtech/api/v1/attendance/statistics", listOf(mapOf("teamId" to 301, "teamName" to "钢筋班组",
            "supposedAccessNum" to 30, "actualAccessNum" to 25, "reportedAccessNum" to 28), mapOf("teamId" to 302, "teamName" to "木工班组",
            "supposedAccessNum" to 20, "actualAccessNum" to 12, "reportedAccessNum" to 16)))
        val home = openMain()
        tapRow(home, "考勤统计")
        return next() as AttendanceStatisticsActivity
    }

    /**
     * One clock record for team 301; accessTime is a millisecond timestamp written as a string
     * when [clocked], and null otherwise.
     */
    private fun accessRecord(clocked: Boolean) = mapOf("realname" to "赵六", "phoneNumber" to "13700000006", "idCardNumber" to "110101199001011234",
        "avatarUrl" to "", "workTypeName" to "钢筋工", "teamId" to 301, "teamName" to "钢筋班组", "corpId" to 101, "projectId" to 201,
        "accessStatus" to clocked, "accessTime" to if (clocked) "1714546800000" else null)

    @Test
    fun machineAttendanceByMonthDayTeamAndLeave() {
        backend.answer("/dgtech/api/v1/attendance/clock/records", listOf(accessRecord(true)))
        backend.answer("/dgtech/api/v1/attendance/leave/records", listOf(mapOf("username" to "孙八", "workTypeName" to "木工",
            "phoneNumber" to "13700000008", "avatarUrl" to "")))
        val stats = machineAttendance()
        val today = LocalDate.now()
        assertTrue(query("attendance/statistics").split("&").containsAll(listOf("projectId=201", "searchDate=$today")))
        // Team 301's row shows 25 of 30 with 28 reported, and the month label is the current
        // month's number.
        assertTrue(shown(stats).containsAll(listOf("滨江花园二期", "${today.monthValue}月", "钢筋班组", "25", "/30", "上报人数：28人", "80")))
        val ring = stats.findViewById<CircleProgress>(R.id.circle_progress_bar)
        // The ring's maximum is supposedAccessNum 90 and its value is actualAccessNum 75.
        assertEquals(90f to 75, ring.maxValue to ring.value)
        tap(stats, R.id.mImgLeft)
        val before = today.minusMonths(1)
        // The previous month is sent as yyyy-MM, the first seven characters of the date; for
        // example, 2024-04-15 becomes 2024-04.
        assertTrue("searchDate=${before.toString().take(7)}" in query("attendance/overview"))
        assertEquals("${before.monthValue}月", stats.findViewById<TextView>(R.id.tvMonth).text.toString())

        tapRow(stats, "钢筋班组")
        val day = next() as AskForLeaveActivity
        // A team row opens the day list for that team with accessStatus=true, the clocked tab.
        assertTrue(query("attendance/clock/records").split("&").containsAll(listOf("teamId=301", "accessStatus=true")))
        // Formats the same timestamp in the JVM's default zone, so the expected clock time matches
        // the screen in any zone.
        val clock = java.text.SimpleDateFormat("HH:mm").format(java.util.Date(1714546800000))
        assertTrue(shown(day).containsAll(listOf("钢筋班组", "赵六", "钢筋工", "13700000006", clock)))
        // Answered before the tab switch, so the not-clocked tab's reload gets a record without
        // accessTime.
        backend.answer("/dgtech/api/v1/attendance/clock/records", listOf(accessRecord(false)))
        tap(day, R.id.tvNot)
        assertTrue("accessStatus=false" in query("attendance/clock/records"))
        // Each not-clocked row offers leave registration and missed-clock registration buttons.
        assertTrue(shown(day).containsAll(listOf("赵六", "请假登记", "补卡登记")))
        tapText(day, "请假人员")
        val leave = next() as LeavePeopleActivity
        assertTrue("teamId=301" in query("attendance/leave/records"))
        assertTrue(shown(leave).containsAll(listOf("钢筋班组", "孙八", "木工", "13700000008", "已请假")))
    }

    @Test
    fun codeColourShareAndExpectedHeadCount() {
        // Of 40 accesses, green 30 is 75%, yellow 6 is 15% and red 2 is 5%; green plus yellow, 36,
        // is 90%, yellow plus red, 8, is 20%, and unknown 2 is 5%.
        backend.answer("/dgtech/api/v1/attendance/percentage", mapOf("accessNum" to 40, "greenCodeNum" to 30, "yellowCodeNum" to 6,
            "redCodeNum" to 2, "unknownNum" to 2))
        val stats = machineAttendance()
        val today = LocalDate.now()
        tap(stats, R.id.tvGreenCode)
        val share = next() as GreenCodeDetailActivity
        // The share screen asks for today only, as both start and end date.
        assertTrue(query("attendance/percentage").split("&").containsAll(listOf("projectId=201", "startDate=$today", "endDate=$today")))
        assertEquals(listOf("75%", "15%", "5%", "90%", "20%", "5%"),
            listOf(R.id.tvGreen, R.id.tvYellow, R.id.tvRed, R.id.tvGreenYellow, R.id.tvYellowRed, R.id.tvOther).map { share.findViewById<TextView>(it).text.toString() })

        tap(stats, R.id.tvReport)
        val report = next() as UpdatePeopleActivity
        // 90 is the project's expected head count, and the team rows start from each team's
        // reportedAccessNum, 28 and 16; one day is chosen to begin with.
        assertTrue(shown(report).containsAll(listOf("填写应到人数", "已选1天", "90", "钢筋班组", "28", "木工班组", "16")))
        views(screen(report)).filterIsInstance<EditText>().first().setText("33") // 木工班组 left as shown
        // Opens the calendar dialog, where today is already chosen.
        tap(report, R.id.rlDate)
        tapText(report, "确定")
        assertEquals("至少要选中一天", toast()) // today, chosen beforehand, does not confirm alone
        // Picks a second day that is never today: the 1st, or the 2nd when today is the 1st.
        val day = if (today.dayOfMonth == 1) today.plusDays(1) else today.withDayOfMonth(1)
        // touchDay needs the calendar laid out, which the screen(report) call on this line does
        // first.
        touchDay(views(screen(report)).filterIsInstance<CalendarView>().single(), day)
        assertTrue("已选2天" in shown(report))
        tapText(report, "确定")
        // Confirming copies the day count to the form's date field.
        assertEquals("已选2天", report.findViewById<TextView>(R.id.tvDate).text.toString())
        // Counted before the report, so the reload it causes shows up as exactly one more request.
        val overviews = sent("attendance/overview").size
        tapText(report, "上报")
        // reportDates lists each picked day followed by a comma, including the last one; team 301
        // carries the edited 33 and team 302 keeps 16.
        assertEquals(JsonParser.parseString("""{"reportDates": "$today,$day,", "teams": [{"teamId": 301, "supposedAccessNum": 33},
            {"teamId": 302, "supposedAccessNum": 16}]}"""), body("attendance/report")) // the days shown as picked, today among them
        assertEquals("上报成功", toast())
        assertTrue(report.isFinishing)
        assertEquals(overviews + 1, sent("attendance/overview").size) // the statistics reload
    }

    /** Touches [day]'s cell in the calendar's month grid, as a finger would. */
    private fun touchDay(calendar: CalendarView, day: LocalDate) {
        // Finds the day's cell in a grid that starts on Sunday. DayOfWeek runs from Monday 1 to
        // Sunday 7, so % 7 puts Sunday in column 0; a month starting on Wednesday (3) puts day 10
        // at cell 3 + 9 = 12.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // The centre of the cell's column: cell 12 is column 5, so x is 5.5 sevenths of the width.
        val x = (cell % 7 + 0.5f) * calendar.width / 7
        // Each of the six rows is a sixth of the height: cell 12 is row 1, so y is 1.5 sixths of
        // the height.
        val y = (cell / 7 + 0.5f) * calendar.height / 6
        // A down and an up at the same point read as a tap; both events use time 0 and meta state
        // 0.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Runs the work the touch posted on the main looper before the caller reads the day count.
        idle()
    }

    /** Hands [a] a photo picked in the system's picker, after tapping [id]. */
    private fun pickPhoto(a: Activity, id: Int) {
        // The tap opens the picker; the picked photo then comes back as its result, and the upload
        // it starts is answered.
        tap(a, id)
        handBackPickedPhoto(a)
        settle(backend)
    }

    private fun tapSheetRow(sheet: Dialog, text: String) {
        // Searches the dialog's own window, which screen() does not include, and does not require
        // the row to be shown.
        var row = views(sheet.window!!.decorView).first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle(backend)
    }

    /** Picks a day in the date dialog, then a time in the time dialog when one follows. */
    private fun pickDate(date: LocalDate, hour: Int? = null) {
        // The newest dialog must be a DatePickerDialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, hence monthValue - 1; May becomes 4.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // Pressing the positive button delivers the date to the screen's listener, just as a
        // user's OK would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only screens that ask for a time open a TimePickerDialog after the date; the minute is
        // always set to 0, so hour 18 gives 18:00.
        if (hour != null) {
            val time = ShadowDialog.getLatestDialog() as TimePickerDialog
            time.updateTime(hour, 0)
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
    }

    @Test
    fun registerAMissedClockForAWorkerWhoDidNotClockIn() {
        backend.answer("/dgtech/api/v1/attendance/clock/records", listOf(accessRecord(false)))
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "{host}/files/proof.jpg", "fileName" to "proof.jpg"))
        val stats = machineAttendance()
        tapRow(stats, "钢筋班组")
        val day = next() as AskForLeaveActivity
        tap(day, R.id.tvNot)
        // tvCardRecord is the row's missed-clock button, and it starts the register screen for a
        // result.
        tapInRow(day, "赵六", R.id.tvCardRecord)
        val started = shadowOf(day).nextStartedActivityForResult
        // Built from the started intent so the register screen gets the worker's extras.
        val register = Robolectric.buildActivity(AttendanceSummitActivity::class.java, started.intent).setup().get()
        settle(backend)
        assertTrue(shown(register).containsAll(listOf("补卡登记", "人员姓名: 赵六", "所在班组: 钢筋班组", "提交")))
        tap(register, R.id.tv_manager_value)
        // The reason is picked from a sheet's list; the picked row's text becomes attendanceDesc.
        tapSheetRow(ShadowDialog.getLatestDialog(), "忘记打卡！")
        tap(register, R.id.tv_date_forget)
        // Sets the date to 2024-05-01 and then the hour to 18, which the field shows as text
        // starting with 2024-05-01 18:00.
        pickDate(LocalDate.of(2024, 5, 1), hour = 18)
        assertTrue(register.findViewById<TextView>(R.id.tv_date_forget).text.startsWith("2024-05-01 18:00"))
        pickPhoto(register, R.id.iv_upload_capture)
        // Picking the photo uploads it at once with one POST, before the form is submitted.
        assertEquals("POST", sent("common/upload").single().method)

        tap(register, R.id.btn_action)
        val record = body("backlog/attendance/records")
        // teamItemId is sent as the string 301, the worker's teamId, alongside the picked reason
        // and the REPLENISH type.
        assertEquals(listOf("301", "忘记打卡！", "REPLENISH"), listOf("teamItemId", "attendanceDesc", "attendanceType").map { record[it].asString })
        assertTrue(record["attachmentUrl"].asString.endsWith("/files/proof.jpg") && record["attendanceTime"].asString.startsWith("2024-05-01 18:00"))
        assertEquals("提交成功", toast())
        assertTrue(register.isFinishing)
        // Counted before the result is handed back, so exactly one list reload follows.
        val lists = sent("attendance/clock/records").size
        // Returns the register screen's result code to the day list as its result, with no data.
        shadowOf(day).receiveResult(started.intent, shadowOf(register).resultCode, null)
        settle(backend)
        assertEquals(lists + 1, sent("attendance/clock/records").size)
    }

    @Test
    fun refusedRegistrationShowsTheServersMessage() {
        // The POST prefix limits this failure to submitting the record; its msg is what the screen
        // must toast.
        backend.answer("POST /dgtech/api/v1/backlog/attendance/records", mapOf("code" to 50011, "msg" to "该工人今日已登记"))
        val stats = machineAttendance()
        // Starts the register screen directly from the statistics screen with the worker's
        // details; as the next assertion shows, this call opens the leave form.
        AttendanceSummitActivity.start(stats, 2, java.util.Calendar.getInstance(), "13700000006", "赵六", "", "", 301, 101, 201, "钢筋班组")
        val leave = Robolectric.buildActivity(AttendanceSummitActivity::class.java, shadowOf(stats).nextStartedActivityForResult.intent).setup().get()
        settle(backend)
        assertTrue(shown(leave).containsAll(listOf("请假登记", "请假原因")))
        // The leave form has exactly one text field, and it holds the reason.
        views(screen(leave)).filterIsInstance<EditText>().single().setText("家中有事")
        tap(leave, R.id.btn_action)
        assertEquals("家中有事", body("backlog/attendance/records")["attendanceDesc"].asString)
        assertEquals("该工人今日已登记", toast())
        assertTrue(!leave.isFinishing)
    }

    @Test
    fun exportTheMobileAttendanceReportAndShareIt() {
        // The bytes the saved file must hold; the server answers them Base64-encoded without line
        // breaks.
        val xls = "考勤表".toByteArray()
        backend.answer("/dgtech/api/v1/attendance/mobile/statistics/export", android.util.Base64.encodeToString(xls, android.util.Base64.NO_WRAP))
        val home = openMain()
        tapRow(home, "考勤统计")
        val stats = next() as NewAttendanceActivity
        tapText(stats, "导出")
        val export = next() as ExportTableActivity
        ShadowSystemClock.advanceBy(Duration.ofHours(1)) // past any earlier tap that the double-tap guard remembers
        tapText(export, "生成报表")
        // Generating a report before a start date is picked is refused first.
        assertEquals("请选择开始日期", toast())
        tap(export, R.id.rlStart)
        pickDate(LocalDate.of(2024, 5, 1))
        tap(export, R.id.rlEnd)
        pickDate(LocalDate.of(2024, 5, 31))
        tap(export, R.id.rlPeople)
        // The team sheet accepts several rows, and the picked names are joined with a comma.
        tapRow(export, "钢筋班组")
        tapRow(export, "木工班组")
        tapText(export, "确定")
        assertEquals("钢筋班组,木工班组", export.findViewById<TextView>(R.id.tvProjectPeo).text.toString())
        // Two seconds later counts as a new tap for the double-tap guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tapText(export, "生成报表")
        // The query is URL-decoded before splitting, since characters such as the comma in teamIds
        // may be sent encoded.
        val asked = java.net.URLDecoder.decode(query("attendance/mobile/statistics/export"), "UTF-8").split("&")
        assertTrue(asked.containsAll(listOf("projectId=201", "startDate=2024-05-01", "endDate=2024-05-31", "teamIds=301,302")))

        val report = next() as ReportActivity
        // The report screen shows the date range, the teams, the signed-in user's realname and
        // today's date.
        assertTrue(shown(report).containsAll(listOf("生成成功", "2024-05-01-2024-05-31", "钢筋班组,木工班组", "周经理", LocalDate.now().toString())))
        // The download is written to MyDownload/reportNew.xls under external storage and must hold
        // exactly the decoded bytes.
        assertTrue(xls.contentEquals(File(Environment.getExternalStorageDirectory(), "MyDownload/reportNew.xls").readBytes()))
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // WeChat is not installed here
        tapText(report, "分享给微信好友")
        assertEquals("请先安装微信", toast())
    }

    @Test
    fun issueAMembersFacePhotoToTheMachines() {
        backend.answer("/dgtech/api/v1/team/duty/statistics", mapOf("totalDutyNum" to 12, "totalRemoveNum" to 1, "teams" to listOf(mapOf(
            "teamId" to 301, "teamName" to "钢筋班组", "dutyNum" to 12, "removeNum" to 1, "supposedAccessNum" to 0, "actualAccessNum" to 0))))
        backend.answer("/dgtech/api/v1/team/items", listOf(mapOf("avatarUrl" to "", "createTime" to "2024-04-01 08:00", "educationCode" to "",
            "educationCodeType" to "GREEN", "educationCodeUrl" to "", "isTeamLeader" to false, "isSelf" to false, "teamItemId" to 41, "username" to "赵六")))
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "{host}/files/face.jpg", "fileName" to "face.jpg"))
        val home = openMain()
        tapRow(home, "考勤人脸管理")
        val groups = next() as AttendanceClassGroupActivity
        // The team list asks for the project answered in setUp.
        assertTrue("projectId=201" in query("team/duty/statistics"))
        // the teams come as one page: swiping up at the list's end asks for no more
        drag(views(screen(groups)).filterIsInstance<RecyclerView>().first { it.isShown }, 300f, 100f)
        settle(backend)
        assertTrue(sent("team/duty/statistics").none { "pageNo=2" in it.query.orEmpty() })
        // The team appears once, so the swipe did not append a second copy of the page.
        assertEquals(1, shown(groups).count { it == "钢筋班组 (12人)" })
        tapText(groups, "申请") // the top bar's apply item
        assertEquals(ApplyForClassActivity::class.java.name, started())
        tapRow(groups, "钢筋班组 (12人)")
        val members = next() as AttendanceClassMembersActivity
        // A team row opens the member list on the on-duty tab, with exitStatus=false.
        assertTrue(query("team/items").split("&").containsAll(listOf("teamId=301", "exitStatus=false")))
        assertTrue(shown(members).containsAll(listOf("钢筋班组 (12人)", "在岗", "离岗", "赵六", "扫码加入时间：2024-04-01 08:00")))
        tapRow(members, "赵六")
        val face = next() as ChangeAvatarActivity
        // Uploading before a photo is picked only shows a hint and sends nothing.
        tap(face, R.id.btn_upload)
        assertEquals("请点击换图片!", toast())
        assertTrue(sent("common/upload").isEmpty())
        pickPhoto(face, R.id.tv_change_photo)
        tap(face, R.id.btn_upload)
        // Issuing sends the uploaded link together with the member's teamItemId from the list row.
        val issued = body("attendance/machine/face/issue")
        assertTrue(issued["faceImageUrl"].asString.endsWith("/files/face.jpg"))
        assertEquals(41, issued["teamItemId"].asInt)
        assertEquals("下发成功!", toast())
        // The tip opens the PDF viewer.
        tap(face, R.id.tv_tip_normal)
        assertEquals(PDFActivity::class.java.name, started())
    }

    @Test
    fun ownFacePhotoScreenOpensByPhone() {
        // Starts the face screen by phone number instead of from a member row.
        ChangeAvatarActivity.startByPhone(openMain(), "13900000009")
        assertTrue("更换考勤机人脸照片" in shown(next()))
    }

    @Test
    fun teamListKeepsItsProjectWhenRecreated() {
        backend.answer("/dgtech/api/v1/team/duty/statistics", mapOf("totalDutyNum" to 12, "totalRemoveNum" to 1, "teams" to listOf(mapOf(
            "teamId" to 301, "teamName" to "钢筋班组", "dutyNum" to 12, "removeNum" to 1, "supposedAccessNum" to 0, "actualAccessNum" to 0))))
        tapRow(openMain(), "考勤人脸管理")
        // Built from the intent the tap started, so recreate can be called on its controller.
        val groups = Robolectric.buildActivity(AttendanceClassGroupActivity::class.java, nextStarted()!!).setup()
        groups.recreate() // a rotation
        // After recreate the screen still asks for its project's teams and shows them.
        settle(backend)
        assertTrue("钢筋班组 (12人)" in shown(groups.get()))
    }

    /**
     * A legacy team record: 9 of 10 in, 1 on leave and 0 removed; of its two machines, only M-01
     * has status 1, which is shown as connected.
     */
    private val team = mapOf("accessPersonCount" to 9, "name" to "钢筋班组", "teamId" to 301, "totalPersonCount" to 10, "status" to 1,
        "leaveCount" to 1, "removedCount" to 0, "machineStatus" to listOf(mapOf("serialNo" to "M-01", "status" to 1), mapOf("serialNo" to "M-02", "status" to 0)))

    /**
     * Answers the legacy /api paths for the project list, the project's team summary, the person
     * sync and a team's people; call it before the screens open.
     */
    private fun legacyData() {
        backend.answer("/api/v3/project/list4Category", listOf(mapOf("id" to 201, "icorpid" to "101", "vprojectname" to "滨江花园二期", "type" to "1")))
        backend.answer("/api/project/getTeamAccessRecord", mapOf("accessPersonCount" to 18, "totalPersonCount" to 20, "teamInfos" to listOf(team)))
        backend.answer("/api/teamCheckinRelate/getAllProjectPersons", mapOf("code" to 0, "msg" to "同步完成"))
        backend.answer("/api/team/getTeamAccessRecord", mapOf("list" to listOf(mapOf("headerImg" to "", "name" to "赵六", "phone" to "13700000006",
            "idcard" to "110101199001011234", "isAccess" to 0, "isReissue" to 0, "isLeave" to 0, "workType" to "钢筋工", "projectId" to "201",
            "corpId" to "101", "teamId" to "301", "isRemoved" to false, "isStudy" to true))))
    }

    @Test
    fun legacyProjectCalendarMachinesAndDayLists() {
        legacyData()
        val main = openMain()
        AttendanceProjectActivity.start(main)
        val projects = next()
        tapRow(projects, "滨江花园二期")
        val detail = next() as AttendanceDetailActivity
        // Runs the detail screen's delayed work before its requests are answered; the sync and
        // summary requests are checked afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        settle(backend)
        val today = LocalDate.now()
        // The sync posts the project id as a string under iprojectid.
        assertEquals("""{"iprojectid":"201"}""", backend.requests.last { it.path == "/api/teamCheckinRelate/getAllProjectPersons" }.body)
        assertEquals("同步完成", toast())
        assertTrue(backend.requests.last { it.path == "/api/project/getTeamAccessRecord" }.query!!.split("&").containsAll(listOf("projectId=201", "date=$today")))
        // 18 / 20 is the project's in count over its total, and 9 / 10 / 1 / 0 is the team's in,
        // total, leave and removed counts; two machines are bound, and one of them is connected.
        assertTrue(shown(detail).containsAll(listOf("滨江花园二期(${today.monthValue}月)", "${today.year}年", "18 / 20", "钢筋班组", "9 / 10 / 1 / 0",
            "考勤机状态: 绑定2台, 其中1台连接成功")))
        tapInRow(detail, "钢筋班组", R.id.btn_status)
        // The status dialog lists each machine by serial, reading status 1 as connected and 0 as
        // disconnected; the texts are trimmed because they carry padding.
        assertTrue(texts(ShadowDialog.getLatestDialog()).map { it.trim() }.containsAll(listOf("考勤机序列号M-01   状态: 连接成功", "考勤机序列号M-02   状态: 断开连接")))
        ShadowDialog.getLatestDialog().dismiss()
        // The update button posts the project id to updateBatchMachineStatus.
        tap(detail, R.id.btn_update)
        assertEquals("""{"iprojectid":"201"}""", backend.requests.last { it.path == "/api/devOps/updateBatchMachineStatus" }.body)
        assertEquals("更新成功!", toast())

        tapRow(detail, "钢筋班组")
        val day = next() as AttendanceItemActivity
        // The day list opens on the clocked tab and requests isAccess=1.
        assertTrue(shown(day).containsAll(listOf("钢筋班组($today)", "已打卡", "未打卡", "统计说明", "赵六")))
        assertTrue(backend.requests.any { it.path == "/api/team/getTeamAccessRecord" && "isAccess=1" in it.query.orEmpty() })
        (views(screen(day)).first { it is TextView && it.text.toString() == "未打卡" }.parent as View).performClick() // the tab
        settle(backend)
        assertTrue(backend.requests.last { it.path == "/api/team/getTeamAccessRecord" }.query!!.split("&").containsAll(listOf("teamId=301", "isAccess=0")))
        assertTrue(shown(day).containsAll(listOf("手机号码: 13700000006", "工种: 钢筋工", "请假登记")))
        val page = day.supportFragmentManager.fragments[1].requireView() // pages: clocked, not clocked
        // fragments[1] is the not-clocked page; searching it alone avoids the same row on the
        // clocked page, which got the same answer.
        tapInRow(day, "赵六", R.id.btn_action_1, page)
        val leave = nextStarted()!!
        assertEquals(AttendanceSummitActivity::class.java.name, leave.component!!.className)
        tapInRow(day, "赵六", R.id.tv_phone, page)
        val dial = nextStarted()!!
        // Tapping the phone number starts a dial intent with a tel: URI, not a call.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:13700000006"), dial.action to dial.data)

        tap(detail, R.id.tv_select_date)
        val sheet = ShadowDialog.getLatestDialog()
        val months = sheet.findViewById<android.widget.NumberPicker>(R.id.wheel_view_two)
        // Picks January, or February when this month is January, so the month always changes.
        val picked = if (today.monthValue == 1) 2 else 1
        // The wheel counts months from 0; the listener is called as the wheel would call it when
        // scrolled from this month to the picked one.
        shadowOf(months).onValueChangeListener.onValueChange(months, today.monthValue - 1, picked - 1)
        click(sheet, "确定")
        settle(backend)
        assertTrue("滨江花园二期(${picked}月)" in shown(detail))
        // The reload asks for the first day of the picked month in the current year.
        assertTrue("date=${today.withDayOfMonth(1).withMonth(picked)}" in backend.requests.last { it.path == "/api/project/getTeamAccessRecord" }.query!!)
    }

    @Test
    fun dayListAndMonthlySheetKeepTheirRecordWhenRecreated() {
        legacyData()
        val main = openMain()
        // TeamInfo is built by passing the team map through Gson, giving the same shape as the
        // server's answer.
        AttendanceItemActivity.start(main, Gson().fromJson(Gson().toJson(team), TeamInfo::class.java), java.util.Calendar.getInstance())
        // Calling recreate after setup checks that the team and date extras are still in place.
        val day = Robolectric.buildActivity(AttendanceItemActivity::class.java, nextStarted()).setup().recreate().get()
        settle(backend)
        assertTrue("钢筋班组(${LocalDate.now()})" in shown(day))

        MemberAttendanceActivity.start(main, Gson().fromJson("""{"yearsMonth": "2024-05", "name": "赵六"}""", MemberAttendance::class.java))
        val sheet = Robolectric.buildActivity(MemberAttendanceActivity::class.java, nextStarted()).setup().recreate().get()
        assertTrue(shown(sheet).containsAll(listOf("2024-05", "赵六")))
    }

    @Test
    fun legacyCheckListMonthlySheetAndUploadChain() {
        legacyData()
        val main = openMain()
        val teamInfo = Gson().fromJson(Gson().toJson(team), TeamInfo::class.java)
        // startByOne opens the check list for one team, which asks for the not-clocked people with
        // isAccess=0.
        AttendanceCheckActivity.startByOne(main, teamInfo, java.util.Calendar.getInstance())
        val check = next()
        assertTrue(shown(check).containsAll(listOf("补卡登记", "赵六", "13700000006", "确定")))
        assertTrue("isAccess=0" in backend.requests.last { it.path == "/api/team/getTeamAccessRecord" }.query.orEmpty())

        // The monthly sheet shows the record's fields with their units, for example advancePay 500
        // as 500元 and st1 8 as 8小时.
        MemberAttendanceActivity.start(main, Gson().fromJson("""{"yearsMonth": "2024-05", "name": "赵六", "postName": "钢筋工",
            "teamName": "钢筋班组", "st1": "8", "daysTotal": 22, "durationTotal": "176", "advancePay": 500}""", MemberAttendance::class.java))
        val sheet = next()
        assertTrue(shown(sheet).containsAll(listOf("个人考勤", "年月", "2024-05", "姓名", "赵六", "1号", "8小时", "天数总计(天)", "22", "预发工资总计", "500元")))

        // The upload chain goes from project to team to member names; the names are checked as the
        // screen lists them.
        AttendanceUploadProjectActivity.start(main)
        tapRow(next(), "滨江花园二期")
        val upload = next()
        assertTrue(shown(upload).containsAll(listOf("18 / 20", "钢筋班组")))
        tapRow(upload, "钢筋班组")
        val names = next()
        assertTrue(shown(names).containsAll(listOf("张三 （13800000001）", "李四 （13800000002）")))
    }
}
