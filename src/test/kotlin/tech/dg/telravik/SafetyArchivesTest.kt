/*
 * Drives the briefing, archive-library, photo-archive, report and exam-paper screens under
 * Robolectric, against a BackendStub that setUp seeds with a signed-in manager, one project, three
 * teams, a briefing template and its content. Tests either open the dashboard or build a screen
 * directly, then follow each launch by hand. next builds whatever the app started last, result
 * hands a finished screen's result back under its request code, and newIntent on a kept controller
 * stands for a singleTask screen coming back. Screens are laid out at 720 × 1560 px before any
 * text is searched for, and work that finishes on other threads is waited for with await. The
 * requests the stub recorded are checked as queries, JSON bodies or form bodies.
 */
package tech.dg.telravik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import com.contrarywind.view.WheelView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cn.braneria.web.WebConfig
import com.braneria.face.UploadVideoActivity
import com.braneria.pdfbrowser.PDFActivity
import com.telravik.server.data.rx.account.TrainRelatedTeam
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.archives.ArchiveClassActivity
import tech.dg.telravik.ui.archives.ArchiveClassMembersActivity
import tech.dg.telravik.ui.archives.ArchiveCountTypeActivity
import tech.dg.telravik.ui.archives.ArchiveFileTypeActivity
import tech.dg.telravik.ui.archives.ArchiveListActivity
import tech.dg.telravik.ui.archives.ArchiveNewPhotosActivity
import tech.dg.telravik.ui.archives.ArchiveProjectActivity
import tech.dg.telravik.ui.archives.ProjectReportTimeActivity
import tech.dg.telravik.ui.archives.SelectArchiveGroupTypeActivity
import tech.dg.telravik.ui.archives.SelectedSignMemberActivity
import tech.dg.telravik.ui.archives.UploadArchiveInfoActivity
import tech.dg.telravik.ui.home.files.DownloadFilesActivity
import tech.dg.telravik.ui.home.files.FilesActivity
import tech.dg.telravik.ui.home.files.FilesDetailActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.project_info.LookTestActivity
import tech.dg.telravik.ui.safe.NewSafeActivity
import tech.dg.telravik.ui.safe.PDFSafeEditorActivity
import tech.dg.telravik.ui.safe.PdfArcActivity
import tech.dg.telravik.ui.safe.PdfPreviewActivity
import tech.dg.telravik.ui.safe.SafeActivity
import tech.dg.telravik.ui.safe.SelectSafeArcClassActivity
import tech.dg.telravik.ui.safe.SelectSafeArcPersonActivity
import tech.dg.telravik.ui.safe.SafeSelectPersonActivity
import tech.dg.telravik.ui.safe.SafeSelectVideoActivity
import tech.dg.telravik.ui.safe.SelectSafeClassActivity
import tech.dg.telravik.ui.safe.SelectSafePersonActivity
import tech.dg.telravik.ui.safe.TemplateSafeActivity
import java.io.File

/** Safety briefings, archive library, photo archives and reports, briefing archive per person, exam papers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SafetyArchivesTest {
    /**
     * A fresh stub for every test. setUp also signs in through it, so every test starts signed in.
     */
    private lateinit var backend: BackendStub
    /**
     * dashboard keeps this controller so a test can drive the main screen's lifecycle later.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * The one briefing the list shows. A test reuses it as the base of a newly created briefing by
     * overriding fields with +.
     */
    private val task = mapOf("taskId" to 1, "taskName" to "基坑支护交底", "taskStartTime" to "2024-05-01 08:00:00",
        "taskEndTime" to "2024-05-03 18:00:00", "totalNum" to 12, "completedNum" to 6, "remainDays" to 2, "completeTaskProportion" to "50%")
    /**
     * JSON text spliced into the stub's answers. Its video 601 and content 41 recur throughout the
     * briefing tests.
     */
    private val template = """{"templateId": 31, "templateName": "脚手架搭设交底", "categoryId": 3, "categoryName": "主体结构",
        "contentId": 41, "contentName": "脚手架", "duration": 48,
        "videos": [{"videoId": 601, "videoTitle": "脚手架安全", "videoUrl": "http://127.0.0.1/v/601.mp4", "videoCoverUrl": ""}],
        "workTypes": [{"workTypeValue": 7, "workTypeName": "架子工"}]}"""

    @Before
    fun setUp() {
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": {"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1},
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "attendanceClosed": 0, "rectificationMenuSwitch": 0,
                  "roles": [{"roleType": "PROJECT", "roleId": 2, "roleName": "项目管理员"}]}],
                "/dgtech/api/v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}],
                "/dgtech/api/v1/overview/statistics": {"dutyItemNum": 86, "newItemNum": 12, "totalItemNum": 128},
                "/dgtech/api/v1/attendance/overview": {"supposedAccessNum": 90, "actualAccessNum": 75},
                "/dgtech/api/v1/backlog/statistics": {"redCodeNum": 0},
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 0, "educationCodeType": "GREEN"},
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false}, "/api/common/getCommonToken": "common-1",
                "/dgtech/api/v1/combobox/teams": [{"teamId": 301, "teamName": "钢筋班组"}, {"teamId": 302, "teamName": "架子工班组"},
                  {"teamId": 303, "teamName": "木工班组"}],
                "/dgtech/api/v1/std/templates": [$template],
                "/dgtech/api/v1/std/project/201/categories": [{"categoryId": 3, "categoryName": "主体结构"}],
                "/dgtech/api/v1/std/contents/41": {"contentId": 41, "contentName": "脚手架", "content": "一、脚手架搭设前应检查扣件。"},
                "/dgtech/api/v1/team/items": [{"teamItemId": 81, "username": "李四", "isTeamLeader": false},
                                               {"teamItemId": 82, "username": "王五", "isTeamLeader": false}],
                "/dgtech/api/v1/common/videos": [{"videoId": 602, "videoTitle": "高处坠落警示", "videoUrl": "http://127.0.0.1/v/602.mp4", "videoCoverUrl": ""}]}"""
        )
        backend.answer("/dgtech/api/v1/std/tasks", listOf(task))
        // Camera and microphone are granted up front, so recording and dictation do not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Signing in here rather than in dashboard also covers the tests that build a screen
        // without the dashboard.
        signIn(backend, "tok-9", """{"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1}""")
    }

    @After
    fun tearDown() = backend.close()

    /** The manager's dashboard, after the app has fetched the role and the current project. */
    private fun dashboard(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(backend)
        return main.get()
    }

    /** The screen laid out on the phone, so lists bind their rows. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // xhdpi is twice the dp size, so the w360dp-h780dp configuration comes to 720 × 1560 px.
        // Measuring at exactly that size lets lists bind the rows a phone would show.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1560, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1560)
    }

    /** Taps the list row (or grid cell) that shows [text]. */
    private fun tapRow(a: Activity, text: String) {
        var row = views(screen(a)).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs to the direct child of the RecyclerView, which is the row or grid cell. Text
        // outside a list climbs past the root, and the cast fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle(backend)
    }

    private fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle(backend)
    }

    /** Taps the view that shows [text]: the nearest one that takes the click. */
    private fun tap(a: Activity, text: String) {
        var item = views(screen(a)).first { it is TextView && it.text.toString() == text && it.isShown }
        // Unlike tapRow, this stops at the nearest ancestor that has a click listener, for labels
        // whose parent layout takes the tap. If none has one, the climb passes the root and the
        // cast fails.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        settle(backend)
    }

    /** Runs the main looper until [done] holds (work that finishes on a thread of its own). */
    private fun await(done: () -> Boolean): Boolean {
        // Worked number: up to 100 rounds of idling the main looper and sleeping 50 ms, about five
        // seconds in all. It returns false instead of failing, so the caller's assertTrue reports
        // the timeout.
        repeat(100) { idle(); if (done()) return true; Thread.sleep(50) }
        return false
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Matches the exact path under /dgtech/api/v1, with the query excluded.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /** Launches the activity the app started last, and keeps its controller. */
    private fun <T : Activity> next(): ActivityController<T> {
        val intent = nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        return (Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()).also { settle(backend) }
    }

    /** Hands [from]'s result back to [to], as the system does when [from] finishes. */
    private fun result(from: Activity, to: Activity) {
        assertTrue(from.isFinishing)
        // Walks the queue of activities started for a result until it reaches an entry for from's
        // class with a request code of zero or more. Entries with a negative code are skipped, and
        // every entry passed over is consumed.
        var request = shadowOf(to).nextStartedActivityForResult
        while (request.intent.component?.className != from.javaClass.name || request.requestCode < 0) request = shadowOf(to).nextStartedActivityForResult
        // Calls onActivityResult directly with that request code, plus from's result code and
        // data.
        shadowOf(to).callOnActivityResult(request.requestCode, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle(backend)
    }

    // ---- safety technical briefings ----

    /** The briefing list from the dashboard, and a new briefing's form with the template chosen. */
    /** Opens the people picker from [form] and delivers [names] of [team] to it, as the team's member list does. */
    private fun deliverPeople(form: Activity, team: String, vararg names: String): ActivityController<SafeSelectPersonActivity> {
        tap(form, R.id.tv_person_value)
        val people = next<SafeSelectPersonActivity>()
        // The add button opens the team list.
        tap(people.get(), R.id.tv_select_p)
        tapRow(next<SelectSafeClassActivity>().get(), team)
        val members = next<SelectSafePersonActivity>().get()
        names.forEach { tapRow(members, it) }
        tap(members, "确认")
        // The members screen sends the people back by starting the picker again. newIntent on the
        // kept controller delivers them to the picker that is already open.
        people.newIntent(nextStarted()!!)
        settle(backend)
        return people
    }

    /**
     * Opens the dashboard, the briefing list and a new form. The form starts the template picker
     * on its own, so the picker is taken from the queue without a tap.
     */
    private fun briefingForm(): Pair<ActivityController<SafeActivity>, NewSafeActivity> {
        val home = dashboard()
        tapRow(home, "安全技术交底")
        val list = next<SafeActivity>()
        tap(list.get(), "新建交底")
        val form = next<NewSafeActivity>().get()
        // the form first asks for a template, narrowed by project category
        val picker = next<TemplateSafeActivity>().get()
        // Each template row shows its name, its category and content joined by a dash, and its
        // work types.
        assertTrue(texts(screen(picker)).containsAll(listOf("脚手架搭设交底", "主体结构-脚手架", "架子工")))
        tap(picker, "工程分类")
        tapRow(picker, "主体结构")
        // Picking a category reloads the templates with categoryId=3.
        assertTrue("categoryId=3" in sent("std/templates").last().query!!)
        // the content list belongs to the picked category, also after a work type is picked
        backend.answer("/dgtech/api/v1/common/work_types", listOf(mapOf("id" to 9, "workTypeName" to "钢筋工")))
        backend.answer("/dgtech/api/v1/std/content/categories", listOf(mapOf("contentId" to 41, "contentName" to "脚手架")))
        tap(picker, "工种")
        tapRow(picker, "钢筋工")
        tap(picker, "交底内容分类")
        // After a work type is picked, the content list is still requested for the chosen
        // category.
        assertTrue("categoryId=3" in sent("std/content/categories").last().query!!)
        // The second tap closes the content filter so the template row beneath it can be tapped.
        tap(picker, "交底内容分类")
        tapRow(picker, "脚手架搭设交底")
        result(picker, form)
        return list to form
    }

    /**
     * The whole briefing: the template fills the form, a team's members are picked, a library
     * video is added, and the text is edited and previewed. Then the briefing is sent and appears
     * in the list.
     */
    @Test
    fun managerCreatesBriefingWithTemplatePeopleAndVideo() {
        val (list, form) = briefingForm()
        val safe = list.get()
        assertTrue("projectId=201" in sent("std/tasks").first().query!!)
        // The form shows category and content joined by a slash.
        assertEquals("主体结构/脚手架", text(form, R.id.tv_sort_value))
        // The name starts with the template name and a dash; the rest of it is not checked.
        assertTrue(text(form, R.id.tv_name_value).startsWith("脚手架搭设交底-"))
        // One video: the template's 601.
        assertEquals("已选择1个视频", text(form, R.id.tv_video_value))

        // the people: a team, then its members
        tap(form, R.id.tv_person_value)
        val people = next<SafeSelectPersonActivity>()
        tap(people.get(), R.id.tv_select_p)
        val teams = next<SelectSafeClassActivity>().get()
        tapRow(teams, "架子工班组")
        val members = next<SelectSafePersonActivity>().get()
        // Picking the team loads its members with its teamId, 302.
        assertTrue("teamId=302" in sent("team/items").last().query!!)
        tapRow(members, "李四")
        tapRow(members, "王五")
        // a search reloads the rows unpicked, and select-all then picks them all again
        members.findViewById<EditText>(R.id.edSearch).setText("王")
        members.findViewById<EditText>(R.id.edSearch).setText("")
        settle(backend)
        // The check box selects every member shown.
        tap(members, R.id.iv_check_box)
        tap(members, "确认")
        // the picker is single-task: the chosen people come back to the open one
        people.newIntent(nextStarted()!!)
        settle(backend)
        assertTrue(texts(screen(people.get())).containsAll(listOf("李四", "王五")))
        tap(people.get(), "确认")
        result(people.get(), form)
        // Worked number: the two returned members give a count of 2.
        assertEquals("已选择2人", text(form, R.id.tv_person_value))

        // one more video from the library
        tap(form, R.id.tv_video_value)
        val videos = next<SafeSelectVideoActivity>().get()
        tapRow(videos, "高处坠落警示")
        tap(videos, "确认")
        result(videos, form)
        // Worked number: the template's 601 plus the library's 602 make two videos.
        assertEquals("已选择2个视频", text(form, R.id.tv_video_value))

        // the text, edited, previewed and confirmed back into the form
        tap(form, "编辑交底内容")
        val editor = next<PDFSafeEditorActivity>().get()
        // The editor starts with content 41's text from the stub.
        assertEquals("一、脚手架搭设前应检查扣件。", text(editor, R.id.et_content))
        editor.findViewById<EditText>(R.id.et_content_other).setText("二、大风天气停止作业。")
        tap(editor, "预览")
        val preview = next<PdfPreviewActivity>().get()
        // The preview asks the server for the file on a thread of its own, so the test waits for
        // that request before reading it.
        assertTrue(await { backend.requests.any { it.path == "/api/v1/manager/std/contents/41/file" } })
        // The content's text and the added line, joined by CRLF.
        assertEquals("""{"content":"一、脚手架搭设前应检查扣件。\r\n二、大风天气停止作业。"}""",
            backend.requests.first { it.path == "/api/v1/manager/std/contents/41/file" }.body)
        tap(preview, "确认")
        // Confirming the preview starts the form again rather than only finishing.
        assertEquals(NewSafeActivity::class.java.name, nextStarted()!!.component!!.className)

        val name = text(form, R.id.tv_name_value)
        // The list is answered with the new briefing first before sending, so the reload after
        // sending lists it.
        backend.answer("/dgtech/api/v1/std/tasks", listOf(task + mapOf("taskId" to 2, "taskName" to name, "totalNum" to 2,
            "completedNum" to 0, "completeTaskProportion" to "0%"), task))
        tap(form, "发起交底")
        val body = JsonParser.parseString(sent("std/tasks").single { it.method == "POST" }.body).asJsonObject
        assertEquals("201" to name, body["projectId"].asString to body["taskName"].asString)
        // Member ids 81 and 82 and video ids 601 and 602, each as a JSON array.
        assertEquals("[81,82]" to "[601,602]", body["teamItemIds"].toString() to body["videoIds"].toString())
        assertEquals(41, body["contentId"].asInt)
        assertEquals("一、脚手架搭设前应检查扣件。\r\n二、大风天气停止作业。", body["taskContent"].asString)
        // The start time is given to the minute, with seconds 00.
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00").matches(body["taskStartTime"].asString))
        assertEquals("发起成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)

        // back on the list, the new briefing is in progress
        list.pause().resume()
        settle(backend)
        assertTrue(texts(screen(safe)).containsAll(listOf(name, "参与人数        2人", "完成人数        0人", "基坑支护交底")))
    }

    /**
     * Picking people a second time replaces the first pick, whether the new pick has fewer people
     * or different ones.
     */
    @Test
    fun peoplePickedAgainReplaceTheEarlierPick() {
        // Three members, so a later pick can include one that the first pick left out.
        backend.answer("/dgtech/api/v1/team/items", listOf(mapOf("teamItemId" to 83, "username" to "赵六"),
            mapOf("teamItemId" to 81, "username" to "李四"), mapOf("teamItemId" to 82, "username" to "王五")))
        val (_, form) = briefingForm()
        // Each pick goes through the whole picker flow and back to the form.
        fun pick(vararg names: String) {
            val people = deliverPeople(form, "架子工班组", *names)
            tap(people.get(), "确认")
            result(people.get(), form)
        }
        pick("李四", "王五")
        pick("王五") // fewer people than before
        assertEquals("已选择1人", text(form, R.id.tv_person_value))
        pick("赵六", "李四")
        assertEquals("已选择2人", text(form, R.id.tv_person_value))
        tap(form, "发起交底")
        // Only the last pick's ids are sent.
        assertEquals("[83,81]", JsonParser.parseString(sent("std/tasks").single { it.method == "POST" }.body).asJsonObject["teamItemIds"].toString())
    }

    /**
     * Each preview sends the text exactly as it stands at that moment.
     */
    @Test
    fun briefingTextEditedAfterAPreviewIsPreviewedAsEdited() {
        val (_, form) = briefingForm()
        tap(form, "编辑交底内容")
        val editor = next<PDFSafeEditorActivity>().get()
        val lines = listOf("二、雨天停止作业。", "二、夜间停止作业。")
        for (line in lines) {
            editor.findViewById<EditText>(R.id.et_content_other).setText(line)
            tap(editor, "预览")
            val preview = next<PdfPreviewActivity>().get()
            // Waits until the preview has put its one PDF view in the container, then closes it.
            assertTrue(await { preview.findViewById<ViewGroup>(R.id.fl_pdf_container).childCount == 1 })
            preview.finish()
        }
        // One upload per preview, in order, each carrying that round's added line.
        assertEquals(lines.map { """{"content":"一、脚手架搭设前应检查扣件。\r\n$it"}""" },
            backend.requests.filter { it.path == "/api/v1/manager/std/contents/41/file" }.map { it.body })
    }

    /**
     * A delivered member who is unticked again in the picker is left out of the briefing.
     */
    @Test
    fun onlyTheTickedPeopleAreBriefed() {
        val (_, form) = briefingForm()
        val people = deliverPeople(form, "架子工班组", "李四", "王五")
        tapRow(people.get(), "李四") // ticked off again
        tap(people.get(), "确认")
        result(people.get(), form)
        assertEquals("已选择1人", text(form, R.id.tv_person_value))
        tap(form, "发起交底")
        // Only the second member's id, 82, is sent.
        assertEquals("[82]", JsonParser.parseString(sent("std/tasks").single { it.method == "POST" }.body).asJsonObject["teamItemIds"].toString())
    }

    /**
     * A template video that is unticked and then ticked again in the library still counts once.
     */
    @Test
    fun templateVideoTickedOffAndOnInTheLibraryIsSentOnce() {
        backend.answer("/dgtech/api/v1/common/videos", listOf(
            mapOf("videoId" to 601, "videoTitle" to "脚手架安全", "videoUrl" to "http://127.0.0.1/v/601.mp4", "videoCoverUrl" to ""),
            mapOf("videoId" to 602, "videoTitle" to "高处坠落警示", "videoUrl" to "http://127.0.0.1/v/602.mp4", "videoCoverUrl" to "")))
        val (_, form) = briefingForm()
        tap(form, R.id.tv_video_value)
        val videos = next<SafeSelectVideoActivity>().get()
        // the template's video, already among the chosen ones, ticked off and on again in the library list
        repeat(2) {
            // The row is looked up inside the video list only.
            var row = views(screen(videos).findViewById(R.id.rv_video_list)).first { it is TextView && it.text.toString() == "脚手架安全" }
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            settle(backend)
        }
        tap(videos, "确认")
        result(videos, form)
        // Still one video after the two taps.
        assertEquals("已选择1个视频", text(form, R.id.tv_video_value))
    }

    /**
     * Dictation without a speech service adds no text. A recorded video is uploaded, previewed and
     * can be removed.
     */
    @Test
    fun editorUploadsRecordedVideoAndDictationNeedsTheService() {
        backend.answer("/vapi/upload/signature", mapOf("signature" to "sig-1"))
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "{host}/files/briefing.mp4", "fileName" to "briefing.mp4", "path" to "video/briefing.mp4"))
        val (_, form) = briefingForm()
        tap(form, "编辑交底内容")
        val editor = next<PDFSafeEditorActivity>().get()
        tap(editor, "语音输入")
        // The prompt toast shows, but the content field stays empty.
        assertEquals("请开始说话…", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(editor, R.id.et_content_other))

        tap(editor, "添加视频")
        // The recording screen is started for a result but not run; the test answers it.
        val record = shadowOf(editor).nextStartedActivityForResult
        assertEquals(UploadVideoActivity::class.java.name, record.intent.component!!.className)
        // A 2048-byte file in the editor's cache takes the place of a recording.
        val video = File(editor.cacheDir, "briefing.mp4").apply { writeBytes(ByteArray(2048)) }
        // The path goes back under the extra key the editor reads.
        shadowOf(editor).receiveResult(record.intent, Activity.RESULT_OK, Intent().putExtra("PDFSafeEditorActivity.data.key", video.absolutePath))
        settle(backend)
        assertTrue(backend.requests.any { it.path == "/vapi/upload/signature" })
        // The upload body carries the file name.
        assertTrue("briefing.mp4" in sent("common/upload").single().body)
        assertEquals("点击预览视频", text(editor, R.id.tv_picture_title))
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.iv_picture).visibility)
        // The path the stub returned, video/briefing.mp4, is passed on as fileId, with the slash
        // percent-encoded as %2F.
        assertTrue("fileId=video%2Fbriefing.mp4" in backend.requests.single { it.path == "/vapi/video/executeTask" }.query!!)
        tap(editor, R.id.iv_pic_close)
        // Closing the video resets the title to the add label.
        assertEquals("添加视频", text(editor, R.id.tv_picture_title))
    }

    /**
     * Sending checks start time, end time, name and people, in that order. Each tap clears one
     * more field, and each new toast names a field that is checked before those already failing.
     */
    @Test
    fun briefingNeedsNameDatesAndPeopleBeforeItIsSent() {
        val (_, form) = briefingForm()
        tap(form, "发起交底")
        assertEquals("请选择人员!", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.tv_name_value).setText("")
        tap(form, "发起交底")
        assertEquals("名称不能为空!", ShadowToast.getTextOfLatestToast())
        form.findViewById<TextView>(R.id.tv_end_time_value).text = ""
        tap(form, "发起交底")
        assertEquals("结束时间为空!", ShadowToast.getTextOfLatestToast())
        form.findViewById<TextView>(R.id.tv_start_time_value).text = ""
        tap(form, "发起交底")
        assertEquals("开始时间为空!", ShadowToast.getTextOfLatestToast())
        // No briefing was sent.
        assertTrue(sent("std/tasks").none { it.method == "POST" })

        // a date picked on the sheet fills the field again
        tap(form, R.id.tv_start_time_value)
        click(ShadowDialog.getLatestDialog(), "确定")
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertEquals("$today 00:00", text(form, R.id.tv_start_time_value))
    }

    /**
     * A refused send shows the server's msg and leaves the form open.
     */
    @Test
    fun refusedBriefingShowsTheServersMessageAndStaysOpen() {
        val (_, form) = briefingForm()
        val people = deliverPeople(form, "钢筋班组", "李四")
        tap(people.get(), "确认")
        result(people.get(), form)
        // The key names the method before the path. The answer is a body with code and msg, and
        // the form shows the msg.
        backend.answer("POST /dgtech/api/v1/std/tasks", mapOf("code" to 3001, "msg" to "交底名称已存在"))
        tap(form, "发起交底")
        assertEquals("交底名称已存在", ShadowToast.getTextOfLatestToast())
        assertTrue(!form.isFinishing)
    }

    // ---- archive library ----

    private val archives = listOf(
        mapOf("archiveId" to 71, "teamId" to 302, "teamName" to "架子工班组", "realname" to "李四", "isTeamLeader" to false, "userId" to 81),
        mapOf("archiveId" to 72, "teamId" to 301, "teamName" to "钢筋班组", "realname" to "王五", "isTeamLeader" to true, "userId" to 82))

    /**
     * The archive library: teams first; then people, filtered by search and by team; then one
     * person's documents, and the download that hands a document to the PDF viewer.
     */
    @Test
    fun archiveLibraryByTeamAndPersonOpensTheDocument() {
        backend.answer("/dgtech/api/v1/archive/archives", archives)
        backend.answer("/dgtech/api/v1/archive/archives/72", listOf(mapOf("documentId" to 5, "documentName" to "三级教育卡.pdf",
            "documentSize" to "120", "createTime" to "2024-05-02 10:00", "documentUrl" to "http://{host}/files/card.pdf")))
        val home = dashboard()
        tapRow(home, "岗前档案库")
        val files = next<FilesActivity>().get()
        // The team tab loads with archiveType=TEAM.
        assertTrue("archiveType=TEAM" in sent("archive/archives").last().query!!.split("&"))
        assertTrue(texts(screen(files)).containsAll(listOf("班组档案", "个人档案", "架子工班组", "钢筋班组")))

        // Switching to the people tab reloads with archiveType=TEAM_ITEM for the project.
        tap(files, "个人档案")
        val query = sent("archive/archives").last().query!!
        assertTrue("archiveType=TEAM_ITEM" in query && "projectId=201" in query)
        files.findViewById<EditText>(R.id.edSearch).setText("王")
        settle(backend)
        // The typed search text is sent UTF-8 percent-encoded in the keyword parameter.
        assertTrue("keyword=%E7%8E%8B" in sent("archive/archives").last().query!!)
        // The team filter's sheet lists the stub's teams; picking one reloads with that team's id,
        // 303.
        tap(files, R.id.tvTeam)
        tapRow(files, "木工班组")
        assertEquals("木工班组", text(files, R.id.tvTeam))
        assertTrue("teamId=303" in sent("archive/archives").last().query!!)

        tapRow(files, "王五")
        val detail = next<FilesDetailActivity>().get()
        // The detail screen asks for pre-service training documents with
        // fileType=PRESERVICE_TRAINING.
        assertTrue("fileType=PRESERVICE_TRAINING" in sent("archive/archives/72").last().query!!)
        // documentSize "120" reads back as 120KB.
        assertTrue(texts(screen(detail)).containsAll(listOf("王五的档案库", "岗前培训", "三级教育卡.pdf", "120KB", "2024-05-02 10:00")))
        tapRow(detail, "三级教育卡.pdf")
        val download = next<DownloadFilesActivity>().get()
        assertTrue(texts(screen(download)).contains("三级教育卡.pdf"))
        // the document comes from the server, then the viewer opens it
        assertTrue(await { download.isFinishing })
        val viewer = nextStarted()!!
        assertEquals(PDFActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the document's url with {host} filled in by the stub's address.
        assertTrue(viewer.extras!!.keySet().any { viewer.extras!!.get(it) == "${backend.url}/files/card.pdf" })
    }

    /**
     * When the server no longer has the document, the error layout is shown and the task view is
     * hidden.
     */
    @Test
    fun documentGoneFromTheServerShowsTheErrorLayout() {
        backend.answer("/files/gone.pdf", mapOf("httpStatus" to 404))
        // Built directly with the url and name extras the download screen reads.
        val download = Robolectric.buildActivity(DownloadFilesActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            DownloadFilesActivity::class.java).putExtra("url", "${backend.url}/files/gone.pdf").putExtra("name", "gone.pdf")).setup().get()
        assertTrue(await { download.findViewById<View>(R.id.llError).visibility == View.VISIBLE })
        assertEquals(View.GONE, download.findViewById<View>(R.id.tasks_view).visibility)
    }

    /**
     * Even when the team-list answer carries no data, the team filter still offers its all-teams
     * row.
     */
    @Test
    fun archiveLibraryStillOffersAllTeamsWhenTheTeamListHasNoData() {
        backend.answer("/dgtech/api/v1/archive/archives", archives)
        // The answer has only code and msg, with no list.
        backend.answer("/dgtech/api/v1/combobox/teams", mapOf("code" to 0, "msg" to "ok"))
        tapRow(dashboard(), "岗前档案库")
        val files = next<FilesActivity>().get()
        tap(files, R.id.tvTeam)
        // the label and the sheet's one row
        assertEquals(2, views(screen(files)).count { it is TextView && it.text.toString() == "全部" && it.isShown })
    }

    /**
     * The briefing archive library hides the team tab, lists people only, and asks for briefing
     * documents.
     */
    @Test
    fun briefingArchiveLibraryListsPeopleOnly() {
        backend.answer("/dgtech/api/v1/archive/archives", archives)
        backend.answer("/dgtech/api/v1/archive/archives/71", emptyList<Any>())
        val home = dashboard()
        tapRow(home, "交底档案库")
        val files = next<FilesActivity>().get()
        assertEquals(View.GONE, files.findViewById<View>(R.id.llTab).visibility)
        assertTrue("archiveType=TEAM_ITEM" in sent("archive/archives").last().query!!)
        tapRow(files, "李四")
        val detail = next<FilesDetailActivity>().get()
        assertTrue("fileType=SAFETY_TECHNOLOGY_DISCLOSURE" in sent("archive/archives/71").last().query!!)
        assertEquals("交底培训", text(detail, R.id.tvName))
        // With no documents, the container stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llContainer).visibility)
    }

    // ---- photo archives and period reports ----

    private fun trainItem(id: String, name: String, extra: Map<String, Any> = emptyMap()) =
        mapOf("id" to id, "name" to name, "vproject_code" to "P201", "team_id" to "301") + extra

    /** A worker's Me tab, then the archive project list and its catalogue. */
    private fun archiveCatalogue(): Activity {
        // The role is switched to a worker for the archive path.
        backend.answer("/dgtech/api/v1/user/corps", listOf(mapOf("corpId" to 101, "corpName" to "城建一公司",
            "roles" to listOf(mapOf("roleType" to "WORKER", "roleId" to 5, "roleName" to "作业人员")))))
        backend.answer("/api/v3/project/list4Category", listOf(mapOf("id" to 201, "vprojectname" to "滨江花园二期", "vproject_code" to "P201",
            "icorpid" to "101", "member_count" to "128", "role_name" to "所在项目职位：作业人员")))
        backend.answer("/trainDataCategory/list", mapOf("list" to listOf(trainItem("11", "三级教育档案"), trainItem("12", "统计报表"))))
        val home = dashboard()
        tap(home, R.id.rabMe)
        tap(home, R.id.llArchives)
        val projects = next<ArchiveProjectActivity>().get()
        assertTrue(texts(screen(projects)).containsAll(listOf("滨江花园二期", "项目总人数: 128 人")))
        // The project list is requested with the corpId in its JSON body.
        assertTrue(""""corpId":101""" in backend.requests.last { it.path == "/api/v3/project/list4Category" }.body)
        tapRow(projects, "滨江花园二期")
        return next<ArchiveListActivity>().get().also {
            // The chosen project's catalogue starts at pid 0, together with the project code.
            assertTrue("pid=0&vproject_code=P201" in backend.requests.last { it.path == "/trainDataCategory/list" }.query!!)
        }
    }

    /** From the catalogue to the members of the team 钢筋班组. */
    private fun archiveMembers(): Activity {
        val catalogue = archiveCatalogue()
        // Two teams; the second has is_removed 1 and is shown with a stopped marker after its
        // name.
        backend.answer("/api/trainDataCategory/list", mapOf("list" to listOf(trainItem("21", "钢筋班组"),
            trainItem("22", "木工班组", mapOf("is_removed" to 1))), "totalPage" to 1))
        tapRow(catalogue, "三级教育档案")
        val teams = next<ArchiveClassActivity>().get()
        // The team list is requested with the catalogue entry's id as pid.
        assertTrue(""""pid":"11"""" in backend.requests.last { it.path == "/api/trainDataCategory/list" }.body)
        // a worker may not open a stopped team's archive
        tapRow(teams, "木工班组 (已中止)")
        // A dialog explains the refusal instead of opening the team, and no screen is started.
        assertTrue("班组已经中止，你无权限查看班组档案库!" in texts(ShadowDialog.getLatestDialog()))
        assertEquals(null, nextStarted())
        ShadowDialog.getLatestDialog().dismiss()
        // Answered before the tap, so the team's members come back with name, position and sign
        // date.
        backend.answer("/trainDataCategory/list", mapOf("list" to listOf(trainItem("31", "张三", mapOf("realname" to "张三",
            "position" to "钢筋工", "sign_time" to "2024-05-01")))))
        tapRow(teams, "钢筋班组")
        return next<ArchiveClassMembersActivity>().get().also {
            // The members are requested with the team's id as pid.
            assertTrue("pid=21" in backend.requests.last { it.path == "/trainDataCategory/list" }.query!!)
            // The member row shows the position in brackets after the name.
            assertTrue(texts(screen(it)).containsAll(listOf("钢筋班组", "张三 (钢筋工)", "签名时间: 2024-05-01")))
        }
    }

    /**
     * With totalPage 2, an upward drag on the team list loads page 2.
     */
    @Test
    fun archiveGroupsSwipedUpLoadTheNextPage() {
        val catalogue = archiveCatalogue()
        backend.answer("/api/trainDataCategory/list", mapOf("list" to listOf(trainItem("21", "钢筋班组")), "totalPage" to 2))
        tapRow(catalogue, "三级教育档案")
        val teams = next<ArchiveClassActivity>().get()
        drag(views(screen(teams)).filterIsInstance<RecyclerView>().first { it.isShown }, 300f, 100f)
        settle(backend)
        // Worked number: two requests, with pageNumber "1" and then "2".
        assertEquals(listOf("1", "2"), backend.requests.filter { it.path == "/api/trainDataCategory/list" }
            .map { JsonParser.parseString(it.body).asJsonObject["pageNumber"]?.asString })
    }

    /**
     * Writes a 40 × 30 PNG into the file and returns an intent whose data is the file's Uri, in
     * the shape of a picker's result.
     */
    private fun photo(file: File) = Intent().setData(Uri.fromFile(file.apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }))

    /**
     * Parses the last POST body sent to the path as a form. Each pair is split at its first '='
     * and the value is URL-decoded; a repeated key keeps its last value.
     */
    private fun form(path: String = "/v1/api") = backend.requests.last { it.path == path && it.method == "POST" }.body.split("&")
        .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /**
     * One member's sign sheets: the sheet types, the dated photos, deleting a photo, and uploading
     * a new one with its sign date.
     */
    @Test
    fun personalSignSheetsAreListedDeletedAndUploaded() {
        val members = archiveMembers()
        // Every archive call here is a POST to /v1/api that names its method in the form, so each
        // step installs its answer right before the tap.
        backend.answer("POST /v1/api", mapOf("list" to listOf(mapOf("id" to 1, "name" to "三级教育登记卡", "value" to "card", "status" to 1))))
        tapRow(members, "张三 (钢筋工)")
        val types = next<ArchiveFileTypeActivity>().get()
        // The type-list request carries its category, the member's id 31, and the method name.
        assertEquals(mapOf("category" to "534", "category_id" to "31", "method" to "/api/trainData/type/list"), form())
        assertTrue(texts(screen(types)).contains("三级教育登记卡"))

        backend.answer("POST /v1/api", mapOf("2024-05-01" to listOf(mapOf("id" to "91", "url" to "{host}/files/p1.jpg", "ext" to "jpg", "sign_time" to "2024-05-01"))))
        tapRow(types, "三级教育登记卡")
        val photos = next<ArchiveNewPhotosActivity>().get()
        assertEquals(mapOf("category_id" to "31", "method" to "/api/trainData/list", "value" to "card"), form())
        assertTrue(texts(screen(photos)).containsAll(listOf("三级教育登记卡", "签名时间: 2024-05-01", "拍照上传签名资料")))
        val rows = photos.findViewById<RecyclerView>(R.id.rv_archive_photos)
        // The one dated photo gives two adapter items.
        assertEquals(2, rows.adapter!!.itemCount)

        // deleting a photo removes it on the server, and the list is fetched again
        backend.answer("POST /v1/api", emptyMap<String, Any>())
        // There is exactly one close button in the list.
        views(screen(photos)).single { it.id == R.id.iv_close }.performClick()
        settle(backend)
        // The delete goes as a DELETE, with the id and the method in the query.
        assertEquals("id=91&method=%2Fapi%2FtrainData%2Fdelete", backend.requests.single { it.method == "DELETE" }.query)
        // The reload, answered empty, leaves no items.
        assertEquals(0, rows.adapter!!.itemCount)

        // a new photo of the signed sheet, with its date
        tap(photos, "拍照上传签名资料")
        val pick = shadowOf(photos).nextStartedActivityForResult
        // Uploading starts a content picker, which the test answers with a photo.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, photo(File(photos.cacheDir, "sheet.png")))
        settle(backend)
        val upload = next<UploadArchiveInfoActivity>().get()
        // A personal sheet has no signer button.
        assertEquals(View.GONE, upload.findViewById<View>(R.id.tv_select_add).visibility)
        tap(upload, "确定")
        // A sign time is required before anything else.
        assertEquals("请选择签名时间!", ShadowToast.getTextOfLatestToast())
        tap(upload, R.id.tv_sign_time_value)
        click(ShadowDialog.getLatestDialog(), "确定")
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "{host}/files/s.jpg", "fileName" to "s.jpg", "path" to "archive/s.jpg"))
        backend.answer("POST /v1/api", mapOf("id" to "96", "url" to "archive/s.jpg"))
        upload.findViewById<EditText>(R.id.tv_violation_remark).setText("补签")
        tap(upload, "确定")
        val created = form()
        // The save request carries member 31, the stored path from the upload, type card, the
        // project code, the remark, and the sign time shown on screen.
        assertEquals(listOf("31", "/api/trainData/save", "archive/s.jpg", "card", "P201", "补签", text(upload, R.id.tv_sign_time_value)),
            listOf("category_id", "method", "url", "type", "vproject_code", "remark", "sign_time").map { created[it] })
        assertEquals("上传成功!!!", ShadowToast.getTextOfLatestToast())
        assertTrue(upload.isFinishing)
    }

    /**
     * A team sheet. A type not yet uploaded starts from a photo; signers are chosen and the upload
     * is saved as an edit. A type already uploaded lists its photos by date, and its signers on
     * request.
     */
    @Test
    fun teamSignSheetIsUploadedWithItsSigners() {
        val members = archiveMembers()
        backend.answer("POST /v1/api", mapOf("list" to listOf(mapOf("id" to 2, "name" to "班前教育签到表", "value" to "sign", "status" to 0),
            mapOf("id" to 3, "name" to "安全交底签到表", "value" to "std", "status" to 1))))
        tap(members, "班组签名表")
        val types = next<SelectArchiveGroupTypeActivity>().get()
        // The type list is requested with the team's id, 21.
        assertEquals(mapOf("category" to "533", "category_id" to "21", "method" to "/api/trainData/type/list"), form())
        // a sheet not yet uploaded starts from a photo
        tapRow(types, "班前教育签到表")
        // Tapping a type not yet uploaded opens the photo picker directly.
        val pick = shadowOf(types).nextStartedActivityForResult
        shadowOf(types).receiveResult(pick.intent, Activity.RESULT_OK, photo(File(types.cacheDir, "team.png")))
        settle(backend)
        val upload = next<UploadArchiveInfoActivity>().get()

        backend.answer("/api/teamItem/getListWithinSign", mapOf("list" to listOf(
            mapOf("teamItemId" to 41, "vname" to "张三", "work_type" to "钢筋工", "has_sign" to 1, "sign_time" to "2024-05-01"),
            mapOf("teamItemId" to 42, "vname" to "赵六", "work_type" to "钢筋工", "has_sign" to 0))))
        // The add space opens the signer list.
        tap(upload, R.id.space_add)
        val signers = next<SelectedSignMemberActivity>().get()
        // The signers are requested with the team's category id.
        assertTrue(""""category_id":"21"""" in backend.requests.last { it.path == "/api/teamItem/getListWithinSign" }.body)
        // who has not signed is listed first, and chosen
        assertTrue(texts(screen(signers)).containsAll(listOf("赵六 (钢筋工) ", "未签名", "张三 (钢筋工) ", "签名时间: 2024-05-01")))
        tapRow(signers, "张三 (钢筋工) ")
        tap(signers, "确定")
        result(signers, upload)
        // Worked number: the unsigned member, already chosen, plus the member tapped give 2.
        assertEquals("已选择(2)人", text(upload, R.id.tv_checked))

        tap(upload, R.id.tv_sign_time_value)
        click(ShadowDialog.getLatestDialog(), "确定")
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "{host}/files/t.jpg", "fileName" to "t.jpg", "path" to "archive/t.jpg"))
        backend.answer("POST /v1/api", mapOf("id" to "97", "url" to "archive/t.jpg"))
        tap(upload, "确定")
        val edited = form()
        // The last POST is an edit of id 97, the id the stub answered for the sheet. The signers
        // go unsigned first: 42, then 41.
        assertEquals(listOf("/api/trainData/edit", "97", "42,41"), listOf("method", "id", "sign_staff_list").map { edited[it] })
        assertEquals("上传成功!!!", ShadowToast.getTextOfLatestToast())

        // an uploaded sheet lists its photos by date; who signed on that day is shown on request
        backend.answer("POST /v1/api", mapOf("2024-05-02" to listOf(mapOf("id" to "98", "url" to "http://{host}/files/t.jpg", "ext" to "jpg", "sign_time" to "2024-05-02"))))
        tapRow(types, "安全交底签到表")
        val photos = next<ArchiveNewPhotosActivity>().get()
        assertTrue(texts(screen(photos)).containsAll(listOf("安全交底签到表", "签名时间: 2024-05-02", "拍照上传班组签名表")))
        backend.answer("POST /v1/api", listOf(mapOf("vname" to "赵六", "workType" to "钢筋工")))
        // The view button requests the signers for that date and shows them in a dialog.
        tap(photos, "查看")
        assertEquals(mapOf("category_id" to "21", "method" to "/api/trainData/getSignList", "sign_time" to "2024-05-02"), form())
        assertTrue("赵六" in texts(ShadowDialog.getLatestDialog()))
    }

    /**
     * The quarterly report starts at the first quarter and opens as a PDF.
     */
    @Test
    fun periodReportOpensForTheChosenQuarter() {
        val catalogue = archiveCatalogue()
        tapRow(catalogue, "统计报表")
        val types = next<ArchiveCountTypeActivity>().get()
        assertTrue(texts(screen(types)).containsAll(listOf("月度统计", "季度统计", "年度统计")))
        tap(types, "季度统计")
        val time = next<ProjectReportTimeActivity>().get()
        // wheel_view_two holds the quarters.
        val quarter = time.findViewById<WheelView>(R.id.wheel_view_two)
        assertEquals("第一季度", quarter.displayedValues[quarter.currentItem])
        tap(time, "下一步")
        assertEquals(PDFActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun yearlyReportOffersTheCurrentYear() {
        val catalogue = archiveCatalogue()
        tapRow(catalogue, "统计报表")
        tap(next<ArchiveCountTypeActivity>().get(), "年度统计")
        val years = next<ProjectReportTimeActivity>().get().findViewById<WheelView>(R.id.wheel_view_one)
        // The year wheel starts on the current year.
        assertEquals(java.time.Year.now().toString(), years.displayedValues[years.currentItem])
    }

    /**
     * The team members screen, rebuilt from the same intent, keeps its team through a recreate.
     */
    @Test
    fun teamArchiveKeepsItsTeamWhenRecreated() {
        // A second screen built from the intent of the one archiveMembers ended on, so its
        // controller can be recreated.
        val members = Robolectric.buildActivity(ArchiveClassMembersActivity::class.java, archiveMembers().intent).setup()
        members.recreate() // a rotation
        settle(backend)
        assertTrue(texts(screen(members.get())).containsAll(listOf("钢筋班组", "张三 (钢筋工)")))
    }

    // ---- briefing archive per person ----

    @Test
    fun briefingArchiveOfATeamMember() {
        // The dashboard runs first so that a current project is set; the query then carries
        // projectId=201.
        dashboard()
        backend.answer("/api/manager/archives", mapOf("teamItems" to listOf(mapOf("teamItemId" to 81, "realname" to "李四", "workTypeName" to "钢筋工"))))
        // Built directly, not reached from the dashboard.
        val teams = Robolectric.buildActivity(SelectSafeArcClassActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectSafeArcClassActivity::class.java)).setup().get().also { settle(backend) }
        tapRow(teams, "钢筋班组")
        val people = next<SelectSafeArcPersonActivity>().get()
        val query = backend.requests.last { it.path == "/api/manager/archives" }.query!!
        assertTrue("archiveType=TEAM_ITEM" in query && "teamId=301" in query && "projectId=201" in query)
        tapRow(people, "李四")
        // A person's row opens their briefing archive.
        assertEquals(PdfArcActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    // ---- team members' exam papers ----

    @Test
    fun examPaperOfATeamMemberOpensInTheWebPage() {
        // One member of the task's team; tapping them opens the web screen on their exam paper.
        backend.answer("/api/training_task/getTeamItemByTaskId", listOf(mapOf("id" to 81, "realname" to "李四", "phone" to "13700000001")))
        // The team is read from snake_case JSON and passed as the screen's extra.
        val team = Gson().fromJson("""{"task_id": 5, "team_id": 301, "v_team_name": "钢筋班组"}""", TrainRelatedTeam::class.java)
        val papers = Robolectric.buildActivity(LookTestActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LookTestActivity::class.java).putExtra("LookTestActivity.Item", team)).setup().get()
        settle(backend)
        // The body sends the ids and the status as strings.
        assertEquals("""{"task_id":"5","team_id":"301","status":"1"}""",
            JsonParser.parseString(backend.requests.single { it.path == "/api/training_task/getTeamItemByTaskId" }.body).toString())
        tapRow(papers, "李四")
        val web = nextStarted()!!
        assertEquals(AppWebActivity::class.java.name, web.component!!.className)
        // The single WebConfig among the extras carries the page address, built from the member's
        // phone and the task and team ids.
        val config = web.extras!!.keySet().map { web.extras!!.get(it) }.filterIsInstance<WebConfig>().single()
        assertEquals("http://app.example/testPaper.html?phone=13700000001&task_id=5&team_id=301", config.url)
    }

    @Test
    fun examPaperOpensAfterTheScreenIsRecreated() {
        backend.answer("/api/training_task/getTeamItemByTaskId", listOf(mapOf("id" to 81, "realname" to "李四", "phone" to "13700000001")))
        val team = Gson().fromJson("""{"task_id": 5, "team_id": 301, "v_team_name": "钢筋班组"}""", TrainRelatedTeam::class.java)
        val papers = Robolectric.buildActivity(LookTestActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LookTestActivity::class.java).putExtra("LookTestActivity.Item", team)).setup()
        settle(backend)
        // After a recreate, the list must still open the paper with the same ids.
        papers.recreate()
        settle(backend)
        tapRow(papers.get(), "李四")
        val config = nextStarted()!!.let { web -> web.extras!!.keySet().map { web.extras!!.get(it) } }.filterIsInstance<WebConfig>().single()
        assertEquals("http://app.example/testPaper.html?phone=13700000001&task_id=5&team_id=301", config.url)
    }
}
