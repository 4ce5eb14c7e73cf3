package tech.dg.telravik

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.dg.telravik.backend.BackendStub
import java.io.File

/** What the tests share: the backend stand-in on a data file, the looper, the activities the app starts, views by text. */
fun startBackend(json: String? = null): BackendStub {
    // requests run where they are made, so a test sees their answers once the main looper has run
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    return (if (json == null) BackendStub(File("backend/sample-data.json")) else BackendStub(json)).also { it.pointApp() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Launches the activity the app started last, as the system would. */
fun launchNext(): Activity {
    val intent = nextStarted()!!
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    idle()
    return activity
}

fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString().trim('\u200b') }

fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

fun click(root: View, text: String) {
    views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
    idle()
}

fun click(dialog: Dialog, text: String) = click(dialog.window!!.decorView, text)

/** Shown and whole within its window, the screen the test runs on. */
fun onScreen(v: View): Boolean {
    val at = IntArray(2).also { v.getLocationOnScreen(it) }
    val screen = v.rootView
    return v.isShown && v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
        at[0] + v.width <= screen.width && at[1] + v.height <= screen.height
}
