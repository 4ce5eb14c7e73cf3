/*
 * Starts up the app process. onCreate runs once. It sets up key-value storage, logging, crash
 * reporting, analytics, speech, photo picking, push, verification and DNS, reads the saved API
 * hosts, and registers the message notification channel. Some work runs only in the main process:
 * a dialog shown when permissions are denied, activity lifecycle tracking, and loading the daily
 * watch ranking into the local database. There the lifecycle tracking sends foreground and
 * background events, keeps topActivity current and gives each activity an EventBus subscriber for
 * logout events. An idle-time task sends the app-open event once and may show the ranking notice.
 * instance is set in onCreate and topActivity on the first resume, and both are lateinit, so
 * reading them earlier throws.
 */
package tech.dg.telravik

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import cn.evmerix.base.db.AppDatabase
import cn.jiguang.verifysdk.CtLoginActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface

import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.telravik.server.data.event.ForceLogoutEvent
import com.telravik.server.data.event.LogoutEvent
import com.telravik.server.data.rx.ApiBuild
import com.telravik.server.data.rx.account.AccountRepository
import com.telravik.server.data.rx.account.NewRank
import com.telravik.server.data.rx.video.VideoRepository
import com.meituan.android.walle.WalleChannelReader
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.dns.DnsInit
import com.braneria.eventtracker.AppEventTracker
import com.braneria.eventtracker.WatchRecordTracker
import com.braneria.face.FaceStarter
import com.braneria.kt.inMainProcess
import com.braneria.kv_cache.DataInterface
import com.braneria.kv_cache.SpHelper
import com.braneria.permission.DeniedHandler
import com.braneria.permission.PermissionResult
import com.braneria.permission.Permissions
import com.braneria.photoselector.photo.PhotoPickerHelper
import com.braneria.speechsdk.SpeechHelper
import com.braneria.utils.AppUtils
import com.braneria.utils.DateUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.dg.telravik.helper.QbSdkHelper
import tech.dg.telravik.ui.SplashActivity
import tech.dg.telravik.ui.main.MainActivity
import tech.dg.telravik.ui.main.message.RankListActivity
import tech.dg.telravik.widget.ScrollBackgroundView

/**
 * Nothing runs until onCreate is called with the Application this object holds.
 */
class AppStarter(application: Application) {
    companion object {
        const val TAG = "TelravikApplicationLike"
        const val KEY_V1_HOST = "key_v1_host"
        const val KEY_REAL_NAME_HOST = "key_real_name_host"
        const val KEY_SERVER_ID = "key_server_id"
        const val CHANNEL_ID_MSG_NOTIFICATION = "id_message_notification"
        const val CHANNEL_NAME_MSG_NOTIFICATION = "新消息通知"

        /**
         * Null until onCreate fills it with the channel stamped into the APK, or "official" when
         * none is found. It is passed to crash reporting, analytics and push.
         */
        var sChannel: String? = null
        /**
         * 86,400,000 ms. notifyRank subtracts it from now to format yesterday's date.
         */
        const val A_DAY_MILLISECOND = (60 * 60 * 24 * 1000).toLong()
        /**
         * Holds the last activity to reach onActivityResumed. It is not cleared on pause or
         * destroy, so it can point at an activity that is stopping or finished.
         */
        lateinit var topActivity: Activity

        /**
         * Cleared by the idle handler in onCreate, so the open-app event and rank check run at
         * most once while it stays false.
         */
        var isNeedSendOpenTrack = true
        var BACKGROUND_EXECUTOR: ExecutorService =
            Executors.newFixedThreadPool(3)

        lateinit var instance: AppStarter
        /**
         * The JVM name is changed because a function called getInstance would clash with the
         * getter generated for the instance property.
         */
        @JvmName("instanceOf") fun getInstance() = instance

    }

    var application: Application = application

    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so it counts started activities.
     * A change between 0 and 1 marks the app moving between foreground and background.
     */
    private var resumedActivityCount = 0

    /**
     * One EventBus subscriber per created activity. The entry is removed on destroy so the
     * subscriber can be unregistered and the activity released.
     */
    private val activityMap = HashMap<Activity, EventObj>()

    fun onCreate() {
        // Storage and the logger are set up first because later steps read MMKV and log through
        // AppLogger.
        DataInterface.init(application)
        MMKV.initialize(application)
        AppFilePaths.init(application, "telravik")
        AppLogger.init(application,"telravik",true)
        // Set before the idle handler and DnsInit, which both reach the application through
        // instance.
        instance = this
        Log.d(TAG, "onCreate: ${System.currentTimeMillis()}")
        val channel = WalleChannelReader.getChannel(application, "official")
        sChannel = channel
        //Bugly
        val strategy = CrashReport.UserStrategy(application)
        // Both callbacks only log the crash details and then return the default result, so the
        // report itself is unchanged.
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): Map<String, String> {
                AppLogger.i("CrashReport", "$crashType p1: $errorType p2:$errorMessage p3:$errorStack")
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack)
            }

            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): ByteArray {
                AppLogger.i("CrashReport", "$crashType p1: $errorType p2:$errorMessage p3:$errorStack")
                return super.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack)
            }
        })
        val processName: String? = getProcessName(android.os.Process.myPid())
        // Crash reports upload from the main process, or when the process name cannot be read. For
        // example, a process named "<package>:push" does not match the package name and gets
        // false.
        strategy.setUploadProcess(processName == null || processName == application.packageName)
        strategy.setAppChannel(channel)
        // isTestVersion puts the crash reporter in test mode for test builds.
        CrashReport.initCrashReport(
            application,
            application.getString(R.string.bugly_appId),
            isTestVersion,
            strategy
        )
        //Umeng
        UMConfigure.init(application, application.getString(R.string.umeng_appkey), channel, 1, null)
        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        //语音
        SpeechHelper.init(application, "appid=" + application.getString(R.string.speech_app_id))
        //PhotoPick
        PhotoPickerHelper.init(application)
        // A host saved earlier under KEY_REAL_NAME_HOST or KEY_V1_HOST replaces the built-in
        // default. With nothing saved, the default is used.
        ApiBuild.REAL_NAME_HOST =
            MMKV.defaultMMKV().getString(KEY_REAL_NAME_HOST, "http://verify.example")
        ApiBuild.V1_HOST = MMKV.defaultMMKV().getString(KEY_V1_HOST, "http://api.example")

        // Registered as builder id 1. Push notifications using that id get the default sound,
        // vibration and lights.
        val builder = BasicPushNotificationBuilder(application)
        builder.notificationDefaults =
            Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        JPushInterface.setPushNotificationBuilder(1, builder)
        JPushInterface.setDebugMode(isTestVersion)
        JPushInterface.init(application)
        JVerificationInterface.init(application)
        JVerificationInterface.setDebugMode(isTestVersion)
        // The push channel is set after JPushInterface.init and uses the same value given to crash
        // reporting and analytics.
        JPushInterface.setChannel(application, sChannel)
        QbSdkHelper.instance.init(application)
        createNotificationChannel()
        WatchRecordTracker.init()
        //仅主进程
        if (inMainProcess(application)) {
            // Secondary processes skip the permission handler, the lifecycle callbacks and the
            // rank fetch.
            setPermissionHandler()
            initGlobeActivity()
            initRankDb()
            // The counter starts from a default of -1, so the first launch stores 0 and the second
            // stores 1.
            SpHelper.saveData("is_first_news_home", SpHelper.getInt("is_first_news_home", -1) + 1)
            // The handler runs once the main looper's queue is empty, after startup work.
            // Returning false removes it after one run. Any exception inside is caught and dropped
            // so it cannot break startup.
            Looper.myQueue()
                .addIdleHandler {
                    try {
                        if (isNeedSendOpenTrack) {
                            isNeedSendOpenTrack = false
                            FaceStarter.preLoad(
                                instance.application
                            )
                            AppEventTracker.getInstance()
                                .sendOpenAppTrack()
                            notifyRank()
                        }
                    } catch (ignored: java.lang.Exception) {

                    }
                    false
                }
        }
        AppLogger.d("TelravikApplicationLike", "onCreate: Done ${System.currentTimeMillis()}")
        DnsInit.init(instance.application, "YOUR_DNS_APP_ID", "YOUR_DNS_APP_KEY")
    }

    /**
     * Sets up a global handler that the Permissions helper calls with the denied results. The map
     * turns each permission into the label shown in the dialog.
     */
    private fun setPermissionHandler() {
        val permissionsMap = HashMap<String, String>()
        permissionsMap[Manifest.permission.READ_EXTERNAL_STORAGE] = "存储"
        permissionsMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "存储"
        permissionsMap[Manifest.permission.RECORD_AUDIO] = "录音"
        permissionsMap[Manifest.permission.READ_CONTACTS] = "通讯录"
        permissionsMap[Manifest.permission.WRITE_CONTACTS] = "通讯录"
        permissionsMap[Manifest.permission.CALL_PHONE] = "电话"
        permissionsMap[Manifest.permission.CAMERA] = "摄像头"
        permissionsMap[Manifest.permission.ACCESS_FINE_LOCATION] = "位置"
        permissionsMap[Manifest.permission.ACCESS_WIFI_STATE] = "wifi状态"
        permissionsMap[Manifest.permission.ACCESS_COARSE_LOCATION] = "位置信息"

        Permissions.setDeniedHandler(object : DeniedHandler {
            override fun onHandler(activity: Activity, results: ArrayList<PermissionResult>) {
                // Denials raised from the splash screen show no dialog.
                if (activity is SplashActivity) return
                val msg = StringBuilder()
                for (result in results) {
                    msg.append(permissionsMap[result.permission])
                    msg.append("、")
                }
                val len = msg.length
                if (len > 0) {
                    // Removes the separator left after the last label, so two denials read
                    // "label、label".
                    msg.deleteCharAt(msg.length - 1)
                }
                //读写权限被禁止 则退出应用
                val dialog: QMUIDialog =
                    QMUIDialog.MessageDialogBuilder(
                        activity
                    )
                        .setTitle("温馨提示")
                        .setMessage(
                            AppUtils.getAppName(
                                activity,
                                instance.application.packageName
                            )
                                    + "获取你的" + msg + "权限仅用于提供服务，请在设置中开启相关权限。"
                        )
                        .addAction("去设置") { dialog, _ ->
                            try {
                                dialog.dismiss()
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", activity.packageName, null)
                                // The settings page opens on this app's details screen, built from
                                // its package name.
                                activity.startActivity(intent)
                            } catch (ignored: Exception) {
                            }
                        }
                        .create()
                // If a storage permission is among the denials, dismissing the dialog finishes the
                // activity and ends the process with status 0. This includes the dismiss inside
                // the settings action. Other denials just close the dialog.
                var hasStorage = false
                for (result in results) {
                    if (result.permission == Manifest.permission.READ_EXTERNAL_STORAGE
                        || result.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) {
                        hasStorage = true
                    }
                }
                if (hasStorage) {
                    dialog.setOnDismissListener {
                        activity.finish()
                        exitProcess(0)
                    }
                }
                dialog.show()
            }
        })
    }

    /**
     * Does nothing when no user is logged in (id 0). Otherwise it reads the user's stored ranks on
     * an IO thread and checks whether the first one is still unread (status 0) and belongs to the
     * day whose ranking is currently out. If it is and the check has not already happened today,
     * it posts a task to run two seconds later on the main thread and records today's date.
     */
    private fun notifyRank() {
        val userId = AccountRepository.getUser()?.id ?: 0
        if (userId > 0) {
            // Created on the calling thread, which is the main looper when called from the idle
            // handler. postDelayed therefore runs there.
            val handler = Handler()
            SingleCreate.create<Any> { emitter ->
                val currentDate = DateUtils.formatDate(System.currentTimeMillis())
                val ranks: List<NewRank> =
                    AppDatabase.getInstance(application)
                        .rankDao().getRanks(userId.toString())
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = Date()
                // The cutoff is today at 23:00:01.000.
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 1
                calendar[Calendar.MILLISECOND] = 0
                val time: Long = calendar.time.time
                val currentTime = Date().time
                if (ranks.isNotEmpty() && ranks[0].status == 0) {
                    val todayFormat = DateUtils.formatDate(currentTime)
                    val yesterdayFormat =
                        DateUtils.formatDate(currentTime - A_DAY_MILLISECOND)
                    val leaderBoardFormat = DateUtils.formatDate(ranks[0].date)
                    // && binds tighter than ||. At 23:30 a rank dated today matches. At 10:00 only
                    // a rank dated yesterday matches, and one dated today does not.
                    val needShow =
                        currentTime > time && todayFormat == leaderBoardFormat || currentTime <= time && yesterdayFormat == leaderBoardFormat
                    // rank_notify keeps the date of the last check that passed, which limits it to
                    // once per calendar day.
                    val date: String = SpHelper.getString("rank_notify", "")
                    if (needShow && currentDate != date) {
                        handler.postDelayed({
                            val tempUserId = AccountRepository.getUser()?.id ?: 0
                            if (tempUserId > 0) {
                                val intent =
                                    Intent(application, RankListActivity::class.java)
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            }
                        }, 2000)
                        // The date is saved right away, not when the delayed task runs.
                        SpHelper.saveData("rank_notify", currentDate)
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}) { throwable ->
                    AppLogger.e(TAG, throwable)
                }
        }
    }

    /**
     * Reads the name from /proc/<pid>/cmdline. That file separates and pads fields with NUL
     * characters, so trimming everything up to a space removes them. An empty file makes readLine
     * return null, which fails the non-null assignment, and the catch then turns it into a null
     * result like any other failure.
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null

    }

    /**
     * Keeps the latest daily watch-time ranking as a notice in the local rank table, dated with
     * its day, its summary as the text, unread. A day's ranking is out from 23:00 (as notifyRank
     * reads them), so before then it is yesterday's.
     */
    fun initRankDb(callback: Callback? = null) {
        val userId = AccountRepository.getUser()?.id ?: 0
        // Without a logged-in user the callback gets withoutLogin and no request is made.
        if (userId <= 0) {
            callback?.withoutLogin()
            return
        }
        // At 22:30 on day D this yields 23:30 on D-1, so D-1 is used. At 23:10 it yields 00:10 on
        // D, so D is used.
        val date = DateUtils.formatDate(System.currentTimeMillis() - 23 * 60 * 60 * 1000L)
        VideoRepository.getWatchRankList(date)
            .observeOn(Schedulers.io())
            .map { response ->
                val day = DateUtils.DATE_FORMAT_DATE.parse(date)!!.time
                val dao = AppDatabase.getInstance(application).rankDao()
                // A row is written only when the server returned data and none exists yet for that
                // day and user. An existing row keeps its status.
                if (response.data != null && dao.isExist(day, userId) == 0) {
                    dao.insertOrReplace(NewRank(day, userId, response.data!!.summary, 0))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback?.onRankDone() }, { throwable ->
                AppLogger.e(TAG, throwable)
                callback?.onFailed()
            })
    }

    private fun initGlobeActivity() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The login activity gets a ScrollBackgroundView at index 0, behind its other
                // content. The scan first checks that one is not already there, so none is added
                // twice.
                if (activity is LoginAuthActivity) {
                    val decorView: View = activity.window.decorView
                    val content = decorView.findViewById<View>(android.R.id.content)
                    if (content is ViewGroup) {
                        var find = false
                        for (i in 0 until content.childCount) {
                            val child: View = content.getChildAt(i)
                            if (child is ScrollBackgroundView) {
                                find = true
                            }
                        }
                        if (!find) {
                            val background = ScrollBackgroundView(activity)
                            background.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            content.addView(background, 0)
                        }
                    }
                }
                // Each activity gets its own subscriber, so every live activity receives logout
                // events until it is destroyed.
                val eventObj =
                    EventObj(
                        activity
                    )
                activityMap[activity] = eventObj
                EventBus.getDefault().register(eventObj)
            }

            override fun onActivityStarted(activity: Activity) {
                // The first start after the count was 0 means the app came to the foreground, and
                // a resume event is sent.
                if (resumedActivityCount == 0) {
                    AppEventTracker.getInstance()
                        .sendAppResumeTrack()
                }
                resumedActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                Log.d(TAG, "onActivityResumed: ${Thread.currentThread().name}")
                // Runs again on every resume for both login activities. It removes backgrounds
                // from RelativeLayout children so the scrolling view shows through.
                // CtLoginActivity gets its view only here.
                if (activity is LoginAuthActivity || activity is CtLoginActivity) {
                    val decorView: View = activity.window.decorView
                    val content = decorView.findViewById<View>(android.R.id.content)
                    if (content is ViewGroup) {
                        var find = false
                        for (i in 0 until content.childCount) {
                            val child: View = content.getChildAt(i)
                            if (child is RelativeLayout) {
                                child.background = null
                            }
                            if (child is ScrollBackgroundView) {
                                find = true
                            }
                        }
                        if (!find) {
                            val background = ScrollBackgroundView(activity)
                            background.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            content.addView(background, 0)
                        }
                    }
                }
                topActivity = activity
                MobclickAgent.onResume(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            // When the count drops back to 0 no activity is visible, so background and
            // watch-record events are sent.
            override fun onActivityStopped(activity: Activity) {
                MobclickAgent.onPause(activity)
                resumedActivityCount--
                if (resumedActivityCount == 0) {
                    AppLogger.i(TAG, "执行切换到后台的逻辑")
                    AppEventTracker.getInstance()
                        .sendAppInBackgroundTrack()
                    WatchRecordTracker.getInstance()
                        .sendWatchRecordByResume()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Unregisters the subscriber before the map entry goes, so EventBus stops delivering
            // to a destroyed activity.
            override fun onActivityDestroyed(activity: Activity) {
                val eventObj = activityMap[activity]
                eventObj?.apply {
                    EventBus.getDefault().unregister(this)
                }
                activityMap.remove(activity)
            }
        })
    }

    private fun createNotificationChannel() {
        // Notification channels exist from API 26 on. On older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager? =
                application.getSystemService(NotificationManager::class.java)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val channel = NotificationChannel(
                CHANNEL_ID_MSG_NOTIFICATION,
                CHANNEL_NAME_MSG_NOTIFICATION,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = application.resources.getString(R.string.msg_notification_description)
            channel.enableVibration(true)
            // The pattern is a 0 ms delay, then 200 ms on, 100 ms off and 200 ms on.
            channel.vibrationPattern =
                longArrayOf(0, 200, 100, 200)
            channel.setShowBadge(true)
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),audioAttributes)
            // Creating the same channel id again later does not reset settings the user has
            // changed, such as sound or vibration.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Subscribes to logout events for one activity and acts on them using that activity as the
     * context.
     */
    class EventObj(private val activity: Activity) {
        /**
         * Non-null while a forced-logout dialog is shown, so a second event does not stack another
         * dialog.
         */
        private var logoutDialog: AlertDialog? = null

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(logoutEvent: LogoutEvent) {
            Log.e(TAG, "onEvent: logout")
            // Every registered EventObj receives this event, not only the top activity's. The
            // login check is the only guard here.
            if (!AccountRepository.isLogin()) {
                return
            }
            SpHelper.saveData("IS_JUMP_AUTH", false)
            // Overwrites the saved user data with an empty object and the token with an empty
            // string.
            SpHelper.saveData(
                "userData",
                Any()
            )
            SpHelper.saveData("userToken", "")
            tech.dg.telravik.push.deleteAlias(
                activity
            )
            AccountRepository.clearUseData()

            // If MainActivity is on top, it is asked to go to the home page and open login.
            // Otherwise MainActivity is started with CLEAR_TOP from this activity.
            val isMain = topActivity is MainActivity
            if (!isMain) {
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            if (isMain) {
                (topActivity as MainActivity).navigateToHomePageAndOpenLoginPage()
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(logoutEvent: ForceLogoutEvent) {
            Log.e(TAG, "onEvent: force")
            // Only the subscriber of the top activity reacts, so at most one dialog appears across
            // all activities.
            if (activity !== topActivity) {
                return
            }
            if (!AccountRepository.isLogin()) {
                return
            }
            tech.dg.telravik.push.deleteAlias(
                activity
            )
            AccountRepository.clearUseData()
            // The dialog cannot be cancelled, so only its button closes it. The dismiss listener
            // clears logoutDialog, which allows a later event to show it again.
            if (null == logoutDialog) {
                logoutDialog =
                    AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                        .setTitle("提示")
                        .setMessage("您的账号已在别处登录，如果这不是您的操作，请及时修改您的登录密码")
                        .setOnDismissListener { logoutDialog = null }
                        .setCancelable(false)
                        .setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()

                            // The top activity is checked when the button is pressed, not when the
                            // event arrived.
                            val isMain = topActivity is MainActivity
                            if (!isMain) {
                                val intent =
                                    Intent(activity, MainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                activity.startActivity(intent)
                            }
                            if (isMain) {
                                (topActivity as MainActivity).navigateToHomePageAndOpenLoginPage()
                            }
                        }.create()
                logoutDialog?.show()
            }
        }
    }

    /**
     * Every method has an empty default body, so callers override only the outcomes they care
     * about.
     */
    interface Callback {
        fun onFailed() {}
        fun onRankDone() {}
        fun withoutLogin() {}
    }

    /**
     * True when the is_test_version string resource equals "1". It switches on debug or test mode
     * for crash reporting, push and verification.
     */
    val isTestVersion: Boolean
        get() = "1" == application.resources.getString(R.string.is_test_version)
}
