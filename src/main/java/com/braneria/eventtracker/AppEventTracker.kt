/*
 * Records app-level usage events by appending each one as a JSON line to a local file and keeping
 * a matching in-memory list. All file and list work runs on one background handler thread, so the
 * startup load and later appends run one at a time in the order they were posted. The singleton's
 * constructor queues the load first, so it runs before any event is appended. Each public send
 * method passes a fixed numeric event id to sendTrack, which adds the user, platform, device and
 * time fields from createTrackMap.
 */
package com.braneria.eventtracker

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.telravik.server.data.rx.account.AccountRepository
import com.google.common.io.FileWriteMode
import com.google.common.io.Files
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.util.GsonHelper
import com.braneria.utils.DateUtils
import java.io.File
import java.nio.charset.Charset
import java.util.Date

/**
 * 添加 app 级别的事件追踪
 */
class AppEventTracker {

    /**
     * Started right away so that its looper exists when the handler below reads it.
     */
    private val handlerThread = HandlerThread("event-track").apply {
        start()
    }

    /**
     * Every post goes to this one looper, so eventLogs is only touched from a single thread and is
     * not locked.
     */
    private val handler = Handler(handlerThread.looper)

    /**
     * Field names match the keys that sendTrack writes, so each stored JSON line can be parsed
     * back into this type.
     */
    data class EventLog(
        var userId: Long,
        var system: String,
        var serialNo: String,
        var triggerTime: String,
        var statDictId: String
    )

    /**
     * Holds the events loaded at startup plus every event appended since.
     */
    private val eventLogs = ArrayList<EventLog>()

    init {
        // 读取本地已记录的事件
        handler.post {
            try {
                // Creating an empty file lets the read below return no lines instead of failing on
                // a first run.
                val file = File(EVENT_TRACK_LOG_FILE_PATH)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val lines = Files.readLines(file, Charset.defaultCharset())
                if (!lines.isNullOrEmpty()) {
                    lines.forEach {
                        val log = GsonHelper.fromJson(it, EventLog::class.java)
                        eventLogs.add(log)
                    }
                }

                if (eventLogs.isNotEmpty()) {
                    val params = hashMapOf<String, Any>()
                    params["statGeneral"] = eventLogs
                }
            } catch (e: Exception) {
                AppLogger.e("AppEventTracker", e)
            }
        }
    }

    companion object {
        /**
         * Companion properties initialize in order, so the path is set before sInstance is
         * constructed.
         */
        private val EVENT_TRACK_LOG_FILE_PATH = AppFilePaths.eventTrackPath()
        /**
         * Created eagerly, which starts the thread and queues the file load.
         */
        private val sInstance = AppEventTracker()
        fun getInstance(): AppEventTracker {
                return sInstance
            }
    }

    //登录
    fun sendLoginTrack() {
        sendTrack(4)
    }

    //退出
    fun sendLoginOutTrack() {
        sendTrack(5)
    }

    //验证码发送
    fun sendValidationTrack() {
        sendTrack(6)
    }

    //申请上课
    fun sendApplyClassTrack() {
        sendTrack(7)
    }

    //培训点击看视频
    fun sendClickLookVideoWithTrainTrack() {
        sendTrack(8)
    }

    //培训验证码
    fun sendValidationWithTrainTrack() {
        sendTrack(9)
    }

    //培训上课
    fun sendLookVideoWithTrainTrack() {
        sendTrack(10)
    }

    //培训答题
    fun sendAnswerQuestionWithTrainTrack() {
        sendTrack(11)
    }

    //培训完成验证码
    fun sendTaskTrainFinishedValidationTrack() {
        sendTrack(12)
    }

    //培训任务培训完成
    fun sendTaskTrainFinishedTrack() {
        sendTrack(13)
    }

    //首页只观察视频
    fun sendHomeTabVideoTrack() {
        sendTrack(14)
    }

    //离开首页视频
    fun sendLeaveHomeTabVideoTrack() {
        sendTrack(15)
    }

    //点击倍速播放
    fun sendTapSpeedPlay() {
        sendTrack(16)
    }

    //打开app
    fun sendOpenAppTrack() {
        sendTrack(1)
    }

    //app退到后台
    fun sendAppInBackgroundTrack() {
        sendTrack(2)
    }

    //app回到前台
    fun sendAppResumeTrack() {
        sendTrack(3)
    }

    //排行榜
    fun sendClickRankTrack(){
        sendTrack(20)
    }

    //广告点击
    fun sendAdClick(){
        sendTrack(21)
    }

    //关闭广告
    fun sendAdClose(){
        sendTrack(22)
    }

    private fun createTrackMap(): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        // Uses 0 when no user is present, so events recorded before login are stored with userId
        // 0.
        result["userId"] = AccountRepository.getUser()?.id?.toLong() ?: 0L
        result["system"] = "android"
        // The model and device names are joined with a single space, for example "ModelX devicex".
        result["serialNo"] = Build.MODEL + " " + Build.DEVICE
        val date = Date()
        // The timestamp is taken when the handler runs the task, which can be later than when the
        // send call was made.
        val nowDateStr = DateUtils.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.format(date)
        result["triggerTime"] = nowDateStr
        return result
    }

    private fun sendTrack(id: Int) {
        handler.post {
            val params = createTrackMap()
            // The id is stored as text, so sendLoginTrack records "4".
            params["statDictId"] = id.toString()
            try {
                val file = File(EVENT_TRACK_LOG_FILE_PATH)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val sink = Files.asCharSink(
                    file,
                    Charset.forName("utf-8"),
                    FileWriteMode.APPEND
                );

                val text = GsonHelper.toJson(params)
                // The Long cast holds because createTrackMap always stores a Long for userId. The
                // event enters the list before the file write, so a write failure leaves it only
                // in memory.
                eventLogs.add(
                    EventLog(
                        params["userId"] as Long,
                        params["system"].toString(),
                        params["serialNo"].toString(),
                        params["triggerTime"].toString(),
                        params["statDictId"].toString()
                    )
                )
                // The separator written after each object keeps one event per line, which the
                // startup load relies on.
                sink.write(text)
                // Both branches write the platform line separator. The version check only chooses
                // which API is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    sink.write(System.lineSeparator())
                } else {
                    sink.write(System.getProperty("line.separator"))
                }

                if (eventLogs.size >= 50) {
                    val paramsR = hashMapOf<String, Any>()
                    paramsR["statGeneral"] = eventLogs
                }

            } catch (e: Exception) {
                // The failure is only logged, and the event is not retried.
                AppLogger.e("AppEventTracker", e)
            }
        }
    }
}
