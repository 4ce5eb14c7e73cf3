package tech.dg.telravik

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.SplashActivity
import java.io.File

/**
 * The start: Robolectric creates the Application from the manifest and launches the launcher activity, with the
 * backend stand-in answering from its data file. Surefire runs it only when named (see README); it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        BackendStub(File(System.getProperty("backend.data", "backend/sample-data.json"))).use { backend ->
            backend.pointApp()
            var top: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            // activities the app starts are launched in turn, as the system would
            while (true) {
                // top always holds the last activity launched; the loop ends once no started
                // intent is pending.
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                idle()
            }
            // A dialog that was shown and then dismissed is ignored.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("Activity on top: ${top.javaClass.name}")
            println("Texts it shows:")
            (listOf(top.window.decorView) + listOfNotNull(dialog?.window?.decorView)).forEach { texts(it) }
            val png = File(System.getProperty("start.png", "target/start.png"))
            screenshot(top.window.decorView, dialog?.window?.decorView, png)
            println("Screen written to ${png.absolutePath}")
            println("Requests the backend stand-in received: ${backend.requests.map { "${it.method} ${it.path}" }}")
        }
    }

    /**
     * Runs every task queued on the main looper, including ones the previous tasks posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View) {
        // Anything not VISIBLE is skipped along with all of its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    private fun screenshot(screen: View, overlay: View?, file: File) {
        // Bitmap.createBitmap rejects a zero size, so an unlaid-out view still yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (overlay != null) {
            // Dims the screen with black at alpha 128 of 255 before the dialog is drawn on top.
            canvas.drawARGB(128, 0, 0, 0)
            // Centres the dialog; for example, a 1080px screen and a 900px dialog shift it 90px
            // across.
            canvas.translate((screen.width - overlay.width) / 2f, (screen.height - overlay.height) / 2f)
            overlay.draw(canvas)
        }
        // Creates the output folder, such as target, when it does not exist yet.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
