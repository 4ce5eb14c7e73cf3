package tech.dg.telravik

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braneria.kv_cache.SpHelper
import com.google.gson.Gson
import com.telravik.server.data.rx.ApiBuild
import com.telravik.server.data.rx.account.AccountRepository
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.account.phone.ChangePhoneActivity
import tech.dg.telravik.ui.info.EditUserNameActivity
import tech.dg.telravik.ui.info.UserInfoActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.setting.UserSettingActivity

/** Switch server, log out / delete account / forced logout, change phone and real name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // Replies are keyed by request path. Both listed servers have is_on 1, so the switch test
        // can pick the second one.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": {"userId": 7, "phoneNumber": "13900000007", "realname": "王五"},
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "mobileAttendanceSwitch": false,
                  "roles": [{"roleType": "WORKER", "roleId": 5, "roleName": "作业人员"}]}],
                "/api/common/getCommonToken": "common-1",
                "/api/server/list": [
                  {"id": 1, "title": "正式服务器", "desc": "生产", "is_on": 1, "php_domain": "api.one", "realname_domain": "rn.one"},
                  {"id": 2, "title": "测试服务器", "desc": "测试", "is_on": 1, "php_domain": "api.two", "realname_domain": "rn.two"}]}"""
        )
    }

    @After
    fun tearDown() = backend.close()

    /** The app as it runs once consent is given: AppStarter's hooks in place, a signed-in user. */
    private fun signedIn() {
        // Signs in with the same user the profile path returns, so screens reading either source
        // show the same name and phone.
        signIn(backend, "tok-7", """{"userId": 7, "phoneNumber": "13900000007", "realname": "王五"}""")
        // Drops sign-in traffic so each test's request checks see only what the test itself
        // causes.
        backend.requests.clear()
    }

    /**
     * setup() moves the activity through create, start and resume before the looper is run.
     */
    private fun <T : Activity> launch(c: Class<T>): T = Robolectric.buildActivity(c).setup().get().also { idle() }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun clickId(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    /** Runs the main looper until [done] holds (answers that come back from another thread). */
    private fun await(done: () -> Boolean) {
        // Polls at most 100 times, 50ms apart. If the condition never holds it returns quietly,
        // and the assertion that follows is what fails.
        repeat(100) { idle(); if (done()) return; Thread.sleep(50) }
    }

    private fun sent(path: String) = backend.requests.filter { it.path == path }

    @Test
    fun switchServerFromLoginStoresChosenHosts() {
        val login = launch(LoginByPhoneActivity::class.java)
        clickId(login, R.id.tv_switch_host_by_phone)
        val servers = launchNext()
        // 1 shl 30 is MeasureSpec.EXACTLY, so the window is measured and laid out at exactly
        // 1080x1920 px. RecyclerView only creates its rows during layout.
        val root = servers.window.decorView.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        assertTrue(texts(root).containsAll(listOf("正式服务器", "测试服务器")))
        // a row is picked by tapping it
        var row = views(root).first { it is android.widget.TextView && it.text == "测试服务器" }
        // Climbs from the title TextView up to the RecyclerView's direct child, which is the row's
        // item view.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()

        assertEquals("GET", sent("/api/server/list").single().method)
        assertEquals("http://api.two", MMKV.defaultMMKV().getString(AppStarter.KEY_V1_HOST, null))
        assertEquals("http://rn.two", MMKV.defaultMMKV().getString(AppStarter.KEY_REAL_NAME_HOST, null))
        assertEquals("http://api.two", ApiBuild.V1_HOST)
        assertEquals("http://rn.two", ApiBuild.REAL_NAME_HOST)
        assertEquals("切换成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(servers.isFinishing)
    }

    @Test
    fun logoutFromSettingsClearsUserAndOpensLogin() {
        signedIn()
        val settings = launch(UserSettingActivity::class.java)
        clickId(settings, R.id.btnLogout)
        click(ShadowDialog.getLatestDialog(), "确定")

        assertEquals("POST", sent("/dgtech/api/v1/oauth/logout").single().method)
        assertFalse(AccountRepository.isLogin())
        assertEquals(LoginByPhoneActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun changePhoneAndNameFromProfile() {
        signedIn()
        // the profile screen waits on an io thread for an answer delivered on the main thread: io runs apart here
        RxJavaPlugins.setIoSchedulerHandler(null)
        // a worker opens the profile from the Me tab, which keeps the user/corps answer the phone row is gated on
        val main = launch(MainActivity::class.java)
        clickId(main, R.id.rabMe)
        // The stored enterprises string holds "roleId" once the user/corps answer has been saved.
        await { "roleId" in SpHelper.getString("Key.enterprises.new") }
        assertTrue("roleId" in SpHelper.getString("Key.enterprises.new"))
        clickId(main, R.id.mImgHead)
        val profile = launchNext() as UserInfoActivity
        listOf(R.id.btnUserName, R.id.tvUserName, R.id.btnPhone, R.id.tvPhone).forEach { assertTrue(onScreen(profile.findViewById(it))) }
        clickId(profile, R.id.btnUserName)
        val edit = launchNext() as EditUserNameActivity
        assertEquals("王五", edit.findViewById<EditText>(R.id.edtText).text.toString())
        type(edit, R.id.edtText, "赵六")
        clickId(edit, R.id.btnRight)
        await { edit.isFinishing }
        // The filter picks out the PUT, since the profile path also answers GET. The body is
        // compared as a whole string, so key order and any extra field would fail it.
        assertEquals("""{"username":"赵六"}""", sent("/dgtech/api/v1/user/profile").single { it.method == "PUT" }.body)
        assertTrue(edit.isFinishing)

        clickId(profile, R.id.btnPhone)
        val toChange = nextStarted()!!
        assertEquals(ChangePhoneActivity::class.java.name, toChange.component?.className)
        // The activity is built from the captured intent so its extras arrive. The controller is
        // kept for the lifecycle calls further down.
        val screen = Robolectric.buildActivity(ChangePhoneActivity::class.java, toChange).setup()
        val change = screen.get()
        type(change, R.id.edtPhone, "13700000001")
        clickId(change, R.id.btnSendCode)
        await { sent("/dgtech/api/v1/oauth/sms/code").isNotEmpty() }
        // Only the phone number is checked, so other fields in this body may vary.
        val sms = Gson().fromJson(sent("/dgtech/api/v1/oauth/sms/code").single().body, Map::class.java)
        assertEquals("13700000001", sms["phoneNumber"])
        type(change, R.id.edtCode, "1234")
        clickId(change, R.id.ibtSubmit)
        await { change.isFinishing }
        assertEquals("""{"code":"1234","phone":"13700000001"}""", sent("/api/v3/account/phone").single().body)
        assertEquals("13700000001", AccountRepository.getUserCustom())
        assertTrue(change.isFinishing)
        // Runs the finished screen through pause, stop and destroy, so the following check shows
        // the countdown time survives teardown.
        screen.pause().stop().destroy() // as the system does with a finished screen; the resend countdown is kept
        assertTrue(AccountRepository.getLastCountdownTime() > 0)
    }

    // ---- rules and error paths ----

    @Test
    fun codeSixReplyForcesLogout() {
        signedIn()
        // Overrides the stored reply for this path only. Code 6 is the reply the app treats as a
        // forced logout.
        backend.answer("/dgtech/api/v1/oauth/sms/code", mapOf("code" to 6, "msg" to "已在别处登录"))
        val change = launch(ChangePhoneActivity::class.java)
        type(change, R.id.edtPhone, "13700000001")
        clickId(change, R.id.btnSendCode)

        // Checked straight after the click's idle, without await.
        assertFalse(AccountRepository.isLogin())
        val dialog = ShadowDialog.getShownDialogs().single { "您的账号已在别处登录，如果这不是您的操作，请及时修改您的登录密码" in texts(it) }
        click(dialog, "确定")
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun forcedLogoutShowsItsDialogOnTheScreenInFront() {
        signedIn()
        backend.answer("/dgtech/api/v1/oauth/sms/code", mapOf("code" to 6, "msg" to "已在别处登录"))
        launch(UserSettingActivity::class.java) // a screen left open below
        val change = launch(ChangePhoneActivity::class.java)
        type(change, R.id.edtPhone, "13700000001")
        clickId(change, R.id.btnSendCode)

        val dialog = ShadowDialog.getShownDialogs().single { "您的账号已在别处登录，如果这不是您的操作，请及时修改您的登录密码" in texts(it) }
        // Walks the dialog context's wrapper chain, ending when a context is not a ContextWrapper.
        // The dialog must belong to the front ChangePhoneActivity, not to the settings screen
        // opened earlier.
        assertTrue(generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === change })
    }

    @Test
    fun accountDeletionOnlyLogsOut() {
        signedIn()
        val settings = launch(UserSettingActivity::class.java)
        clickId(settings, R.id.logoutTv)
        click(ShadowDialog.getLatestDialog(), "确定")

        // Deletion sends only the same logout request as logging out; unlike logout, it opens no
        // login screen.
        assertEquals(listOf("/dgtech/api/v1/oauth/logout"), backend.requests.map { it.path })
        assertNull(AccountRepository.getUser())
        assertNull(nextStarted())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun refusedInputSendsNothing() {
        signedIn()
        val change = launch(ChangePhoneActivity::class.java)
        // A 5-digit number is refused before any code request.
        type(change, R.id.edtPhone, "12345")
        clickId(change, R.id.btnSendCode)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        type(change, R.id.edtPhone, "13700000001")
        // A 2-character code is refused before submitting.
        type(change, R.id.edtCode, "12")
        clickId(change, R.id.ibtSubmit)
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast())

        val edit = launch(EditUserNameActivity::class.java)
        type(edit, R.id.edtText, "")
        clickId(edit, R.id.btnRight)
        await { edit.isFinishing }
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        // The refused phone, code and name together produced no request, since sign-in traffic was
        // cleared.
        assertTrue(backend.requests.isEmpty())
    }
}
