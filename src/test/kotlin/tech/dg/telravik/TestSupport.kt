package tech.dg.telravik

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.telravik.libauthsdk.BelrerixIdCardHelper
import cn.telravik.libauthsdk.IIdCardInterface
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.User
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.belrerix.facesdk.sdk.ui.activity.CaptureActivity
import org.junit.Assert.assertEquals
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import sdk.face.impl.module.config.SdkConfig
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

/** Hands [a] a photo from the system's picker, which [a] has just opened for a result. */
fun handBackPickedPhoto(a: Activity) {
    val pick = shadowOf(a).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
    val file = File(a.cacheDir, "site.png")
    file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString().trim('\u200b') }

fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

fun click(root: View, text: String) {
    views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
    idle()
}

fun click(dialog: Dialog, text: String) = click(dialog.window!!.decorView, text)

/** A finger on [list] moved from [fromY] to [toY] and lifted: a swipe up when [toY] is the smaller. */
fun drag(list: View, fromY: Float, toY: Float) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2, MotionEvent.ACTION_MOVE to toY, MotionEvent.ACTION_UP to toY)
        .forEachIndexed { i, (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 360f, y, 0)) }
    idle()
}

/**
 * The face SDK as the app's start sets it up (SplashActivity: IIdCardInterface.init, on a thread of its own), a fresh
 * one each time, pointed at [backend], which answers the SDK's server: a face check passes unless the test answers
 * otherwise (answerFaceTask).
 */
fun setUpFaceSdk(backend: BackendStub) {
    SdkConfig.instance = null
    val app = RuntimeEnvironment.getApplication()
    IIdCardInterface.getIdCardInterface(app, 1).init(app)
    var waited = 0
    while (waited++ < 600 && (SdkConfig.instance?.keyPassword == null || BelrerixIdCardHelper.mImagePath.isEmpty())) Thread.sleep(50)
    backend.pointApp()
    val passes = """{"code": 1, "result_message": "成功"}"""
    answerFaceTask(backend, "external/silence_detect_certification_face", passes)
    answerFaceTask(backend, "external/silence_detect_face_compare", passes)
    backend.answer("/netcafaceservice/api/external/log/add", mapOf("status" to 1, "msg" to "", "contents" to mapOf("code" to 1)))
}

/** The face SDK's server accepts a task at [path] and reports [result] for it (its answers hold "msg", so they go out as they are). */
fun answerFaceTask(backend: BackendStub, path: String, result: String) {
    backend.answer("/netcafaceservice/api/$path", JsonParser.parseString("""{"status": 1, "msg": "", "contents": {"code": 1, "task_id": "t-1"}}"""))
    backend.answer("/netcafaceservice/api/get_task_info", JsonParser.parseString(
        """{"status": 1, "msg": "", "contents": {"code": 1, "task_infos": [{"task_id": "t-1", "contents": $result}]}}"""))
}

/** The face SDK's capture screen, launched as the system would once the app has started it: it finishes with the face server's answer. */
fun runFaceCheck(): Activity {
    var intent: Intent? = null
    var waited = 0
    while (intent == null && waited++ < 600) {
        idle()
        intent = generateSequence { nextStarted() }.firstOrNull { it.component!!.className == CaptureActivity::class.java.name }
        if (intent == null) Thread.sleep(50)
    }
    val capture = Robolectric.buildActivity(CaptureActivity::class.java, intent!!).setup().get()
    waited = 0
    while (!capture.isFinishing && waited++ < 600) { idle(); Thread.sleep(50) }
    return capture
}

/**
 * The QR scanner that [host] started, launched as the system would and shown a QR code holding [text] as its camera's
 * preview frame (NV21: the code's luminance, chroma 128); its result goes back to [host].
 */
fun scanQrCode(host: Activity, text: String) {
    val scan = nextStarted()!!
    val capture = Robolectric.buildActivity(tech.dg.telravik.ui.apply.CaptureActivity::class.java, scan).setup().get()
    val camera = ReflectionHelpers.getField<Camera>(views(capture.window.decorView).first { it is QRCodeView }, "camera")
    val size = camera.parameters.previewSize
    val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
    val pixels = size.width * size.height
    shadowOf(camera).invokePreviewCallback(ByteArray(pixels * 3 / 2) {
        if (it >= pixels) 128.toByte() else if (code[it % size.width, it / size.width]) 0 else 255.toByte()
    })
    var waited = 0
    while (!capture.isFinishing && waited++ < 600) { idle(); Thread.sleep(50) }
    shadowOf(host).receiveResult(scan, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
    idle()
}

/** Shown and whole within its window, the screen the test runs on. */
fun onScreen(v: View): Boolean {
    val at = IntArray(2).also { v.getLocationOnScreen(it) }
    val screen = v.rootView
    return v.isShown && v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
        at[0] + v.width <= screen.width && at[1] + v.height <= screen.height
}

/** The app as it runs once consent is given, [backend] answering, and the user given as JSON signed in with [token]. */
fun signIn(backend: BackendStub, token: String, user: String) {
    // activities of earlier tests are never destroyed, so their subscribers would still be on the bus
    val bus = EventBus.getDefault()
    (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>)
        .keys.toList().forEach { bus.unregister(it) }
    // a share keeps an earlier test's data folder among FileProvider's static roots; this test has a folder of its own
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    MMKV.defaultMMKV().putBoolean("is_show_agreement", false)
    RuntimeEnvironment.getApplication().onCreate()
    backend.pointApp()
    AccountRepository.saveToken(token)
    AccountRepository.saveUser(Gson().fromJson(user, User::class.java))
}

/** Runs the main looper until no more requests come to [backend]. */
fun settle(backend: BackendStub) {
    var seen = -1
    var quiet = 0
    repeat(200) {
        idle()
        if (backend.requests.size == seen && ++quiet == 8) return
        if (backend.requests.size != seen) quiet = 0
        seen = backend.requests.size
        Thread.sleep(40)
    }
}
