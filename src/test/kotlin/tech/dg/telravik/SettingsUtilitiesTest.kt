/*
 * Robolectric tests drive the settings, feedback, guide document, rectification, announcement,
 * watch-time leaderboard, supervision and face-video screens against a local stub backend. They
 * check both what each screen shows and which requests it sends. setUp starts the backend with a
 * worker profile, one enterprise, a project code and an upload answer. Single tests add or replace
 * routes with backend.answer before signing in, so the routes are in place before the app asks for
 * them. Robolectric does not run the activities an app starts, so tests read those intents with
 * nextStarted or launchNext and launch the next screen themselves. Between steps the tests drive
 * the main looper with idle, await or later, because many answers arrive from other threads.
 */
package tech.dg.telravik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.braneria.android.logger.AppFilePaths
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import com.braneria.pdfbrowser.PDFActivity
import tech.dg.telravik.ui.SuperviseActivity
import tech.dg.telravik.ui.about.AboutActivity
import tech.dg.telravik.ui.announcement.AnnounceDetailActivity
import tech.dg.telravik.ui.announcement.AnnounceProjectActivity
import tech.dg.telravik.ui.announcement.AnnouncementListActivity
import tech.dg.telravik.ui.announcement.NewAnnouncementActivity
import tech.dg.telravik.ui.main.message.RankListActivity
import tech.dg.telravik.ui.rank.RankActivity
import tech.dg.telravik.ui.feedback.UserFeedbackActivity
import tech.dg.telravik.ui.main.AppUsageGuideActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.setting.UserSettingActivity
import java.io.File

/** Rectification pages, settings, feedback, documents, announcements, rank, supervision, face video. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SettingsUtilitiesTest {
    /**
     * Stub server created fresh in setUp and closed in tearDown; its requests list is what sent()
     * filters.
     */
    private lateinit var backend: BackendStub
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Profile JSON for the default signed-in worker; boundWechatIsUnbound extends it by replacing
     * its only closing brace.
     */
    private val worker = """{"userId": 1001, "phoneNumber": "13800000000", "realname": "张三", "realnameStatus": 1}"""

    @Before
    fun setUp() {
        // Routes map request paths to JSON answers. The code route supplies projectId 201 and
        // teamId 301, which reappear in the web page URLs and the face-video upload. The upload
        // route's fileLink is what feedback submits as its image.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": $worker,
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "mobileAttendanceSwitch": false,
                  "roles": [{"roleType": "WORKER", "roleId": 5, "roleName": "作业人员"}]}],
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 301, "teamName": "钢筋班组",
                  "educationCodeType": "GREEN", "greenCodeExpirationDate": "2099-12-31", "yellowCodeExpirationDate": "2099-12-31", "overdueTasks": []},
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false}, "/api/common/getCommonToken": "common-1",
                "/dgtech/api/v1/common/upload": {"fileLink": "https://files.invalid/feedback/1.jpg", "fileName": "1.jpg", "path": "feedback/1.jpg"}}"""
        )
    }

    /**
     * Closes the stub server so the next test starts with its own.
     */
    @After
    fun tearDown() = backend.close()

    /** The app after consent, with a signed-in user whose role the app fetches from `user/corps`. */
    private fun signedIn(user: String = worker) {
        // Signs in with a fixed token; callers that need another profile pass it as user.
        signIn(backend, "tok-1001", user)
    }

    /** The worker's Me tab, from the main screen. */
    private fun meTab(): MainActivity {
        signedIn()
        // setup() runs create, start and resume, so the main screen already issues its first
        // requests here.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition never holds, so this always runs all 200 rounds, about ten seconds of
        // idling, letting background answers land before the tab is tapped.
        await { false }
        tap(main, R.id.rabMe)
        while (nextStarted() != null) Unit // what the main screen opened by itself
        return main
    }

    /**
     * Builds and fully starts the screen, optionally from an intent the app started, then idles
     * again so posted work has run before the test looks.
     */
    private fun <T : Activity> launch(c: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(c, intent).setup().get().also { idle() }

    /** Runs the main looper until [done] holds (answers that come back from another thread). */
    private fun await(done: () -> Boolean): Boolean {
        // Runs up to 200 rounds of idling plus a 50 ms sleep, about ten seconds in all. Returns
        // true at the first round where done holds and false if none does, so callers wrap it in
        // assertTrue when the wait is itself the check.
        repeat(200) { idle(); if (done()) return true; Thread.sleep(50) }
        return false
    }

    /** The screen as a phone lays it out, so lists bind their rows. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // 720 by 1560 pixels is the configured 360 by 780 dp at xhdpi's factor of two; after
        // measure and layout, list rows exist for texts and tapRow to find.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1560, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1560)
    }

    /**
     * Clicks the view by id and then idles, so work the click posts has run before the next
     * assertion.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    /** Taps the list row that shows [text]. */
    private fun tapRow(a: Activity, text: String) {
        // Takes the first TextView with exactly this text, then climbs to the direct child of the
        // RecyclerView so the click reaches the row rather than the label. A text outside any list
        // climbs past the root view and the cast throws.
        var row = views(screen(a)).first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Matches by path suffix, so a short tail such as user/feedback finds the full API path;
     * ShellTest compares whole paths instead.
     */
    private fun sent(path: String) = backend.requests.filter { it.path.endsWith(path) }

    private fun started() = nextStarted()?.component?.className

    private fun toast() = ShadowToast.getTextOfLatestToast()

    // ---- settings ----

    @Test
    fun settingsFromTheMeTab() {
        // Reaches settings through the Me tab, the way a user does.
        val main = meTab()
        // 2 * 1024 * 1024 bytes in the PDF cache is what the screen reports as 2.0M; the file is
        // written before settings opens so its size is counted.
        val old = File(AppFilePaths.pdfCacheDirPath(), "old.pdf").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }
        tap(main, R.id.rlSetting)
        val settings = launchNext() as UserSettingActivity
        val shown = texts(screen(settings))
        assertTrue(shown.containsAll(listOf("设置", "切换角色", "修改密码", "检查更新", "清除缓存", "2.0M", "上传日志", "关于我们", "退出登录")))

        click(screen(settings), "绑定微信账号")
        // Binding needs WeChat installed; the test environment has none, so only the toast shows.
        assertEquals("请先安装微信", toast())

        // Because the upload then runs on RxJava's own io threads, its result comes back
        // asynchronously and the toast must be awaited.
        RxJavaPlugins.setIoSchedulerHandler(null) // the upload waits on an io thread for its answer
        tap(settings, R.id.btnUploadLog)
        // The upload asks for confirmation through a btn_update button inside this screen's
        // window, not a separate dialog.
        settings.window.decorView.findViewById<View>(R.id.btn_update).performClick()
        assertTrue(await { toast() == "上传成功!" })
        // Exactly one log upload is sent, and its multipart filename begins with the user id 1001
        // and a dash.
        assertTrue(sent("api/v3/uploadXlog").single().body.contains("filename=\"1001-"))

        tap(settings, R.id.btnClean)
        // Confirms the clear dialog by its 清除 button.
        click(ShadowDialog.getLatestDialog(), "清除")
        // The result of this wait is ignored; the next line is what fails the test on a timeout.
        await { settings.findViewById<TextView>(R.id.tv_text).text == "0.0M" }
        assertEquals("0.0M", settings.findViewById<TextView>(R.id.tv_text).text.toString())
        // The cache file itself is deleted, not only the label reset.
        assertTrue(!old.exists())
        // under one megabyte the size keeps its fraction
        File(AppFilePaths.pdfCacheDirPath(), "half.pdf").writeBytes(ByteArray(512 * 1024))
        // A fresh settings screen recomputes the size: 512 * 1024 bytes shows as 0.5M, with one
        // decimal like 2.0M above.
        val reopened = launch(UserSettingActivity::class.java)
        await { reopened.findViewById<TextView>(R.id.tv_text).text == "0.5M" }
        assertEquals("0.5M", reopened.findViewById<TextView>(R.id.tv_text).text.toString())

        tap(settings, R.id.btnAboutUs)
        val about = launchNext() as AboutActivity
        // The about screen shows the app's version name.
        assertTrue("Version 3.8.4" in texts(screen(about)))

        tap(settings, R.id.btnRecommend)
        // The recommend button leaves the app through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)

        tap(settings, R.id.tv_help_guide)
        val guides = launchNext() as AppUsageGuideActivity
        // The guide list includes at least the first and fourth entries.
        assertTrue(texts(screen(guides)).containsAll(listOf("1. 企业管理者操作指引", "4. 作业人员操作指引")))
    }

    @Test
    fun boundWechatIsUnbound() {
        // Adds thirdPartyBindingStatus 1 inside the profile object, so settings opens with the
        // account already bound.
        signedIn(worker.replace("}", ", \"thirdPartyBindingStatus\": 1}"))
        val settings = launch(UserSettingActivity::class.java)
        tap(settings, R.id.btnBind)
        click(ShadowDialog.getLatestDialog(), "解除绑定")
        // Unbinding sends a single DELETE to the binding path, and the button text falls back to
        // the bind label.
        assertEquals("DELETE", sent("user/thirdparty/binding").single().method)
        assertEquals("绑定微信账号", settings.findViewById<TextView>(R.id.btnBind).text.toString())
    }

    // ---- feedback ----

    @Test
    fun feedbackWithAPhotoFromTheMeTab() {
        val main = meTab()
        tap(main, R.id.rlHelp)
        val feedback = launchNext() as UserFeedbackActivity
        assertTrue(texts(screen(feedback)).containsAll(listOf("意见反馈", "提交", "服务热线：400-000-0000")))

        tap(feedback, R.id.btnAdd)
        // Adding a photo asks the system picker with ACTION_GET_CONTENT; the test answers that
        // request itself.
        val pick = nextStarted()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Writes a real 40 by 30 PNG so the returned URI points at a decodable image.
        val photo = File(app.cacheDir, "shot.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers RESULT_OK with the file URI as the picker's answer; one image row is added.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        assertEquals(1, feedback.findViewById<RecyclerView>(R.id.rcImageList).adapter!!.itemCount)

        feedback.findViewById<EditText>(R.id.edtContent).setText("打卡页面加载慢")
        click(screen(feedback), "提交")
        // Submitting uploads the image and then posts the feedback, so finishing marks the end of
        // both requests.
        assertTrue(await { feedback.isFinishing })
        assertEquals("感谢您的反馈", toast())
        val body = JsonParser.parseString(sent("user/feedback").single().body).asJsonObject
        assertEquals("打卡页面加载慢", body["feedbackContent"].asString)
        // No contact was typed, and the body carries 匿名 as the contact.
        assertEquals("匿名", body["feedbackContact"].asString)
        // The image field is the fileLink that the stubbed upload route returned.
        assertEquals("https://files.invalid/feedback/1.jpg", body["feedbackImages"].asString)
    }

    @Test
    fun emptyFeedbackIsRefusedBeforeAnyRequest() {
        signedIn()
        val feedback = launch(UserFeedbackActivity::class.java)
        click(screen(feedback), "提交")
        // Empty content is stopped with a toast: neither the upload nor the feedback request is
        // made, and the screen stays open.
        assertEquals("请描述问题详情", toast())
        assertTrue(sent("user/feedback").isEmpty() && sent("common/upload").isEmpty())
        assertTrue(!feedback.isFinishing)
    }

    // ---- documents ----

    @Test
    fun guideDocumentIsDownloadedShownAndShared() {
        signedIn()
        val guides = launch(AppUsageGuideActivity::class.java)
        // Tapping the worker guide row starts the PDF viewer on that handbook file.
        tapRow(guides, "4. 作业人员操作指引")
        val pdf = launchNext() as PDFActivity
        // Waits for both the GET of the handbook and the viewer view in the container, since the
        // download completes off the main thread.
        assertTrue(await { sent("/handbook/handbook_worker.pdf").isNotEmpty() && pdf.findViewById<View>(R.id.fl_pdf_container).let { it as android.view.ViewGroup }.childCount == 1 })
        assertTrue("作业人员操作指引" in texts(screen(pdf)))
        assertEquals("GET", sent("/handbook/handbook_worker.pdf").single().method)

        click(screen(pdf), "分享")
        val share = nextStarted()!!
        // Sharing targets WeChat's package with ACTION_SEND; the action and the package are
        // checked together as a pair.
        assertEquals(Intent.ACTION_SEND to "com.tencent.mm", share.action to share.component!!.packageName)
        val file = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared as a content URI from the app's FileProvider authority and keeps its
        // .pdf name.
        assertEquals("tech.dg.telravik.file.provider", file.authority)
        assertTrue(file.path!!.endsWith(".pdf"))
        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // screen reports this with the install-WeChat toast.
        shadowOf(app).checkActivities(true) // WeChat is not installed here
        click(screen(pdf), "分享")
        assertEquals("请先安装微信", toast())
    }

    @Test
    fun documentOpenedAgainIsDownloadedAgainAfterTheViewerDroppedIt() {
        signedIn()
        // The viewer reads the document URL from this extra; the same intent serves both opens.
        val open = Intent(app, PDFActivity::class.java).putExtra("key.url.PDFActivity", "${backend.url}/handbook/handbook_worker.pdf")
        val first = launch(PDFActivity::class.java, open)
        assertTrue(await { (first.findViewById<View>(R.id.fl_pdf_container) as android.view.ViewGroup).childCount == 1 })
        // the viewer cannot render the file and deletes it; the second open fetches it again
        launch(PDFActivity::class.java, open)
        // A second request shows the file was fetched again rather than read from the cache.
        assertTrue(await { sent("/handbook/handbook_worker.pdf").size == 2 })
    }

    @Test
    fun failedDownloadIsRetriedThenShownWithARetryButton() {
        // The stub answers 404 for this path.
        backend.answer("/files/missing.pdf", mapOf("httpStatus" to 404))
        signedIn()
        val pdf = launch(PDFActivity::class.java, Intent(app, PDFActivity::class.java).putExtra("key.url.PDFActivity", "${backend.url}/files/missing.pdf"))
        // Eight requests arrive before the retry button shows, so after the first failure the
        // screen retries seven more times by itself.
        assertTrue(await { sent("/files/missing.pdf").size == 8 && "重新下载" in texts(screen(pdf)) })
        assertEquals("下载pdf失败!", toast())
        assertTrue("下载pdf失败!" in texts(screen(pdf)))
        click(screen(pdf), "重新下载")
        // One tap on 重新下载 adds exactly one request, for 9 in total.
        assertTrue(await { sent("/files/missing.pdf").size == 9 })
    }

    // ---- rectification and penalty tickets ----

    private fun corps(role: String, roleId: Int) = listOf(mapOf("corpId" to 101, "corpName" to "城建一公司", "attendanceClosed" to 0,
        "insuranceMenuSwitch" to 0, "rectificationMenuSwitch" to 1, "mobileAttendanceSwitch" to false,
        "roles" to listOf(mapOf("roleType" to role, "roleId" to roleId, "roleName" to "管理员"))))

    @Test
    fun teamLeadersRectificationPageOpensTheTaskTab() {
        // Replaces the enterprise list with a TEAM role, roleId 3, before signing in, so the main
        // screen loads that role.
        backend.answer("/dgtech/api/v1/user/corps", corps("TEAM", 3))
        signedIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(backend)
        val main = controller.get()
        // The to-do tab lists the rectification entry.
        tap(main, R.id.rabTodo)
        tapRow(main, "质安整改")
        val web = launchNext() as AppWebActivity
        val page = shadowOf(views(web.window.decorView).filterIsInstance<android.webkit.WebView>().single())
        // The page is a local asset. Its query carries projectId 201 from the code route, userId
        // 1001, roleId 3 and where=1 for this entry.
        assertEquals("file:///android_asset/web/security.html?projectId=201&userId=1001&roleId=3&where=1", page.lastLoadedUrl)

        (page.getJavascriptInterface("android") as AppWebActivity.JsBridge).toDoTask()
        val back = nextStarted()!!
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Delivering that intent to the existing main screen through newIntent switches its pager
        // to item 2.
        controller.newIntent(back)
        idle()
        assertEquals(2, main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.flContent).currentItem)
    }

    @Test
    fun managersTicketPageCarriesTheProjectUserAndRole() {
        // A PROJECT role with roleId 2, plus a one-project combobox for the manager's screen.
        backend.answer("/dgtech/api/v1/user/corps", corps("PROJECT", 2))
        backend.answer("/dgtech/api/v1/combobox/projects", listOf(mapOf("projectId" to 201, "projectName" to "滨江花园二期")))
        signedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(backend)
        tapRow(main, "整改罚单")
        val web = launchNext() as AppWebActivity
        val page = shadowOf(views(web.window.decorView).filterIsInstance<android.webkit.WebView>().single())
        // The same asset page, but with roleId 2 and where=2 for the ticket entry.
        assertEquals("file:///android_asset/web/security.html?projectId=201&userId=1001&roleId=2&where=2", page.lastLoadedUrl)
    }

    // ---- announcements ----

    @Test
    fun announcementsOfAProjectAreListedReadAndPublished() {
        // Project row with the corp id as a string; the list query must carry corp_id 101 and
        // project_id 201 taken from this row.
        backend.answer("/api/v3/project/list4Category", listOf(mapOf("id" to 201, "icorpid" to "101", "vprojectname" to "滨江花园二期", "member_count" to "12", "role_name" to "项目经理")))
        val item = mapOf("id" to 5, "title" to "五一放假通知", "description" to "5月1日至3日停工。", "create_time" to "2024-04-28 10:00:00")
        // The list route wraps its items under list.
        backend.answer("/api/announcement/list", mapOf("list" to listOf(item)))
        signedIn()
        val projects = launch(AnnounceProjectActivity::class.java)
        tapRow(projects, "滨江花园二期")
        val list = launchNext() as AnnouncementListActivity
        assertTrue(await { "五一放假通知" in texts(screen(list)) })
        val query = JsonParser.parseString(sent("/api/announcement/list").single().body).asJsonObject
        // Compared as a pair: corp_id comes from icorpid and project_id from id.
        assertEquals("101" to "201", query["corp_id"].asString to query["project_id"].asString)
        assertTrue(texts(screen(list)).containsAll(listOf("5月1日至3日停工。", "2024-04-28 10:00:00")))

        tapRow(list, "五一放假通知")
        val detail = launchNext() as AnnounceDetailActivity
        assertTrue(texts(screen(detail)).containsAll(listOf("公告详情", "五一放假通知", "5月1日至3日停工。")))

        // Publish is a button on the list screen; the intent it starts is launched by hand below.
        click(screen(list), "发布公告")
        val publish = nextStarted()!!
        // Launching the editor from that intent lets it read what the list passed.
        val editor = launch(NewAnnouncementActivity::class.java, publish)
        editor.findViewById<EditText>(R.id.tv_announce_title_value).setText("安全月活动")
        editor.findViewById<EditText>(R.id.tv_announce_content_value).setText("六月为安全生产月。")
        click(screen(editor), "发布")
        assertTrue(await { editor.isFinishing })
        val saved = JsonParser.parseString(sent("/api/announcement/save").single().body).asJsonObject
        // The saved body joins the typed title and description with corp 101, user 1001 and
        // project 201.
        assertEquals(listOf("安全月活动", "六月为安全生产月。", "101", "1001", "201"),
            listOf("title", "description", "corp_id", "user_id", "project_id").map { saved[it].asString })
        // Feeding the editor's result code and intent back to the list makes it load again, seen
        // as a second list request.
        shadowOf(list).receiveResult(publish, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertTrue(await { sent("/api/announcement/list").size == 2 })
    }

    @Test
    fun announcementListRefusedByTheServerShowsItsMessage() {
        backend.answer("/api/v3/project/list4Category", listOf(mapOf("id" to 201, "icorpid" to "101", "vprojectname" to "滨江花园二期", "member_count" to "12", "role_name" to "项目经理")))
        // A code 500 answer with msg; the screen shows msg as a toast.
        backend.answer("/api/announcement/list", mapOf("code" to 500, "msg" to "服务器错误"))
        signedIn()
        tapRow(launch(AnnounceProjectActivity::class.java), "滨江花园二期")
        launchNext()
        assertTrue(await { toast() == "服务器错误" })
    }

    // ---- watch-time leaderboard ----

    @Test
    fun rankNoticeOpensTheDaysLeaderboardAndIsMarkedRead() {
        // watchTime is in seconds: 3725 is 62 minutes 5 seconds, shown as 62分5秒, and 125 is shown
        // as 2分5秒.
        val ranks = listOf(mapOf("username" to "李四", "watchTime" to 3725, "phone" to "13700000001"),
            mapOf("username" to "张三", "watchTime" to 125, "phone" to "13800000000"))
        // jsonData is itself a JSON string, so the rank list is encoded twice; summary is the
        // notice text.
        backend.answer("/api/rankList/findByDate", mapOf("jsonData" to Gson().toJson(ranks), "summary" to "昨日学习排行榜已生成，点击查看。"))
        signedIn()
        // The results then arrive asynchronously, so each check below awaits.
        RxJavaPlugins.setIoSchedulerHandler(null) // the rank table is read and written off the main thread only
        val listing = Robolectric.buildActivity(RankListActivity::class.java).setup()
        val notices = listing.get()
        assertTrue(await { "昨日学习排行榜已生成，点击查看。" in texts(screen(notices)) })
        // The date is cut from the first request's date query parameter, up to the next &, and
        // must appear on the notice row.
        val date = sent("/api/rankList/findByDate").first().query!!.substringAfter("date=").substringBefore("&")
        assertTrue(date in texts(screen(notices)))

        tapRow(notices, "昨日学习排行榜已生成，点击查看。")
        val board = launchNext() as RankActivity
        // Waits for the second-place label before reading the rest of the board.
        assertTrue(await { "第2名" in texts(screen(board)) })
        assertTrue(texts(screen(board)).containsAll(listOf("排行榜前2名", "李四", "62分5秒", "张三", "2分5秒")))

        // After pause and resume, the listing adds the worker's own summary: the second entry, 125
        // seconds, rank 2.
        listing.pause().resume()
        assertTrue(await { "您今天学习时长2分5秒，排名第2。" in texts(screen(notices)) })
    }

    // ---- supervision ----

    @Test
    fun scannedWorkerCodeOpensTheTrainingRecord() {
        signedIn()
        // Camera permission is granted up front so the scan path is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val supervise = launch(SuperviseActivity::class.java)
        tapRow(supervise, "扫脸 - 查看工人培训记录")
        // The face row only shows a not-yet-open toast.
        assertEquals("该功能暂没开放!", toast())

        tapRow(supervise, "扫码 - 查看工人培训记录")
        val record = "https://records.invalid/worker/1001"
        scanQrCode(supervise, record)
        val page = nextStarted()!!
        // The scanned URL opens the generic web page screen and is carried in its extras.
        assertEquals(com.braneria.webpage.WebActivity::class.java.name, page.component!!.className)
        assertTrue(record in page.extras.toString())
    }

    // ---- face video ----

    @Test
    fun faceVideoIsRecordedAndUploadedForTheTask() {
        val face = openFaceVideo()
        // The statement combines the profile's name with the task's projectName and taskName.
        assertTrue("本人张三，完成滨江花园二期的入场安全教育培训任务, 考核通过!" in texts(face.get().window.decorView))
        // Advances the clock 3.5 s, past the countdown, so recording has begun and the recorder
        // exists.
        later(3500)
        // Reaches the MediaRecorder through the mVideoRecorder and mRecorder fields to learn its
        // output path.
        val recorder = shadowOf(org.robolectric.util.ReflectionHelpers.getField<android.media.MediaRecorder>(
            org.robolectric.util.ReflectionHelpers.getField<Any>(face.get(), "mVideoRecorder"), "mRecorder"))
        // Writes 1024 bytes at the output path so there is a file for the upload to send.
        File(recorder.outputPath).writeBytes(ByteArray(1024))
        // Another 62 s runs the recording to its end, which leads to the upload.
        later(62_000)
        assertTrue(await { face.get().isFinishing })
        val upload = sent("/api/training_task/checkQuestionVideo").single()
        // task_id 77 is the task's userTaskId, team_id 301 its team_id, and user_id the signed-in
        // user.
        assertEquals("task_id=77&user_id=1001&team_id=301", upload.query)
        assertTrue(upload.body.contains("name=\"uploadVideo\""))
        val result = shadowOf(face.get()).resultIntent
        // The screen finishes with the library's success code in its result intent.
        assertEquals(com.braneria.face.FaceLiveActivity.RESULT_CODE_SUCCESS, result.getIntExtra(com.braneria.face.FaceLiveActivity.KEY_RESULT_CODE, 0))
    }

    @Test
    fun faceVideoStillStartsWhenTheScreenIsPausedDuringTheCountdown() {
        val face = openFaceVideo()
        // One second into the countdown.
        later(1000)
        // a dialog over the screen pauses it before the countdown ends
        face.pause().resume()
        // 3.5 s later the countdown has ended despite the pause: the centre tip is hidden and the
        // bottom tips are shown.
        later(3500)
        assertEquals(View.GONE, face.get().findViewById<View>(R.id.tv_face_center).visibility)
        assertEquals(View.VISIBLE, face.get().findViewById<View>(R.id.liveness_bottom_tips).visibility)
    }

    /** Signed in, with front and back cameras, the home screen starts the face video for a task, as FaceStarter does. */
    private fun openFaceVideo(): org.robolectric.android.controller.ActivityController<com.braneria.face.FaceLiveActivity> {
        // Registers camera 0 facing back and camera 1 facing front, the CameraInfo facing
        // constants being 0 and 1.
        signedIn()
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = 0 })
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, android.hardware.Camera.CameraInfo().apply { facing = 1 })
        // Camera 0 gets both a low and a 480P camcorder profile, so recorder setup finds a profile
        // at either quality.
        for (quality in listOf(android.media.CamcorderProfile.QUALITY_LOW, android.media.CamcorderProfile.QUALITY_480P)) {
            org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, quality,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(0, quality, 2, 2, 30, 600000, 640, 480, 3, 64000, 1, 44100))
        }
        // The task is parsed from JSON as the server would send it; team_id is a string here.
        val task = Gson().fromJson("""{"userTaskId": 77, "taskName": "入场安全教育", "projectName": "滨江花园二期", "team_id": "301"}""",
            com.telravik.server.data.rx.account.TaskItem::class.java)
        val host = launch(MainActivity::class.java)
        // Drains the intents the main screen started by itself, so the next one is the face
        // screen's.
        while (nextStarted() != null) Unit
        com.braneria.face.FaceStarter.start(host, task, 9)
        // Builds the face screen from the intent FaceStarter started and returns the controller,
        // so tests can pause and resume it.
        return Robolectric.buildActivity(com.braneria.face.FaceLiveActivity::class.java, nextStarted()!!).setup()
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due, whereas
     * await sleeps in real time.
     */
    private fun later(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
}
