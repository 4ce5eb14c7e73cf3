/*
 * Walks the team, roster, contacts, violation and administrator screens end to end under
 * Robolectric, against a BackendStub that setUp fills with JSON answers keyed by request path and
 * that tests override through backend.answer. Each test signs in through signedInAs, which waits
 * until MainActivity has stored the role and project and then clears the recorded requests, so
 * later checks see only what the test caused. Screens are reached by tapping visible text, and
 * each newly started activity is taken by next(). Answers arrive on io threads, so the helpers
 * poll the main looper before asserting on each request's method, path, query and body.
 */
package tech.dg.telravik

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braneria.android.logger.AppFilePaths
import com.braneria.kv_cache.SpHelper
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.AuthorizeActivity
import tech.dg.telravik.ui.CreateAuthorizationActivity
import tech.dg.telravik.ui.contact.ContactDetailActivity
import tech.dg.telravik.ui.contact.ContactsActivity
import tech.dg.telravik.ui.contact.EnterpriseContactActivity
import tech.dg.telravik.ui.contact.NewContactsActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.project_info.AuthorizeProjectActivity
import tech.dg.telravik.ui.team_info.ClassGroupActivity
import tech.dg.telravik.ui.team_info.ClassMembersActivity
import tech.dg.telravik.ui.team_info.MyClassProjectActivity
import tech.dg.telravik.ui.team_info.NewClassActivity
import tech.dg.telravik.ui.team_info.QRCodeImageActivity
import tech.dg.telravik.ui.team_info.TaskDetailActivity
import tech.dg.telravik.ui.team_info.TaskDetailActivity2
import tech.dg.telravik.ui.team_info.TaskSituationActivity
import tech.dg.telravik.ui.todo.ClassGroupManagerActivity
import tech.dg.telravik.ui.violation.CreateViolationRecordActivity
import tech.dg.telravik.ui.violation.ViolationGroupActivity
import tech.dg.telravik.ui.violation.ViolationProjectsActivity
import tech.dg.telravik.ui.violation.ViolationRecordsActivity
import java.io.File

/** Teams and members, training progress, roster, contacts, violations, administrators. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TeamsTest {
    private lateinit var backend: BackendStub

    /**
     * Prefix of most endpoint paths; answer keys and sent() lookups must match it exactly.
     */
    private val v1 = "/dgtech/api/v1"

    /**
     * Team item 11 is a plain member and 12 the team leader; both feed team/items and the group
     * 301 list, and the ids asserted later in paths such as rosters/team/item/11 come from here.
     */
    private val member = """{"avatarUrl": "", "createTime": "2024-03-01", "educationCode": "", "educationCodeType": "GREEN",
        "educationCodeUrl": "https://example.invalid/code/11", "isTeamLeader": false, "isSelf": false, "teamItemId": 11, "username": "赵一"}"""
    private val leader = """{"avatarUrl": "", "createTime": "2024-02-01", "educationCode": "", "educationCodeType": "YELLOW",
        "educationCodeUrl": "https://example.invalid/code/12", "isTeamLeader": true, "isSelf": false, "teamItemId": 12, "username": "钱二"}"""
    /**
     * Project 201 in corp 101 with code P201, parsed into ProjectItem by tests that open screens
     * directly; P201 is what team/save must send as vproject_code.
     */
    private val project = """{"id": 201, "icorpid": "101", "vprojectname": "滨江花园二期", "vproject_code": "P201", "type": "2"}"""

    @Before
    fun setUp() {
        // Keys are request paths and values the answer bodies; ids repeat across entries (project
        // 201, team 301, team item 11, roster 801, task 501), so one screen's answer leads to the
        // next screen's request.
        backend = startBackend(
            """{"$v1/user/profile": {"userId": 7, "phoneNumber": "13900000007", "realname": "王五", "realnameStatus": 1},
                "/api/common/getCommonToken": "common-1",
                "$v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 301, "teamName": "钢筋班组", "educationCodeType": "GREEN"},
                "$v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}],
                "$v1/team/duty/statistics": {"totalDutyNum": 2, "totalRemoveNum": 1, "teams": [
                  {"teamId": 301, "teamName": "钢筋班组", "dutyNum": 2, "removeNum": 1, "qrCodeUrl": "https://example.invalid/team/301"}]},
                "$v1/team/items": [$member, $leader],
                "$v1/common/work_types": [{"id": 41, "workTypeName": "钢筋工"}, {"id": 42, "workTypeName": "木工"}],
                "/api/v3/project/list4Category": [$project],
                "/api/v3/groups/301": {"list": [$member, $leader]},
                "$v1/team/item/tasks": [{"taskName": "三级安全教育", "projectName": "滨江花园二期", "teamName": "钢筋班组",
                  "startTime": "2024-05-01", "endTime": "2024-05-08", "completeTime": "", "completeVideoNum": 2, "totalVideoNum": 6,
                  "remainDays": 3, "userTaskStatus": false, "completeRate": "33", "createTime": "2024-05-01", "isNeedSign": false,
                  "signStatus": false, "taskType": "", "userTaskId": 71, "videos": []}],
                "/api/task/getTeamsTasksStatics": {"list": [{"id": 501, "taskName": "三级安全教育", "taskCycle": 7,
                  "completeCount": 1, "taskMemberCount": 2}]},
                "/api/task/getTeamTaskDetail": {"list": [{"name": "赵一", "profession": "钢筋工", "videoCount": 4, "watchTotalTime": 3}]},
                "$v1/project/201/labourcorp": [{"labourCorpId": 61, "labourCorpName": "宏达劳务"}],
                "$v1/combobox/teams": [{"teamId": 301, "teamName": "钢筋班组"}],
                "$v1/project/201/rosters": {"records": [{"avatarUrl": "", "dgtechStatus": true, "educationCodeType": "GREEN",
                  "exitStatus": false, "isTeamLeader": 0, "rosterId": 801, "teamName": "钢筋班组", "username": "赵一", "workTypeName": "钢筋工"}],
                  "statistics": {"totalPeople": 3, "notDgtechPeople": 1, "dgtechPeople": 2, "dutyPeople": 2, "greenCode": 1, "yellowCode": 1, "redCode": 0}},
                "$v1/rosters/801": {"avatarUrl": "", "dgtechStatus": true, "educationCodeType": "GREEN", "entryDate": "2024-03-01",
                  "exitDate": "", "exitStatus": false, "homeAddress": "杭州市滨江区江南大道88号", "idCardNumber": "330106199001011234",
                  "labourCorpName": "宏达劳务", "phoneNumber": "13700000011", "position": "钢筋工", "projectName": "滨江花园二期",
                  "rosterId": 801, "teamItemId": 11, "teamName": "钢筋班组", "username": "赵一", "workTypeName": "钢筋工",
                  "isTeamLeader": 0, "attendanceStatusService": false},
                "/api/person/getContactBook": {"201": {"project_id": 201, "project_name": "滨江花园二期", "teams": {"301": {
                  "team_id": 301, "team_name": "钢筋班组", "workers": [{"dg_key": 3, "phone": "13700000012", "vname": "钱二"},
                  {"phone": "13700000011", "vname": "赵一"}]}}}},
                "/api/violation/list": {"list": [{"id": 901, "title": "未戴安全帽", "severity": 3, "record_time": "2024-05-02 09:30:00",
                  "vprojectname": "滨江花园二期", "vteam_name": "钢筋班组", "profile_id": 11, "team_id": 301, "project_id": 201,
                  "remark": "首次", "attachment": "a0", "url": "https://example.invalid/a0.jpg", "create_time": "", "update_time": "", "is_removed": 0}]},
                "/api/mutliUser/getMutliUsers": [{"id": 71, "name": "孙三", "phone": 13600000003, "projectId": 201, "roleId": 6}],
                "/api/profile/searchProfiles": [{"vname": "周四", "vidcard": "330106199202021234"}],
                "/train/position/type": [{"id": 1, "name": "钢筋工", "value": "GJG"}, {"id": 2, "name": "木工", "value": "MG"}],
                "/api/violation/uploadPhoto": {"attachment_id": "a1", "file_name": "p.jpg", "file_path": "/p.jpg", "url": "https://example.invalid/a1.jpg"}}"""
        )
        // answers come back on io threads and are handed to the main looper
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    @After
    fun tearDown() = backend.close()

    /** A signed-in user whose role the main screen fetches from the stand-in (`user/corps`) and keeps. */
    private fun signedInAs(roleType: String, roleId: Int): MainActivity {
        // One role built from the arguments; corp 101 here becomes the corpId and icorpid asserted
        // later in queries and bodies.
        backend.answer("$v1/user/corps", listOf(mapOf("corpId" to 101, "corpName" to "城建一公司", "attendanceClosed" to 1,
            "roles" to listOf(mapOf("roleType" to roleType, "roleId" to roleId, "roleName" to roleType)))))
        signIn(backend, "tok-7", """{"userId": 7, "phoneNumber": "13900000007", "realname": "王五", "realnameStatus": 1}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the role under dg_key; for any roleId other than 5 it also waits for
        // key_project_id to become 201, so the worker sign-in skips that check.
        await { SpHelper.getString("dg_key") == roleType && (roleId == 5 || SpHelper.getString("key_project_id") == "201") }
        settle()
        // From here single() and isEmpty() checks count only requests made after sign-in.
        backend.requests.clear()
        return main
    }

    /** Runs the main looper until [done] holds (answers come back on other threads). */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of 50 ms, about 10 seconds; when time runs out it returns silently, so
        // the assertion that follows is what fails.
        repeat(200) { idle(); if (done()) return; Thread.sleep(50) }
    }

    /** Lets answers on their way arrive. */
    private fun settle() = repeat(10) { idle(); Thread.sleep(30) }

    /**
     * Forces measure and layout at a fixed size so views get positions without being drawn.
     */
    private fun shown(root: View): View = root.apply {
        // 1 shl 30 is MeasureSpec.EXACTLY, so the root is exactly 720 by 1560 px; at xhdpi
        // (density 2) that is the class's 360 by 780 dp. onScreen relies on this size to tell
        // visible views from off-screen ones.
        measure(720 or (1 shl 30), 1560 or (1 shl 30)); layout(0, 0, 720, 1560)
    }

    private fun shown(a: Activity) = shown(a.window.decorView)

    private fun shown(d: Dialog) = shown(d.window!!.decorView)

    /** Taps what shows [text]: the text itself, or the row or button that holds it. */
    private fun tap(root: View, text: String) {
        // Throws NoSuchElementException when no TextView shows exactly the trimmed text; when
        // several do, the first in views() order wins.
        var v: View = views(shown(root)).first { it is TextView && it.text.toString().trim() == text }
        // Climbs to the nearest ancestor with a click listener, so a label inside a clickable row
        // clicks the row; if none has one, the top of the view tree is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    /** The list row of [a] that shows [text]. */
    private fun row(a: Activity, text: String): View {
        var v: View = views(shown(a)).first { it is TextView && it.text.toString().trim() == text }
        // Stops at the RecyclerView's direct child, the row itself; a text outside any
        // RecyclerView runs the climb off the tree and the cast throws.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun tapId(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * With within = false, await stops after its first check, so the texts are tested once without
     * waiting.
     */
    private fun shows(a: Activity, vararg text: String, within: Boolean = true): Boolean {
        var ok = false
        await { ok = onScreen(a).containsAll(text.toList()); ok || !within }
        // Prints what was visible and which paths were requested, to show why a wait came up
        // short.
        if (!ok) println("SHOWN " + onScreen(a) + " REQUESTS " + backend.requests.map { it.path })
        return ok
    }

    private fun assertToast(text: String) {
        // Polled because the toast is posted only after an answer comes back on another thread.
        await { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Selects tab [index] of [a]'s tab bar and lets its pager scroll there. */
    private fun selectTab(a: Activity, index: Int) {
        // Expects exactly one TabLayout on the screen; single() throws otherwise.
        views(shown(a)).filterIsInstance<com.google.android.material.tabs.TabLayout>().single().getTabAt(index)!!.select()
        repeat(20) {
            // Twenty 50 ms steps give one second of looper time; calling computeScroll advances
            // each ViewPager's smooth scroll, which otherwise moves only while drawing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            views(a.window.decorView).filterIsInstance<androidx.viewpager.widget.ViewPager>().forEach { it.computeScroll() }
        }
        settle()
    }

    /** The texts a user sees on [a]: shown, and inside the screen (not on a pager's other pages). */
    private fun onScreen(a: Activity) = views(shown(a)).filter { it is TextView && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
        .map { (it as TextView).text.toString().trim() }

    /**
     * The most recently created dialog, used for the sheets and pickers that taps open.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Matches the path exactly, with the query kept apart, and returns every call in the order
     * recorded.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == path }

    /**
     * Parses the body of the last request to path; throws if none was sent or the body is not a
     * JSON object.
     */
    private fun body(path: String) = JsonParser.parseString(sent(path).last().body).asJsonObject

    private fun next(): Activity {
        // Waits until an activity start is queued, then hands it to launchNext.
        await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return launchNext()
    }

    /** The dashboard's 班组管理 for a project manager. */
    private fun teams(): ClassGroupManagerActivity {
        val main = signedInAs("PROJECT", 2)
        // Taps the label inside the row that row() found, so a same-named text elsewhere on the
        // dashboard isn't hit.
        tap(row(main, "班组管理"), "班组管理")
        return next() as ClassGroupManagerActivity
    }

    @Test
    fun manageTeamsAndTheirMembers() {
        val teams = teams()
        // 2 and 1 are team 301's dutyNum and removeNum from team/duty/statistics.
        assertTrue(shows(teams, "钢筋班组", "2", "1", "在岗人数", "离岗人数"))
        listOf(R.id.tvOnLine, R.id.tvOffline, R.id.tvLook).forEach { assertTrue(onScreen(teams.findViewById<View>(it))) }

        tapId(teams, R.id.tvLook)
        val qr = next() as QRCodeImageActivity
        shown(qr)
        tap(qr, "保存")
        assertToast("保存图片成功!")
        // Saving the QR image must leave a .jpg in the app cache root.
        assertTrue(File(AppFilePaths.appCacheRootDirPath()).listFiles()!!.any { it.name.endsWith(".jpg") })

        tap(teams, "钢筋班组")
        val members = next() as ClassMembersActivity
        assertTrue(shows(members, "钢筋班组 (2人)", "钱二 (班组长)", "赵一", "在岗", "离岗"))
        // The row's QR ImageView gets a drawable only once its image has loaded, so it is awaited
        // before the assertion.
        await { row(members, "赵一").findViewById<android.widget.ImageView>(R.id.iv_item_qr_code).drawable != null } // the member's education code
        assertTrue(row(members, "赵一").findViewById<android.widget.ImageView>(R.id.iv_item_qr_code).drawable != null)
        // Picks the teamId parameter from the first team/items query whatever the parameter order:
        // teamId=301 gives 301.
        assertEquals("301", sent("$v1/team/items").first().query!!.split("&").first { it.startsWith("teamId=") }.removePrefix("teamId="))

        // set a member's work type: the swipe menu's 编辑, then a work type from the sheet
        tap(row(members, "赵一"), "编辑")
        val workTypes = sheet()
        await { "木工" in texts(shown(workTypes)) }
        tap(workTypes.window!!.decorView, "木工")
        tap(workTypes.window!!.decorView, "确定")
        await { sent("$v1/rosters/team/item/11/work").isNotEmpty() }
        // 42 is the id that common/work_types pairs with 木工.
        assertEquals(42, body("$v1/rosters/team/item/11/work")["workTypeId"].asInt)
        assertEquals("PUT", sent("$v1/rosters/team/item/11/work").single().method)
        assertToast("设置成功")

        // mark a member as left: the swipe menu's 离岗, confirmed
        tap(row(members, "赵一"), "离岗")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        await { sent("$v1/rosters/team/item/11/removed").isNotEmpty() }
        // Removing is a POST to item 11's removed path.
        assertEquals("POST", sent("$v1/rosters/team/item/11/removed").single().method)
        assertToast("删除成功!")

        // the left members' tab: bring one back
        selectTab(members, 1)
        tap(members, "返岗")
        await { sent("$v1/rosters/team/item/12/removed").isNotEmpty() }
        assertEquals("updateRosterStatus=true", sent("$v1/rosters/team/item/12/removed").single().query)
        // The left members' tab asks team/items with exitStatus=true.
        assertTrue(sent("$v1/team/items").any { "exitStatus=true" in it.query!! })
        assertToast("返岗成功!")
    }

    @Test
    fun memberRemovalAsksFirstAndCancelSendsNothing() {
        val teams = teams()
        assertTrue(shows(teams, "钢筋班组"))
        tap(teams, "钢筋班组")
        val members = next() as ClassMembersActivity
        assertTrue(shows(members, "赵一"))
        settle()
        // Cleared after the member list settles, so only what the dialog causes is counted.
        backend.requests.clear()
        tap(row(members, "赵一"), "离岗")
        val ask = ShadowDialog.getLatestDialog()
        assertTrue("施工员移除后，将不再接收和执行培训任务，是否确认移除？" in texts(shown(ask)))
        tap(ask.window!!.decorView, "取消")
        settle()
        // Cancelling must leave the removal path unrequested.
        assertTrue(sent("$v1/rosters/team/item/11/removed").isEmpty())
    }

    @Test
    fun teamMembersTrainingProgress() {
        val teams = teams()
        assertTrue(shows(teams, "钢筋班组"))
        tap(teams, "钢筋班组")
        val members = next() as ClassMembersActivity
        assertTrue(shows(members, "赵一"))

        // one member's tasks
        tap(row(members, "赵一"), "赵一")
        val tasks = next() as TaskDetailActivity
        // 剩余3天, the 6 and 2 study hours and 33% are remainDays, totalVideoNum, completeVideoNum
        // and completeRate of the task answer.
        assertTrue(shows(tasks, "未完成", "已完成", "三级安全教育", "剩余3天", "任务总学时: 6个学时", "已完成学时: 2个学时", "33%"))
        assertTrue(sent("$v1/team/item/tasks").first().query!!.contains("teamItemId=11"))

        // the team's task statistics (its button on the members screen is hidden: opened as its start() does)
        val group = (members.intent.getSerializableExtra("ClassMembersActivity.Item") as tech.dg.telravik.model.ClassGroupItem).wrapper()
        TaskDetailActivity2.start(members, group)
        val statistics = next() as TaskDetailActivity2
        // 1/2 is completeCount over taskMemberCount, and 7天 is taskCycle.
        assertTrue(shows(statistics, "三级安全教育", "任务周期: 7天", "1/2"))
        assertEquals(listOf(301), body("/api/task/getTeamsTasksStatics")["teamIds"].asJsonArray.map { it.asInt })
        tap(statistics, "一键提醒")
        assertToast("一键提醒成功")
        // The reminder body is form-encoded, unlike the JSON bodies checked elsewhere.
        assertEquals("group_id=301", sent("/api/v3/task/remind").single().body)
        // a next page that fails to load says so, and the next swipe up asks for that page again
        backend.answer("/api/task/getTeamsTasksStatics", mapOf("httpStatus" to 500))
        repeat(2) {
            // Count before the drag; the wait needs one request more than this.
            val pages = sent("/api/task/getTeamsTasksStatics").size
            // Drags the only list from y 600 up to 300 to reach its load-more end.
            drag(views(shown(statistics)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single(), 600f, 300f)
            await { sent("/api/task/getTeamsTasksStatics").size > pages }
            settle()
            // 600 ms of looper time before the next drag.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the footer closes
        }
        assertToast("平台维护中，请稍后再试!")
        // Page 1 was the first load, the first drag asked page 2 and failed, and the second drag
        // asked page 2 again rather than page 3.
        assertEquals(listOf(1, 2, 2), sent("/api/task/getTeamsTasksStatics").map { JsonParser.parseString(it.body).asJsonObject["pageCurrent"].asInt })

        tap(statistics, "三级安全教育")
        val situation = next() as TaskSituationActivity
        selectTab(situation, 1)
        // 75% matches watchTotalTime 3 over videoCount 4 in the detail answer.
        assertTrue(shows(situation, "赵一 (钢筋工)", "75%"))
        // 501 is the id of the tapped statistics row.
        assertEquals(501, body("/api/task/getTeamTaskDetail")["taskId"].asInt)
        // a page shorter than 20 is the last: swiping up at the list's end asks for no page 2
        drag(views(shown(situation)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }, 300f, 100f)
        settle()
        assertTrue(sent("/api/task/getTeamTaskDetail").none { JsonParser.parseString(it.body).asJsonObject["pageCurrent"].asInt > 1 })
    }

    @Test
    fun labourRosterAndAWorkersRecord() {
        val main = signedInAs("PROJECT", 2)
        tap(row(main, "劳务花名册"), "劳务花名册")
        val roster = next() as NewContactsActivity
        // The summary is filled from the statistics object of the rosters answer: 3 in total, 1
        // not on the platform and 2 on it, 2 on duty, and green, yellow and red code counts of 1,
        // 1 and 0.
        assertTrue(shows(roster, "赵一", "钢筋工", "钢筋班组", "在岗",
            "在册总人数3人， 其中没上平台1人， 已上平台2人； 已上平台中在岗人数2人， 其中绿码人数1人， 黄码人数1人， 红码人数0人。"))

        // a filter: the team, from the stand-in's team list
        await { sent("$v1/combobox/teams").isNotEmpty() }
        settle()
        tap(roster, "班组")
        tap(sheet().window!!.decorView, "钢筋班组")
        // Choosing a team asks for the roster again with teamId=301 in the query.
        await { sent("$v1/project/201/rosters").any { "teamId=301" in it.query!! } }
        assertTrue(sent("$v1/project/201/rosters").last().query!!.contains("teamId=301"))

        tap(roster, "赵一")
        val record = next() as ContactDetailActivity
        // The phone number shows only its first three and last three digits.
        assertTrue(shows(record, "赵一", "137*****011", "宏达劳务", "绿码", "设置为离岗"))
        tap(record, "设为班组长")
        await { sent("$v1/rosters/team/item/11").isNotEmpty() }
        // Making a team leader is a POST to item 11 itself, the teamItemId of roster 801.
        assertEquals("POST", sent("$v1/rosters/team/item/11").single().method)
        assertToast("设置成功")

        tap(record, "设置为离岗")
        await { sent("$v1/rosters/team/item/11/removed").isNotEmpty() }
        // Marking as left here uses the same removed path as the members screen, with
        // updateRosterStatus=true.
        assertEquals("updateRosterStatus=true", sent("$v1/rosters/team/item/11/removed").single().query)

        tap(record, "拨打电话")
        // Dialling starts an ACTION_DIAL intent, not a screen, so nextStarted reads it directly.
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13700000011", dial.dataString)
    }

    /** The contacts book of a team leader, once the contacts are stored. */
    private fun contacts(): ContactsActivity {
        val main = signedInAs("TEAM", 3)
        ContactsActivity.start(main) // the to-do tab routes CONTACT here but lists no such shortcut: launched as its start() does
        val contacts = next() as ContactsActivity
        assertTrue(shows(contacts, "滨江花园二期", "钢筋班组", "钱二", "班组长", "赵一", "施工员", "13700000011"))
        // Sorting the parameters makes the check independent of their order.
        assertEquals("corpId=101&phone=13900000007", sent("/api/person/getContactBook").single().query!!.split("&").sorted().joinToString("&"))
        return contacts
    }

    @Test
    fun contactsBookAndSearch() {
        val contacts = contacts()
        tap(contacts, "赵一")
        // Tapping a contact dials its number at once.
        assertEquals("tel:13700000011", nextStarted()!!.dataString)

        tap(contacts, "搜索联系人")
        val search = next() as EnterpriseContactActivity
        type(search, R.id.et_search, "赵")
        assertTrue(shows(search, "赵一", "(13700000011)", "施工员"))
        tap(search, "赵一")
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13700000011", dial.dataString)
    }

    @Test
    fun contactSearchWithoutMatchSaysSo() {
        val contacts = contacts()
        tap(contacts, "搜索联系人")
        val search = next() as EnterpriseContactActivity
        type(search, R.id.et_search, "孙")
        // An unmatched query shows a message that names it and lists no contact.
        assertTrue(shows(search, "找不到\"孙\"的相关联系人"))
        assertFalse(texts(shown(search)).contains("赵一"))
    }

    @Test
    fun workerSeesOwnViolationRecords() {
        val main = signedInAs("WORKER", 5)
        tapId(main, R.id.rabMe)
        await { "roles" in SpHelper.getString("Key.enterprises.new") } // the Me tab keeps the user's corps and roles
        tapId(main, R.id.llViolation)
        val records = next() as ViolationRecordsActivity
        assertTrue(shows(records, "违规记录", "未戴安全帽", "严重", "所属班组: 钢筋班组", "违规记录时间：2024-05-02 09:30:00"))
        // A worker's list is asked by profile_id 7, the signed-in userId.
        assertEquals(7, body("/api/violation/list")["profile_id"].asInt)
        // Workers get no create button.
        assertFalse(records.findViewById<View>(R.id.tv_create_record).isShown)
    }

    /** The leader's way to one team's records: Me's 违规记录, a project, a team. */
    private fun teamRecords(): ViolationRecordsActivity {
        val main = signedInAs("TEAM", 3)
        tapId(main, R.id.rabMe)
        await { "roles" in SpHelper.getString("Key.enterprises.new") } // the Me tab keeps the user's corps and roles
        tapId(main, R.id.llViolation)
        val projects = next() as ViolationProjectsActivity
        assertTrue(shows(projects, "滨江花园二期"))
        tap(projects, "滨江花园二期")
        val groups = next() as ViolationGroupActivity
        assertTrue(shows(groups, "钢筋班组 (2人)")) // the team's on-duty count from team/duty/statistics
        tap(groups, "钢筋班组 (2人)")
        val records = next() as ViolationRecordsActivity
        assertTrue(shows(records, "钢筋班组", "未戴安全帽", "编辑", "删除", "新建违规记录"))
        // A leader's list is asked by team_id, sent as a string.
        assertEquals("301", body("/api/violation/list")["team_id"].asString)
        return records
    }

    /** A photo picked in the system's picker, handed back to [a]. */
    private fun pickPhoto(a: Activity) {
        tap(a, "添加图片")
        handBackPickedPhoto(a)
        idle()
    }

    /** The record form filled in: a description, a severity from its sheet, the time as offered, and a remark. */
    private fun fillRecord(create: Activity, desc: String, level: String, remark: String) {
        type(create, R.id.tv_violation_desc_value, desc)
        tapId(create, R.id.tv_violation_level_value)
        tap(sheet().window!!.decorView, level)
        tapId(create, R.id.tv_violation_time_value)
        // The time picker is confirmed as offered, so tests check only record_time's pattern.
        tap(sheet().window!!.decorView, "确定")
        type(create, R.id.tv_violation_remark_value, remark)
    }

    @Test
    fun leaderRecordsAndDeletesViolations() {
        val records = teamRecords()
        tap(records, "新建违规记录")
        val create = next() as CreateViolationRecordActivity
        assertTrue(shows(create, "钢筋班组", "钱二")) // the team's leader comes preselected
        pickPhoto(create)
        fillRecord(create, "高处作业未系安全带", "中等", "已口头警告")
        tap(create, "保存")
        await { sent("/api/violation/create").isNotEmpty() }
        // The photo goes up as multipart under the field name uploadFile.
        assertTrue(sent("/api/violation/uploadPhoto").single().body.contains("name=\"uploadFile\""))
        val created = body("/api/violation/create")
        // a1 is the attachment_id of the uploadPhoto answer.
        assertEquals("a1", created["attachment"].asString)
        // 12 is the team leader the form preselects.
        assertEquals("12", created["profile_id"].asString)
        // 中等 is sent as severity 2.
        assertEquals("2", created["severity"].asString)
        assertEquals("301", created["team_id"].asString)
        assertEquals("201", created["project_id"].asString)
        assertEquals("高处作业未系安全带", created["title"].asString)
        // Minute precision, without seconds.
        assertTrue(created["record_time"].asString.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
        await { create.isFinishing }
        assertTrue(create.isFinishing)

        tap(records, "编辑")
        val edit = next() as CreateViolationRecordActivity
        // The form is prefilled from record 901: severity 3 shows as 严重, and record_time drops its
        // seconds.
        assertTrue(shows(edit, "赵一", "严重", "2024-05-02 09:30"))
        assertEquals("首次", edit.findViewById<EditText>(R.id.tv_violation_remark_value).text.toString())
        type(edit, R.id.tv_violation_remark_value, "再次违规")
        tap(edit, "保存")
        await { sent("/api/violation/edit").isNotEmpty() }
        val edited = body("/api/violation/edit")
        // Fields left alone keep the record's values; only remark changes.
        assertEquals(listOf("901", "11", "3", "再次违规"), listOf("id", "profile_id", "severity", "remark").map { edited[it].asString })

        tap(records, "删除")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        await { sent("/api/violation/delete").isNotEmpty() }
        // Delete sends the record's id 901.
        assertEquals("901", body("/api/violation/delete")["id"].asString)
    }

    @Test
    fun violationRecordNeedsPhotoAndTextsBeforeSaving() {
        val records = teamRecords()
        tap(records, "新建违规记录")
        val create = next() as CreateViolationRecordActivity
        settle()
        backend.requests.clear()
        tap(create, "保存")
        // Checked in order: photo, then description, then severity, each stopping the save with
        // its own toast.
        assertEquals("请上传图片!!!", ShadowToast.getTextOfLatestToast())
        pickPhoto(create)
        tap(create, "保存")
        assertEquals("请输入违规描述!", ShadowToast.getTextOfLatestToast())
        type(create, R.id.tv_violation_desc_value, "未戴安全帽")
        tap(create, "保存")
        assertEquals("请选择严重程度!", ShadowToast.getTextOfLatestToast())
        settle()
        // Picking a photo uploads nothing; the upload waits for a save that passes validation.
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun violationRecordKeepsItsPhotoSlotAndSaysWhyASaveFailed() {
        // Error codes with a message: each failure below is expected to toast that message.
        backend.answer("/api/violation/uploadPhoto", mapOf("code" to 50011, "msg" to "图片上传失败"))
        backend.answer("/api/violation/create", mapOf("code" to 50012, "msg" to "记录保存失败"))
        val records = teamRecords()
        tap(records, "新建违规记录")
        val create = next() as CreateViolationRecordActivity
        pickPhoto(create)
        fillRecord(create, "未戴安全帽", "轻微", "首次")
        tap(create, "保存")
        assertToast("图片上传失败")
        pickPhoto(create)
        assertTrue(shows(create, "添加图片")) // room for a third photo
        // Upload now succeeds, so the save reaches create, which still fails.
        backend.answer("/api/violation/uploadPhoto", mapOf("attachment_id" to "a1", "file_name" to "p.jpg", "file_path" to "/p.jpg", "url" to "https://example.invalid/a1.jpg"))
        tap(create, "保存")
        assertToast("记录保存失败")
        // A failed create keeps the form open.
        assertFalse(create.isFinishing)
    }

    @Test
    fun delegateProjectAdministrators() {
        val main = signedInAs("PROJECT", 2)
        AuthorizeProjectActivity.start(main) // declared in the manifest; nothing in the app starts it
        val projects = next() as AuthorizeProjectActivity
        assertTrue(shows(projects, "滨江花园二期"))
        tap(projects, "滨江花园二期")
        val admins = next() as AuthorizeActivity
        assertTrue(shows(admins, "授权列表", "孙三", "项目管理员", "移除"))
        // The admin list is asked for corp 101, role 6 and project 201.
        assertEquals(listOf(101, 6, 201), listOf("icorpid", "roleId", "projectId").map { body("/api/mutliUser/getMutliUsers")[it].asInt })

        tap(admins, "新增授权")
        val create = next() as CreateAuthorizationActivity
        type(create, R.id.et_phone, "13500000004")
        tap(create, "确认授权")
        // The confirm step shows the person searchProfiles returned for the typed phone.
        assertTrue(shows(create, "姓名：周四", "身份证号码：330106199202021234", "授权角色：项目管理员"))
        assertEquals("13500000004", body("/api/profile/searchProfiles")["phone"].asString)
        tap(create, "确定")
        await { sent("/api/mutliUser/setMutliUser").isNotEmpty() }
        val granted = body("/api/mutliUser/setMutliUser")["multiUser"].asJsonArray.single().asJsonObject
        // The granted entry joins the typed phone, the found name, project 201, role 6 and corp
        // 101.
        assertEquals(listOf("13500000004", "周四", "201", "6", "101"), listOf("phone", "name", "projectId", "roleId", "icorpid").map { granted[it].asString })
        assertToast("授权成功")
        assertTrue(create.isFinishing)

        tap(admins, "移除")
        await { sent("/api/mutliUser/delMultiUsers").isNotEmpty() }
        // Removal sends 71, the id of the listed administrator.
        assertEquals("71", body("/api/mutliUser/delMultiUsers")["id"].asString)
        assertToast("删除成功!")
    }

    @Test
    fun authorizationRefusesAShortPhoneBeforeAnyRequest() {
        val main = signedInAs("PROJECT", 2)
        CreateAuthorizationActivity.start(main, Gson().fromJson(project, com.telravik.server.data.rx.account.ProjectItem::class.java))
        val create = next() as CreateAuthorizationActivity
        type(create, R.id.et_phone, "1350000")
        tap(create, "确认授权")
        // The phone check runs on tap, and the empty request log below shows nothing was sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(backend.requests.isEmpty())
    }

    private fun fill(form: Activity, name: String) {
        type(form, R.id.et_class_name_value, name)
        type(form, R.id.et_leader_value, "钱二")
        type(form, R.id.et_leader_phone_value, "13700000012")
        type(form, R.id.et_enterprise_value, "宏达劳务")
        tapId(form, R.id.tv_work_type)
        // The sheet comes from train/position/type, where 木工 has value MG.
        tap(sheet().window!!.decorView, "木工")
        tapId(form, R.id.tv_start_time)
        tap(sheet().window!!.decorView, "确定")
    }

    @Test
    fun createEditStopTeams() {
        val main = signedInAs("PROJECT", 2)
        main.startActivity(Intent(main, MyClassProjectActivity::class.java)) // declared in the manifest; nothing in the app starts it
        val projects = next() as MyClassProjectActivity
        assertTrue(shows(projects, "参与的项目", "滨江花园二期"))
        tap(projects, "滨江花园二期")
        val teams = next() as ClassGroupActivity
        // 离岗人数: 1人 is team 301's removeNum.
        assertTrue(shows(teams, "参与的班组", "钢筋班组 (2人)", "离岗人数: 1人", "新增班组"))
        // the team list comes as one page: swiping up at its end asks for no more, and each team stays listed once
        drag(views(shown(teams)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown }, 300f, 100f)
        settle()
        // query may be null, hence orEmpty().
        assertTrue(sent("$v1/team/duty/statistics").none { "pageNo=2" in it.query.orEmpty() })
        // A repeated load would list the team twice.
        assertEquals(1, onScreen(teams).count { it == "钢筋班组 (2人)" })

        tap(teams, "新增班组")
        val create = next() as NewClassActivity
        assertTrue(shows(create, "创建班组"))
        // The work types must have arrived before fill taps their sheet.
        await { sent("/train/position/type").isNotEmpty() }
        settle()
        fill(create, "木工班组")
        tap(create, "创建")
        await { sent("/api/team/save").isNotEmpty() }
        val saved = body("/api/team/save")
        // MG is 木工's value, P201 the project code, and the phone the signed-in user's.
        assertEquals(listOf("木工班组", "钱二", "13700000012", "宏达劳务", "MG", "P201", "13900000007"),
            listOf("vteam_name", "vresponsible_person_name", "vresponsible_person_phone", "corp_name", "leader_work_type", "vproject_code", "phone").map { saved[it].asString })
        assertTrue(saved["dentry_time"].asString.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
        await { create.isFinishing }
        assertTrue(create.isFinishing)

        tap(row(teams, "钢筋班组 (2人)"), "编辑")
        val edit = next() as NewClassActivity
        assertEquals("钢筋班组", edit.findViewById<EditText>(R.id.et_class_name_value).text.toString())
        // The edit screen asks for work types again, the second such request in total.
        await { sent("/train/position/type").size == 2 }
        settle()
        fill(edit, "钢筋一班")
        tap(edit, "创建") // the bar is built before the screen reads that it edits; saving still updates
        await { sent("/api/team/update").isNotEmpty() }
        // Updates go as PATCH, carrying team id 301 and the new name.
        assertEquals("PATCH", sent("/api/team/update").single().method)
        assertEquals(listOf("301", "钢筋一班"), listOf("id", "vteam_name").map { body("/api/team/update")[it].asString })

        tap(row(teams, "钢筋班组 (2人)"), "中止")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确认")
        await { sent("/api/team/removeTeam").isNotEmpty() }
        // Stopping a team sends its id 301.
        assertEquals("301", body("/api/team/removeTeam")["id"].asString)
    }

    @Test
    fun newTeamNeedsItsRequiredFields() {
        val main = signedInAs("PROJECT", 2)
        NewClassActivity.startByNew(main, Gson().fromJson(project, com.telravik.server.data.rx.account.ProjectItem::class.java))
        val create = next() as NewClassActivity
        settle()
        backend.requests.clear()
        tap(create, "创建")
        // The name is checked first; once the text fields are filled, the missing work type stops
        // the save next.
        assertEquals("请填写班组名称!", ShadowToast.getTextOfLatestToast())
        type(create, R.id.et_class_name_value, "木工班组")
        type(create, R.id.et_leader_value, "钱二")
        type(create, R.id.et_leader_phone_value, "13700000012")
        type(create, R.id.et_enterprise_value, "宏达劳务")
        tap(create, "创建")
        assertEquals("请选择工种!", ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(backend.requests.isEmpty())
    }
}
