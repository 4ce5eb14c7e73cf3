/*
 * Records video watch progress per user, video and day, keeping today's entries and entries from
 * earlier days in two separate maps. Each map is mirrored to one JSON-lines log file per day. An
 * entry with status 0 is waiting to be uploaded, and status 1 means it has been uploaded. To
 * upload, the pending entries of both maps are collected, deduplicated by key and sent
 * synchronously through the sender. Each entry is then marked with the result, the files are
 * rewritten, and a fully uploaded earlier-day file is deleted. Tasks run one at a time on a
 * dedicated HandlerThread, and init must run before getInstance.
 */
package com.braneria.eventtracker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.telravik.server.data.rx.ApiException
import com.telravik.server.data.rx.account.UserRepository
import com.telravik.server.data.rx.account.WatchRecord
import com.telravik.server.data.rx.apiBean.ApiResponseBean
import com.google.common.io.Files
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.util.GsonHelper
import com.braneria.utils.DateUtils

import io.reactivex.SingleObserver
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date

class WatchRecordTracker {

    private val handlerThread = HandlerThread("watch-record-track")
    /**
     * Kotlin runs initializers in declaration order, and an unstarted HandlerThread has no looper,
     * so the thread is started here before the handler below reads its looper.
     */
    init {
        handlerThread.start()
    }

    private val handler = Handler(handlerThread.looper)

    /**
     * Entries are keyed by createKey and kept in insertion order. When cache files are reloaded, a
     * file whose name holds today's date feeds the first map and every other file feeds the
     * second.
     */
    private val todayRecords = RecordMap()
    private val unTodayRecords = RecordMap()

    /**
     * The default implementation uploads through UserRepository, and setSender replaces it. send
     * is called synchronously and blocks whichever thread performs the upload.
     */
    private var sender: WatchRecordSender = object : WatchRecordSender {
        override fun send(list: ArrayList<WatchRecord>): ApiResponseBean<Any> {
            return UserRepository.sendWatchRecords(list)
        }
    }

    interface WatchRecordSender {
        fun send(list: ArrayList<WatchRecord>): ApiResponseBean<Any>
    }

    fun setSender(sender: WatchRecordSender) {
        this.sender = sender
    }

    /**
     * This is the result type of getTodayUnUploadWatchTime. overTime and playFinishedCount cover
     * only entries that are finished and still pending.
     */
    data class WatchTime(var overTime: Long, var time: Long, var playCount: Int, var playFinishedCount: Int)

    fun getTodayUnUploadWatchTime(consumer: Consumer<WatchTime>) {
        /**
         * The sums are computed on the worker thread and the result is posted to the main looper.
         * For example, two entries with time 30 (isOver 1, status 0) and time 50 (isOver 0) give
         * time 80, playCount 2, overTime 30 and playFinishedCount 1.
         */
        run(Runnable {
            var time = 0L
            var playCount = 0
            var playFinishedCount = 0
            var overTime = 0L
            for (entry in todayRecords.entries) {
                time += entry.value.time
                playCount++
                if (entry.value.isOver == 1 && entry.value.status == 0) {
                    overTime += entry.value.time
                    playFinishedCount++
                }
            }

            Handler(Looper.getMainLooper()).post {
                consumer.accept(WatchTime(overTime, time, playCount, playFinishedCount))
            }
        })

    }

    /**
     * This only logs the record and adds nothing to either map.
     */
    fun sendWatchRecord(record: WatchRecord) {
        AppLogger.i(TAG, record)
    }

    /**
     * Returns true once at least ten entries are pending. With nine pending entries it returns
     * false, however many entries are already uploaded.
     */
    private fun checkIfNeedSend(records: RecordMap): Boolean {
        var i = 0
        for (entry in records.entries) {
            if (entry.value.status == 0) {
                i++
            }
        }
        return i >= 10
    }

    /**
     * Exceptions are caught and logged so that a failing task does not escape into the worker
     * looper.
     */
    private fun run(runnable: Runnable) {
        handler.post {
            try {
                runnable.run()
            } catch (e: Exception) {
                AppLogger.e(TAG, e)
            }
        }
    }

    private fun runDelayed(runnable: Runnable, delay: Long) {
        handler.postDelayed(Runnable {
            try {
                runnable.run()
            } catch (e: Exception) {
                AppLogger.e(TAG, e)
            }
        }, delay)
    }


    /**
     * Runs on the worker thread. Pending entries are gathered today first, then earlier days, each
     * in insertion order. Only the deduplicated list is sent, but the status update walks the full
     * list, so a key present in both maps is marked in both.
     */
    private fun preSendRecord() {
        val list = ArrayList<WatchRecord>()
        list.addAll(convertMapToListFilter(todayRecords))
        list.addAll(convertMapToListFilter(unTodayRecords))
        if (list.isNotEmpty()) {
            sendWatchRecordRequest(tryCleanDeduplication(list), ConsumerSingleObserver(Consumer {
                updateRecordsStatus(list, true)
            }, Consumer {
                updateRecordsStatus(list, false)
            }))
        }
    }

    private fun updateRecordsStatus(list: ArrayList<WatchRecord>, status: Boolean) {
        for (watchRecord in list) {
            // The same key may sit in either map, so both are updated. A key missing from a map is
            // skipped.
            todayRecords[createKey(watchRecord)]?.status = if (status) 1 else 0
            unTodayRecords[createKey(watchRecord)]?.status = if (status) 1 else 0
        }
        // Rewriting the files persists the new status, so reloading the files later sees uploaded
        // entries as status 1.
        writeToCacheFile(todayRecords)
        writeToCacheFile(unTodayRecords)
        clearUnTodayCache()
    }

    /**
     * The file is deleted only when every earlier-day entry has status 1. The file chosen is the
     * one for the day of the first entry in insertion order, and the in-memory entries remain.
     */
    private fun clearUnTodayCache() {
        if (!unTodayRecords.isEmpty()) {
            var i = 0
            for (entry in unTodayRecords.entries) {
                if (entry.value.status == 1) {
                    i++
                }
            }

            val entry = unTodayRecords.entries.iterator().next()
            val record = entry.value

            if (unTodayRecords.size == i) {
                val cacheFile = createCacheFile(record)
                if (cacheFile.exists())
                    cacheFile.delete()
            }
        }
    }

    private fun sendWatchRecordRequest(list: ArrayList<WatchRecord>,observer: SingleObserver<ApiResponseBean<Any>>) {
        try {
            // Both a response that is not a success and a thrown exception reach onError with an
            // ApiException carrying 404. The callers then reset the entries to status 0.
            val response = sender.send(list)
            if (response.isSuccess()) {
                observer.onSuccess(response)
            } else {
                observer.onError(ApiException("上传失败!!", 404))
            }
        } catch (e: Exception) {
            observer.onError(ApiException("上传失败!!", 404))
        }
    }

    /**
     * Writes every record of the map as a JSON line into the cache file of that record's day.
     */
    private fun writeToCacheFile(records: RecordMap) {
        if (records.isNotEmpty()) {
            // Records are grouped by day string. Guava's CharSink, opened without APPEND,
            // truncates the file, so each day file ends up holding exactly this map's records for
            // that day, one JSON line each.
            for (dayRecords in records.values.groupBy { transformToDayString(it) }.values) {
                val sink = Files.asCharSink(createCacheFile(dayRecords.first()), Charset.forName("utf-8"))
                val lines = ArrayList<String>()
                for (record in dayRecords) {
                    lines.add(GsonHelper.toJson(record))
                }
                sink.writeLines(lines)
            }
        }
    }

    /**
     * Uploads the pending records on the worker thread after a short delay.
     */
    fun sendWatchRecordByResume() {
        // The upload is delayed by 500 ms and posted to the worker thread.
        runDelayed(Runnable { preSendRecord() }, 500)
    }


    companion object {
        private const val TAG = "WatchRecordTracker";

        private const val MIN_TIME = 5

        /**
         * Volatile so that the double-checked locking in create publishes a fully built instance.
         */
        @Volatile
        private var sInstance: WatchRecordTracker? = null

        private fun createCacheFile(record: WatchRecord):File {
            createCacheDir()
            // The path is videoWatchLogDirPath plus "/watch-record-<day>.log", where day is
            // triggerTime reformatted with DATE_FORMAT_DATE. A missing file is created empty.
            val cacheFile = File(AppFilePaths.videoWatchLogDirPath() + "/" + "watch-record-"+ transformToDayString(record) + ".log")
            if (!cacheFile.exists())
                cacheFile.createNewFile()
            return cacheFile
        }

        private fun transformToDayString(record: WatchRecord): String {
            val triggerTime = record.triggerTime
            // Any exception from parsing triggerTime propagates to the caller. Inside run or
            // runDelayed it is logged.
            val date = DateUtils.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.parse(triggerTime)
            return DateUtils.DATE_FORMAT_DATE.format(date)
        }



        /**
         * For userId 7 and videoId 42 the key is "userId:7;videoId:42;date:<day>". Repeated
         * records of one video on one day therefore share a key and merge through RecordMap.put.
         */
        private fun createKey(record: WatchRecord): String {
            val day = transformToDayString(record)
            return "userId:" + record.userId +
                    ";videoId:" + record.videoId +
                    ";date:" + day
        }

        /**
         * Keeps only status 0 entries, in insertion order. A null map yields an empty list.
         */
        private fun convertMapToListFilter(map: LinkedHashMap<String, WatchRecord>?): ArrayList<WatchRecord> {
            val list = ArrayList<WatchRecord>()
            if (map != null) {
                for (mutableEntry in map.entries) {
                    if (mutableEntry.value.status == 0) list.add(mutableEntry.value)
                }
            }
            return list
        }

        private fun createCacheDir(): File {
            val file = File(AppFilePaths.videoWatchLogDirPath())
            if (!file.exists()) {
                // mkdir creates only the last directory level.
                file.mkdir()
            }
            return file
        }

        /**
         * The result of the sInstance!! expression is discarded, and create has already made the
         * instance non-null.
         */
        fun init() {
            create()
            sInstance!!
        }

        /**
         * Loads every day file into the two maps through RecordMap.put, so its merge rules apply
         * to repeated keys. It then uploads the pending entries the same way as preSendRecord, but
         * on the caller's thread.
         */
        private fun handleRecordCachesByRestartApp(helper: WatchRecordTracker) {
            val todayCaches = helper.todayRecords
            val unTodayCaches = helper.unTodayRecords
            val cacheDir = createCacheDir()
            val files = cacheDir.listFiles()
            val todayString = DateUtils.DATE_FORMAT_DATE.format(Date())
            if (files != null) {
                for (file in files) {
                    val fileName = file.name
                    if (fileName.contains(todayString)) {
                        val records = parseWatchRecordsFromFile(file)
                        if (records != null) {
                            for (record in records) {
                                if (record != null) {
                                    todayCaches.put(createKey(record), record)
                                }
                            }
                        }
                    } else {
                        val records = parseWatchRecordsFromFile(file)
                        if (records != null) {
                            for (record in records) {
                                if (record != null)
                                    unTodayCaches.put(createKey(record), record)
                            }
                        }
                    }
                }
            }
            val list = ArrayList<WatchRecord>()
            list.addAll(convertMapToListFilter(todayCaches))
            list.addAll(convertMapToListFilter(unTodayCaches))

            if (list.isNotEmpty()) {
                helper.sendWatchRecordRequest(
                    tryCleanDeduplication(list),
                    ConsumerSingleObserver(Consumer {
                        helper.updateRecordsStatus(list, true)
                    }, Consumer{
                        helper.updateRecordsStatus(list, false)
                    })
                )
            }
        }

        /**
         * Keeps the first pending record for each key and drops later ones. For example, records
         * A(key k), B(key k) and C(key m) become A and C.
         */
        private fun tryCleanDeduplication(data: ArrayList<WatchRecord>): ArrayList<WatchRecord> {
            val list = ArrayList<WatchRecord>()
            val seenKeys = ArrayList<String>()
            for (watchRecord in data) {
                val key = createKey(watchRecord)
                if (watchRecord.status == 0 && !seenKeys.contains(key)) {
                    seenKeys.add(key)
                    list.add(watchRecord)
                }
            }
            return list
        }

        private fun parseWatchRecordsFromFile(file: File): List<WatchRecord>? {
            // Each line is parsed as one record, and callers skip any null results.
            return Files.readLines(file, Charset.defaultCharset())?.map { GsonHelper.fromJson(it,WatchRecord::class.java) }
        }

        fun getInstance(): WatchRecordTracker {
            // require throws IllegalArgumentException with this message when init has not been
            // called.
            require(sInstance != null) { "Please invoke init!" }
            return sInstance!!
        }

        /**
         * Double-checked locking: the outer check avoids taking the lock once the instance exists,
         * and the inner check stops two racing threads from both creating one.
         */
        private fun create(): WatchRecordTracker {
            if (sInstance == null) {
                synchronized(WatchRecordTracker::class.java) {
                    if (sInstance == null) {
                        sInstance = WatchRecordTracker()
                    }
                }
            }
            return sInstance!!
        }
    }

    class RecordMap : LinkedHashMap<String,WatchRecord>(){
        /**
         * A new key is always stored. For the same user, video and day, an uploaded entry is
         * replaced only by a longer time, and the newcomer becomes pending with addTime set to the
         * difference: old 120 and new 300 give addTime 180. A pending entry is replaced by a
         * longer time as is, and a time that is not longer keeps the old entry.
         */
        override fun put(key: String, value: WatchRecord): WatchRecord? {
            val oldValue = get(key)

            var retVal: WatchRecord? = oldValue
            if (oldValue == null){
                return super.put(key, value)
            } else{
                if(isTheSameRecord(oldValue,value)){
                    if (oldValue.status == 1 && oldValue.time < value.time) {//新数据代表上次之后的时间
                        value.status = 0
                        value.addTime = value.time - oldValue.time
                        value.isUpdate = true
                        retVal = super.put(key, value)
                    } else if (oldValue.status == 0 && oldValue.time < value.time){//第一次上传
                        retVal = super.put(key,value)
                    }
                } else {
                    retVal = super.put(key, value)
                }
            }

            return retVal
        }

        /**
         * Two records are the same when they share userId, videoId and the day derived from
         * triggerTime, which are the same fields createKey uses.
         */
        private fun isTheSameRecord(oldValue: WatchRecord, value: WatchRecord): Boolean {
            return oldValue.userId == value.userId &&
                    oldValue.videoId == value.videoId &&
                    transformToDayString(oldValue) == transformToDayString(value)
        }

    }

}
