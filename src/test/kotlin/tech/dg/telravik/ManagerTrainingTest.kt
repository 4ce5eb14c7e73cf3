/*
 * Drives the manager's training screens end to end under Robolectric, against a BackendStub that
 * setUp seeds with a signed-in project manager, one project, work types and syllabus categories.
 * Each test opens the dashboard, taps through real activities, and checks both what the screens
 * show and the requests the stub recorded. The system does not run the screens the app launches.
 * The helpers take the last started intent and build that activity (started, next), hand a
 * finished child's result to its parent (deliver), or bring back a singleTask screen that is
 * already open (backTo). A test therefore has to call them in the order the app starts its
 * screens. The tap helpers settle the backend after each click, so answers reach the UI before the
 * next assertion.
 */
package tech.dg.telravik

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.courseconfig.CurseConfigActivity
import tech.dg.telravik.ui.courseconfig.TaskConfigDetailActivity
import tech.dg.telravik.ui.courseconfig.TaskConfigSelectVideoActivity
import tech.dg.telravik.ui.creat_task.AddEduVideoActivity
import tech.dg.telravik.ui.creat_task.AddGroupActivity
import tech.dg.telravik.ui.creat_task.AppointGroupActivity
import tech.dg.telravik.ui.creat_task.CreateTaskActivity
import tech.dg.telravik.ui.creat_task.EduVideoTodoListActivity
import tech.dg.telravik.ui.home.HomeFragment2
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.manager.UnFinishedFragment
import tech.dg.telravik.ui.manager.UnStartedFragment
import tech.dg.telravik.ui.project_info.ProjectDetailActivity
import tech.dg.telravik.ui.template.CreateDefaultTaskActivity
import tech.dg.telravik.ui.template.DefaultTaskListActivity
import tech.dg.telravik.ui.template.TemplateInputActivity
import tech.dg.telravik.ui.template.TemplateSelectorActivity
import tech.dg.telravik.ui.video.VideoCurseActivity2

/** A project's training tasks, creating one, default tasks, micro-course configuration, the syllabus. */
@RunWith(RobolectricTestRunner::class)
class ManagerTrainingTest {
    /**
     * A fresh stub for every test: setUp creates it and tearDown closes it. Every helper that
     * settles or reads recorded requests goes through it.
     */
    private lateinit var backend: BackendStub
    /**
     * Only openDashboard sets this, so it is meaningful only after a test has opened the
     * dashboard.
     */
    private lateinit var home: MainActivity

    /**
     * One task row in the shape the task-list endpoints return. The first test asserts that
     * totalItemNum 12 comes back as the participant count and totalVideoNum 3 as the hours.
     */
    private fun task(id: Int, name: String, published: Boolean, default: Boolean = false) = mapOf("taskId" to id, "taskName" to name,
        "taskDesc" to "说明", "createTime" to "2024-05-01 08:00:00", "taskStartTime" to "2024-05-02 08:00:00", "taskEndTime" to "2099-05-31 18:00:00",
        "defaultStatus" to default, "publishStatus" to published, "totalItemNum" to 12, "totalVideoNum" to 3, "isAuto" to "0")

    @Before
    fun setUp() {
        // Answers are keyed by path, plus the query where it matters, so the categories for
        // parentId 0 and parentId 1 get separate answers.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": {"userId": 9, "phoneNumber": "13900000009", "realname": "周经理", "realnameStatus": 1},
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "attendanceClosed": 0, "insuranceMenuSwitch": 1,
                  "rectificationMenuSwitch": 1, "mobileAttendanceSwitch": false, "roles": [{"roleType": "PROJECT", "roleId": 2, "roleName": "管理员"}]}],
                "/dgtech/api/v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}],
                "/dgtech/api/v1/user/code": {"projectId": 201, "projectName": "滨江花园二期", "teamId": 0, "educationCodeType": "GREEN"},
                "/dgtech/api/v1/common/certificate/switch": {"switchStatus": false}, "/api/common/getCommonToken": "common-1",
                "/dgtech/api/v1/common/work_types": [{"id": 7, "workTypeName": "钢筋工", "workTypeValue": 1}, {"id": 8, "workTypeName": "木工", "workTypeValue": 2}],
                "/dgtech/api/v1/common/categories?parentId=0": [{"categoryId": 1, "categoryName": "安全教育"}],
                "/dgtech/api/v1/common/categories?parentId=1": [{"categoryId": 12, "categoryName": "高处作业"}, {"categoryId": 13, "categoryName": "临边防护"}]}"""
        )
        // The two task lists are keyed by publishStatus. Task 51 is answered for true and task 52
        // for false; the tests then find 51 on the unstarted page and 52 on the unfinished page.
        backend.answer("/dgtech/api/v1/training/tasks?publishStatus=true", listOf(task(51, "高处作业专项培训", true)))
        backend.answer("/dgtech/api/v1/training/tasks?publishStatus=false", listOf(task(52, "消防安全培训", false)))
    }

    @After
    fun tearDown() = backend.close()

    /** A project manager on the dashboard, whose role the app fetches from `user/corps`. */
    private fun openDashboard(): View {
        // Signs in before the activity is built, so MainActivity starts with a token and fetches
        // the role itself.
        signIn(backend, "tok-9", """{"userId": 9, "phoneNumber": "13900000009", "realname": "周经理"}""")
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(backend)
        // Drains the launched intents until nextStarted returns null. After this, started and next
        // see only the screens opened by the test's own taps.
        while (nextStarted() != null) Unit
        // Lays the dashboard out once so its lists bind their rows before the fragment's view is
        // looked up.
        screen(home)
        // single fails the test if the dashboard hosts no HomeFragment2, or more than one.
        return home.supportFragmentManager.fragments.single { it is HomeFragment2 }.requireView()
    }

    /** Launches the activity the app started last, as the system would, and keeps its controller. */
    private fun <T : Activity> started(c: Class<T>): ActivityController<T> {
        // If the last tap launched nothing, this is null and the !! fails the test here.
        val intent = nextStarted()!!
        // Checks the target class before building it, so a wrong screen fails at this point rather
        // than as a missing view later.
        assertEquals(c.name, intent.component!!.className)
        // setup runs create, start and resume with the app's own intent, so any extras the app put
        // in reach the screen.
        return Robolectric.buildActivity(c, intent).setup().also { settle(backend) }
    }

    private fun <T : Activity> next(c: Class<T>): T = started(c).get()

    /** The app's "done" call brings back [c]'s screen, already open, as the system does for a singleTask screen. */
    private fun <T : Activity> backTo(c: ActivityController<T>): T {
        val intent = nextStarted()!!
        assertEquals(c.get().javaClass.name, intent.component!!.className)
        // Reads the launch mode from the manifest. A screen that is not singleTask would be opened
        // a second time, and the test would no longer be checking the instance that is already
        // open.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, c.get().packageManager.getActivityInfo(intent.component!!, 0).launchMode)
        // Replays the system's order for a singleTask screen in the back stack: pause and stop
        // while another screen is on top, then onNewIntent with the new intent, then restart and
        // resume.
        c.pause().stop().newIntent(intent).restart().resume()
        settle(backend)
        return c.get()
    }

    /** Hands what [child] set as its result to [parent], as the system does when the child finishes. */
    private fun deliver(parent: Activity, child: Activity) {
        // The child must have called finish itself; a child that is still open has handed nothing
        // back.
        assertTrue(child.isFinishing)
        // receiveResult finds the parent's request by the child's launch intent. The parent's
        // onActivityResult therefore gets the request code it used, together with the child's
        // result code and data.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle(backend)
    }

    /** The screen as a phone lays it out, once a frame has been drawn. */
    private fun screen(a: Activity): View = a.window.decorView.apply {
        // 1 shl 30 is View.MeasureSpec.EXACTLY. The specs therefore read exactly 1080 px wide and
        // exactly 2340 px high.
        measure(1080 or (1 shl 30), 2340 or (1 shl 30))
        layout(0, 0, 1080, 2340)
        // Fires the global-layout listeners by hand. Nothing draws a frame here, so screens that
        // wait for layout would otherwise never react.
        viewTreeObserver.dispatchOnGlobalLayout()
    }

    /**
     * Collects the text of every shown TextView, which includes Buttons and EditTexts because they
     * extend TextView. Hidden pages and collapsed views drop out.
     */
    private fun shown(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun shown(a: Activity) = shown(screen(a))

    /**
     * The view of one fragment inside a tabbed screen. single fails if that fragment class is
     * hosted zero times or several times.
     */
    private fun page(a: FragmentActivity, c: Class<out Fragment>) = a.supportFragmentManager.fragments.single { c.isInstance(it) }.requireView()

    /** Taps the shown, enabled view with [text], as a finger would. */
    private fun tap(root: View, text: String) {
        // Takes the first match in traversal order, and throws if no shown view has exactly this
        // text.
        val v = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Fails loudly on a disabled view, because performClick on it would quietly do nothing.
        assertTrue("$text is enabled", v.isEnabled)
        v.performClick()
        settle(backend)
    }

    private fun tap(a: Activity, text: String) = tap(screen(a), text)

    private fun tap(a: Activity, id: Int) {
        screen(a).findViewById<View>(id).performClick()
        settle(backend)
    }

    /** Taps the list row that shows [text], or the view [id] inside it. */
    private fun tapRow(root: View, text: String, id: Int = 0) {
        var row = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs from the matched text up to the row view, which is the direct child of the
        // RecyclerView. Text that sits outside any list climbs past the root, and the cast fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        (if (id == 0) row else row.findViewById(id)).performClick()
        settle(backend)
    }

    private fun tapRow(a: Activity, text: String, id: Int = 0) = tapRow(screen(a), text, id)

    /**
     * Sets the text directly. Text watchers fire, but no key events or focus changes happen.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Lays the latest dialog out at phone size before it is used, so the wheels and lists inside
     * it bind their items.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog().also { it.window!!.decorView.apply { measure(1080 or (1 shl 30), 2340 or (1 shl 30)); layout(0, 0, 1080, 2340) } }

    /** Picks a time on the sheet that [id] opens: the year [years] on from this one, the hour [hour], the wheels' other defaults. */
    private fun pickTime(a: Activity, id: Int, years: Int = 0, hour: Int = 0) {
        tap(a, id)
        val sheet = sheet()
        val year = sheet.findViewById<NumberPicker>(R.id.wheel_view_one)
        // Calls the wheel's listener directly with old value 0 and new value [years], as a scroll
        // would report it. For example, years = 1 moves the year one on from this one.
        shadowOf(year).onValueChangeListener.onValueChange(year, 0, years)
        val hours = sheet.findViewById<NumberPicker>(R.id.wheel_view_four)
        // Does the same for the hour wheel: hour = 9 gives 9 o'clock, with the remaining wheels
        // left at their defaults.
        shadowOf(hours).onValueChangeListener.onValueChange(hours, 0, hour)
        click(sheet, "确定")
    }

    /** Ticks [names] on the work-type sheet that [id] opens. */
    private fun pickWorkTypes(a: Activity, id: Int, vararg names: String) {
        tap(a, id)
        val sheet = sheet()
        // The rows live in the dialog's window, so tapRow searches the dialog's decor view, not
        // the activity's.
        names.forEach { tapRow(sheet.window!!.decorView, it) }
        click(sheet, "确定")
        // Confirming must close the sheet; if it stayed open, it would sit over the screen for the
        // taps that follow.
        assertFalse(sheet.isShowing)
    }

    /**
     * Matches the exact path without its query. So training/tasks collects every list load and the
     * POST that creates a task, but not training/tasks/51.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * The body of the latest matching request, parsed as a JSON object. last throws if no such
     * request was sent.
     */
    private fun body(path: String) = JsonParser.parseString(sent(path).last().body).asJsonObject

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** From the dashboard's "专题培训" shortcut. */
    private fun openProjectTasks(): ActivityController<ProjectDetailActivity> {
        // The dashboard's shortcuts sit in a RecyclerView, so the shortcut is tapped as a row.
        tapRow(openDashboard(), "专题培训")
        return started(ProjectDetailActivity::class.java)
    }

    /**
     * Both pages of a project's task list: the two loads, one task on each page, making a task the
     * default, and reminding the team leaders of an unfinished task.
     */
    @Test
    fun projectTasksByTabDefaultAndRemind() {
        val tasks = openProjectTasks().get()
        val tabs = shown(tasks)
        assertTrue(tabs.containsAll(listOf("培训任务", "默认任务", "未开始", "进行中", "创建任务")))
        assertFalse("已完成" in tabs) // two pages: the unfinished tasks are not listed twice
        // Reduces each load's query to its publishStatus pair. This checks the order
        // true-then-false whatever the other parameters are.
        assertEquals(listOf("publishStatus=true", "publishStatus=false"),
            sent("training/tasks").map { r -> r.query!!.split("&").single { it.startsWith("publishStatus") } })
        assertTrue(sent("training/tasks").all { "projectId=201" in it.query!! })
        val unstarted = page(tasks, UnStartedFragment::class.java)
        assertTrue(shown(unstarted).containsAll(listOf("高处作业专项培训", "任务创建时间：2024-05-01 08:00:00", "参与人数： 12", "发布", "删除")))

        // The default switch inside the task's row asks for confirmation first; confirming the
        // dialog sends the PUT.
        tapRow(unstarted, "高处作业专项培训", R.id.rb_default)
        click(ShadowDialog.getLatestDialog(), "确认")
        assertEquals("PUT", sent("training/tasks/51/default").single().method)
        assertEquals(201, body("training/tasks/51/default")["projectId"].asInt)

        // The screen has exactly one TabLayout; selecting index 1 brings up the unfinished page.
        val tabLayout = views(screen(tasks)).filterIsInstance<com.google.android.material.tabs.TabLayout>().single()
        tabLayout.getTabAt(1)!!.select()
        settle(backend)
        val unfinished = page(tasks, UnFinishedFragment::class.java)
        assertTrue(shown(unfinished).containsAll(listOf("消防安全培训", "任务总学时: 3个学时", "提醒班组长")))
        tapRow(unfinished, "消防安全培训", R.id.tv_remind)
        assertEquals("POST", sent("training/tasks/52/notice").single().method)
        assertEquals("提醒成功", toast())
    }

    @Test
    fun deletingATaskAsksFirst() {
        val tasks = openProjectTasks().get()
        tapRow(page(tasks, UnStartedFragment::class.java), "高处作业专项培训", R.id.tv_delete_task)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue("是否要真的删除任务？" in texts(ask))
        assertTrue(backend.requests.none { it.method == "DELETE" })
        click(ask, "取消")
        assertTrue(backend.requests.none { it.method == "DELETE" })

        // The list answer is emptied before confirming, so the reload after the delete shows the
        // empty-state text instead of task 51 again.
        backend.answer("/dgtech/api/v1/training/tasks?publishStatus=true", emptyList<Any>())
        tapRow(page(tasks, UnStartedFragment::class.java), "高处作业专项培训", R.id.tv_delete_task)
        click(ShadowDialog.getLatestDialog(), "确定")
        // The project id travels in the DELETE's body as well as the task id in the path.
        assertEquals(201, body("training/tasks/51")["projectId"].asInt)
        assertEquals("DELETE", sent("training/tasks/51").single().method)
        assertEquals("删除任务成功!", toast())
        assertTrue("当前没有未开始的任务" in shown(page(tasks, UnStartedFragment::class.java)))
    }

    /**
     * When the server refuses a publish, its message is shown, the list is not reloaded, and the
     * task keeps its publish button.
     */
    @Test
    fun refusedPublishLeavesTheTaskUnpublished() {
        // The answer carries code and msg instead of data; the app shows msg as a toast.
        backend.answer("/dgtech/api/v1/training/tasks/51/publish", mapOf("code" to 3001, "msg" to "任务未关联视频，不能发布"))
        val tasks = openProjectTasks().get()
        // Counts the loads before the tap, so equality afterwards proves that no reload followed
        // the refusal.
        val loads = sent("training/tasks").size
        tapRow(page(tasks, UnStartedFragment::class.java), "高处作业专项培训", R.id.tv_publish_task)
        assertEquals("任务未关联视频，不能发布", toast())
        assertEquals(loads, sent("training/tasks").size)
        assertTrue(shown(page(tasks, UnStartedFragment::class.java)).containsAll(listOf("高处作业专项培训", "发布")))
    }

    /**
     * The whole creation path: pick a template, filter the videos by category, pick one team, POST
     * the task, then publish it from the list that was already open.
     */
    @Test
    fun createTaskWithVideosAndTeamsThenPublishIt() {
        backend.answer("/dgtech/api/v1/common/videos", listOf(video(301, "塔吊司机操作规范"), video(302, "临边洞口防护")))
        backend.answer("/dgtech/api/v1/common/videos?categoryId=12", listOf(video(302, "临边洞口防护")))
        backend.answer("/dgtech/api/v1/team/duty/statistics", mapOf("totalDutyNum" to 20, "totalRemoveNum" to 0, "teams" to listOf(
            mapOf("teamId" to 11, "teamName" to "钢筋班组", "teamLeaderName" to "李班长", "teamLeaderPhone" to "13700000001", "dutyNum" to 12,
                "supposedAccessNum" to 12, "actualAccessNum" to 10))))
        // The template's taskDuration "48" is shown both as 48 hours and as 2 days (48 / 24). The
        // task sent later ends two days after today.
        backend.answer("/dgtech/api/v1/training/templates", listOf(mapOf("templateId" to 81, "templateName" to "塔吊安全专项培训",
            "taskDesc" to "塔吊作业安全要点", "taskDuration" to "48", "videos" to listOf(mapOf("videoId" to 301, "videoTitle" to "塔吊司机操作规范",
                "videoCoverUrl" to "", "videoUrl" to "")), "workTypes" to listOf(mapOf("workTypeId" to 7, "workTypeName" to "钢筋工", "workTypeValue" to 1)))))
        val list = openProjectTasks()
        tap(list.get(), "创建任务")
        val create = next(CreateTaskActivity::class.java)
        tap(create, "选择模板任务")
        val templates = next(TemplateSelectorActivity::class.java)
        assertTrue("projectId=201" in sent("training/templates").last().query!!)
        assertTrue(shown(templates).containsAll(listOf("塔吊安全专项培训", "任务时长: 48 个学时", "培训周期：2 天")))
        tapRow(templates, "塔吊安全专项培训")
        // The template selector finishes with the chosen template as its result; deliver hands it
        // to the create screen.
        deliver(create, templates)
        // The picked work types read back with a trailing asterisk.
        assertEquals(listOf("塔吊安全专项培训", "塔吊作业安全要点", "钢筋工*"),
            listOf(R.id.et_length, R.id.tv_task_desc, R.id.tv_position_value).map { create.findViewById<TextView>(it).text.toString() })
        tap(create, "下一步")

        val todo = next(EduVideoTodoListActivity::class.java)
        // The video list opens the video picker on its own when it starts, so the picker is taken
        // from the queue without a tap.
        val add = next(AddEduVideoActivity::class.java)
        assertTrue(shown(add).containsAll(listOf("塔吊司机操作规范", "临边洞口防护")))
        tap(add, "筛选")
        tap(add, "高处作业")
        tap(add, "确定")
        // Filtering by the subcategory reloads the library with categoryId=12, which the stub
        // answers with only one of the two videos.
        assertTrue("categoryId=12" in sent("common/videos").last().query!!)
        assertFalse("塔吊司机操作规范" in shown(add))
        tapRow(add, "临边洞口防护")
        assertTrue("已选：1个学时" in shown(add))
        tap(add, "确认")
        deliver(todo, add)
        assertTrue(shown(todo).containsAll(listOf("临边洞口防护", "已选：1个学时")))
        tap(todo, "下一步")

        val appoint = next(AppointGroupActivity::class.java)
        // The team list, like the video list, opens its picker on its own.
        val group = next(AddGroupActivity::class.java)
        // The team row joins the team name with dutyNum 12 as the head count.
        assertTrue(shown(group).containsAll(listOf("钢筋班组 (12人)", "班组长：李班长", "联系电话：13700000001")))
        tapRow(group, "钢筋班组 (12人)")
        tap(group, "确认")
        deliver(appoint, group)
        assertTrue("钢筋班组 (12人)" in shown(appoint))
        // The published list is answered with task 53 added before Done is tapped, so the reload
        // that follows shows the new task.
        backend.answer("/dgtech/api/v1/training/tasks?publishStatus=true", listOf(task(51, "高处作业专项培训", true), task(53, "塔吊安全专项培训", true)))
        tap(appoint, "完成")

        val sentTask = body("training/tasks")
        // Today's date in the default time zone. The start time must fall on it.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        assertEquals("201" to "塔吊安全专项培训", sentTask["projectId"].asString to sentTask["taskName"].asString)
        assertEquals("塔吊作业安全要点", sentTask["taskDesc"].asString)
        // The start time is today at some hour and minute, always with 00 seconds.
        assertTrue(sentTask["taskStartTime"].asString.matches(Regex("$today \\d\\d:\\d\\d:00")))
        val inTwoDays = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 2) }.time
        // The end date is two days on, matching the template's 48 hours.
        assertTrue(sentTask["taskEndTime"].asString.startsWith(java.text.SimpleDateFormat("yyyy-MM-dd ", java.util.Locale.getDefault()).format(inTwoDays)))
        // The ids go as JSON arrays: work type 7 from the template, video 302 from the library
        // pick, and team 11. The template's own video 301 is not among them.
        assertEquals(listOf("[7]", "[302]", "[11]"), listOf("workTypeIds", "videoIds", "teamIds").map { sentTask[it].toString() })

        // backTo returns the list that is already open. screen lays it out so that the page's rows
        // are bound.
        val unstarted = page(backTo(list).also { screen(it) }, UnStartedFragment::class.java) // the list already open, not a second one
        assertTrue("塔吊安全专项培训" in shown(unstarted))
        tapRow(unstarted, "塔吊安全专项培训", R.id.tv_publish_task)
        assertEquals("PUT", sent("training/tasks/53/publish").single().method)
        assertEquals("发起任务成功!", toast())
    }

    /** Fills the new task's steps: one work type, today from 9:00 to [endHour]:00. */
    private fun fillTask(create: Activity, endHour: Int) {
        // Name and description are typed straight into their fields; work type and times go
        // through their sheets.
        type(create, R.id.et_length, "塔吊安全专项培训")
        pickWorkTypes(create, R.id.tv_position_value, "钢筋工")
        // Start is today at 9:00. An end hour of 8 lies before that and the next step refuses it,
        // while 10 passes.
        pickTime(create, R.id.tv_start_time, hour = 9)
        pickTime(create, R.id.tv_end_time, hour = endHour)
        type(create, R.id.tv_task_desc, "塔吊作业安全要点")
    }

    /**
     * Dragging the video library upward, from y 300 to y 100, asks the server for page 2.
     */
    @Test
    fun videoLibrarySwipedUpAsksForTheNextPage() {
        backend.answer("/dgtech/api/v1/common/videos", listOf(video(302, "临边洞口防护")))
        tap(openProjectTasks().get(), "创建任务")
        val create = next(CreateTaskActivity::class.java)
        fillTask(create, endHour = 10)
        tap(create, "下一步")
        next(EduVideoTodoListActivity::class.java)
        val add = next(AddEduVideoActivity::class.java)
        // The first shown RecyclerView on the picker is the video list.
        drag(views(screen(add)).filterIsInstance<RecyclerView>().first { it.isShown }, 300f, 100f)
        settle(backend)
        assertTrue("pageNo=2" in sent("common/videos").last().query!!)
    }

    /**
     * A template built from the selector: its form posts to the template save path, the video step
     * follows, and Done returns to the selector, which then lists the new template.
     */
    @Test
    fun saveATemplateWithItsWorkTypesThenDoneBackToTheTemplates() {
        // These paths lie outside /dgtech/api/v1. The form's type and work-type sheets list them,
        // and the request sends their value fields.
        backend.answer("/train/task/type", listOf(mapOf("id" to 1, "name" to "安全教育", "value" to "AQJY")))
        backend.answer("/train/position/type", listOf(mapOf("id" to 1, "name" to "钢筋工", "value" to "GJG"), mapOf("id" to 2, "name" to "木工", "value" to "MG")))
        backend.answer("/train/task/template/save", mapOf("id" to 91, "name" to "塔吊安全专项培训"))
        backend.answer("/dgtech/api/v1/common/videos", listOf(video(302, "临边洞口防护")))
        backend.answer("/dgtech/api/v1/training/templates", listOf(template(81, "高处作业专项培训")))
        tap(openProjectTasks().get(), "创建任务")
        val create = next(CreateTaskActivity::class.java)
        tap(create, "选择模板任务")
        // The selector's controller is kept because Done later brings this same screen back
        // through backTo.
        val templates = started(TemplateSelectorActivity::class.java)
        tap(templates.get(), "新建模板")
        val input = next(TemplateInputActivity::class.java)
        type(input, R.id.tv_name_value, "塔吊安全专项培训")
        tap(input, R.id.tv_manager_value)
        // The type sheet has one row; tapping it picks that type.
        tapRow(sheet().window!!.decorView, "安全教育")
        pickWorkTypes(input, R.id.tv_position_value, "钢筋工", "木工")
        assertEquals("钢筋工、木工*", input.findViewById<TextView>(R.id.tv_position_value).text.toString())
        type(input, R.id.tv_duration_value, "3")
        type(input, R.id.tv_task_desc_value, "塔吊作业安全要点")
        tap(input, "保存")
        // The save body is form-encoded. It is URL-decoded as a whole and then split on '&' into
        // key=value strings.
        val saved = java.net.URLDecoder.decode(backend.requests.single { it.path == "/train/task/template/save" }.body, "UTF-8").split("&")
        // Worked numbers: 3 days typed become duration=72 (3 × 24), and the two work types go as
        // their value fields joined by a comma.
        assertTrue(saved.containsAll(listOf("name=塔吊安全专项培训", "type=AQJY", "position_type=GJG,MG", "duration=72", "content=塔吊作业安全要点")))
        // The input screen closes itself after saving; the video steps that follow come from the
        // queue.
        assertTrue(input.isFinishing)

        val todo = next(EduVideoTodoListActivity::class.java)
        val add = next(AddEduVideoActivity::class.java)
        tapRow(add, "临边洞口防护")
        tap(add, "确认")
        deliver(todo, add)
        // Answered before Done, so the selector's reload includes template 91.
        backend.answer("/dgtech/api/v1/training/templates", listOf(template(81, "高处作业专项培训"), template(91, "塔吊安全专项培训")))
        tap(todo, "完成")
        // The new template's 72 hours read back as 3 days.
        assertTrue(shown(backTo(templates)).containsAll(listOf("塔吊安全专项培训", "培训周期：3 天")))
    }

    private fun template(id: Int, name: String) = mapOf("templateId" to id, "templateName" to name, "taskDesc" to "", "taskDuration" to "72")

    /**
     * A video row in the shape the common video endpoint returns.
     */
    private fun video(id: Int, title: String) = mapOf("videoId" to id, "videoTitle" to title, "videoDesc" to "", "videoDuration" to 300,
        "videoCoverUrl" to "", "videoUrl" to "{host}/v/$id.mp4", "videoSource" to "", "videoPdfUrl" to "", "collectStatus" to false, "likeStatus" to false)

    /**
     * The create form refuses each incomplete state with its own toast and starts no screen. The
     * video and team steps keep their buttons disabled while nothing is picked.
     */
    @Test
    fun createTaskRefusesIncompleteStepsBeforeAnyRequest() {
        val tasks = openProjectTasks().get()
        tap(tasks, "创建任务")
        val create = next(CreateTaskActivity::class.java)
        val refusals = mutableListOf<String>()
        // This local next shadows the class's generic next for calls without arguments. Calls that
        // pass a class still reach the member.
        fun next() { tap(create, "下一步"); refusals += toast() }
        // Each call taps the next button and records the toast, so the list of refusals follows
        // the order in which the fields are filled.
        next()
        type(create, R.id.et_length, "塔吊安全专项培训")
        next()
        pickWorkTypes(create, R.id.tv_position_value, "钢筋工", "木工")
        next()
        // Start is a year ahead at 0:00, while the end is picked this year. With every field
        // filled, the last refusal comes from the end lying before the start.
        pickTime(create, R.id.tv_start_time, years = 1)
        next()
        pickTime(create, R.id.tv_end_time)
        next()
        type(create, R.id.tv_task_desc, "塔吊作业安全要点")
        next()
        // The refusals trace the fill order: name, work type, start, end and description each
        // missing in turn, then the end before the start.
        assertEquals(listOf("请填写任务名称!", "请选择工种分类!", "请填写任务开始时间!", "请填写任务结束时间!", "请填写任务描述!", "结束时间必须大于开始时间!"), refusals)
        assertEquals(null, nextStarted())

        // Re-picking the start in the current year clears the last refusal.
        pickTime(create, R.id.tv_start_time)
        tap(create, "下一步")
        val todo = next(EduVideoTodoListActivity::class.java)
        val add = next(AddEduVideoActivity::class.java)
        // With nothing ticked, the picker's confirm button is disabled.
        assertFalse(views(screen(add)).first { it is TextView && it.text.toString() == "确认" }.isEnabled)
        // Leaving the picker without a result still goes through deliver. The list sees a cancel,
        // and its next button stays disabled.
        add.finish()
        deliver(todo, add)
        assertFalse(views(screen(todo)).first { it is TextView && it.text.toString() == "下一步" }.isEnabled)
        // No task was created anywhere along the way.
        assertTrue(sent("training/tasks").none { it.method == "POST" })
    }

    /**
     * The same-day time check on the create form; then each picker recreated before its pick, and
     * the screens that hold the picks recreated afterwards.
     */
    @Test
    fun createTaskRefusesAnEarlierEndTheSameDayAndItsScreensKeepTheTaskWhenTurned() {
        backend.answer("/dgtech/api/v1/common/videos", listOf(video(302, "临边洞口防护")))
        backend.answer("/dgtech/api/v1/team/duty/statistics", mapOf("totalDutyNum" to 12, "totalRemoveNum" to 0, "teams" to listOf(
            mapOf("teamId" to 11, "teamName" to "钢筋班组", "teamLeaderName" to "李班长", "teamLeaderPhone" to "13700000001", "dutyNum" to 12,
                "supposedAccessNum" to 12, "actualAccessNum" to 10))))
        tap(openProjectTasks().get(), "创建任务")
        val create = next(CreateTaskActivity::class.java)
        // End at 8:00 comes before start at 9:00 on the same day.
        fillTask(create, endHour = 8)
        tap(create, "下一步")
        assertEquals("结束时间必须大于开始时间!", toast())
        assertEquals(null, nextStarted())
        pickTime(create, R.id.tv_end_time, hour = 10)
        tap(create, "下一步")

        // each picker is turned before its choice goes back to the screen that asked for it
        val todo = started(EduVideoTodoListActivity::class.java)
        // recreate before any pick stands for a rotation; the picker must load its rows again
        // afterwards.
        val add = started(AddEduVideoActivity::class.java).recreate().get().also { settle(backend) }
        tapRow(add, "临边洞口防护")
        tap(add, "确认")
        // The result goes to the list screen that stayed built; its controller is kept so the list
        // can be recreated later.
        deliver(todo.get(), add)
        assertTrue("临边洞口防护" in shown(todo.get()))
        tap(todo.get(), "下一步")
        val appoint = started(AppointGroupActivity::class.java)
        val group = started(AddGroupActivity::class.java).recreate().get().also { settle(backend) }
        tapRow(group, "钢筋班组 (12人)")
        tap(group, "确认")
        deliver(appoint.get(), group)
        assertTrue("钢筋班组 (12人)" in shown(appoint.get()))
        // the screens that hold the task are turned too
        todo.recreate()
        appoint.recreate()
        // Neither screen finishes when recreated with the task it holds.
        assertFalse(todo.get().isFinishing || appoint.get().isFinishing)
    }

    /**
     * Default tasks: starting one after a confirmation, then creating one whose days field must be
     * a whole number above zero.
     */
    @Test
    fun defaultTasksStartAndCreate() {
        // The default list is keyed by defaultStatus=true, separately from the publishStatus
        // lists.
        backend.answer("/dgtech/api/v1/training/tasks?defaultStatus=true", listOf(task(61, "新工人入场教育", true, default = true)))
        val tasks = openProjectTasks().get()
        tap(tasks, "默认任务")
        val controller = started(DefaultTaskListActivity::class.java)
        val list = controller.get()
        assertTrue("projectId=201" in sent("training/tasks").last().query!!)
        // totalItemNum 12 and totalVideoNum 3 from task() read back as 12 people and 3 hours.
        assertTrue(shown(list).containsAll(listOf("新工人入场教育", "参与人数：12人", "任务时长: 3 个学时", "启动", "删除")))
        tap(list, "启动")
        assertTrue("确定要启动默认任务" in texts(ShadowDialog.getLatestDialog()))
        click(ShadowDialog.getLatestDialog(), "确定")
        assertEquals("PUT", sent("training/tasks/61/publish").single().method)

        tap(list, "新建默认任务")
        val create = next(CreateDefaultTaskActivity::class.java)
        // Creating with nothing filled is refused on the name first.
        tap(create, "创建")
        assertEquals("请填写任务名称!", toast())
        type(create, R.id.et_length, "新工人入场三级教育")
        pickWorkTypes(create, R.id.tv_position_value, "钢筋工", "木工")
        // On this screen the start-time field takes a number of days, and 0 is refused.
        type(create, R.id.tv_start_time, "0")
        type(create, R.id.tv_task_desc, "公司、项目、班组三级教育")
        tap(create, "创建")
        assertEquals("天数必须是整数, 且大于0", toast())
        assertTrue(backend.requests.none { it.path == "/api/training_task/save4Auto" })
        // 3 days is accepted and sent as duration "72".
        type(create, R.id.tv_start_time, "3")
        backend.answer("/dgtech/api/v1/training/tasks?defaultStatus=true",
            listOf(task(61, "新工人入场教育", true, default = true), task(62, "新工人入场三级教育", true, default = true)))
        tap(create, "创建")
        val saved = JsonParser.parseString(backend.requests.single { it.path == "/api/training_task/save4Auto" }.body).asJsonObject
        // position_type "1,2" joins the workTypeValue of the two picked work types from the stub's
        // work_types. phone is the signed-in profile's number.
        assertEquals(mapOf("content" to "公司、项目、班组三级教育", "name" to "新工人入场三级教育", "phone" to "13900000009",
            "position_type" to "1,2", "duration" to "72", "vproject_code" to ""), saved.entrySet().associate { it.key to it.value.asString })
        assertTrue(create.isFinishing)
        // Brings the list back to the front after the create screen finishes. The list reloads
        // with the updated answer.
        controller.pause().stop().restart().start().resume()
        settle(backend)
        assertTrue("新工人入场三级教育" in shown(list))
    }

    /**
     * Micro-course configuration: the task list, one task's videos, a player preview, and
     * replacing the videos with a selection sent in one request.
     */
    @Test
    fun microCourseConfigurationReplacesATasksVideos() {
        // a task's videos are fetched by a call that blocks its io thread until the main thread has the answer
        RxJavaPlugins.setIoSchedulerHandler(null)
        backend.answer("/dgtech/api/v1/project/tasks", listOf(mapOf("id" to 71, "name" to "钢筋工入场三级教育", "positions" to "钢筋工、木工", "duration" to 72)))
        backend.answer("/dgtech/api/v1/project/tasks/71/videos", listOf(mapOf("id" to 401, "title" to "安全帽佩戴", "cover" to "", "url" to "{host}/v/401.mp4", "duration" to 60)))
        backend.answer("/vapi/safeCategory/video", listOf(mapOf("id" to 5, "name" to "高处作业", "videos" to listOf(
            mapOf("id" to 402, "title" to "安全带使用", "cover" to "", "url" to "{host}/v/402.mp4", "duration" to 120)))))
        tapRow(openDashboard(), "微课配置")
        val config = next(CurseConfigActivity::class.java)
        assertTrue(shown(config).containsAll(listOf("微课配置", "岗前培训", "钢筋工入场三级教育", "钢筋工", "木工")))
        // The query is split into pairs so both parameters are checked whatever their order.
        assertTrue(sent("project/tasks").last().query!!.split("&").containsAll(listOf("projectId=201", "type=14")))

        tapRow(config, "钢筋工入场三级教育")
        val detail = next(TaskConfigDetailActivity::class.java)
        assertTrue(shown(detail).containsAll(listOf("钢筋工入场三级教育", "钢筋工、木工", "3", "安全帽佩戴")))
        tapRow(detail, "安全帽佩戴")
        // Tapping a video row starts a player screen that is not one of the app's own activities;
        // only its class name is checked.
        val preview = nextStarted()!!
        assertEquals("com.solvario.sdk.play.PlayListActivity", preview.component!!.className)

        tap(detail, "更换视频")
        val select = next(TaskConfigSelectVideoActivity::class.java)
        assertTrue(shown(select).containsAll(listOf("高处作业", "安全带使用", "安全帽佩戴")))
        tapRow(select, "安全带使用")
        // Worked number: the two ticked videos last 60 and 120 seconds, and 180 seconds is shown
        // as 3 minutes 0 seconds.
        assertTrue("2个(时长: 3分钟0秒)" in shown(select))
        tap(select, "确认")
        deliver(detail, select)
        // The ids go as strings: the task's own 401 first, then the newly ticked 402.
        assertEquals("""{"videoIds":["401","402"]}""", sent("tasks/71/videos").single().body)
        assertEquals("更换视频成功!", toast())
        // The detail screen reloads and lists both videos.
        assertTrue(shown(detail).containsAll(listOf("安全帽佩戴", "安全带使用")))
    }

    /**
     * A video the task already has comes ticked in the picker, and tapping it drops it.
     */
    @Test
    fun aVideoTheTaskHasIsTickedAndUntickingItDropsIt() {
        RxJavaPlugins.setIoSchedulerHandler(null) // as in j43: the task's videos block an io thread
        val helmet = mapOf("id" to 401, "title" to "安全帽佩戴", "cover" to "", "url" to "{host}/v/401.mp4", "duration" to 60)
        backend.answer("/dgtech/api/v1/project/tasks", listOf(mapOf("id" to 71, "name" to "钢筋工入场三级教育", "positions" to "钢筋工、木工", "duration" to 72)))
        backend.answer("/dgtech/api/v1/project/tasks/71/videos", listOf(helmet))
        backend.answer("/vapi/safeCategory/video", listOf(mapOf("id" to 5, "name" to "高处作业", "videos" to listOf(helmet,
            mapOf("id" to 402, "title" to "安全带使用", "cover" to "", "url" to "{host}/v/402.mp4", "duration" to 120)))))
        tapRow(openDashboard(), "微课配置")
        tapRow(next(CurseConfigActivity::class.java), "钢筋工入场三级教育")
        val detail = next(TaskConfigDetailActivity::class.java)
        tap(detail, "更换视频")
        val select = next(TaskConfigSelectVideoActivity::class.java)
        // The search text matches both titles, so both rows stay listed.
        type(select, R.id.edSearch, "安全")
        settle(backend)
        // Rows are looked up inside the video list only, so matching text elsewhere on the screen
        // is ignored.
        val videos = screen(select).findViewById<View>(R.id.rv_video_list)
        // The first tap unticks the helmet video, which starts ticked as one of the task's own
        // videos.
        tapRow(videos, "安全帽佩戴")
        tapRow(videos, "安全带使用")
        // Worked number: only the 120-second video is left, shown as 2 minutes 0 seconds.
        assertTrue("1个(时长: 2分钟0秒)" in shown(select))
        tap(select, "确认")
        deliver(detail, select)
        assertEquals("""{"videoIds":["402"]}""", sent("tasks/71/videos").single().body)
    }

    /**
     * The syllabus lists the first topic's subcategories. Picking one loads its videos and
     * collapses the topic list, and a video's cover starts the player.
     */
    @Test
    fun syllabusByCategoryPlaysAVideo() {
        backend.answer("/dgtech/api/v1/common/videos?categoryId=12", listOf(video(302, "临边洞口防护")))
        backend.answer("/dgtech/api/v1/common/videos?categoryId=13", listOf(video(303, "防护栏杆搭设")))
        tapRow(openDashboard(), "课程大纲")
        val syllabus = next(VideoCurseActivity2::class.java)
        // The first topic, categoryId 1, comes with its subcategories 12 and 13 from setUp.
        assertTrue(shown(syllabus).containsAll(listOf("课程大纲", "目录", "安全教育", "高处作业", "临边防护")))
        tap(syllabus, "临边防护")
        assertTrue("categoryId=13" in sent("common/videos").last().query!!)
        // After the pick, the topic header is no longer shown.
        assertFalse("安全教育" in shown(syllabus))
        assertTrue("防护栏杆搭设" in shown(syllabus))
        // The tap goes to the cover inside the row, not to the row itself.
        tapRow(syllabus, "防护栏杆搭设", R.id.iv_cover)
        val play = nextStarted()!!
        assertEquals("com.solvario.sdk.play.PlayListActivity", play.component!!.className)
    }

    /**
     * With two topics, the first subcategory of the first topic loads exactly once when the screen
     * opens.
     */
    @Test
    fun syllabusWithSeveralTopicsLoadsTheFirstPickOnce() {
        backend.answer("/dgtech/api/v1/common/categories?parentId=0", listOf(mapOf("categoryId" to 1, "categoryName" to "安全教育"),
            mapOf("categoryId" to 2, "categoryName" to "消防安全")))
        backend.answer("/dgtech/api/v1/common/categories?parentId=2", listOf(mapOf("categoryId" to 21, "categoryName" to "灭火器使用")))
        backend.answer("/dgtech/api/v1/common/videos?categoryId=12", listOf(video(302, "临边洞口防护")))
        tapRow(openDashboard(), "课程大纲")
        val syllabus = next(VideoCurseActivity2::class.java)
        assertTrue(shown(syllabus).containsAll(listOf("安全教育", "消防安全", "高处作业")))
        // single fails if the videos were loaded twice or not at all.
        assertTrue("categoryId=12" in sent("common/videos").single().query!!)
    }

    /**
     * When the first topic has no subcategories, the screen opens with no loading dialog, and the
     * second topic can still be expanded and picked.
     */
    @Test
    fun syllabusWhoseFirstTopicIsEmptyStillListsTheOthers() {
        backend.answer("/dgtech/api/v1/common/categories?parentId=0", listOf(mapOf("categoryId" to 2, "categoryName" to "消防安全"),
            mapOf("categoryId" to 1, "categoryName" to "安全教育")))
        backend.answer("/dgtech/api/v1/common/categories?parentId=2", emptyList<Any>())
        backend.answer("/dgtech/api/v1/common/videos?categoryId=13", listOf(video(303, "防护栏杆搭设")))
        tapRow(openDashboard(), "课程大纲")
        val syllabus = next(VideoCurseActivity2::class.java)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true) // no topic picked, nothing loading
        // The expand button in the topic's row opens its subcategories.
        tapRow(syllabus, "安全教育", R.id.btn_down)
        tap(syllabus, "临边防护")
        assertTrue("防护栏杆搭设" in shown(syllabus))
        // The loading dialog is closed once the videos have arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
