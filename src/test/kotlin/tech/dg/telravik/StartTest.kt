/*
 * Drives the app's launch path under Robolectric against a BackendStub made for each test: the
 * splash screen's agreement dialog, the is_show_agreement flag in the default MMKV instance, the
 * welcome pager and the hand-off to MainActivity. Activities are built directly, and the ones they
 * start are read back through nextStarted and launchNext. The stored flag decides whether the
 * dialog shows and whether the application creates its appStarter. A refusal's System.exit is
 * caught by installing a SecurityManager that turns the exit into an exception.
 */
package tech.dg.telravik

import android.Manifest
import android.view.MotionEvent
import android.view.View
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.SplashActivity
import tech.dg.telravik.ui.WelcomeActivity
import tech.dg.telravik.ui.main.MainActivity

/** Launch, consent, first-run welcome, and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Started in setUp and closed in tearDown, so no test sees another's backend.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = startBackend()
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun firstRunAgreesThenWelcomesThenOpensMain() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(texts(agreement).contains("用户协议与隐私保护"))
        click(agreement, "同意")
        // The flag is read with default true, so false here can only come from agreeing having
        // written it.
        assertFalse(MMKV.defaultMMKV().getBoolean("is_show_agreement", true))

        val welcome = launchNext() as WelcomeActivity
        welcome.findViewById<View>(R.id.btn_skip).performClick()
        val main = launchNext()
        assertTrue(main is MainActivity)

        // a second start goes straight on, without the dialog
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Being the very same object as the first dialog shows the second start created no dialog.
        assertTrue(ShadowDialog.getLatestDialog() === agreement)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun swipingUpOnTheLastWelcomePageOpensMainOnce() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<androidx.viewpager.widget.ViewPager>(R.id.cp_welcome).currentItem = 3
        idle()
        val page = welcome.supportFragmentManager.fragments.filterIsInstance<WelcomeActivity.WelcomeFragment>().single { it.item.last }.requireView()
        // The finger moves up from y 600 to 400 at x 100; the null second nextStarted below shows
        // MainActivity was started exactly once.
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 400f).forEach { (action, y) ->
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertNull(nextStarted())
    }

    @Test
    fun agreementFlagKeepsAppStarterFromRunning() {
        val app = RuntimeEnvironment.getApplication() as TelravikApplication
        assertNull(app.appStarter)
        MMKV.defaultMMKV().putBoolean("is_show_agreement", false)
        // onCreate is called a second time by hand so the application reads the flag just written.
        app.onCreate()
        assertNotNull(app.appStarter)
    }

    @Test
    fun refusingTheAgreementEndsTheApp() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val agreement = ShadowDialog.getLatestDialog()
        val exit = try {
            // While NoExit is installed, System.exit throws ExitTrapped instead of ending the test
            // process; finally removes it whatever happens.
            System.setSecurityManager(NoExit)
            click(agreement, "不同意")
            null
        } catch (e: ExitTrapped) {
            e
        } finally {
            System.setSecurityManager(null)
        }
        // If refusing never exits, exit stays null and this fails, so status 0 is required.
        assertEquals(0, exit?.status)
        assertTrue(MMKV.defaultMMKV().getBoolean("is_show_agreement", true))
    }

    private class ExitTrapped(val status: Int) : SecurityException()

    private object NoExit : SecurityManager() {
        /**
         * Only checkExit throws; the empty checkPermission allows everything else, including
         * setSecurityManager(null) in the finally block.
         */
        override fun checkExit(status: Int) = throw ExitTrapped(status)
        override fun checkPermission(perm: java.security.Permission) {}
    }
}
