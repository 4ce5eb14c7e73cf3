/*
 * Drives the login and password screens through Robolectric against a local stub backend and
 * checks both the screens and the requests the app sends. Each test starts logged out: setUp
 * clears the account store, resets the tap guard and the agreement flag, then runs the
 * Application's onCreate again. Tests either open the login screen from the main screen or start
 * the password change screen from it, then type and tap through views. Afterwards they read the
 * bodies recorded by the backend. Helpers wait on the main looper after taps and poll for work
 * that finishes on other threads.
 */
package tech.dg.telravik

import android.app.Activity
import android.widget.EditText
import com.braneria.kv_cache.SpHelper
import com.braneria.utils.FastClickUtil
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.widget.view.smsButton.SmsButtonView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.account.login.LoginByPasswordActivity
import tech.dg.telravik.ui.account.login.LoginByPhoneActivity
import tech.dg.telravik.ui.account.password.ChangePasswordActivity
import tech.dg.telravik.ui.account.password.ResetPasswordActivity
import tech.dg.telravik.ui.main.MainActivity

/** One-key login falling back to phone login, SMS and password login, password reset and change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LoginTest {
    /**
     * A new stub is started in each setUp and closed in tearDown, so every test sees only its own
     * recorded requests.
     */
    private lateinit var backend: BackendStub
    /**
     * This is set by openLogin or by the password change tests. phoneAndSmsCodeLogIn resumes it
     * after the login screen finishes.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * The tests read back userId 7 through getUser().id and accessToken tok-7 through getToken().
     */
    private val user = """{"userId": 7, "accessToken": "tok-7", "uuid": "u-7", "phoneNumber": "13912345678",
        "realname": "李四", "avatarUrl": "", "realnameStatus": 0}"""

    @Before
    fun setUp() {
        // The stub replies to these paths with the shared user and an empty corps list. Other
        // requests, such as sms/code, password/reset and common/device, are still recorded and
        // checked through sent() and body().
        backend = startBackend(
            """{"/dgtech/api/v1/oauth/sms/login": $user, "/dgtech/api/v1/oauth/password/login": $user,
                "/dgtech/api/v1/user/profile": $user, "/dgtech/api/v1/user/corps": []}"""
        )
        // an installed app after consent: AppStarter runs with the Application; nobody is logged in
        AccountRepository.clearUseData()
        // This resets the stored countdown time so that no send-code countdown state carries over
        // between tests.
        AccountRepository.saveLastCountdownTime(0)
        // the tap guard is a static; a tap in an earlier test is not a tap a moment ago
        FastClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        // The flag has to be written before onCreate below runs, so the restarted Application
        // reads the reset value.
        MMKV.defaultMMKV().putBoolean("is_show_agreement", false)
        (RuntimeEnvironment.getApplication() as TelravikApplication).onCreate()
    }

    @After
    fun tearDown() = backend.close()

    /** The main screen of a logged-out user; its one-key login fails over to the phone login screen. */
    private fun openLogin(): LoginByPhoneActivity {
        // setup() takes MainActivity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The main screen is paused as it would be under the login screen, and only
        // phoneAndSmsCodeLogIn resumes it later.
        main.pause()
        return launchNext() as LoginByPhoneActivity
    }

    /**
     * setText does not run the looper, so work that reacts to the text only runs at the next tap.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) {
        findViewById<android.view.View>(id).performClick()
        // Running the looper after the click lets the posted work and the stub's replies reach the
        // views before the asserts.
        idle()
    }

    /**
     * The check runs up to seconds × 20 times, 50 ms apart, so the default 5 gives 100 tries. It
     * returns true at the first pass, otherwise false.
     */
    private fun within(seconds: Int = 5, check: () -> Boolean): Boolean {
        repeat(seconds * 20) {
            idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The path is matched exactly after the fixed API prefix, so "oauth/sms/code" does not match
     * "oauth/sms/login".
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * single() throws on zero or on several matches. Each use therefore also asserts that the
     * endpoint was called exactly once.
     */
    private fun body(path: String) = JsonParser.parseString(sent(path).single().body).asJsonObject

    @Test
    fun oneKeyLoginFallsBackToPhoneLogin() {
        openLogin() // the carrier offers no sign-in, so the phone login screen opens
        assertFalse(AccountRepository.isLogin())
        // No path containing "oauth" was requested at all during the fallback.
        assertEquals(listOf<String>(), backend.requests.map { it.path }.filter { "oauth" in it })
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        SpHelper.saveData("jpush-device-token", "push-tok") // what the push receiver keeps
        val login = openLogin()
        listOf(R.id.edtPhone, R.id.btnSendCode, R.id.checkAiv, R.id.tvAgreement, R.id.edtCode, R.id.ibtSubmit)
            .forEach { assertTrue(onScreen(login.findViewById(it))) }
        login.type(R.id.edtPhone, "13912345678")
        login.tap(R.id.btnSendCode)
        assertEquals("13912345678", body("oauth/sms/code")["phoneNumber"].asString)
        assertEquals("LOGIN", body("oauth/sms/code")["smsCodeType"].asString)
        val send = login.findViewById<SmsButtonView>(R.id.btnSendCode)
        // The code request starts the countdown and disables the button.
        assertTrue(send.isCountDown && !send.isEnabled)

        // Ticking the agreement is needed: with it unticked, submit is refused without any
        // request.
        login.tap(R.id.checkAiv)
        login.type(R.id.edtCode, "123456")
        login.tap(R.id.ibtSubmit)
        assertEquals("123456", body("oauth/sms/login")["verificationCode"].asString)
        assertEquals(7, AccountRepository.getUser().id)
        // The token saved before the test is sent to common/device after the login.
        assertEquals("push-tok", body("common/device")["deviceToken"].asString)
        assertEquals("成功登录", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)

        main.resume()
        idle()
        // the profile refresh runs on a thread of its own
        assertTrue(within { "您还没实名认证,请先去实名认证!" in texts(main.get().window.decorView) })
    }

    @Test
    fun passwordLogIn() {
        openLogin().tap(R.id.btnPasswordLogin)
        val login = launchNext() as LoginByPasswordActivity
        login.type(R.id.edtPhone, "13912345678")
        login.type(R.id.edtPassword, "secret88")
        login.tap(R.id.checkAiv)
        login.tap(R.id.ibtSubmit)
        val sentBody = body("oauth/password/login")
        assertEquals("13912345678", sentBody["phoneNumber"].asString)
        // The password is sent as the MD5 of the typed text.
        assertEquals(com.braneria.utils.MD5Util.md5("secret88"), sentBody["password"].asString)
        assertEquals("tok-7", AccountRepository.getToken())
        assertTrue(login.isFinishing)
    }

    @Test
    fun resetPasswordFromPasswordLogin() {
        openLogin().tap(R.id.btnPasswordLogin)
        val byPassword = launchNext()
        byPassword.type(R.id.edtPhone, "13912345678")
        byPassword.tap(R.id.btnFindPassword)
        val reset = launchNext() as ResetPasswordActivity
        // The reset code request is already recorded once the reset screen opens, using the phone
        // typed on the password screen.
        assertEquals("RESET_PASSWORD", body("oauth/sms/code")["smsCodeType"].asString)
        reset.type(R.id.edtCode, "654321")
        reset.type(R.id.edtPassword, "newpass1")
        reset.tap(R.id.ibtSubmit)
        val sentBody = body("oauth/password/reset")
        assertEquals("PUT", sent("oauth/password/reset").single().method)
        assertEquals("654321", sentBody["verificationCode"].asString)
        assertEquals("密码已设置", ShadowToast.getTextOfLatestToast())
        assertTrue(reset.isFinishing)
    }

    @Test
    fun changePasswordOfTheLoggedInUser() {
        // The change screen gets its phone from this stored value, because no phone is typed.
        AccountRepository.saveUserCustom("13912345678") // what a login keeps
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ChangePasswordActivity.start(main.get())
        val change = launchNext()
        change.tap(R.id.btnSendCode)
        assertEquals("13912345678", body("oauth/sms/code")["phoneNumber"].asString)
        change.type(R.id.edtCode, "246810")
        change.type(R.id.edtPassword, "newpass2")
        change.tap(R.id.ibtSubmit)
        assertEquals(com.braneria.utils.MD5Util.md5("newpass2"), body("oauth/password/reset")["password"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertTrue(change.isFinishing)
    }

    @Test
    fun changePasswordKeepsThePhoneWhenRecreated() {
        AccountRepository.saveUserCustom("13912345678")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ChangePasswordActivity.start(main.get())
        // The activity is rebuilt from the next started intent and recreated, so the send-code
        // request must still carry the stored phone.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, nextStarted()).setup().recreate().get()
        change.tap(R.id.btnSendCode)
        assertEquals("13912345678", body("oauth/sms/code")["phoneNumber"].asString)
    }

    @Test
    fun phoneLoginRefusesBadInputBeforeAnyRequest() {
        val login = openLogin()
        // Everything below is compared to this count: none of the refused taps may add a request.
        val before = backend.requests.size
        login.tap(R.id.btnSendCode) // empty phone
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        login.type(R.id.edtPhone, "1391234567") // ten digits
        login.tap(R.id.btnSendCode)
        // One toast appears per refused tap: the empty phone and the ten-digit phone.
        assertEquals(2, ShadowToast.shownToastCount())

        login.type(R.id.edtPhone, "13912345678")
        login.type(R.id.edtCode, "123456")
        login.tap(R.id.ibtSubmit) // agreement left unticked
        assertEquals("请勾选并同意协议", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.requests.size)
    }

    @Test
    fun refusedSmsLoginLeavesTheUserLoggedOutWithTheServersMessage() {
        // Replacing the reply with code 1001 makes the stub answer with a refusal. Its msg is
        // expected as the toast, the user stays logged out and the screen stays open.
        backend.answer("/dgtech/api/v1/oauth/sms/login", mapOf("code" to 1001, "msg" to "验证码错误"))
        val login = openLogin()
        login.type(R.id.edtPhone, "13912345678")
        login.type(R.id.edtCode, "000000")
        login.tap(R.id.checkAiv)
        login.tap(R.id.ibtSubmit)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(AccountRepository.isLogin())
        assertFalse(login.isFinishing)
    }
}
