/*
 * Drives the signed-in worker's red packet, coin wallet, clock-in and missed-clock correction
 * screens under Robolectric against a stubbed backend. Each test checks what the screens show and
 * which requests reach the stub. setUp gives every endpoint a default answer, signs the worker in
 * and clears the request log. Each test therefore sees only its own traffic, and may override
 * single paths with backend.answer before it opens a screen. Taps go through helpers that click
 * and then idle, and await polls for answers that arrive from other threads. Positions come from
 * the shadowed location manager and from SiteGeocoder, which names the same site wherever the
 * phone is.
 */
package tech.dg.telravik

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.braneria.kv_cache.SpHelper
import com.haibin.calendarview.CalendarView
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.User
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.dg.telravik.backend.BackendStub
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.newattendance.ApplyActivity
import tech.dg.telravik.ui.newattendance.RecordDetailActivity
import tech.dg.telravik.ui.redpackage.ShowWithdrawalActivity
import tech.dg.telravik.ui.redpackage.WithdrawalActivity
import tech.dg.telravik.widget.util.StringUtils
import java.io.File
import java.time.Duration
import java.time.YearMonth
import java.util.Locale

/** Red packet, coin wallet, clocking in, missed-clock corrections, for a signed-in worker. */
@RunWith(RobolectricTestRunner::class)
class WorkerWalletAttendanceTest {
    /**
     * Recreated for each test in setUp and closed in tearDown; its request log is what most
     * assertions read.
     */
    private lateinit var backend: BackendStub
    /**
     * The current month as yyyy-MM. The stubbed clock dates then fall in the month the calendar
     * opens on, and expected texts are built from it at run time.
     */
    private val month = YearMonth.now().toString()
    /**
     * Balance is in hundredths of the shown coin amount, so 1250 shows as 12.50.
     * thirdPartyBindingStatus 1 lets withdrawal open directly; two tests save a copy with it set
     * to 0.
     */
    private val user = """{"userId": 7, "phoneNumber": "13900000007", "realname": "王五", "realnameStatus": 1,
        "idCardNumber": "33010619900101123X", "balance": 1250, "thirdPartyBindingStatus": 1, "nickname": "小王"}"""

    /** The site's clocking rule: within 500 m of 30.3 N, 120.2 E, with a face check. */
    private val rule = """{"attendanceStatus": false, "educationCodeType": "GREEN", "attendanceRule": {
        "attendanceRestriction": "GREEN_CODE", "attendanceType": "FIXED", "clockType": "FACE_RECOGNITION", "effectiveDistance": 500,
        "attendanceLocationLatitude": "30.3", "attendanceLocationLongitude": "120.2", "attendanceLocationProvince": "浙江省",
        "attendanceLocationCity": "杭州市", "attendanceLocationDistrict": "西湖区", "attendanceLocationDetailAddress": "文三路1号"}}"""

    @Before
    fun setUp() {
        // Default answers keyed by path. They give one corp where the worker holds a WORKER role
        // (corpId 101, roleId 5, which the red-packet open query repeats) and no red packet. They
        // also give the site rule, a month with day 1 clocked and day 2 absent, and the two punch
        // times of clock c1.
        backend = startBackend(
            """{"/dgtech/api/v1/user/profile": $user,
                "/dgtech/api/v1/user/corps": [{"corpId": 101, "corpName": "城建一公司", "mobileAttendanceSwitch": true,
                    "roles": [{"roleType": "WORKER", "roleId": 5, "roleName": "作业人员"}]}],
                "/dgtech/api/v1/combobox/projects": [{"projectId": 201, "projectName": "滨江花园二期"}],
                "/dgtech/api/v1/user/redpacket/check": {"redPacketStatus": false, "corpName": "", "redPacketCoverUrl": "", "redPacketTitle": "", "endTime": ""},
                "/dgtech/api/v1/user/attendance/rule": $rule,
                "/dgtech/api/v1/user/attendance/clocks": {"clockDays": 1, "absentDays": 1, "replenishDays": 0, "attendanceClocks": [
                    {"clockDate": "$month-01", "clockId": "c1", "clockStatus": "CLOCKED"},
                    {"clockDate": "$month-02", "clockId": null, "clockStatus": "ABSENCE"}]},
                "/dgtech/api/v1/user/attendance/clocks/c1": ["$month-01 08:01:02", "$month-01 18:00:30"]}"""
        )
        // Sign-in happens before the log is cleared, so its requests never count in a test,
        // including the checks that the log stays empty.
        signIn(backend, "tok-7", user)
        backend.requests.clear()
    }

    @After
    fun tearDown() = backend.close()

    /** The calendar's tap guard is a static: the user's tap comes a while after the page (or an earlier test) selected a day. */
    private fun aWhileLater() = StringUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)

    /** The main screen of the signed-in worker, the code tab in front, with what it started dealt with. */
    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The code tab loads on start. Waiting for its user/code request keeps that startup
        // traffic and looper work from mixing into the test's first steps.
        await { backend.requests.any { it.path.endsWith("user/code") } }
        return main
    }

    /**
     * Both tab and tap click and then idle, so posted work and any started activity have settled
     * before the next assertion.
     */
    private fun tab(main: Activity, id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Searching from the decor view covers the whole window, dialogs excepted, which the tests
     * reach through ShadowDialog.
     */
    private fun tap(a: Activity, id: Int) = tap(a.window.decorView, id)

    /** Taps the text as a finger would: the view that takes the tap is the text or the row or item holding it. */
    private fun press(root: View, text: String) {
        // first throws if no TextView shows exactly this text, so the test fails at the step whose
        // label is missing.
        var v: View = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, because list rows usually take the click
        // rather than the text inside them.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * 1 shl 30 is MeasureSpec.EXACTLY, so the window is forced to 1080 by 1920 pixels. Without
     * this measure and layout pass, recycler and list views create no rows and their texts would
     * be absent. It returns the decor view, so calls can chain into texts or press.
     */
    private fun laidOut(a: Activity) = a.window.decorView.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Runs the main looper until [done] holds (answers that come back from another thread). */
    private fun await(done: () -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about 5 s. When time runs out it returns silently
        // and leaves the next assertion to report the failure.
        repeat(100) { idle(); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Matches the full path exactly, so user/attendance/clocks does not also match clocks/c1.
     */
    private fun sent(path: String) = backend.requests.filter { it.path == "/dgtech/api/v1/$path" }

    /**
     * single needs exactly one request with that method on the path; a second POST, or none, fails
     * the test.
     */
    private fun body(method: String, path: String) = JsonParser.parseString(sent(path).single { it.method == method }.body).asJsonObject

    /** What the latest toast says, whether it holds plain text or a view of its own. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.let { v -> texts(v).firstOrNull { it.isNotEmpty() } }

    /** The phone's position, as its location provider reports it. */
    private fun locate(latitude: Double, longitude: Double) {
        // Uses the shadow of the app's own LocationManager, so listeners the screen registered
        // receive the simulated fix.
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // A fresh, accurate fix. Current wall-clock and elapsed-realtime stamps keep it from
            // looking stale to code that compares fix ages.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    /**
     * Granted at application level, so runtime permission checks pass without any dialog.
     */
    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun redPacketOpensFromCodeTabAndLeavesCountdownBanner() {
        // 150 minutes ahead, sent as epoch milliseconds in a string. Once the packet is closed,
        // the banner countdown should read 02: followed by about 29 minutes.
        val endTime = System.currentTimeMillis() + 150 * 60 * 1000L
        backend.answer("/dgtech/api/v1/user/redpacket/check", mapOf("redPacketStatus" to true, "corpName" to "城建一公司",
            "redPacketCoverUrl" to "", "redPacketTitle" to "周周绿码，周周红包", "endTime" to endTime.toString()))
        // transactionAmount 888 shows as 8.88, the same hundredths scale as the balance.
        backend.answer("/dgtech/api/v1/user/redpacket/open", mapOf("corpName" to "城建一公司", "redPacketCoverUrl" to "",
            "redPacketTitle" to "周周绿码，周周红包", "transactionAmount" to 888))
        val main = main()

        val bag = launchNext()
        assertTrue(texts(bag.window.decorView).containsAll(listOf("城建一公司的红包", "周周绿码，周周红包")))
        tap(bag, R.id.view)
        // the opening animation plays out, then the amount shows
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); bag.findViewById<View>(R.id.ll).visibility == View.VISIBLE }
        // The open request repeats the corp and role from the default corps answer.
        assertEquals("corpId=101&roleId=5", sent("user/redpacket/open").single().query)
        assertEquals("8.88", text(bag, R.id.tvMoney))
        assertEquals("城建一公司的红包", text(bag, R.id.tvFrom))

        tap(bag, R.id.mImgCancel)
        assertTrue(bag.isFinishing)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlRed).visibility)
        // The message argument prints the timer text if the prefix check fails.
        assertTrue(text(main, R.id.timerView), text(main, R.id.timerView).startsWith("02:"))
    }

    @Test
    fun walletShowsBalanceDetailsAndWithdrawsAfterShare() {
        // Two rows: a red packet of 888 leaving 1250, and a withdrawal of 500 leaving 362. They
        // render as +8.88, -5.00 and a balance of 3.62.
        backend.answer("/dgtech/api/v1/user/balance/transactions", mapOf("totalNum" to 2, "list" to listOf(
            mapOf("createTime" to "$month-03 10:00:00", "currentBalance" to 1250, "transactionAmount" to 888, "transactionType" to "RED_PACKET"),
            mapOf("createTime" to "$month-02 09:00:00", "currentBalance" to 362, "transactionAmount" to 500, "transactionType" to "WITHDRAW"))))
        backend.answer("/dgtech/api/v1/user/balance/withdraw", mapOf("nickname" to "小王", "avatarUrl" to "",
            "transactionAmount" to 500, "receivedTime" to "$month-05 10:00:00"))
        val main = main()
        tab(main, R.id.rabMe)
        tap(main, R.id.rlDGCoin)
        val wallet = launchNext()
        assertEquals("12.50", text(wallet, R.id.tvMoney))

        press(wallet.window.decorView, "查看明细")
        val details = launchNext()
        // The details page asks for the current month's transactions.
        assertEquals("searchMonth=$month", sent("user/balance/transactions").first().query)
        val rows = texts(laidOut(details))
        assertTrue(rows.toString(), rows.containsAll(listOf("抖工红包", "+8.88", "微信提现", "-5.00", "3.62")))

        tap(wallet, R.id.tvWithdrawal)
        val withdraw = launchNext()
        assertEquals("12.50", text(withdraw, R.id.tvMoney))
        // Tapping the amount field shows the page's own keyboard view, whose keys are pressed by
        // their labels.
        tap(withdraw, R.id.edMoney)
        val keys = withdraw.findViewById<View>(R.id.keyboard_view)
        // Pressing key 5 enters 5 coins, which the withdraw body carries as 500 hundredths.
        press(keys, "5")
        press(keys, "确定")
        press(withdraw.window.decorView, "分享朋友圈") // to Moments first: WeChat is not on this phone
        assertEquals("请先安装微信", toast())
        // Without WeChat the share fails with a toast, and no withdrawal has been sent yet.
        assertTrue(sent("user/balance/withdraw").isEmpty())
        // This second confirm, made after the share attempt, is the one that posts the withdrawal.
        press(keys, "确定")

        assertEquals(500, body("POST", "user/balance/withdraw")["transactionAmount"].asInt)
        // Both the amount page and the wallet close, and the progress page that follows shows the
        // amount and the nickname.
        assertTrue(withdraw.isFinishing && wallet.isFinishing)
        val progress = launchNext()
        assertTrue(texts(progress.window.decorView).containsAll(listOf("5.00", "小王")))
    }

    @Test
    @Config(shadows = [SiteGeocoder::class])
    fun clockInOnAttendanceTabAfterFaceCheck() {
        // Beyond the location grants that the other attendance tests use, this test also grants
        // camera, audio and storage for the face check.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val main = main()
        tab(main, R.id.rabAttendance)
        // This fix is about 55 m north and 38 m east of the site point, some 67 m in all, inside
        // the 500 m rule.
        locate(30.3005, 120.2004)
        // Calendar cells show the day number, then the status on a second line; day 1 was stubbed
        // as CLOCKED.
        val day1 = views(main.findViewById<CalendarView>(R.id.calendarView)).filterIsInstance<TextView>().first { it.text.startsWith("1\n") }
        assertEquals("1\n正常", day1.text.toString())
        val shown = texts(laidOut(main))
        // The message lists the screen texts if a label is missing; the lone 1 is clockDays from
        // the stub.
        assertTrue(shown.toString(), shown.containsAll(listOf("已进入考勤范围", "1", "已考勤（补卡0天）", "补卡申请", "申请记录")))
        // Entering the site range also reports the position to the backend.
        assertTrue(sent("user/attendance/uploadPositioning").isNotEmpty())

        aWhileLater()
        day1.performClick()
        idle()
        // The punch times of clock c1, reformatted: yyyy-MM becomes yyyy年MM月, and 日 follows the
        // day.
        assertTrue(texts(main.window.decorView).containsAll(listOf("${month.replace("-", "年")}月01日 08:01:02", "${month.replace("-", "年")}月01日 18:00:30")))

        // the face check waits on an io thread for an answer delivered on the main thread: io runs apart here
        RxJavaPlugins.setIoSchedulerHandler(null)
        // The face check is prepared against the backend before the clock button is tapped, then
        // run.
        setUpFaceSdk(backend)
        tap(main, R.id.tvDaKa)
        runFaceCheck()
        // The clock POST follows the face result off the main thread, so the test polls for it.
        await { sent("user/attendance/clocks").any { it.method == "POST" } }
        val clock = body("POST", "user/attendance/clocks")
        assertEquals("杭州市", clock["clockCity"].asString)
        assertEquals("浙江省杭州市西湖区文三路1号", clock["clockDetailAddress"].asString)
        // The simulated latitude reaches the body unchanged, checked to 1e-9.
        assertEquals(30.3005, clock["clockLatitude"].asDouble, 1e-9)
        assertEquals("认证通过！", toast())
    }

    @Test
    fun correctionAppliedWithTimeReasonAndPhoto() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        // Every upload is answered with link p1, which must then appear in the submitted body.
        backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to "http://files/p1.jpg", "fileName" to "p1.jpg", "path" to "p1.jpg"))
        val main = main()
        tab(main, R.id.rabAttendance)
        press(laidOut(main), "补卡申请")
        val apply = launchNext() as ApplyActivity

        tap(apply, R.id.llTimeContainer)
        // Date picker months count from 0, so month 4 is sent as 05. Button -1 is
        // DialogInterface.BUTTON_POSITIVE.
        ShadowDialog.getLatestDialog().let { (it as android.app.DatePickerDialog).updateDate(2024, 4, 6); it.getButton(-1).performClick() }
        idle()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).let { it.updateTime(8, 30); it.getButton(-1).performClick() }
        idle()
        tap(apply, R.id.llReasonContainer)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "忘记打卡")
        tap(apply, R.id.btnAdd)
        // A real 40 by 30 PNG in the cache dir, so the pick result points at a readable file to
        // upload.
        val photo = File(apply.cacheDir, "site.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(apply).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returns the file as the result of the pending ACTION_GET_CONTENT request, as a file
        // picker would.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // Picking uploads the photo at once, before submit is pressed.
        assertEquals("POST", sent("common/upload").single().method)
        press(apply.window.decorView, "提交")

        // The body joins the picked day and time.
        val sentBody = body("POST", "user/attendance/replenishments")
        assertTrue(sentBody["replenishmentTime"].asString, sentBody["replenishmentTime"].asString.startsWith("2024-05-06 08:30:"))
        assertEquals("忘记打卡", sentBody["replenishmentReason"].asString)
        assertEquals("http://files/p1.jpg", sentBody["replenishmentImages"].asString)
        assertTrue(apply.isFinishing)
    }

    @Test
    fun applicationsListedWithStatusApprovalChainAndPhotos() {
        // CALL_PHONE is granted so that tapping the approver's number can start ACTION_CALL.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CALL_PHONE)
        backend.answer("/dgtech/api/v1/user/attendance/replenishments", listOf(mapOf("approvalStatus" to "REFUSED", "approverName" to "李工",
            "createTime" to "$month-03 09:00:00", "replenishmentReason" to "无法打卡", "replenishmentRecordId" to 42,
            "replenishmentTime" to "$month-02 08:00:00", "username" to "王五")))
        // replenishmentImages is a comma-separated string ending in a comma; the detail still
        // offers one image cell to tap.
        backend.answer("/dgtech/api/v1/user/attendance/replenishments/42", mapOf("createTime" to "$month-03 09:00:00",
            "replenishmentImages" to "http://files/p1.jpg,", "replenishmentReason" to "无法打卡", "replenishmentRecordId" to "42",
            "replenishmentStatus" to "REFUSED", "replenishmentTime" to "$month-02 08:00:00", "username" to "王五",
            "approvalRecords" to listOf(mapOf("approvalRecordId" to 1, "approvalRemark" to "当天未到场", "approvalStatus" to "REFUSED",
                "approvalTime" to "$month-03 12:00:00", "approverName" to "李工", "approverPhoneNumber" to "13700000002"))))
        val main = main()
        tab(main, R.id.rabAttendance)
        press(laidOut(main), "申请记录")
        val records = launchNext()
        // The records list asks for page 1 with 10 per page.
        assertEquals("pageNo=1&pageSize=10", sent("user/attendance/replenishments").single().query)
        val root = laidOut(records)
        assertTrue(texts(root).containsAll(listOf("王五提交的补卡申请", "无法打卡", "李工", "审批拒绝")))

        press(root, "王五提交的补卡申请")
        val detail = launchNext()
        val shown = texts(laidOut(detail))
        // Detail times show as yyyy.MM.dd HH:mm, without seconds.
        assertTrue(shown.toString(), shown.containsAll(listOf("王五提交的补卡记录", "审批拒绝", "${month.replace("-", ".")}.02 08:00", "李工", "（已拒绝）", "当天未到场")))
        press(detail.window.decorView, "13700000002")
        await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null } // the permission check runs apart
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL to Uri.parse("tel:13700000002"), call.action to call.data)
        // The first image cell in rvImg opens the image viewer.
        tap(detail.findViewById<View>(R.id.rvImg), R.id.ivImage)
        val look = nextStarted()!!
        assertEquals("tech.dg.telravik.ui.newattendance.ImageLookActivity", look.component?.className)
    }

    @Test
    @Config(shadows = [SiteGeocoder::class])
    fun positionShownOnAttendanceTabWithoutASiteRule() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        // An error answer for the rule leaves no site to measure against, yet the geocoded address
        // still shows.
        backend.answer("/dgtech/api/v1/user/attendance/rule", mapOf("code" to 500, "msg" to "未设置考勤规则"))
        val main = main()
        tab(main, R.id.rabAttendance)
        locate(30.3005, 120.2004)
        assertEquals("浙江省杭州市西湖区文三路1号", text(main, R.id.tvLocation))
    }

    @Test
    fun correctionSendsOnlyThePhotosLeftAfterARemoval() {
        // Built directly, with no attendance tab; time and reason are filled by setting the field
        // texts.
        val apply = Robolectric.buildActivity(ApplyActivity::class.java).setup().get()
        apply.findViewById<TextView>(R.id.tvTime).text = "2024-05-06 08:30:00"
        apply.findViewById<TextView>(R.id.edReason).text = "忘记打卡"
        val photo = File(apply.cacheDir, "site.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The upload answer is replaced before each pick, so the first photo gets p1 and the
        // second gets p2.
        for (link in listOf("http://files/p1.jpg", "http://files/p2.jpg")) {
            backend.answer("/dgtech/api/v1/common/upload", mapOf("fileLink" to link, "fileName" to "p.jpg", "path" to "p.jpg"))
            tap(apply, R.id.btnAdd)
            shadowOf(apply).receiveResult(shadowOf(apply).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idle()
        }
        // findViewById returns the first match in the laid-out list, which is the remove button of
        // the first photo, p1.
        tap(laidOut(apply).findViewById<View>(R.id.rcImageList), R.id.ibtRemove)
        press(apply.window.decorView, "提交")
        // Only p2 remains, and with a single photo the field holds no separator.
        assertEquals("http://files/p2.jpg", body("POST", "user/attendance/replenishments")["replenishmentImages"].asString)
    }

    @Test
    fun applicationWithoutPhotosShowsItsStatus() {
        // A record with no images and no approval records, whose status SUCCESS must show as 审批通过.
        backend.answer("/dgtech/api/v1/user/attendance/replenishments/42", mapOf("createTime" to "$month-03 09:00:00",
            "replenishmentReason" to "无法打卡", "replenishmentRecordId" to "42", "replenishmentStatus" to "SUCCESS",
            "replenishmentTime" to "$month-02 08:00:00", "username" to "王五", "approvalRecords" to emptyList<Any>()))
        // Opened by the record id extra 42, the same id the records list would pass.
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity::class.java).putExtra("replenishmentRecordId", 42)).setup().get()
        idle()
        assertEquals("审批通过", text(detail, R.id.tvTips))
    }

    // ---- the checks these screens make ----

    @Test
    @Config(shadows = [SiteGeocoder::class])
    fun clockOutsideTheSiteIsRefused() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        val main = main()
        tab(main, R.id.rabAttendance)
        locate(30.4, 120.2) // about 11 km north
        assertEquals("未进入考勤范围", text(main, R.id.tvLocationTips))
        // The tips line already refuses before any tap. Tapping clock-in repeats the refusal as a
        // toast, and no POST follows.
        tap(main, R.id.tvDaKa)
        assertEquals("未进入考勤范围", toast())
        assertTrue(sent("user/attendance/clocks").none { it.method == "POST" })
    }

    @Test
    fun correctionNeedsTimeReasonAndPhoto() {
        // Checks run in the order time, reason, photo, and each toast names the first missing one;
        // none of them sends a request.
        val apply = Robolectric.buildActivity(ApplyActivity::class.java).setup().get()
        press(apply.window.decorView, "提交")
        assertEquals("请选择时间", toast())
        apply.findViewById<TextView>(R.id.tvTime).text = "2024-05-06 08:30:00"
        press(apply.window.decorView, "提交")
        assertEquals("请选择补卡理由", toast())
        apply.findViewById<TextView>(R.id.edReason).text = "忘记打卡"
        press(apply.window.decorView, "提交")
        assertEquals("请添加图片", toast())
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun withdrawalWaitsForWeChatBinding() {
        // Saves an unbound copy of the user (status 0) before the wallet opens.
        AccountRepository.saveUser(Gson().fromJson(user.replace("\"thirdPartyBindingStatus\": 1", "\"thirdPartyBindingStatus\": 0"), User::class.java))
        val wallet = Robolectric.buildActivity(ShowWithdrawalActivity::class.java).setup().get()
        idle()
        tap(wallet, R.id.tvWithdrawal)
        assertTrue(texts(wallet.window.decorView).contains("抖工币提现需要绑定微信，提现后抖工币将按比例转换成人民币转入你的微信零钱账户中"))
        tap(wallet, R.id.tvConfirm)
        assertEquals("请先安装微信", toast())
        // Without WeChat, no sign-in activity starts and nothing is sent.
        assertNull(nextStarted())
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun withdrawalNeedsAnAmountFromTheMinimumToTheBalance() {
        // The balance arrives as a string extra, 12.50.
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity::class.java)
            .putExtra("nickname", "小王").putExtra("balance", "12.50")
        val withdraw = Robolectric.buildActivity(WithdrawalActivity::class.java, intent).setup().get()
        tap(withdraw, R.id.edMoney)
        val keys = withdraw.findViewById<View>(R.id.keyboard_view)
        val amount = withdraw.findViewById<EditText>(R.id.edMoney)
        // An empty field is refused first.
        press(keys, "确定")
        assertEquals("请输入提现金额", toast())
        // just a decimal point, at the keyboard's 确定 and at the 提现 button
        amount.setText(".")
        press(keys, "确定")
        assertEquals("请输入提现金额", toast())
        views(withdraw.window.decorView).single { it is Button && it.text.toString() == "提现" }.performClick()
        idle()
        assertEquals("请输入提现金额", toast())
        // 0.2 is below the 0.3 minimum.
        amount.setText("0.2")
        press(keys, "确定")
        assertEquals("单笔付款最低额度：0.3元", toast())
        // 12.6 exceeds 12.50, so the over-balance warning shows while typing, before any confirm.
        amount.setText("12.6")
        assertEquals(View.VISIBLE, withdraw.findViewById<View>(R.id.tvGoBeyond).visibility)
        press(keys, "确定")
        assertEquals("输入金额超过可提现余额", toast())
        // A refused amount never reaches the share step.
        assertFalse(texts(withdraw.window.decorView).contains("分享朋友圈"))
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun redPacketThatCannotBeOpenedStaysClosed() {
        // 3600_000 ms puts the end time one hour ahead.
        backend.answer("/dgtech/api/v1/user/redpacket/check", mapOf("redPacketStatus" to true, "corpName" to "城建一公司",
            "redPacketCoverUrl" to "", "redPacketTitle" to "周周绿码，周周红包", "endTime" to (System.currentTimeMillis() + 3600_000L).toString()))
        backend.answer("/dgtech/api/v1/user/redpacket/open", mapOf("code" to 500, "msg" to "红包已领完"))
        main()
        val bag = launchNext()
        tap(bag, R.id.view)
        // Waits for either outcome: the amount panel or the still-closed bag.
        await { bag.findViewById<View>(R.id.ll).visibility == View.VISIBLE || bag.findViewById<View>(R.id.rlBag).visibility == View.VISIBLE }
        // One open attempt only, after which the bag stays shut and no amount shows.
        assertEquals(1, sent("user/redpacket/open").size)
        assertEquals(View.GONE, bag.findViewById<View>(R.id.ll).visibility)
        assertEquals(View.VISIBLE, bag.findViewById<View>(R.id.rlBag).visibility)
    }

    @Test
    fun withdrawalOpensOnceWeChatIsBound() {
        AccountRepository.saveUser(Gson().fromJson(user.replace("\"thirdPartyBindingStatus\": 1", "\"thirdPartyBindingStatus\": 0"), User::class.java))
        backend.answer("/dgtech/api/v1/user/thirdparty/binding", mapOf("headImgUrl" to "", "nickname" to "小王", "openid" to "o-7",
            "privileges" to listOf<Any>(), "unionId" to "u-7"))
        val wallet = Robolectric.buildActivity(ShowWithdrawalActivity::class.java).setup()
        idle()
        // back from WeChat's sign-in, which left its code
        SpHelper.saveData("access_token", "wx-code-7")
        // Resuming after the saved code is what sends the binding request.
        wallet.pause().resume()
        await { sent("user/thirdparty/binding").isNotEmpty() && toast() == "绑定成功" }
        // About 200 ms more of looper runs, so that work after the toast settles before the tap.
        repeat(5) { idle(); Thread.sleep(40) }
        tap(wallet.get(), R.id.tvWithdrawal)
        // Once binding is done, the withdraw button opens the amount page directly.
        assertEquals(WithdrawalActivity::class.java.name, nextStarted()?.component?.className)
    }
}

/** The phone's geocoder, which names the building site at any position. */
@Implements(Geocoder::class)
class SiteGeocoder {
    /**
     * Answers with one address for any position, ignores maxResults and echoes the latitude and
     * longitude it was asked about.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.CHINA).apply {
        adminArea = "浙江省"
        locality = "杭州市"
        subLocality = "西湖区"
        setAddressLine(0, "浙江省杭州市西湖区文三路1号")
        this.latitude = latitude
        this.longitude = longitude
    })

    companion object {
        // isPresent is static on Geocoder, hence the companion with JvmStatic; returning true
        // reports that a geocoder is available.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
