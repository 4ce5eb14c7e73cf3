/*
 * Robolectric tests check how the main screen lays out its tabs by role and enterprise settings,
 * and how settings switch enterprise and role. They also cover version checks that lead to an APK
 * download and install prompt, and push registration ids being stored and uploaded. startBackend
 * gives each test sample data for a worker; a test that needs other enterprises passes them to
 * signedIn, which installs the corps answer before signing in. State the app persists is read back
 * through SpHelper keys such as dg_key, role_id and key_project_id to prove a switch took effect.
 * Robolectric does not run the activities and services an app starts, so tests pull them from the
 * shadow queues and run services by hand.
 */
package tech.dg.telravik

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.braneria.android.logger.AppFilePaths
import com.braneria.kv_cache.SpHelper
import com.google.gson.JsonParser
import com.telravik.server.data.rx.account.AccountRepository
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.setting.ChangeRoleActivity
import tech.dg.telravik.ui.setting.UserSettingActivity
import tech.dg.telravik.version.UpdateManager
import tech.dg.telravik.version.UpdateService
import java.io.File

/** The main shell by role, switching enterprise and role, update check and download, push registration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ShellTest {
    /**
     * Fresh stub server for each test, closed in tearDown.
     */
    private lateinit var backend: BackendStub
    /**
     * A getter, so each access reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend() // the sample data: a worker of one enterprise with mobile attendance on
    }

    @After
    fun tearDown() = backend.close()

    /** The app as it runs once consent is given, with a signed-in user whose enterprises and roles come from [corps]. */
    private fun signedIn(corps: String? = null) {
        // The corps text is parsed first and passed as a JSON value.
        if (corps != null) backend.answer("/dgtech/api/v1/user/corps", JsonParser.parseString(corps))
        // Always the same worker profile; only the enterprise list varies between tests.
        signIn(backend, "tok-1001", """{"userId": 1001, "phoneNumber": "13800000000", "realname": "张三", "realnameStatus": 1}""")
    }

    /**
     * Builds one enterprise object with a single role; mobileAttendance defaults to true, and
     * false hides the attendance tab.
     */
    private fun corp(id: Int, name: String, role: String, roleId: Int, roleName: String, mobileAttendance: Boolean = true) =
        """{"corpId": $id, "corpName": "$name", "attendanceClosed": 0, "insuranceMenuSwitch": 0, "rectificationMenuSwitch": 1,
            "mobileAttendanceSwitch": $mobileAttendance, "roles": [{"roleType": "$role", "roleId": $roleId, "roleName": "$roleName"}]}"""

    /**
     * Fully starts the screen, then idles so posted work has run.
     */
    private fun <T : Activity> launch(c: Class<T>): T = Robolectric.buildActivity(c).setup().get().also { idle() }

    private fun await(done: () -> Boolean) {
        // Runs up to 100 rounds of idling plus 50 ms, about five seconds. It returns nothing, so a
        // timeout shows up only in the assertion that follows.
        repeat(100) { idle(); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Whole-path equality, so callers give the full API path.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == path }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    /** Taps the list row that shows [text]. */
    private fun pick(screen: View, text: String) {
        // Takes the first TextView with exactly this text and climbs to its RecyclerView row, so
        // the row receives the click.
        var row = views(screen).first { it is android.widget.TextView && it.text.toString() == text }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    @Test
    fun workerGetsTheCodeTabAndTheBarWithinTheScreen() {
        signedIn()
        val main = launch(MainActivity::class.java)

        // The main screen fetches the enterprises with a GET as it starts.
        assertEquals("GET", sent("/dgtech/api/v1/user/corps").first().method)
        // The worker's role type is stored under dg_key.
        assertEquals("WORKER", SpHelper.getString("dg_key"))
        assertEquals(0, main.getCurrentTab())
        assertTrue(main.findViewById<View>(R.id.rabHome).isSelected)
        assertTrue(shown(main, R.id.rdgTab) && shown(main, R.id.rabAttendance) && shown(main, R.id.rabMe))
        // A worker sees no study tab and no to-do tab.
        assertFalse(shown(main, R.id.rabStudy) || shown(main, R.id.rabTodo))
        // the code tab: project, team, the QR code and the clock above the bar, all on the screen
        assertEquals("滨江花园二期", main.findViewById<android.widget.TextView>(R.id.tv_project_name).text.toString())
        listOf(R.id.tv_project_name, R.id.tv_class, R.id.iv_qr_code, R.id.tv_time, R.id.rdgTab, R.id.rabHome, R.id.rabMe)
            .forEach { assertTrue(onScreen(main.findViewById(it))) }
        val bar = IntArray(2).also { main.findViewById<View>(R.id.rdgTab).getLocationOnScreen(it) }
        val time = IntArray(2).also { main.findViewById<View>(R.id.tv_time).getLocationOnScreen(it) }
        // The clock's bottom edge on screen must not pass the top of the bar, so the bar never
        // covers the code card.
        assertTrue(time[1] + main.findViewById<View>(R.id.tv_time).height <= bar[1])
    }

    @Test
    fun managerGetsTheDashboardWithoutTheBar() {
        // A single enterprise-manager role of type CORP.
        signedIn("[${corp(101, "城建一公司", "CORP", 2, "企业管理员")}]")
        val main = launch(MainActivity::class.java)
        // The project name is stored once the projects combobox answer arrives.
        await { SpHelper.getString("key_project_name").isNotEmpty() }

        // Managers start on tab 1, with the bar and its background hidden.
        assertEquals(1, main.getCurrentTab())
        assertFalse(shown(main, R.id.rdgTab) || shown(main, R.id.tab_bg))
        assertEquals("GET", sent("/dgtech/api/v1/combobox/projects").first().method)
        assertEquals("滨江花园二期", SpHelper.getString("key_project_name"))
    }

    @Test
    fun changeRoleFromSettingsShowsTheNewRolesTabs() {
        // Two enterprises: a worker role in 101 and a team-leader role in 102.
        signedIn("[${corp(101, "城建一公司", "WORKER", 5, "作业人员")}, ${corp(102, "城建二公司", "TEAM", 3, "班组长")}]")
        val main = launch(MainActivity::class.java)
        assertFalse(shown(main, R.id.rabTodo))

        // Settings opens as its own screen; the main screen launched above stays alive to show the
        // effect of the change.
        tap(launch(UserSettingActivity::class.java), R.id.btnChange)
        val change = launchNext() as ChangeRoleActivity
        val screen = change.window.decorView
        assertEquals("城建一公司", change.findViewById<android.widget.TextView>(R.id.tvProjectName).text.toString())
        // The enterprise is chosen first, then a role from that enterprise's list.
        tap(change, R.id.tvProjectName)
        pick(screen, "城建二公司")
        tap(change, R.id.tvSelect)
        pick(screen, "班组长")
        click(screen, "保存")

        // Saving stores the role type, the role id and the enterprise id, the last under
        // key_crop_id as a string.
        assertEquals("TEAM", SpHelper.getString("dg_key"))
        assertEquals(3, SpHelper.getInt("role_id"))
        assertEquals("102", SpHelper.getString("key_crop_id"))
        assertEquals("201", SpHelper.getString("key_project_id"))
        assertTrue(change.isFinishing)
        // The existing main screen is back on tab 0, with the team leader's to-do tab and no
        // attendance tab.
        assertEquals(0, main.getCurrentTab())
        assertTrue(shown(main, R.id.rabTodo))
        assertFalse(shown(main, R.id.rabAttendance))

        // saving again without picking a role keeps the project
        tap(launch(UserSettingActivity::class.java), R.id.btnChange)
        val again = launchNext() as ChangeRoleActivity
        // Saving with no new pick finishes the screen and leaves key_project_id at 201.
        click(again.window.decorView, "保存")
        assertTrue(again.isFinishing)
        assertEquals("201", SpHelper.getString("key_project_id"))
    }

    @Test
    fun newerVersionIsOfferedOnResumeThenDownloadedAndInstalled() {
        // versionCode 400 is above the app's 384, and forceUpdate 0 makes the prompt optional.
        backend.answer("/dgtech/api/v1/app/version", mapOf("versionCode" to 400, "versionName" to "4.0.0", "forceUpdate" to 0,
            "url" to "http://{host}/download/telravik-400.apk", "content" to "修复已知问题"))
        signedIn()
        val main = launch(MainActivity::class.java)
        assertTrue("修复已知问题" in texts(main.window.decorView))

        main.window.decorView.findViewById<View>(R.id.btn_update).performClick()
        assertNull(main.window.decorView.findViewById(R.id.btn_update)) // an optional update closes its prompt
        // Pops started services until it finds the UpdateService one, skipping any others.
        val download = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == UpdateService::class.java.name }
        // Runs the download service by hand with start id 1.
        Robolectric.buildService(UpdateService::class.java, download).create().startCommand(0, 1)
        var install: Intent? = null
        // Polls until an activity start appears and keeps the first one, since nextStarted
        // consumes it.
        await { install = install ?: nextStarted(); install != null }

        assertEquals("GET", sent("/download/telravik-400.apk").single().method)
        // The APK is saved as telravik_400.apk in the update cache directory, named by its version
        // code.
        assertTrue(File(AppFilePaths.apkUpdateCacheDirPath() + "telravik_400.apk").length() > 0)
        assertEquals("android.intent.action.INSTALL_PACKAGE", install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        await { !UpdateManager.getInstance().isDownloading }
        idle()
        // After the download stops, no second install intent is queued.
        assertNull(nextStarted()) // one install prompt per download

        // started again once the file is complete: installs it and stops itself
        val again = Robolectric.buildService(UpdateService::class.java, download).create().startCommand(0, 2).get()
        // With the file already complete, start id 2 goes straight to the install intent, and the
        // service stops itself.
        assertEquals("android.intent.action.INSTALL_PACKAGE", nextStarted()!!.action)
        assertTrue(shadowOf(again).isStoppedBySelf)
    }

    @Test
    fun equalVersionShowsNothingOnResumeAndIsReportedInSettings() {
        // The same code, 384, as the app: even with forceUpdate 1, nothing is offered on resume.
        backend.answer("/dgtech/api/v1/app/version", mapOf("versionCode" to 384, "versionName" to "3.8.4", "forceUpdate" to 1, "url" to "", "content" to ""))
        signedIn()
        val main = launch(MainActivity::class.java)
        assertNull(main.window.decorView.findViewById(R.id.btn_update))

        tap(launch(UserSettingActivity::class.java), R.id.btnUpdate)
        assertEquals("已经更新到最新!", ShadowToast.getTextOfLatestToast())
        // One check comes from resume and one from the settings button.
        assertEquals(2, sent("/dgtech/api/v1/app/version").size)
    }

    @Test
    fun pushRegistrationKeepsAndUploadsTheTokenAgainOnResume() {
        signedIn()
        // Delivers registration id reg-42, addressed to the app's own package and category.
        app.sendBroadcast(Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(app.packageName).addCategory(app.packageName)
            .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"))
        idle()
        // The id is stored under jpush-device-token and sent once as deviceToken.
        assertEquals("reg-42", SpHelper.getString("jpush-device-token"))
        val upload = JsonParser.parseString(sent("/dgtech/api/v1/common/device").single().body).asJsonObject
        assertEquals("reg-42", upload["deviceToken"].asString)

        launch(MainActivity::class.java)
        // Starting the main screen uploads the stored token a second time.
        assertEquals(2, sent("/dgtech/api/v1/common/device").size)
    }

    // ---- rules ----

    @Test
    fun loggedOutTapOnAGatedTabOpensTheLogin() {
        // Clears the account, sets is_show_agreement to false, reruns the application's onCreate
        // and points it back at the stub, giving a logged-out start.
        AccountRepository.clearUseData()
        MMKV.defaultMMKV().putBoolean("is_show_agreement", false)
        app.onCreate()
        backend.pointApp()
        val main = launch(MainActivity::class.java)
        while (nextStarted() != null) Unit // the login the main screen opens by itself

        tap(main, R.id.rabMe)
        // A tap on the gated Me tab opens the login, and the selection stays on tab 0.
        assertEquals(LoginByPhoneActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(0, main.getCurrentTab())
    }

    @Test
    fun closedMobileAttendanceHidesTheAttendanceTab() {
        // A worker with mobile attendance off: the bar still shows, and only the attendance tab is
        // hidden.
        signedIn("[${corp(101, "城建一公司", "WORKER", 5, "作业人员", mobileAttendance = false)}]")
        val main = launch(MainActivity::class.java)
        assertTrue(shown(main, R.id.rdgTab))
        assertFalse(shown(main, R.id.rabAttendance))
    }
}
