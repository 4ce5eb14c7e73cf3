/*
 * Runs the worker identity flows in Robolectric against a BackendStub: reading an ID card and the
 * face check for real-name verification, profile edits, the digital certificate with its SMS PIN,
 * setting a signature and authorising it on project documents, plus the refusal and validation
 * paths. setUp answers the common paths, grants the permissions the flows use and signs in the
 * unverified user; startApp then runs the splash screen and returns the MainActivity it starts.
 * Work ends on io threads as well as on the main looper, so helpers poll with await, and open
 * picks the started intent of a given class before building that screen. Assertions read screen
 * texts, toasts, stored values and the requests the stub recorded.
 */
package tech.dg.telravik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telravik.libauthsdk.BelrerixIdCardHelper
import com.braneria.kv_cache.SpHelper
import com.github.gcacace.signaturepad.DigitalCertificateActivity
import com.github.gcacace.signaturepad.PdfPreviewActivity
import com.google.gson.JsonParser
import com.telravik.server.data.rx.account.CertInfo
import com.telravik.server.data.rx.account.AccountRepository
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import net.belrerix.facesdk.BelrerixFaceSDKConstant
import net.belrerix.facesdk.sdk.ui.activity.IdentityCardCaptureActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.face.impl.module.config.SdkConfig
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.AttachmentFilesActivity
import tech.dg.telravik.ui.MyCertInfoActivity
import tech.dg.telravik.ui.SplashActivity
import tech.dg.telravik.ui.account.SelectIdCardActivity
import tech.dg.telravik.ui.apply.ApplyForClassActivity
import tech.dg.telravik.ui.attendance.AttendancePdfActivity
import tech.dg.telravik.ui.info.UserInfoActivity
import tech.dg.telravik.ui.main.ConfirmInfoActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.main.message.HeadImageActivity
import tech.dg.telravik.ui.setting.PingAnCardModifyActivity
import tech.dg.telravik.ui.sign.MySignActivity
import tech.dg.telravik.ui.sign.MySignPadActivity
import tech.dg.telravik.ui.sign.SignFilePreviewActivity
import tech.dg.telravik.ui.sign.SignProjectActivity
import java.io.File

/** Real-name verification, profile, digital certificate, my signature, authorising it on projects. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class IdentityTest {
    /**
     * Recreated for each test and closed in tearDown.
     */
    private lateinit var backend: BackendStub

    /**
     * The signed-in user before verification: an empty realname and realnameStatus 0, the state in
     * which the code tab is expected to show the verification prompt.
     */
    private val user = """{"userId": 7, "accessToken": "tok-7", "uuid": "u-7", "phoneNumber": "13900000007",
        "realname": "", "realnameStatus": 0, "avatarUrl": ""}"""

    @Before
    fun setUp() {
        // Besides the profile, the role and the face SDK type, upload answers with a fileLink that
        // teamLeaderSetsSignatureFromToDo later expects as the saved signature URL, and the face
        // service's log/add path has an answer of its own.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": $user,
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司",
                   "roles": [{"roleType": "WORKER", "roleId": 5, "roleName": "作业人员"}]}],
                "/dgtech/api/v1/common/system/configs": {"sdkType": {"configId": 1, "configValue": "BELRERIX"}},
                "/dgtech/api/v1/common/upload": {"fileLink": "http://files/a.jpg", "fileName": "a.jpg"},
                "/api/common/getCommonToken": "common-1",
                "/netcafaceservice/api/external/log/add": {"status": 1, "msg": "", "contents": {"code": 1}}}"""
        )
        // io runs apart: the face checks wait on an io thread for the SDK's answer, which comes on the main thread
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Granted before any screen starts, so the flows under test meet no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        // Stored in the default MMKV before any screen is built.
        MMKV.defaultMMKV().putBoolean("is_show_welcome_page", false)
        signIn(backend, "tok-7", user)
    }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until [done] holds (answers that come back from other threads). */
    private fun await(done: () -> Boolean): Boolean {
        // Each round runs idle(), checks done, then sleeps 50 ms, so it gives up after 600 rounds,
        // about 30 s of sleep plus the idle time. done runs on the test thread each round and may
        // act as well as check, which the retrying dialog step in workerEditsProfileFromMeTab
        // uses.
        repeat(600) { idle(); if (done()) return true; Thread.sleep(50) }
        // Returns false rather than failing, so callers that need success wrap it in assertTrue.
        return false
    }

    /** Launches, as the system would, the screen of class [c] once the app has started it (others it started are passed over). */
    private fun <T : Activity> open(c: Class<T>): T {
        var intent: Intent? = null
        assertTrue("${c.simpleName} not started", await {
            // Reads started intents until one names c; the ones read before it are dropped, so a
            // screen started earlier but not opened yet can no longer be opened this way.
            // generateSequence stops at the first null.
            intent = generateSequence { nextStarted() }.firstOrNull { it.component!!.className == c.name }
            intent != null
        })
        // Built with the app's own intent, so its extras reach the screen.
        return Robolectric.buildActivity(c, intent).setup().get().also { idle() }
    }

    /**
     * Here the full path is given, unlike in DashboardTest.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == path }

    private fun clickId(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    /** The app from its launcher, as it starts: it sets a fresh face SDK up, which is then pointed at the stand-in. */
    private fun startApp(): Activity {
        // Cleared so the splash screen makes a new face SDK config instead of reusing one from an
        // earlier test.
        SdkConfig.instance = null
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Its result is not asserted: startApp carries on once both the key password and the
        // ID-card image path are set, or after about 30 s.
        await { SdkConfig.instance?.keyPassword != null && BelrerixIdCardHelper.mImagePath.isNotEmpty() }
        backend.pointApp()
        // The splash screen starts MainActivity itself, and open picks up that start.
        return open(MainActivity::class.java)
    }

    /** The ID-card camera hands back a shot of the card, as IdCardOcrCameraActivity does. */
    private fun cardShot(capture: Activity, side: String) {
        // The capture screen's started-for-result camera intent, which the result must answer.
        val camera = shadowOf(capture).nextStartedActivityForResult
        val shot = File(capture.cacheDir, "$side.jpg")
        // The photo is a blank 60 × 40 bitmap written as JPEG at quality 90 into the capture
        // screen's cache directory.
        shot.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The capture screen receives result code 17 with the path under image_path_front or
        // image_path_back, the key chosen by side.
        shadowOf(capture).receiveResult(camera.intent, 17, Intent().putExtra("image_path_$side", shot.path))
    }

    /**
     * Parses the text first, so the stub holds a JsonElement and malformed JSON fails here.
     */
    private fun answer(key: String, json: String) = backend.answer(key, JsonParser.parseString(json))

    /** From the code tab's real-name page to the confirmed ID-card data: both sides read by the face SDK's OCR. */
    private fun readIdCard(): Pair<Activity, Activity> {
        // The OCR answer for both sides; its id_info fields are what ConfirmInfoActivity must
        // show.
        answerFaceTask(backend, "external/idcard_ocr", """{"code": 1, "result_message": "成功", "id_info": {"name": "李四",
            "IdNum": "11010519491231002X", "Sex": "男", "Nation": "汉", "Birth": "19491231", "Address": "北京市朝阳区"}}""")
        val main = startApp()
        assertTrue("您还没实名认证,请先去实名认证!" in texts(main.window.decorView))
        // the code tab opens the face-recording requirements once, for a user who is not verified
        val requirements = open(AttendancePdfActivity::class.java)
        click(requirements.window.decorView, "开始实名认证")
        val select = open(SelectIdCardActivity::class.java)
        // Front, then back: each tap opens the capture screen, which gets a shot of its own side
        // and is waited on until it finishes.
        for ((id, side) in listOf(R.id.iv_front to "front", R.id.iv_back to "back")) {
            clickId(select, id)
            val capture = open(IdentityCardCaptureActivity::class.java)
            cardShot(capture, side)
            assertTrue(await { capture.isFinishing })
        }
        // Finishing the selection is expected to open ConfirmInfoActivity with the OCR fields.
        clickId(select, R.id.btn_finish)
        return main to open(ConfirmInfoActivity::class.java)
    }

    private val verified = """{"userId": 7, "accessToken": "tok-7", "uuid": "u-7", "phoneNumber": "13900000007",
        "realname": "李四", "realnameStatus": 1, "avatarUrl": "", "idCardNumber": "11010519491231002X"}"""

    /**
     * certStatus decides what the certificate row opens: UNVERIFIED leads to the application
     * screen, VERIFIED to the certificate details, as digitalCertificateAppliedForWithSmsPin
     * checks.
     */
    private fun cert(status: String) = """{"serialNo": "CERT-7", "certStatus": "$status", "startTime": "2024-01-01", "endTime": "2026-12-31"}"""

    /** The certificate screens, from the Me tab's row that the certificate switch shows. */
    private fun openCertificate(): Pair<Activity, Activity> {
        // A verified profile, the switch on and an unverified certificate: the row shows and opens
        // the application screen.
        answer("/dgtech/api/v1/user/profile", verified)
        answer("/dgtech/api/v1/common/certificate/switch", """{"switchStatus": true}""")
        answer("/dgtech/api/v1/user/digitalcert/detail", cert("UNVERIFIED"))
        val main = startApp()
        // the code tab stores the switch's answer (an io thread); the Me tab reads it when it is shown
        assertTrue(await { SpHelper.getBoolean("certSwitch", false) })
        clickId(main, R.id.rabMe)
        // The row is asserted visible only after the stored switch has become true.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlCert).visibility)
        clickId(main, R.id.rlCert)
        return main to open(DigitalCertificateActivity::class.java)
    }

    /** Taps the list row that shows [text]. */
    private fun clickRow(root: View, text: String) {
        // Waits for the label without asserting it; the lookup below fails if it never showed.
        await { text in texts(root) }
        // Unlike DashboardTest's tapRow, a hidden match also counts.
        var row = views(root).first { it is android.widget.TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    /** A stroke across the pad, as a finger draws it. */
    private fun draw(pad: View) {
        // All four events share this down time, and their event times step by 20 ms.
        val t = android.os.SystemClock.uptimeMillis()
        // Each point lies at the same fraction of width and height, so the stroke runs along the
        // diagonal: on a 500-pixel-wide pad x goes 100, 250, 350, 400.
        listOf(android.view.MotionEvent.ACTION_DOWN to 0.2f, android.view.MotionEvent.ACTION_MOVE to 0.5f, android.view.MotionEvent.ACTION_MOVE to 0.7f,
            android.view.MotionEvent.ACTION_UP to 0.8f).forEachIndexed { i, (action, f) ->
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20L, action, pad.width * f, pad.height * f, 0))
        }
        idle()
    }

    @Test
    fun unverifiedWorkerVerifiesRealNameFromCodeTab() {
        val (main, confirm) = readIdCard()
        // The six OCR fields land in name, ID number, sex, nation, birth and address, in that
        // order.
        assertEquals(listOf("李四", "11010519491231002X", "男", "汉", "19491231", "北京市朝阳区"),
            listOf(R.id.edName, R.id.edCardNum, R.id.tvSex, R.id.tvNation, R.id.tvBirth, R.id.edAddress).map { confirm.findViewById<android.widget.TextView>(it).text.toString() })
        answerFaceTask(backend, "external/silence_detect_certification_face", """{"code": 1, "result_message": "成功"}""")
        // The profile is answered as verified before confirming, so the reload after
        // authentication sees the user verified.
        answer("/dgtech/api/v1/user/profile", user.replace("\"realnameStatus\": 0", "\"realnameStatus\": 1"))
        click(confirm.window.decorView, "确认")
        // The face check runs against the success answer set just above.
        runFaceCheck()
        // The prompt changes from verification to joining a team.
        assertTrue(await { "您还没加入班组,请去扫码加入班组!" in texts(main.window.decorView) })
        assertFalse("您还没实名认证,请先去实名认证!" in texts(main.window.decorView))

        // Exactly one authentication request, a PUT carrying the OCR name and ID number; the
        // avatar goes in a PUT of its own.
        val auth = sent("/dgtech/api/v1/user/authentication").single()
        assertEquals("PUT", auth.method)
        assertTrue("11010519491231002X" in auth.body && "李四" in auth.body)
        assertEquals("PUT", sent("/dgtech/api/v1/user/avatar").single().method)
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast())
        // The stored user shows the verified status without a restart.
        assertEquals(1, AccountRepository.getUser()!!.isRealName)
        // next, the code tab has the user join a team
        assertTrue(generateSequence { nextStarted() }.any { it.component!!.className == ApplyForClassActivity::class.java.name })
    }

    @Test
    fun workerEditsProfileFromMeTab() {
        // A full profile so every field shows: gender MALE is expected as 男 and workAge 5 as 5年.
        answer("/dgtech/api/v1/user/profile", """{"userId": 7, "accessToken": "tok-7", "uuid": "u-7", "phoneNumber": "13900000007",
            "realname": "李四", "realnameStatus": 1, "avatarUrl": "", "gender": "MALE", "workTypeName": "钢筋工",
            "educationLevelName": "高中", "workAge": "5", "emergencyContactName": "王五", "emergencyContactPhone": "13900000008"}""")
        answer("/dgtech/api/v1/common/work_types", """[{"id": 3, "workTypeName": "木工", "workTypeValue": 3},
            {"id": 4, "workTypeName": "钢筋工", "workTypeValue": 4}]""")
        answer("/dgtech/api/v1/user/education_levels", """[{"educationLevelId": 2, "educationLevelName": "高中"}]""")
        val main = startApp()
        clickId(main, R.id.rabMe)
        clickId(main, R.id.mImgHead)
        val profile = open(UserInfoActivity::class.java)
        assertTrue(await { "钢筋工" in texts(profile.window.decorView) })
        assertTrue(texts(profile.window.decorView).containsAll(listOf("李四", "13900000007", "男", "高中", "5年", "王五", "13900000008")))
        // the work types come in on their own: the user opens the list once they are there
        assertTrue(await {
            // If the dialog opens before the work types arrive its list is empty; it is then
            // dismissed and the next round opens it again.
            clickId(profile, R.id.btnPosition)
            val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
            (list.adapter.count > 0).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        })
        // 木工 has id 3, so the PUT body carries workTypeId "3" as a string, and only that field.
        pick(ShadowDialog.getLatestDialog(), "木工")
        assertTrue(await { sent("/dgtech/api/v1/user/profile").any { it.method == "PUT" } })
        assertEquals("""{"workTypeId":"3"}""", sent("/dgtech/api/v1/user/profile").single { it.method == "PUT" }.body)
        // the insurance card number
        clickId(profile, R.id.btnCardNumber)
        val card = open(PingAnCardModifyActivity::class.java)
        card.findViewById<android.widget.EditText>(R.id.et_length).setText("PA-778899")
        click(card.window.decorView, "保存")
        assertTrue(await { card.isFinishing })
        // last picks the card save, the later PUT, which holds only safetyCardNumber.
        assertEquals("""{"safetyCardNumber":"PA-778899"}""", sent("/dgtech/api/v1/user/profile").last { it.method == "PUT" }.body)
    }

    @Test
    fun certificateAttachmentAddedFromProfile() {
        // The stub holds one attachment, 11, and the upload answers with a new attachment, 12.
        answer("/attachments", """{"attachments": [{"id": 11, "url": "http://files/11.jpg"}]}""")
        answer("/api/violation/uploadPhoto", """{"attachment_id": "12", "file_name": "c.jpg", "file_path": "/c.jpg", "url": "http://files/12.jpg"}""")
        // Built directly, without startApp; only the sign-in from setUp precedes it.
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        clickId(profile, R.id.btn_upload_file)
        val files = open(AttachmentFilesActivity::class.java)
        assertTrue(await { files.findViewById<RecyclerView>(R.id.rv_files).adapter!!.itemCount == 1 })
        // a photo opens full screen
        files.findViewById<RecyclerView>(R.id.rv_files).getChildAt(0).performClick()
        assertEquals("http://files/11.jpg", open(HeadImageActivity::class.java).intent.getStringExtra("url"))
        clickId(files, R.id.fab_upload)
        val picker = shadowOf(files).nextStartedActivityForResult
        val photo = File(files.cacheDir, "card.jpg")
        photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker returns RESULT_OK with the file URI of a blank JPEG.
        shadowOf(files).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(await { sent("/updateAttachment").isNotEmpty() })
        // The ids go as one comma-separated value, new first: 12 then 11, the comma encoded as
        // %2C.
        assertEquals("user_id=7&attachment_id=12%2C11", sent("/updateAttachment").single().body)
        // The list is fetched a second time after the update.
        assertTrue(await { sent("/attachments").size == 2 })
    }

    @Test
    fun digitalCertificateAppliedForWithSmsPin() {
        val (main, apply) = openCertificate()
        // The application screen shows the signed-in phone number.
        assertTrue("13900000007" in texts(apply.window.decorView))
        clickId(apply, R.id.tv_get_pin)
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "发送成功!" })
        // Asking for the PIN registers the certificate with one POST.
        assertEquals("POST", sent("/dgtech/api/v1/user/digitalcert/register").single().method)
        apply.findViewById<android.widget.EditText>(R.id.et_pin_code).setText("246810")
        // Answered VERIFIED before authorising, so loads after it see the certificate verified.
        answer("/dgtech/api/v1/user/digitalcert/detail", cert("VERIFIED"))
        clickId(apply, R.id.tv_cert_auth)
        // the agreement sheet comes first
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cert_agree).performClick()
        assertTrue(await { apply.isFinishing })
        // The authorisation is one PUT, with the PIN as userPin.
        assertEquals("PUT", sent("/dgtech/api/v1/user/digitalcert/authorize").single().method)
        assertEquals("""{"userPin":"246810"}""", sent("/dgtech/api/v1/user/digitalcert/authorize").single().body)
        assertEquals("授权成功!", ShadowToast.getTextOfLatestToast())
        // After success the app starts MyCertInfoActivity, which open claims here.
        open(MyCertInfoActivity::class.java)
        // with the certificate verified, the row goes straight to it: its number and validity
        assertTrue(await { SpHelper.getData("certInfo", CertInfo::class.java)?.valided == "VERIFIED" }) // stored on an io thread
        // Now the same row opens the details directly, whose texts join the serial number and the
        // validity dates.
        clickId(main, R.id.rlCert)
        val again = open(MyCertInfoActivity::class.java)
        assertTrue(texts(again.window.decorView).containsAll(listOf("证书编号: CERT-7", "证书有效期:2024-01-01 - 2026-12-31")))
    }

    @Test
    fun teamLeaderSetsSignatureFromToDo() {
        answer("/dgtech/api/v1/user/profile", verified)
        answer("/dgtech/api/v1/user/corps", """[{"corpId": 101, "corpName": "城建一公司",
            "roles": [{"roleType": "TEAM", "roleId": 3, "roleName": "班组长"}]}]""")
        // The GET prefix answers only the read of user/sign, not the later POST to the same path;
        // code 0 with no URL means no signature yet.
        answer("GET /dgtech/api/v1/user/sign", """{"code": 0, "msg": "ok"}""")
        answerFaceTask(backend, "external/silence_detect_certification_face", """{"code": 1, "result_message": "成功"}""")
        val main = startApp()
        clickId(main, R.id.rabTodo)
        clickRow(main.window.decorView, "签字授权")
        // Taken from the started intents directly, not through open, so the controller is kept for
        // the later pause and restart.
        val intent = generateSequence { nextStarted() }.first { it.component!!.className == MySignActivity::class.java.name }
        val mineScreen = Robolectric.buildActivity(MySignActivity::class.java, intent).setup()
        val mine = mineScreen.get()
        assertTrue(await { sent("/dgtech/api/v1/user/sign").isNotEmpty() })
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_no_sign).visibility)
        // the signer's profile, loaded by the home screen, is stored
        assertTrue(await { AccountRepository.getUser()?.idCard != null })
        clickId(mine, R.id.btn_sign)
        // the face check comes first
        runFaceCheck()
        val pad = open(MySignPadActivity::class.java)
        // started for a result, under the signature screen's request code, so the pad's result comes back to it
        assertEquals(11111111, generateSequence { shadowOf(mine).nextStartedActivityForResult }.first { it.intent.component!!.className == MySignPadActivity::class.java.name }.requestCode)
        // Paused and stopped as the pad comes over it; the restart below undoes this.
        mineScreen.pause().stop()
        draw(pad.findViewById(R.id.signature_pad))
        // without the consent ticked, nothing is uploaded
        clickId(pad, R.id.cb_statement)
        clickId(pad, R.id.save_button)
        assertEquals("请先勾选，同意提供个人电子签名用于抖工安教档案!", ShadowToast.getTextOfLatestToast())
        clickId(pad, R.id.cb_statement)
        // Answered before saving, so the signature screen finds the new URL when it comes back.
        answer("GET /dgtech/api/v1/user/sign", "\"http://files/sign-7.png\"")
        clickId(pad, R.id.save_button)
        assertTrue(await { pad.isFinishing })
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast())
        // The saved URL is the fileLink from the upload answer in setUp, not the URL answered for
        // GET.
        assertEquals("""{"signImageUrl":"http://files/a.jpg"}""", sent("/dgtech/api/v1/user/sign").single { it.method == "POST" }.body)
        // the signature went up once: the save without consent sent nothing
        assertEquals(1, sent("/dgtech/api/v1/common/upload").count { "Signature_" in it.body })
        // back on the signature screen, the new signature shows
        mineScreen.restart().start().resume()
        // The button now reads 修改签名, and the signature image and the projects button show.
        assertTrue(await { "修改签名" in texts(mine.window.decorView) })
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.iv_sign).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.btn_look_projects).visibility)
    }

    @Test
    fun signatureAuthorisedOnProjectDocument() {
        answer("/dgtech/api/v1/user/profile", verified)
        // A signature already set, and one authorisation whose single document is a PDF.
        answer("GET /dgtech/api/v1/user/sign", "\"http://files/sign-7.png\"")
        answer("/dgtech/api/v1/user/sign/authorizations", """[{"authorizationId": 31, "projectName": "滨江花园二期",
            "detailAddress": "滨江路1号", "authorizationFiles": ["http://docs.example/31.pdf"], "city": "", "district": "", "province": ""}]""")
        answerFaceTask(backend, "external/silence_detect_certification_face", """{"code": 1, "result_message": "成功"}""")
        startApp()
        // the signature screen as the to-do shortcut opens it, with a signature set
        val mine = Robolectric.buildActivity(MySignActivity::class.java).setup().get()
        assertTrue(await { mine.findViewById<View>(R.id.btn_look_projects).visibility == View.VISIBLE })
        clickId(mine, R.id.btn_look_projects)
        val projects = open(SignProjectActivity::class.java)
        val root = projects.window.decorView
        assertTrue(await { "滨江花园二期" in texts(root) && "滨江路1号" in texts(root) })
        // a row opens its documents, with their list
        clickRow(root, "滨江花园二期")
        val files = open(SignFilePreviewActivity::class.java)
        // 1 / 1 counts the pages for the single document.
        assertTrue("1 / 1" in texts(files.window.decorView))
        clickId(files, R.id.btn_file_dir)
        // The file list dialog names each document URL.
        assertTrue("http://docs.example/31.pdf" in texts(ShadowDialog.getLatestDialog()))
        (views(root).first { it is android.widget.TextView && it.text.toString() == "待授权" }.parent as View).performClick()
        idle()
        // The parent of the pending label has just been tapped; the row's sign_btn_action is
        // awaited until shown, then the single shown one is tapped.
        assertTrue(await { views(root).any { it.id == R.id.sign_btn_action && it.isShown } })
        views(root).single { it.id == R.id.sign_btn_action && it.isShown }.performClick()
        idle()
        // Signing first previews the documents; skipping leads on to the face check.
        val preview = open(PdfPreviewActivity::class.java)
        click(preview.window.decorView, "跳过")
        // the face check, then the authorisation
        runFaceCheck()
        // The authorisation is one PUT to its own id, 31.
        assertTrue(await { sent("/dgtech/api/v1/user/sign/authorizations/31").isNotEmpty() })
        assertEquals("PUT", sent("/dgtech/api/v1/user/sign/authorizations/31").single().method)
        // The authorisation list is requested at least three times over the flow.
        assertTrue(await { sent("/dgtech/api/v1/user/sign/authorizations").size >= 3 })
    }

    @Test
    fun projectDocumentWithoutExtensionIsDownloaded() {
        answer("/dgtech/api/v1/user/profile", verified)
        answer("GET /dgtech/api/v1/user/sign", "\"http://files/sign-7.png\"")
        // The document URL has no file extension.
        answer("/dgtech/api/v1/user/sign/authorizations", """[{"authorizationId": 32, "projectName": "滨江花园二期",
            "detailAddress": "滨江路1号", "authorizationFiles": ["http://docs.example/files/32"], "city": "", "district": "", "province": ""}]""")
        startApp()
        val mine = Robolectric.buildActivity(MySignActivity::class.java).setup().get()
        assertTrue(await { mine.findViewById<View>(R.id.btn_look_projects).visibility == View.VISIBLE })
        clickId(mine, R.id.btn_look_projects)
        val root = open(SignProjectActivity::class.java).window.decorView
        assertTrue(await { "滨江花园二期" in texts(root) })
        clickRow(root, "滨江花园二期")
        val files = open(SignFilePreviewActivity::class.java)
        // The document is fetched from the stub by its path.
        assertTrue(await { sent("/files/32").isNotEmpty() })
        // A child in pdf_container shows that the download was displayed.
        assertTrue(await { files.findViewById<android.view.ViewGroup>(R.id.pdf_container).childCount > 0 })
        assertFalse(ShadowToast.getTextOfLatestToast() == "下载pdf失败!")
    }

    @Test
    fun signingPreviewOffersNextByThePageOnScreen() {
        // Answered with HTTP 404, so downloading this document fails.
        backend.answer("/docs/gone.pdf", mapOf("httpStatus" to 404))
        // The callback does nothing; these steps never accept.
        val accept = object : PdfPreviewActivity.Callback { override fun onAccept() {} }
        // Served by the stub under its own url.
        val shown = "${backend.url}/docs/shown.docx"
        // the first page's document was downloaded before, so it shows at once; the second, preloaded off screen, fails
        PdfPreviewActivity.start(RuntimeEnvironment.getApplication(), arrayListOf(shown), accept)
        val before = open(PdfPreviewActivity::class.java)
        assertTrue(await { views(before.window.decorView).any { it is com.tencent.smtt.sdk.TbsReaderView } })
        // The same document first, then the failing one, which is preloaded while page one shows.
        PdfPreviewActivity.start(RuntimeEnvironment.getApplication(), arrayListOf(shown, "${backend.url}/docs/gone.pdf"), accept)
        val preview = open(PdfPreviewActivity::class.java)
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "下载pdf失败!" })
        // The next button follows the page on screen, the first, whose document loaded, not the
        // failed preload.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.btn_next).visibility)
        clickId(preview, R.id.btn_next)
        // On the last page the next button is gone.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.btn_next).visibility)
    }

    // ---- rules and error paths ----

    @Test
    fun refusedFaceCheckLeavesUserUnverified() {
        val (main, confirm) = readIdCard()
        // The face service refuses with code 0; its result_message is the text the user is
        // expected to see.
        answerFaceTask(backend, "external/silence_detect_certification_face", """{"code": 0, "result_message": "人脸与身份证照片不一致"}""")
        click(confirm.window.decorView, "确认")
        // runFaceCheck gives back the face screen, which finishes after the refusal.
        assertTrue(runFaceCheck().isFinishing)
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "人脸与身份证照片不一致" })
        // No authentication is sent, and the user stays unverified.
        assertTrue(sent("/dgtech/api/v1/user/authentication").isEmpty())
        assertEquals(0, AccountRepository.getUser()!!.isRealName)
        assertTrue("您还没实名认证,请先去实名认证!" in texts(main.window.decorView))
    }

    @Test
    fun headTurnActionsAreLabelledWithTheirOwnSide() {
        // Each head-turn action maps to a label naming its own side.
        assertEquals("检测头部向左动作", BelrerixFaceSDKConstant.GetActionString(BelrerixFaceSDKConstant.LIVENESS_DETECTION_ACTION_LEFT))
        assertEquals("检测头部向右动作", BelrerixFaceSDKConstant.GetActionString(BelrerixFaceSDKConstant.LIVENESS_DETECTION_ACTION_RIGHT))
    }

    @Test
    fun unreadCardGoesToManualEntryWhichNeedsEveryField() {
        // OCR fails with code 0, and only the front side is shot.
        answerFaceTask(backend, "external/idcard_ocr", """{"code": 0, "result_message": "无法识别"}""")
        startApp()
        click(open(AttendancePdfActivity::class.java).window.decorView, "开始实名认证")
        val select = open(SelectIdCardActivity::class.java)
        clickId(select, R.id.iv_front)
        val capture = open(IdentityCardCaptureActivity::class.java)
        cardShot(capture, "front")
        // The failure shows on the selection screen, which offers manual entry.
        assertTrue(await { "身份证识别失败" in texts(select.window.decorView) })
        click(select.window.decorView, "手动输入")
        val confirm = open(ConfirmInfoActivity::class.java)
        // Only the name is filled, so the ID number check is the first to fail.
        confirm.findViewById<android.widget.TextView>(R.id.edName).text = "李四"
        click(confirm.window.decorView, "确认")
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        // The screen stays open for the user to complete it.
        assertFalse(confirm.isFinishing)
    }

    @Test
    fun refusedPinShowsServerMessageAndKeepsScreen() {
        val (_, apply) = openCertificate()
        // The authorisation is refused with code 1001 and a message.
        answer("/dgtech/api/v1/user/digitalcert/authorize", """{"code": 1001, "msg": "PIN码错误"}""")
        apply.findViewById<android.widget.EditText>(R.id.et_pin_code).setText("000000")
        clickId(apply, R.id.tv_cert_auth)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cert_agree).performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "PIN码错误" })
        // A refused PIN keeps the application screen open.
        assertFalse(apply.isFinishing)
        // agreed once: the second try is sent at once
        apply.findViewById<android.widget.EditText>(R.id.et_pin_code).setText("246810")
        clickId(apply, R.id.tv_cert_auth)
        // No agreement sheet this time; the click sends at once, making two requests in all.
        assertTrue(await { sent("/dgtech/api/v1/user/digitalcert/authorize").size == 2 })
    }

    @Test
    fun emptyPinSendsNothing() {
        val (_, apply) = openCertificate()
        // Cleared after opening, so only requests from the steps below count.
        backend.requests.clear()
        clickId(apply, R.id.tv_cert_auth)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cert_agree).performClick()
        idle()
        // An empty PIN stops before any request, even after agreeing.
        assertEquals("请输入Pin码!", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("/dgtech/api/v1/user/digitalcert/authorize").isEmpty())
    }

    /** Picks [item] from a list dialog. */
    private fun pick(dialog: android.app.Dialog, item: String) {
        // Only an AlertDialog works here; the cast fails for any other dialog.
        val list = (dialog as androidx.appcompat.app.AlertDialog).listView
        // Finds the first position whose adapter item equals item, and first fails if none does;
        // performItemClick gets a null view and id 0, so the listener gets only the position.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == item }, 0)
        idle()
    }
}
