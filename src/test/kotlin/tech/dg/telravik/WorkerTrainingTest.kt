/*
 * Drives the worker's training screens end to end under Robolectric: the education code tab,
 * joining a team by typed or scanned code, the task centres, the task video player with its
 * questions, signing, the video feed, watch history and favourites, and study statistics. Each
 * test starts from setUp, which answers fixed JSON per request path, grants permissions, gives the
 * task video a length and signs the user in. A test may replace an answer with backend.answer
 * before it opens a screen. Screens are reached through MainActivity or built from intents, laid
 * out by screen() so lists bind, and checked by their texts, by onScreen, and by the requests the
 * backend recorded, read through sent() and body(). Requests run synchronously because
 * startBackend puts IO work on the trampoline scheduler; tests whose code waits on another thread
 * clear that handler and poll with await, and tearDown resets it.
 */
package tech.dg.telravik

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.braneria.utils.FastClickUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solvario.sdk.play.PlayListActivity
import com.solvario.sdk.task.IAction
import com.solvario.sdk.task.TaskChildFragment
import com.telravik.server.data.rx.account.TaskItem
import com.telravik.server.data.rx.video.VideoDetail
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.ui.apply.CaptureActivity
import tech.dg.telravik.ui.history.UserHistoryActivity
import tech.dg.telravik.ui.main.LearnActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.main.grade.RuleActivity
import tech.dg.telravik.ui.safe.SafeLookActivity
import tech.dg.telravik.ui.study.MyStudyActivity
import com.github.gcacace.signaturepad.SignPadActivity
import java.time.Duration

/** The code tab, joining a team, training tasks, videos and questions, signing, the feed, history, statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WorkerTrainingTest {
    /**
     * Created fresh in each setUp and closed in tearDown, so recorded requests and answers never
     * carry over between tests.
     */
    private lateinit var backend: BackendStub

    /**
     * One URL serves every video in the answers, so the single media info registered for it in
     * setUp gives every player the same 3000 ms length.
     */
    private val videoUrl = "http://127.0.0.1/v/501.mp4"
    /**
     * A single unfinished task (userTaskStatus 0, userTaskId 77) that needs a signature, with one
     * video and two questions whose questionAnswer values are 1 and 0. It feeds the task list
     * answer, the yellow code's overdueTasks and openTaskVideos, which parses it into a TaskItem.
     */
    private val task = """{"userTaskId": 77, "id": 9, "taskName": "入场安全教育", "content": "", "userTaskStatus": 0,
        "projectName": "滨江花园二期", "group": "钢筋班组", "teamName": "钢筋班组", "team_id": "301", "createTime": "1700000000",
        "startTime": "1700000000", "endTime": "1800000000", "remainDays": 3, "completeRate": 0, "completeVideoNum": 0,
        "totalVideoNum": 1, "isNeedSign": 1, "signStatus": 0, "taskType": 14, "member_count": "12", "completeTime": "",
        "videos": [{"videoId": 501, "taskId": "77", "completeStatus": 0, "id": "1", "videoTitle": "高处作业安全",
          "videoUrl": "$videoUrl", "status": 1,
          "questions": [{"questionId": 31, "questionContent": "高处作业必须系安全带", "questionAnswer": 1},
                        {"questionId": 32, "questionContent": "安全帽可以不系下颏带", "questionAnswer": 0}]}]}"""
    /**
     * Sent both as the profile answer and to signIn; its userId 1001 reappears as user_id in the
     * team join body and in the stage list path.
     */
    private val user = """{"userId": 1001, "phoneNumber": "13800000000", "realname": "张三", "realnameStatus": 1,
        "idCardNumber": "110101199001011237", "faceImage": "x"}"""

    /**
     * Runs before every test in this order: answers first, then permissions, media info, the click
     * guard, and sign-in last so the app's restart sees the answers already in place.
     */
    @Before
    fun setUp() {
        // Keys are request paths; a few carry a GET prefix, and those same paths also receive POST
        // or DELETE requests in the tests below.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": $user,
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "mobileAttendanceSwitch": false,
                  "roles": [{"roleType": "WORKER", "roleId": 5, "roleName": "作业人员"}]}],
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 301, "teamName": "钢筋班组",
                  "educationCodeType": "GREEN", "educationCodeUrl": "https://example.invalid/code/1001",
                  "greenCodeExpirationDate": "2099-12-31", "yellowCodeExpirationDate": "2099-12-31", "overdueTasks": []},
                "/dgtech/api/v1/user/message/index": {"totalUnreadNum": 2},
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false},
                "/dgtech/api/v1/user/redpacket/check": {"redPacketStatus": false},
                "/dgtech/api/v1/common/team/T001": {"teamName": "钢筋班组", "projectName": "滨江花园二期", "responsiblePersonName": "王班长"},
                "/dgtech/api/v1/common/work_types": [{"id": 12, "workTypeName": "钢筋工"}, {"id": 13, "workTypeName": "木工"}],
                "/dgtech/api/v1/user/tasks": [$task],
                "/dgtech/api/v1/common/videos/501": {"id": 501, "title": "高处作业安全", "url": "$videoUrl", "isSupport": 0, "isCollect": 0, "is_vertical": 1},
                "GET /dgtech/api/v1/common/video/comments": {"dataList": [{"commentId": 1, "commentContent": "讲得很清楚", "userName": "李四", "avatarUrl": ""}], "totalNum": 1},
                "/dgtech/api/v1/common/upload": {"fileLink": "https://files.invalid/sign/1.jpg", "fileName": "1.jpg", "path": "sign/1.jpg"},
                "/dgtech/api/v1/recommend/videos": [{"videoId": 501, "videoTitle": "高处作业安全", "videoUrl": "$videoUrl", "categoryId": "7"}],
                "/dgtech/api/v1/common/videos": [{"videoId": 601, "videoTitle": "临时用电", "videoUrl": "$videoUrl", "videoDuration": 60}],
                "GET /dgtech/api/v1/user/watch/records": [{"watchRecordId": 7001, "videoId": 501, "videoTitle": "高处作业安全", "videoCoverUrl": "",
                  "videoDesc": "", "videoUrl": "$videoUrl", "videoDuration": 3, "videoSource": "1", "collectStatus": false, "likeStatus": true}],
                "GET /dgtech/api/v1/user/collection/videos": [{"videoId": 601, "title": "临时用电", "url": "$videoUrl", "createdAt": "1700000000"}],
                "/dgtech/api/v1/common/watch/statistic": {"toDayWatchCount": 4, "toDayCompletionCount": 3, "toDayWatchTime": 125,
                  "totalWatchTime": 3725, "monthList": [{"watchCount": 4, "completionCount": 3, "statisticalMonth": "2024-05", "watchTime": 125}],
                  "dayList": [{"watchCount": 2, "completionCount": 1, "statisticalDate": "05-20", "watchTime": 60}]},
                "/api/stage/list/1001": [{"name": "安全新手", "desc": "完成第一个培训任务", "isOn": 1, "imageOn": "", "imageOff": ""},
                                          {"name": "安全达人", "desc": "累计学习十小时", "isOn": 0, "imageOn": "", "imageOff": ""}]}"""
        )
        // the user allows what the training screens ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The video lasts 3000 ms and prepares with no delay, so later(4000) passes its end and
        // the watch record reports 3 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        // lastClickTime is static and is set through reflection with no receiver, so it lasts
        // across tests in the same JVM; moving it far into the past keeps a test's first taps from
        // being timed against an earlier test's last tap.
        FastClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        // Last in setUp because signIn restarts the application and points it at the backend,
        // which must already hold its answers.
        signIn(backend, "tok-1001", user)
    }

    @After
    fun tearDown() {
        // Undoes the trampoline handler from startBackend and any null handler a test set, so the
        // next test's startBackend starts from the defaults.
        RxJavaPlugins.reset()
        backend.close()
    }

    /**
     * Compares the whole path under /dgtech/api/v1/, with the query kept apart, so
     * sent("common/videos/501") matches neither ".../501/like" nor ".../501/watch".
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * Takes the newest request on that path that has a body, skipping GETs with empty bodies; it
     * throws if none was sent, so reading a body field also proves the request went out.
     */
    private fun body(path: String) = JsonParser.parseString(sent(path).last { it.body.isNotEmpty() }.body).asJsonObject

    /** The date [days] from today, as the code's expiry dates are written. */
    private fun day(days: Long) = java.time.LocalDate.now().plusDays(days).toString()

    /**
     * Moves the paused main looper's clock forward and runs the tasks that fall due, such as
     * player progress and sheets that open after a delay; idle() only runs what is already due.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds (answers that come back from another thread). */
    private fun await(done: () -> Boolean): Boolean {
        // At most 100 rounds of 50 ms, about five seconds; it returns false on timeout so the
        // caller's assertTrue fails instead of hanging.
        repeat(100) { idle(); if (done()) return true; Thread.sleep(50) }
        return false
    }

    /** The screen laid out on the phone, so lists bind their rows. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // 720 by 1560 pixels is the configured 360dp by 780dp at xhdpi's factor of two, the same
        // size onScreen compares against.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1560, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1560)
    }

    /** Taps the item that shows [text]: the nearest view that takes the click. */
    private fun tapItem(root: View, text: String) {
        // Takes the first TextView whose text matches exactly, as shown, with no trimming.
        var item: View = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs until some ancestor has a click listener; if none does, the walk reaches a parent
        // that is not a View and the cast throws.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        idle()
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(a: Activity, text: String) {
        // Lays the screen out first, since a RecyclerView creates no rows until it is measured.
        var row: View = views(screen(a)).first { it is TextView && it.text.toString() == text }
        // Stops at the RecyclerView's direct child, the row itself, whatever view inside it holds
        // the text.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    private fun Activity.tapId(id: Int) {
        // Goes through performClick, so the view's own listener decides what happens; idle then
        // delivers the synchronous answers and any posted work.
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * setup() creates, starts and resumes the activity; idle then lets the code request's answer
     * reach the views. The controller is returned so a test can call get().
     */
    private fun main(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    // ---- the code tab ----

    @Test
    fun codeTabShowsTheEducationCode() {
        val main = main().get()
        val root = screen(main)
        val shown = texts(root)
        // Project and team come from the user/code answer; the other labels are the tab's fixed
        // entries.
        assertTrue(shown.containsAll(listOf("滨江花园二期", "钢筋班组", "岗前学习任务", "交底任务", "专题培训", "消息")))
        val query = sent("user/code").last().query!!
        // roleId 5 and corpId 101 are the WORKER role and its corp from the corps answer.
        assertTrue("roleId=5" in query && "corpId=101" in query)
        // Shown because the message index answers totalUnreadNum 2.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvUnread).visibility)
        // a green code leaves the tips out, and the clock under the code runs
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.ll_container).visibility)
        // The green code runs to 2099-12-31, so its remaining time is shown rather than an expiry.
        assertTrue(main.findViewById<TextView>(R.id.tvTimeDelay).text.startsWith("绿码有效期还剩"))
        val clock = main.findViewById<TextView>(R.id.tv_time)
        // Clearing the text first proves the value read after one second was written by the
        // ticking clock, not left from the first layout.
        clock.text = ""
        later(1000)
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        // Today's date followed by a 24-hour time with seconds.
        assertTrue(Regex("$today \\d\\d:\\d\\d:\\d\\d").matches(clock.text))
        assertNotNull(main.findViewById<android.widget.ImageView>(R.id.iv_qr_code).drawable)
    }

    @Test
    fun codeColourAndTipFollowTheCode() {
        // A yellow code whose green date passed three days ago and whose yellow date is five days
        // ahead, with the one task as overdue.
        backend.answer("/dgtech/api/v1/user/code", Gson().fromJson(
            """{"projectId": 201, "projectName": "滨江花园二期", "teamId": 301, "teamName": "钢筋班组", "educationCodeType": "YELLOW",
                "educationCodeUrl": "c", "greenCodeExpirationDate": "${day(-3)}", "yellowCodeExpirationDate": "${day(5)}", "overdueTasks": [$task]}""", Map::class.java))
        val main = main().get()
        val tip = main.findViewById<TextView>(R.id.tv_tip)
        // The tip reports 1, and the task in overdueTasks has exactly one video.
        assertEquals("有1个视频逾期未完成，请前往学习", tip.text.toString())
        assertEquals(Color.parseColor("#F59A23"), tip.currentTextColor)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_container).visibility)
        // Built from day(-3) and day(5): three days expired, five days until the code turns red.
        assertEquals("已过期3天,距离变红码还剩5天", main.findViewById<TextView>(R.id.tvTimeDelay).text.toString())

        // a red code with an unsigned task asks for the signature
        redCode()
        // A new MainActivity is built because the code answer is read when the screen is created.
        val red = main().get()
        val redTip = red.findViewById<TextView>(R.id.tv_tip)
        assertEquals("为保障您的权益，请前往签字", redTip.text.toString())
        assertEquals(Color.parseColor("#D9001B"), redTip.currentTextColor)
        // The red code's yellow date is day(-2), and the text counts two days, not the nine since
        // the green date.
        assertEquals("已过期2天", red.findViewById<TextView>(R.id.tvTimeDelay).text.toString())
    }

    // ---- joining a team ----

    @Test
    fun workerWithoutTeamJoinsByTypedCode() {
        // An answer carrying code 1 and a message is treated as having no team, so the tip asks
        // the worker to join one.
        backend.answer("/dgtech/api/v1/user/code", mapOf("code" to 1, "msg" to "未加入班组"))
        val main = main().get()
        val tip = main.findViewById<TextView>(R.id.tv_tip)
        assertEquals("您还没加入班组,请去扫码加入班组!", tip.text.toString())
        tip.performClick()
        // Tapping the tip starts ApplyForClassActivity, which launchNext builds as the system
        // would.
        val apply = launchNext() as ApplyForClassActivity
        // the scanner opens at once; the worker closes it and types the code
        assertEquals(CaptureActivity::class.java.name, nextStarted()?.component?.className)
        listOf(R.id.et_input, R.id.take_picture, R.id.tv_apply).forEach { assertTrue(onScreen(apply.findViewById(it))) }
        // a photo attached from the system's picker
        backend.answer("/api/violation/uploadPhoto", mapOf("attachment_id" to "a1", "file_name" to "p.jpg", "file_path" to "/p.jpg", "url" to "https://example.invalid/a1.jpg"))
        // The add-photo item opens the system picker for a result, which handBackPickedPhoto
        // answers with a small PNG.
        tapItem(screen(apply), "添加图片")
        handBackPickedPhoto(apply)
        idle()
        // T001 matches the common/team/T001 answer, which fills the sheet checked below.
        apply.findViewById<EditText>(R.id.et_input).setText("T001")
        apply.tapId(R.id.tv_apply)
        val root = screen(apply)
        assertTrue(texts(root).containsAll(listOf("项目名称： 滨江花园二期", "班组名称： 钢筋班组", "班组长姓名： 王班长", "确定加入")))
        listOf(R.id.tv_line_2, R.id.tv_manager_value, R.id.cb_statement_check, R.id.btn_done).forEach { assertTrue(onScreen(apply.findViewById(it))) }
        // The last request asserted below is the join that this sheet sends.
        joinAsSteelWorker(apply)

        // 12 is the id that the work_types answer gives the work type picked in joinAsSteelWorker.
        assertEquals("12", body("user/team/join")["workTypeId"].asString)
        assertEquals("T001", body("user/team/join")["teamCode"].asString)
        // The typed code, the signed-in user's id 1001 and the uploaded photo's attachment id, all
        // as strings.
        assertEquals(listOf("T001", "1001", "a1"), listOf("code", "user_id", "attachment_id").map { body("user/team/join")[it]?.asString })
        assertEquals("成功加入班组!", ShadowToast.getTextOfLatestToast())
        assertTrue(apply.isFinishing)
        // After joining, the screen closes and starts MainActivity again.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun workerJoinsByScanningTheTeamsCode() {
        val main = main().get()
        // The me tab holds the entry that opens the join screen.
        main.tapId(R.id.rabMe)
        main.tapId(R.id.llApplyClass)
        val apply = launchNext() as ApplyForClassActivity
        // The scanned link carries the team code and the names the sheet shows as query
        // parameters.
        scanQrCode(apply, "https://example.invalid/join?code=T001&vteam_name=钢筋班组&vprojectname=滨江花园二期&vresponsible_person_name=王班长")
        assertTrue(texts(screen(apply)).containsAll(listOf("项目名称： 滨江花园二期", "班组名称： 钢筋班组", "班组长姓名： 王班长")))
        joinAsSteelWorker(apply)
        assertEquals("T001", body("user/team/join")["teamCode"].asString)
        assertEquals("成功加入班组!", ShadowToast.getTextOfLatestToast())
    }

    /** The team's sheet: the work type 钢筋工 picked, the statement ticked, then 确定加入. */
    private fun joinAsSteelWorker(apply: ApplyForClassActivity) {
        // Opens a dialog listing the work types, which tapItem searches through the newest
        // dialog's views.
        apply.findViewById<View>(R.id.tv_manager_value).performClick()
        idle()
        tapItem(ShadowDialog.getLatestDialog().window!!.decorView, "钢筋工")
        // Set directly; the sheet only reads the box's state when done is tapped.
        apply.findViewById<android.widget.CheckBox>(R.id.cb_statement_check).isChecked = true
        apply.tapId(R.id.btn_done)
    }

    @Test
    fun teamCodeIsCheckedBeforeJoining() {
        // Answered with code 1 and a message, which the app shows as a toast.
        backend.answer("/dgtech/api/v1/common/team/BAD", mapOf("code" to 1, "msg" to "班组不存在"))
        // Built without an intent, so it starts with an empty code field.
        val apply = Robolectric.buildActivity(ApplyForClassActivity::class.java).setup().get()
        apply.tapId(R.id.tv_apply)
        assertEquals("请输入班组编码", ShadowToast.getTextOfLatestToast())
        // An empty code is refused on the device, before any team request is made.
        assertTrue(backend.requests.none { "team" in it.path })

        apply.findViewById<EditText>(R.id.et_input).setText("BAD")
        apply.tapId(R.id.tv_apply)
        assertEquals("班组不存在", ShadowToast.getTextOfLatestToast())

        // the info sheet wants the statement ticked and a work type chosen
        apply.findViewById<EditText>(R.id.et_input).setText("T001")
        apply.tapId(R.id.tv_apply)
        // Done is checked for the statement first, then for the work type, so each toast appears
        // in turn.
        apply.tapId(R.id.btn_done)
        assertEquals("你勾选健康申告!", ShadowToast.getTextOfLatestToast())
        apply.findViewById<android.widget.CheckBox>(R.id.cb_statement_check).isChecked = true
        apply.tapId(R.id.btn_done)
        assertEquals("请设置工种!", ShadowToast.getTextOfLatestToast())

        // a scanned team that has left its project is refused
        apply.tapId(R.id.take_picture)
        scanQrCode(apply, "https://example.invalid/join?code=T001&isExit=1")
        assertEquals("当前班组离开当前项目，不允许加入！", ShadowToast.getTextOfLatestToast())
        // Neither the refused scan nor the earlier failed checks sent a join.
        assertTrue(sent("user/team/join").isEmpty())
    }

    // ---- task centre, video and questions ----

    @Test
    fun taskCentreListsTasksAndOpensTheirVideos() {
        val main = main().get()
        tapRow(main, "岗前学习任务")
        // The pre-job learning entry opens LearnActivity on its unfinished tab.
        val learn = launchNext() as LearnActivity
        val root = screen(learn)
        assertTrue(texts(root).containsAll(listOf("任务中心", "未完成", "已完成", "入场安全教育", "所属班组：钢筋班组", "剩余3天")))
        // Decoded because the two task types are sent as one parameter joined by a comma and a
        // space.
        val query = java.net.URLDecoder.decode(sent("user/tasks").first().query!!, "UTF-8")
        assertTrue("taskType=ADMISSION_SAFETY_INSTRUCTIONS, PRE_JOB_TRAINING" in query && "taskStatus=false" in query)

        // the face check runs on a thread of its own before the videos open
        RxJavaPlugins.setIoSchedulerHandler(null)
        setUpFaceSdk(backend)
        click(root, "观看视频")
        // The SDK's capture screen finishes with the passing answers that setUpFaceSdk registered.
        runFaceCheck()
        // Only after the face check passes is the task's player started.
        assertTrue(await { nextStarted()?.component?.className == PlayListActivity::class.java.name })
    }

    @Test
    fun finishedTabMadeForAnActionAsksForFinishedTasks() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The finished tab is made on its own with an empty action, in a plain host with no app
        // screen around it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TaskChildFragment.FinishedFragment.newInstance(IAction.Empty())).commitNow()
        idle()
        // The finished tab asks with taskStatus=true, where the unfinished tab asked false.
        assertTrue("taskStatus=true" in sent("user/tasks").last().query!!)
    }

    @Test
    fun failedPullToRefreshEndsTheSpinner() {
        val main = main().get()
        tapRow(main, "岗前学习任务")
        val learn = launchNext() as LearnActivity
        // The error is answered only after the list's first load, so only the refresh fails.
        backend.answer("/dgtech/api/v1/user/tasks", JsonParser.parseString("""{"code": 500, "msg": "服务繁忙"}"""))
        // Counted now so the assertion below sees exactly the one request the pull sends.
        val asked = sent("user/tasks").size
        // the finger pulls the list down from its top
        val list = views(screen(learn)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown }
        val t = android.os.SystemClock.uptimeMillis()
        // Presses at the list's horizontal middle (360 of 720 pixels) and drags down from 300 to
        // 600 in steps 20 ms apart, a pull from the top.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
            .forEachIndexed { i, (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 360f, y, 0)) }
        idle()
        assertEquals(asked + 1, sent("user/tasks").size)
        // No shown view still reads 正在刷新..., so the spinner ended although the request failed.
        assertTrue(views(screen(learn)).none { it.isShown && it is TextView && it.text.toString() == "正在刷新..." })
    }

    @Test
    fun specialTrainingAsksForSpecialTasks() {
        val main = main().get()
        tapRow(main, "专题培训")
        val learn = launchNext()
        assertTrue("培训任务" in texts(screen(learn)))
        // The special-training entry asks for a single task type, SPECIAL_TASK.
        assertTrue("taskType=SPECIAL_TASK" in sent("user/tasks").first().query!!)
    }

    /**
     * Opens the player as the task centre would after a passed face check, from the task JSON
     * parsed into a TaskItem and its one video turned into a VideoDetail.
     */
    private fun openTaskVideos(): PlayListActivity {
        val item = Gson().fromJson(task, TaskItem::class.java)
        val video = item.videos!![0]
        val list = arrayListOf(VideoDetail(video.cover, video.id, video.title!!, 0, video.pdfUrl, video.url!!, video.questions))
        val intent = PlayListActivity.openIntent(RuntimeEnvironment.getApplication(), item, list)
        return Robolectric.buildActivity(PlayListActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun watchVideoAnswerThenSign() {
        val play = openTaskVideos()
        // Gives the player time to prepare and show its title.
        later(600)
        // The task's name and the video's place in the task: first of one.
        assertTrue(texts(screen(play)).contains("入场安全教育: (1/1)高处作业安全"))
        // 4000 ms is past the 3000 ms length, so playback ends and a question is asked.
        later(4000) // the video plays to its end and a question is asked
        val root = screen(play)
        // Either question may be shown; single fails if both or neither appear.
        val question = texts(root).single { it == "高处作业必须系安全带" || it == "安全帽可以不系下颏带" }
        listOf(R.id.btn_one, R.id.btn_two, R.id.iv_close).forEach { assertTrue(onScreen(root.findViewById(it))) }
        // The first question's expected choice is labelled 正确 and the second's 错误, matching
        // questionAnswer 1 and 0 in the task JSON.
        val right = if (question == "高处作业必须系安全带") "A. 正确" else "A. 错误"
        val pick = views(root).filterIsInstance<TextView>().single { it.text.startsWith("A. ") }
        // Takes option A if it holds the expected label, otherwise option B.
        val answer = if (pick.text.startsWith(right)) pick else views(root).filterIsInstance<TextView>().single { it.text.startsWith("B. ") }
        answer.performClick()
        later(500)

        // watched to its end: the record holds the video's length
        val watched = sent("common/videos/501/watch").first()
        // The watch record is a POST whose watchTime is "3": the 3000 ms video, counted in whole
        // seconds.
        assertEquals("POST" to "3", watched.method to JsonParser.parseString(watched.body).asJsonObject["watchTime"].asString)
        // Exactly one answer is sent for the one question asked.
        assertEquals(1, backend.requests.count { it.path == "/dgtech/api/v1/user/task/question/answer" })
        // the last video of a task to sign goes on to the signature pad
        assertEquals(SignPadActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun questionLeftUnansweredReplaysTheVideo() {
        val play = openTaskVideos()
        // 4600 ms ends the 3000 ms video and leaves the question up.
        later(4600)
        val root = screen(play)
        assertTrue(texts(root).any { it.startsWith("A. ") })
        play.tapId(R.id.tv_replay)
        later(100)
        assertTrue(texts(screen(play)).none { it.startsWith("A. ") })
        // Replaying hides the options and sends no answer.
        assertTrue(sent("user/task/question/answer").isEmpty())
    }

    @Test
    fun likeCollectAndComment() {
        val play = openTaskVideos()
        listOf(R.id.ivLeft, R.id.ibtLike, R.id.ibtCollect, R.id.ibtComment).forEach { assertTrue(onScreen(screen(play).findViewById(it))) }
        play.tapId(R.id.ibtLike)
        play.tapId(R.id.ibtCollect)
        // One tap each sends exactly one request, so neither button sends twice.
        assertEquals(1, sent("common/videos/501/like").size)
        assertEquals(1, sent("common/videos/501/collect").size)
        // the comments are fetched on a thread of their own
        RxJavaPlugins.setIoSchedulerHandler(null)
        play.tapId(R.id.ibtComment)
        val list = ShadowDialog.getLatestDialog()
        assertTrue(await {
            // Each round measures the dialog with its height at most 1560 and lays it out at the
            // measured height, so rows that arrived since the last round are bound.
            list.window!!.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1560, View.MeasureSpec.AT_MOST)); layout(0, 0, 720, measuredHeight) }
            texts(list).containsAll(listOf("1条评论", "李四", "讲得很清楚"))
        })
        // the writing sheet opens by itself
        later(600)
        // The writing sheet is now the newest dialog, replacing the list in ShadowDialog.
        val write = ShadowDialog.getLatestDialog()
        listOf(R.id.edtComment, R.id.ibtSend).forEach { assertTrue(onScreen(write.findViewById(it))) }
        write.findViewById<EditText>(R.id.edtComment).setText("学到了")
        write.findViewById<View>(R.id.ibtSend).performClick()
        assertTrue(await { sent("common/video/comments").any { it.method == "POST" } })
        // body() takes the POST, since the GET that loaded the list had no body.
        assertEquals("学到了", body("common/video/comments")["commentContent"].asString)
        // The video's id goes in as a number.
        assertEquals(501, body("common/video/comments")["videoId"].asInt)
    }

    @Test
    fun commentsClosedAtOnceStayClosed() {
        val play = openTaskVideos()
        // the comments are fetched on a thread of their own
        RxJavaPlugins.setIoSchedulerHandler(null)
        play.tapId(R.id.ibtComment)
        val list = ShadowDialog.getLatestDialog()
        // closed before the writing sheet would open by itself
        list.findViewById<View>(R.id.ibtCommentClose).performClick()
        later(600)
        // The same dialog is still the newest one, so no writing sheet opened after the list was
        // closed.
        assertTrue(!list.isShowing && ShadowDialog.getLatestDialog() === list)
    }

    // ---- signing ----

    private fun redCode() = backend.answer("/dgtech/api/v1/user/code", Gson().fromJson(
        """{"projectId": 201, "projectName": "滨江花园二期", "teamId": 301, "teamName": "钢筋班组", "educationCodeType": "RED",
            "educationCodeUrl": "c", "greenCodeExpirationDate": "${day(-9)}", "yellowCodeExpirationDate": "${day(-2)}", "overdueTasks": [],
            "unsignedUserTaskId": 77}""", Map::class.java))

    @Test
    fun signFinishedTaskFromTheCodeTab() {
        // A red code whose unsignedUserTaskId is 77 makes the tip lead to the signature pad.
        redCode()
        main().get().findViewById<TextView>(R.id.tv_tip).performClick()
        val pad = launchNext() as SignPadActivity
        val view = pad.findViewById<View>(R.id.signature_pad)
        // Laid out so the pad has a size before the stroke is drawn on it.
        screen(pad)
        val t = android.os.SystemClock.uptimeMillis()
        // One stroke: press, move and lift, 20 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150f, 120f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 250f, 80f, 0))
        pad.tapId(R.id.save_button)

        // The signature image is uploaded exactly once, as a POST.
        assertEquals("POST", sent("common/upload").single().method)
        // The signing request sends the fileLink that the upload answered.
        assertEquals("https://files.invalid/sign/1.jpg", body("user/task/sign")["signImageUrl"].asString)
        // The task's userTaskId, not its id 9.
        assertEquals(77, body("user/task/sign")["userTaskId"].asInt)
        assertEquals("签名成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(pad.isFinishing)
    }

    // ---- safety briefing ----

    @Test
    fun safetyBriefingTasks() {
        val main = main().get()
        tapRow(main, "交底任务")
        val safe = launchNext() as SafeLookActivity
        assertTrue(texts(screen(safe)).containsAll(listOf("安全技术交底", "进行中", "入场安全教育")))
        // The briefing entry asks for a single task type.
        assertTrue("taskType=SAFETY_TECHNOLOGY_DISCLOSURE" in sent("user/tasks").first().query!!)
    }

    // ---- video feed ----

    @Test
    fun videoFeedPlaysRecommendedVideos() {
        // Cleared before MainActivity is built, so the feed loads on the real IO scheduler and is
        // polled with await.
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Two recommended videos in category 7, both vertical.
        backend.answer("/dgtech/api/v1/recommend/videos", listOf(501 to "高处作业安全", 502 to "临时用电").map { (id, title) ->
            mapOf("videoId" to id, "videoTitle" to title, "videoUrl" to videoUrl, "categoryId" to "7", "is_vertical" to 1) })
        val main = main().get()
        main.tapId(R.id.rabVideo)
        assertTrue(await { sent("recommend/videos").isNotEmpty() && texts(screen(main)).any { "高处作业安全" in it } })
        // one page fills the list, so the first video is the one that plays
        assertEquals("当前播放：推荐视频“高处作业安全”", main.findViewById<TextView>(R.id.tv_video_title).text.toString())
        listOf(R.id.ibtLike, R.id.btn_collection, R.id.tv_video_title).forEach { assertTrue(onScreen(main.findViewById(it))) }
        main.tapId(R.id.ibtLike)
        // Liking from the feed goes to the same like path as the player.
        assertTrue(await { sent("common/videos/501/like").isNotEmpty() })
        // the video's category lists the other videos in it
        main.tapId(R.id.btn_collection)
        // The category button starts another screen, which launchNext builds.
        val category = launchNext()
        assertTrue(await { "临时用电" in texts(screen(category)) })
        // The category comes from the playing video's categoryId.
        assertTrue("categoryId=7" in sent("common/videos").last().query!!)
    }

    // ---- history and favourites ----

    @Test
    fun historyAndFavourites() {
        val main = main().get()
        main.tapId(R.id.rabMe)
        main.tapId(R.id.rlHistory)
        val history = launchNext() as UserHistoryActivity
        val root = screen(history)
        // Watch history is the tab shown first.
        assertTrue(texts(root).containsAll(listOf("历史与收藏", "观看历史", "我的收藏", "高处作业安全")))
        // The select-all and delete buttons stay hidden until editing starts.
        assertTrue(listOf(R.id.btnAllSelect, R.id.btnDelete).none { history.findViewById<View>(it).isShown })
        // a watched video plays again
        tapRow(history, "高处作业安全")
        // Outside editing, tapping a row starts the player.
        assertEquals(PlayListActivity::class.java.name, nextStarted()?.component?.className)

        // Found through the layout made when the screen was first measured.
        click(root, "编辑")
        assertTrue(listOf(R.id.btnAllSelect, R.id.btnDelete).all { onScreen(screen(history).findViewById(it)) })
        // In editing, the same tap selects the row instead of playing it.
        tapRow(history, "高处作业安全")
        // The delete button counts the selected rows.
        assertEquals("删除（1）", history.findViewById<TextView>(R.id.btnDelete).text.toString())
        history.tapId(R.id.btnDelete)
        // The DELETE lists the watchRecordId as a string, not the videoId.
        assertEquals("""{"watchRecordIds":["7001"]}""", sent("user/watch/records").single { it.method == "DELETE" }.body)

        // The second tab holds the favourites.
        history.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        assertTrue(texts(screen(history)).contains("临时用电"))
        click(root, "编辑")
        tapRow(history, "临时用电")
        history.tapId(R.id.btnDelete)
        // Favourites are deleted by videoId, 601 here.
        assertTrue("601" in sent("user/collection/videos").single { it.method == "DELETE" }.body)
    }

    @Test
    fun historyTurnedStillSwitchesToFavourites() {
        val main = main().get()
        main.tapId(R.id.rabMe)
        main.tapId(R.id.rlHistory)
        // The controller is kept so the activity can be recreated, as after a configuration
        // change.
        val history = Robolectric.buildActivity(UserHistoryActivity::class.java, nextStarted()).setup().also { idle() }
        history.recreate()
        idle()
        // After recreation the tab switch must still load the favourites.
        history.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        assertTrue(texts(screen(history.get())).contains("临时用电"))
    }

    @Test
    fun watchedVideoPlaysAgainByItsVideoId() {
        val main = main().get()
        main.tapId(R.id.rabMe)
        main.tapId(R.id.rlHistory)
        val history = launchNext() as UserHistoryActivity
        // 3秒 comes from the record's videoDuration of 3.
        assertTrue(texts(screen(history)).containsAll(listOf("高处作业安全", "3秒")))
        tapRow(history, "高处作业安全")
        launchNext()
        // The player asks for the video by its videoId, 501.
        assertTrue(await { sent("common/videos/501").isNotEmpty() })
        // The record's own id, 7001, is never used as a video id.
        assertTrue(sent("common/videos/7001").isEmpty())
    }

    // ---- statistics and level ----

    @Test
    fun studyStatisticsAndLevel() {
        val main = main().get()
        main.tapId(R.id.rabMe)
        main.tapId(R.id.llStudy)
        val study = launchNext() as MyStudyActivity
        // today's local watch time is read on a thread of its own
        assertTrue(await { texts(screen(study)).contains("播放量（当日）：4\n播放完成量（当日）：3") })
        // 3 of 4 gives 75%; 125 seconds reads 2分钟5秒 and 3725 seconds, 62 times 60 plus 5, reads
        // 62分钟5秒.
        assertTrue(texts(screen(study)).containsAll(listOf("完成率：75%", "2分钟5秒", "62分钟5秒", "今日学习时长", "累计学习时长")))
        listOf(R.id.ibtBack, R.id.tvDayCount, R.id.tvTodayRate, R.id.tvTodayStudyTime, R.id.tvAllStudyTime, R.id.radMonth, R.id.chart)
            .forEach { assertTrue(onScreen(study.findViewById(it))) }
        val chart = study.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)
        // Maps each chart entry's x through the x-axis formatter, the labels a user sees.
        val labels = { chart.data?.dataSet?.entries.orEmpty().map { chart.xAxis.valueFormatter.getFormattedValue(it.x) } }
        // The chart first shows monthList, whose one month is 2024-05.
        assertTrue(await { labels() == listOf("2024-05") })
        // with one point the chart also asks for labels either side of it, at -1 and 1
        assertEquals(listOf("", ""), listOf(-1f, 1f).map { chart.xAxis.valueFormatter.getFormattedValue(it) })
        // The 月 button switches the chart to dayList, whose one day is 05-20.
        click(screen(study), "月")
        assertEquals(listOf("05-20"), labels())

        // Taps the me tab's achievement entry, which opens the level screen.
        main.tapId(R.id.llAchievement)
        val grade = launchNext()
        // Both stages from the stage list for user 1001 are listed, whether reached or not.
        assertTrue(texts(screen(grade)).containsAll(listOf("安全新手", "安全达人")))
        // The title bar's right button opens the rules screen.
        grade.findViewById<View>(R.id.tv_action_right).performClick()
        val rule = launchNext() as RuleActivity
        // The rules screen shows each stage's description.
        assertTrue(texts(screen(rule)).contains("累计学习十小时"))
    }
}
