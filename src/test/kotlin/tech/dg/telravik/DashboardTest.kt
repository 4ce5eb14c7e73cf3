/*
 * Drives the signed-in dashboard, the to-do tab, the follow-up screens and the message centre in
 * Robolectric against a BackendStub whose answers are keyed by request path. Each test adds the
 * answers it needs on top of those from setUp, opens MainActivity through openMain, then taps
 * views found by id or by shown text, and every tap helper runs settle(backend) before control
 * returns. Assertions read the laid-out screen, the class of the next started activity, toasts,
 * and the requests the stub recorded, checking their paths, queries, bodies and methods. The
 * backend and the MainActivity controller are per-test state shared by all helpers, and openMain
 * must run before dashboard().
 */
package tech.dg.telravik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.MessageAttachFilesActivity
import tech.dg.telravik.ui.attendance.AttendanceSummitActivity
import tech.dg.telravik.ui.attendance.ChangeAvatarActivity
import tech.dg.telravik.ui.home.FollowUpRecordActivity
import tech.dg.telravik.ui.home.FollowUpRecordDetailActivity
import tech.dg.telravik.ui.home.HomeFragment2
import tech.dg.telravik.ui.home.SelectProjectActivity
import tech.dg.telravik.ui.info.UserInfoActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.main.message.MessageActivity
import tech.dg.telravik.ui.main.message.MessageSubListActivity
import tech.dg.telravik.ui.setting.UserSettingActivity
import tech.dg.telravik.ui.sign.MySignActivity
import tech.dg.telravik.ui.todo.AuditActivity
import tech.dg.telravik.ui.todo.ClassGroupManagerActivity
import tech.dg.telravik.ui.todo.ClockActivity
import tech.dg.telravik.ui.todo.NewAttendanceActivity
import tech.dg.telravik.ui.todo.TodoDetailActivity
import tech.dg.telravik.widget.progress.CircleProgress

/** Manager dashboard, team-leader to-dos, following up a to-do, follow-up records, messages. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Created fresh in setUp and closed in tearDown, so each test starts from the same default
     * answers.
     */
    private lateinit var backend: BackendStub
    /**
     * Set only by openMain; dashboard() and the pause and resume steps read it, so they need
     * openMain first.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Builds the user/corps answer: one corp with one role. Each flag feeds one field, so a test
     * can turn parts of the dashboard off: closed feeds attendanceClosed, security feeds
     * rectificationMenuSwitch, insurance feeds insuranceMenuSwitch and mobile feeds
     * mobileAttendanceSwitch. With the defaults (0, 1, 1, false) the attendance, safety and
     * insurance entries all show, as managerDashboardShowsProjectNumbersAndSwitchesProject checks.
     */
    private fun corps(role: String, roleId: Int, closed: Int = 0, security: Int = 1, insurance: Int = 1, mobile: Boolean = false) =
        listOf(mapOf("corpId" to 101, "corpName" to "城建一公司", "attendanceClosed" to closed, "insuranceMenuSwitch" to insurance,
            "rectificationMenuSwitch" to security, "mobileAttendanceSwitch" to mobile,
            "roles" to listOf(mapOf("roleType" to role, "roleId" to roleId, "roleName" to "管理员"))))

    @Before
    fun setUp() {
        // Default answers: the profile, two projects with 201 as the current one in user/code, the
        // overview, attendance and backlog counts, and two message types with 1 and 2 unread,
        // making 3. Tests assert on these numbers, so changing one changes the expected texts.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": {"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1},
                "/dgtech/api/v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}, {"projectId": 202, "projectName": "江北新城"}],
                "/dgtech/api/v1/overview/statistics": {"dutyItemNum": 86, "newItemNum": 12, "totalItemNum": 128},
                "/dgtech/api/v1/attendance/overview": {"supposedAccessNum": 90, "actualAccessNum": 75},
                "/dgtech/api/v1/backlog/statistics": {"redCodeNum": 3, "yellowCodeNum": 5, "greenCodeNum": 120, "unauthenticatedNum": 2,
                  "absenteeismNum": 15, "stdUnfinishedNum": 4, "insuranceWarnNum": 1, "unreviewedReplenishmentNum": 6,
                  "redCodeFollowUpStatus": true},
                "/dgtech/api/v1/user/message/index": {"totalUnreadNum": 3, "list": [
                  {"messageType": "REVIEW", "unreadNum": 1, "content": "王五申请加入钢筋班组"},
                  {"messageType": "SYSTEM", "unreadNum": 2, "content": "系统维护通知"}]},
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 0, "educationCodeType": "GREEN"},
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false}, "/api/common/getCommonToken": "common-1"}"""
        )
        // The default role is PROJECT; tests for other roles answer this path again before
        // openMain.
        backend.answer("/dgtech/api/v1/user/corps", corps("PROJECT", 2))
    }

    @After
    fun tearDown() = backend.close()

    /** The app after consent with a signed-in user, whose role the app fetches from `user/corps`. */
    private fun signedIn() {
        // Signs in with the same profile that setUp answers for user/profile.
        signIn(backend, "tok-9", """{"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1}""")
    }

    private fun openMain(): MainActivity {
        signedIn()
        // setup() runs create, start and resume; the controller is kept so tests can pause and
        // resume the screen later.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs before returning, so every caller asserts on the screen after settle, not straight
        // after setup.
        settle(backend)
        return main.get()
    }

    /**
     * single fails the test if MainActivity holds no HomeFragment2 or more than one; requireView
     * fails if the fragment has no view yet.
     */
    private fun dashboard() = main.get().supportFragmentManager.fragments.single { it is HomeFragment2 }.requireView()

    /** The screen as a phone lays it out. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // 1 shl 30 is View.MeasureSpec.EXACTLY, so the decor view is measured and laid out at
        // exactly 1080 × 2340 pixels; onScreen and isShown checks then run against this layout.
        measure(1080 or (1 shl 30), 2340 or (1 shl 30))
        layout(0, 0, 1080, 2340)
    }

    /**
     * A missing id fails with a NullPointerException, since findViewById returns null.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps the list row (or grid cell) that shows [text]. */
    private fun tapRow(a: Activity, text: String) {
        // Only a TextView whose text equals text exactly and which isShown counts; the first such
        // view in the order views() gives wins, so a label shown twice picks the earliest one.
        var row = views(screen(a)).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs from the label to the direct child of a RecyclerView, the row itself, which is
        // what gets clicked; the label must lie inside a RecyclerView for the climb to stop.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle(backend)
    }

    /** Taps the view [id] inside the list row that shows [text]. */
    private fun tapInRow(a: Activity, text: String, id: Int) {
        // Unlike tapRow, a hidden match is also taken, so the row may lie off the laid-out screen.
        var row = views(screen(a)).first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        // The id is looked up within that row only, so R.id.llFollowUp hits the follow-up view of
        // the matching row, not of the first row.
        row.findViewById<View>(id).performClick()
        settle(backend)
    }

    private fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle(backend)
    }

    /**
     * Paths are given without the /dgtech/api/v1/ prefix; the result keeps the stub's recording
     * order.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * Reads the most recent matching request, so after a reload it gives the latest parameters;
     * last() fails if none was sent, and a request without a query gives an empty string.
     */
    private fun query(path: String) = sent(path).last().query.orEmpty()

    /**
     * Gives only the class name, or null when nextStarted() gives nothing, so tests compare it
     * with a class's name.
     */
    private fun started() = nextStarted()?.component?.className

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun managerDashboardShowsProjectNumbersAndSwitchesProject() {
        val home = openMain()
        // the overview figures, the attendance ring and the message button, each with its word, on the phone screen
        listOf(R.id.tvTotalNum2, R.id.tvTodayOnLineNum2, R.id.tvTodayOnLineTotalNum2, R.id.tvTrainingNum2, R.id.circle_progress_bar2,
            R.id.tvGreen2, R.id.tvRed2, R.id.fl_msg_container, R.id.rlFollowRecord2).forEach { assertTrue(onScreen(dashboard().findViewById(it))) }
        // The ring's label holds a line break, so the expected text carries \n.
        assertTrue(texts(dashboard()).containsAll(listOf("在册总人数", "今日在岗", "新增人数", "在岗人数", "今日考勤\n实到人数 / 应到人数", "消息")))
        assertEquals("滨江花园二期", text(home, R.id.tvCurrentProject2))
        // From overview/statistics: totalItemNum 128, dutyItemNum 86 and newItemNum 12 go to the
        // three views in that order.
        assertEquals(listOf("128", "86", "12"), listOf(R.id.tvTotalNum2, R.id.tvTodayOnLineNum2, R.id.tvTodayOnLineTotalNum2).map { text(home, it) })
        // From backlog/statistics: greenCodeNum 120, yellowCodeNum 5 and redCodeNum 3.
        assertEquals(listOf("120", "5", "3"), listOf(R.id.tvGreen2, R.id.tvYellow2, R.id.tvRed2).map { text(home, it) })
        val ring = home.findViewById<CircleProgress>(R.id.circle_progress_bar2)
        // The ring's maximum is supposedAccessNum, 90 as a Float, and its value is
        // actualAccessNum, 75.
        assertEquals(90f to 75, ring.maxValue to ring.value)
        // Both loads carry the current project from the user/code answer, 201.
        assertTrue("projectId=201" in query("overview/statistics") && "projectId=201" in query("backlog/statistics"))
        val shown = texts(screen(home))
        // The stub sets redCodeFollowUpStatus true, and the red row is expected with the
        // followed-up label while the yellow row, with no status, offers to follow up.
        assertTrue(shown.containsAll(listOf("红码", "人数：3人", "已跟进", "黄码", "人数：5人", "去跟进", "未考勤", "人数：15人", "保险合同跟进")))
        assertTrue(shown.containsAll(listOf("班组管理", "课程大纲", "劳务花名册", "签字授权", "考勤统计", "考勤人脸管理", "质安整改", "整改罚单", "专题培训")))

        // This grid cell only shows a toast; no activity is expected.
        tapRow(home, "考勤设备")
        assertEquals("暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast())
        tapRow(home, "签字授权")
        assertEquals(MySignActivity::class.java.name, started())
        // The avatar opens a menu whose items are then found by their text on the laid-out screen.
        tap(home, R.id.mImgHead2)
        click(screen(home), "个人信息")
        assertEquals(UserInfoActivity::class.java.name, started())
        click(screen(home), "设置")
        assertEquals(UserSettingActivity::class.java.name, started())

        tap(home, R.id.tvCurrentProject2)
        // launchNext gives the SelectProjectActivity that MainActivity started, as a live screen
        // the test can tap in.
        val select = launchNext() as SelectProjectActivity
        tapRow(select, "江北新城")
        click(screen(select), "确定")
        assertTrue(select.isFinishing)
        // After the selector finishes, MainActivity is paused and resumed and settled; only then
        // are the new project name and projectId=202 in every figure request asserted.
        main.pause().resume()
        settle(backend)
        assertEquals("江北新城", text(home, R.id.tvCurrentProject2))
        assertTrue("projectId=202" in query("overview/statistics") && "projectId=202" in query("attendance/overview"))
        assertTrue("projectId=202" in query("backlog/statistics"))
    }

    @Test
    fun gridAndTodoRowsFollowTheSwitches() {
        // A CORP role with attendance closed and both menu switches off.
        backend.answer("/dgtech/api/v1/user/corps", corps("CORP", 1, closed = 1, security = 0, insurance = 0))
        val home = openMain()
        val shown = texts(screen(home))
        assertTrue(shown.containsAll(listOf("班组管理", "签字授权", "岗前档案库", "微课配置", "红码", "黄码", "未完成实名")))
        // With closed=1 every attendance entry is absent, with security=0 the safety entries, with
        // insurance=0 the insurance row; the list also covers the to-do rows tied to them.
        assertFalse(shown.any { it in listOf("考勤统计", "考勤人脸管理", "考勤设备", "质安整改", "整改罚单", "未考勤", "未完成交底", "保险合同跟进", "补卡审批") })
        // The today section is hidden as well.
        assertEquals(View.GONE, home.findViewById<View>(R.id.rlToday2).visibility)
    }

    @Test
    fun teamLeaderTodoTabCountsAndShortcuts() {
        // A team leader with mobile attendance on, which is the case where the clock-in entry is
        // expected.
        backend.answer("/dgtech/api/v1/user/corps", corps("TEAM", 3, mobile = true))
        val home = openMain()
        tap(home, R.id.rabTodo)
        val shown = texts(screen(home))
        // The to-do tab uses the same backlog counts as the dashboard, among them absenteeismNum
        // 15 and unreviewedReplenishmentNum 6.
        assertTrue(shown.containsAll(listOf("待办", "红码", "人数：3人", "今日未考勤", "人数：15人", "未完成交底", "补卡审批", "人数：6人")))
        assertTrue("projectId=201" in query("backlog/statistics"))

        tapRow(home, "班组管理")
        assertEquals(ClassGroupManagerActivity::class.java.name, started())
        tapRow(home, "签字授权")
        assertEquals(MySignActivity::class.java.name, started())
        tapRow(home, "考勤统计")
        assertEquals(NewAttendanceActivity::class.java.name, started())
        // Granted before the clock-in tap, so that tap is expected to start ClockActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        tapRow(home, "考勤打卡")
        assertEquals(ClockActivity::class.java.name, started())
        // The follow-up view inside the replenishment row opens the audit screen.
        tapInRow(home, "补卡审批", R.id.llFollowUp)
        assertEquals(AuditActivity::class.java.name, started())

        // a team leader's follow-up urges the workers
        backend.answer("/dgtech/api/v1/backlog/code/items", mapOf("totalNum" to 1, "dataList" to listOf(worker("赵六", "RED"))))
        // An empty nextNotificationTime is answered here, unlike the far-future time in
        // followUpAbsentWorkersFromDashboard, after which the button is disabled.
        backend.answer("/dgtech/api/v1/backlog/leader/notification/send", mapOf("lastNotificationTime" to "2024-05-01 09:00:00", "nextNotificationTime" to ""))
        tapInRow(home, "红码", R.id.llFollowUp)
        val detail = launchNext() as TodoDetailActivity
        // Only the educationCodeType parameter is compared, so other query parameters may change;
        // single fails if it appears twice or not at all.
        assertEquals("educationCodeType=RED", query("backlog/code/items").split("&").single { it.startsWith("educationCodeType") })
        click(screen(detail), "点击督促工人学习")
        // single also checks that one tap sends exactly one notification.
        val body = JsonParser.parseString(sent("backlog/leader/notification/send").single().body).asJsonObject
        assertEquals("RED_CODE", body["notificationType"].asString)
        assertEquals("点击督促工人学习成功", ShadowToast.getTextOfLatestToast())
        // The lastNotificationTime from the answer is shown on the detail screen.
        assertTrue("2024-05-01 09:00:00" in texts(screen(detail)))
    }

    @Test
    fun teamLeaderFollowsUpUnfinishedBriefings() {
        backend.answer("/dgtech/api/v1/user/corps", corps("TEAM", 3))
        // The briefing follow-up reads backlog/std/items, not backlog/code/items.
        backend.answer("/dgtech/api/v1/backlog/std/items", mapOf("totalNum" to 1, "dataList" to listOf(worker("赵六", "GREEN"))))
        backend.answer("/dgtech/api/v1/backlog/leader/notification/send", mapOf("lastNotificationTime" to "2024-05-01 09:00:00", "nextNotificationTime" to ""))
        val home = openMain()
        tap(home, R.id.rabTodo)
        tapInRow(home, "未完成交底", R.id.llFollowUp)
        val detail = launchNext() as TodoDetailActivity
        // The list query asks for type STD.
        assertEquals("educationCodeType=STD", query("backlog/std/items").split("&").single { it.startsWith("educationCodeType") })
        assertTrue(texts(screen(detail)).containsAll(listOf("未完成交底人数：1人", "赵六")))
        click(screen(detail), "点击督促工人学习")
        // The briefing notification type is STD, where the red-code follow-up sends RED_CODE.
        assertEquals("STD", JsonParser.parseString(sent("backlog/leader/notification/send").single().body).asJsonObject["notificationType"].asString)
    }

    /**
     * One worker record with the fields the follow-up lists read; code sets the education colour.
     * Its phoneNumber is the number the call intent in followUpAbsentWorkersFromDashboard must
     * dial.
     */
    private fun worker(name: String, code: String) = mapOf("realname" to name, "phoneNumber" to "13700000006", "teamName" to "钢筋班组",
        "educationCodeType" to code, "attendanceType" to 0, "idCardNumber" to "110101199001011234", "projectId" to 201, "teamId" to 301,
        "corpId" to 101, "teamItemId" to 41, "workTypeName" to "钢筋工", "avatarUrl" to "", "teamLeaderName" to "李班长", "teamLeaderPhoneNumber" to "13700000001")

    @Test
    fun followUpAbsentWorkersFromDashboard() {
        // Two workers, one yellow and one green, so the list shows both colour labels.
        backend.answer("/dgtech/api/v1/backlog/absence/items", mapOf("totalNum" to 2, "lastNotificationTime" to "", "nextNotificationTime" to "",
            "dataList" to listOf(worker("赵六", "YELLOW"), worker("钱七", "GREEN"))))
        backend.answer("/dgtech/api/v1/combobox/teams", listOf(mapOf("teamId" to 301, "teamName" to "钢筋班组"), mapOf("teamId" to 302, "teamName" to "木工班组")))
        // The answered nextNotificationTime lies far in the future, so after this send the notify
        // button stays disabled.
        backend.answer("/dgtech/api/v1/backlog/admin/notification/send", mapOf("lastNotificationTime" to "2024-05-01 09:00:00", "nextNotificationTime" to "2099-01-01 00:00:00"))
        val home = openMain()
        tapRow(home, "未考勤")
        val detail = launchNext() as TodoDetailActivity
        val shown = texts(screen(detail))
        assertTrue(shown.containsAll(listOf("赵六", "钱七", "黄码", "绿码", "钢筋工", "通知班组长")))
        assertTrue("projectId=201" in query("backlog/absence/items") && "projectId=201" in query("combobox/teams"))

        // Opens the team filter, which lists combobox/teams; picking the second team reloads the
        // list with teamId=302.
        tap(detail, R.id.llWorkType)
        tapRow(detail, "木工班组")
        assertEquals("木工班组", text(detail, R.id.tvWorkType))
        assertTrue("teamId=302" in query("backlog/absence/items"))

        click(screen(detail), "通知班组长")
        val body = JsonParser.parseString(sent("backlog/admin/notification/send").single().body).asJsonObject
        // projectId is compared as text; asString also turns a JSON number into its text, so 201
        // sent as a number or a string both pass.
        assertEquals("ABSENCE" to "201", body["notificationType"].asString to body["projectId"].asString)
        assertEquals("通知班组长成功", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.findViewById<View>(R.id.tvSupervise).isEnabled) // not again before the next allowed time

        // The row buttons act on that row's worker: llCard, llChange and llTel of the first
        // worker.
        tapInRow(detail, "赵六", R.id.llCard)
        // !! fails the test at once if nothing was started.
        val register = nextStarted()!!
        assertEquals(AttendanceSummitActivity::class.java.name, register.component!!.className)
        tapInRow(detail, "赵六", R.id.llChange)
        assertEquals(ChangeAvatarActivity::class.java.name, started())
        // With CALL_PHONE granted, the phone button is expected to start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE")
        tapInRow(detail, "赵六", R.id.llTel)
        val call = nextStarted()!!
        // The URI is tel: followed by the phoneNumber from worker().
        assertEquals(Intent.ACTION_CALL to Uri.parse("tel:13700000006"), call.action to call.data)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun followUpRecordsByMonth() {
        // One leader's record with three non-empty follow-up times; the empty ones are absence,
        // briefing and insurance.
        backend.answer("/dgtech/api/v1/backlog/followup/records", listOf(mapOf("realname" to "李班长", "roleName" to "班组长", "teamName" to "钢筋班组",
            "followUpNum" to 2, "redCodeFollowUpTime" to "2024-05-01 10:00", "yellowCodeFollowUpTime" to "2024-05-02 11:00",
            "absenceFollowUpTime" to "", "unauthenticatedFollowUpTime" to "2024-05-03 12:00", "stdFollowUpTime" to "", "insuranceWarnFollowUpTime" to "")))
        val home = openMain()
        tap(home, R.id.rlFollowRecord2)
        val records = launchNext() as FollowUpRecordActivity
        assertTrue(texts(screen(records)).containsAll(listOf("滨江花园二期", "李班长", "班组长", "钢筋班组", "2")))
        // Calendar fields by index: 1 is YEAR, 2 is MONTH, which is zero-based and hence gets + 1,
        // and 5 is DAY_OF_MONTH.
        val today = java.util.Calendar.getInstance()
        // The first load asks for the current day, zero-padded: month index 0 becomes 01.
        assertTrue("searchDate=%04d-%02d-%02d".format(today[1], today[2] + 1, today[5]) in query("backlog/followup/records"))

        // Going one month back is expected to ask for the first day of that month.
        tap(records, R.id.mImgLeft)
        // add rolls the year back too, so from January the expected month is December of the year
        // before.
        today.add(java.util.Calendar.MONTH, -1)
        assertTrue("searchDate=%04d-%02d-01".format(today[1], today[2] + 1) in query("backlog/followup/records"))
        // The month label is the bare month number followed by 月, with no padding.
        assertEquals("${today[2] + 1}月", text(records, R.id.tvMonth))

        tapRow(records, "李班长")
        val detail = launchNext() as FollowUpRecordDetailActivity
        // The three non-empty times map red to tvRedCode, yellow to tvYellowCode and
        // unauthenticated to tvNoName.
        assertEquals(listOf("2024-05-01 10:00", "2024-05-02 11:00", "2024-05-03 12:00"),
            listOf(R.id.tvRedCode, R.id.tvYellowCode, R.id.tvNoName).map { text(detail, it) })
        assertTrue(listOf(R.id.tvRedCode, R.id.tvYellowCode, R.id.tvNoName).all { onScreen(detail.findViewById(it)) })
        assertTrue(texts(screen(detail)).containsAll(listOf("返回", "红码跟进", "黄码跟进", "未完成实名跟进")))
    }

    @Test
    fun messageCentreFromDashboardOpensTypeListAndMarksRead() {
        // Message 21 is unread (messageStatus 0) and message 22 is read.
        backend.answer("/dgtech/api/v1/user/messages", listOf(
            mapOf("messageId" to 21, "messageStatus" to 0, "content" to "系统维护通知", "createTime" to "2024-05-01 08:00"),
            mapOf("messageId" to 22, "messageStatus" to 1, "content" to "版本更新", "createTime" to "2024-04-01 08:00")))
        val home = openMain()
        // The unread badge shows while totalUnreadNum is 3.
        assertEquals(View.VISIBLE, dashboard().findViewById<View>(R.id.tvUnread).visibility)
        tap(home, R.id.fl_msg_container)
        val centre = launchNext() as MessageActivity
        val shown = texts(screen(centre))
        // Each type row shows its latest content and its unreadNum: 1 for REVIEW, 2 for SYSTEM.
        assertTrue(shown.containsAll(listOf("消息中心", "审核通知", "王五申请加入钢筋班组", "1", "系统消息", "2")))

        tapRow(centre, "系统消息")
        val list = launchNext() as MessageSubListActivity
        assertTrue("messageType=SYSTEM" in query("user/messages"))
        assertTrue(texts(screen(list)).containsAll(listOf("系统消息", "系统维护通知", "版本更新")))
        tapRow(list, "系统维护通知")
        // Opening one message marks only that message read, with a PUT to its own path.
        assertEquals("PUT", backend.requests.single { it.path == "/dgtech/api/v1/user/messages/21/read" }.method)
        click(screen(list), "一键已读")
        // The read-all action sends the list's type, not message ids.
        assertEquals("""{"messageType":"SYSTEM"}""", sent("user/messages/read").single().body)

        // With no unread messages answered, the badge must be gone once MainActivity is paused,
        // resumed and settled.
        backend.answer("/dgtech/api/v1/user/message/index", mapOf("totalUnreadNum" to 0, "list" to emptyList<Any>()))
        main.pause().resume()
        settle(backend)
        assertEquals(View.GONE, dashboard().findViewById<View>(R.id.tvUnread).visibility)
    }

    /**
     * One join request whose id 11 comes back as the apply_id and the message id in later
     * requests; status 0 leaves it pending, and status 1 is answered for the reload after
     * approval.
     */
    private fun application(status: Int = 0) = listOf(mapOf("id" to 11, "username" to "王五", "sex" to 1, "age" to 35, "phone" to "13600000005",
        "id_card" to "110101198901011234", "project_name" to "滨江花园二期", "group_name" to "钢筋班组", "position" to "钢筋工",
        "createTime" to "2024-05-01 08:00", "status" to status, "is_check" to 0,
        "attachments" to listOf(mapOf("id" to 1, "url" to "{host}/files/cert.png"))))

    /**
     * Opens MainActivity first for the sign-in and role, then builds the review list straight from
     * its open intent for the REVIEW type.
     */
    private fun openReviewList(): MessageSubListActivity {
        backend.answer("/dgtech/api/v1/user/messages", application())
        openMain()
        return Robolectric.buildActivity(MessageSubListActivity::class.java,
            MessageSubListActivity.getOpenIntent(RuntimeEnvironment.getApplication(), "REVIEW")).setup().get().also { settle(backend) }
    }

    @Test
    fun approveJoinRequestWithPositionAndDefaultTasks() {
        backend.answer("/dgtech/api/v1/common/work_types", listOf(mapOf("id" to 7, "workTypeName" to "钢筋工"), mapOf("id" to 8, "workTypeName" to "木工")))
        // The handle answer nests a code and data pair inside data; its one default task is what
        // the sheet lists as "1. …" after the default-task toggle.
        backend.answer("/api/apply/handle", mapOf("code" to 0, "msg" to "ok", "data" to mapOf("code" to 0, "data" to listOf(mapOf("id" to 5, "name" to "入场安全教育",
            "start_time" to "2024-05-01", "end_time" to "2024-05-31", "task_id" to 5, "team_id" to 301)))))
        val list = openReviewList()
        val query = query("user/messages")
        // All REVIEW messages are fetched in a single page of 1000.
        assertTrue("messageType=REVIEW" in query && "pageSize=1000" in query)
        assertTrue(texts(screen(list)).containsAll(listOf("审核通知", "王五", "男", "35", "13600000005", "滨江花园二期", "钢筋班组", "钢筋工", "通过", "拒绝")))

        click(screen(list), "查看证件")
        val photos = launchNext() as MessageAttachFilesActivity
        assertEquals(1, photos.findViewById<RecyclerView>(R.id.rv_files).adapter!!.itemCount)

        // Answered before the approval, so the list reloaded after it shows the approved label.
        backend.answer("/dgtech/api/v1/user/messages", application(status = 1))
        click(screen(list), "通过")
        // The check carries the id as a JSON string; the handle call is form-encoded with type=1,
        // and the message is also marked read.
        assertEquals("""{"apply_id":"11"}""", sent("user/apply/check").single().body)
        assertEquals("id=11&type=1", backend.requests.single { it.path == "/api/apply/handle" }.body)
        assertEquals("PUT", backend.requests.single { it.path == "/dgtech/api/v1/user/messages/11/read" }.method)
        // The position sheet is the latest dialog, and its rows are found inside the dialog's own
        // window, not the activity's.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val sheetTexts = texts(sheet)
        assertTrue(sheetTexts.containsAll(listOf("工种", "钢筋工", "木工", "默认任务")))
        click(sheet, "默认任务")
        assertTrue("1. 入场安全教育" in texts(sheet))
        click(sheet, "确定")
        // Confirming without a work type only shows a toast and keeps the sheet open.
        assertEquals("请选择工种!", ShadowToast.getTextOfLatestToast())
        click(sheet, "工种")
        tapSheetRow(sheet, "钢筋工")
        click(sheet, "确定")
        // Once a work type is chosen, confirming closes the sheet and the row shows the approved
        // label.
        assertFalse(sheet.isShowing)
        assertTrue("已通过" in texts(screen(list)))
    }

    /**
     * Same climb as tapRow, but within the dialog's window and followed by idle() instead of
     * settle(backend).
     */
    private fun tapSheetRow(sheet: android.app.Dialog, text: String) {
        var row = views(sheet.window!!.decorView).first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun refusedApprovalCheckShowsMessageAndLeavesRequestPending() {
        // The check is refused with a nonzero code and a message.
        backend.answer("/dgtech/api/v1/user/apply/check", mapOf("code" to 2001, "msg" to "该工人已加入其他班组"))
        val list = openReviewList()
        click(screen(list), "通过")
        // The server's message is shown on the list screen, in a card.
        assertTrue("该工人已加入其他班组" in texts(screen(list)))
        // the notice's card lies on the phone screen with its 确定, which closes it
        val done = list.findViewById<TextView>(R.id.tv_done)
        assertTrue(onScreen(list.findViewById(R.id.csl_daily)) && onScreen(done) && done.text.toString() == "确定")
        done.performClick()
        idle()
        assertFalse("该工人已加入其他班组" in texts(screen(list)))
        // A refused check stops before /api/apply/handle, and the request stays pending with both
        // buttons.
        assertTrue(backend.requests.none { it.path == "/api/apply/handle" })
        assertTrue(texts(screen(list)).containsAll(listOf("通过", "拒绝")))
    }
}
