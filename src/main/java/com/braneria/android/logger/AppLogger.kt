/*
 * Each call turns its message into text, echoes it to Logcat when debug is on, then write appends
 * a timestamped line to a buffered file writer that is reopened whenever the day changes. Until
 * init sets logDir, write returns at once, so earlier lines reach Logcat only. Error lines flush
 * at once; other lines wait for flush or for the next file switch.
 */
package com.braneria.android.logger

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logs to Logcat (when debug) and, from [init] on, appends every line to `<name>_<yyyyMMdd>.log`
 * in [AppFilePaths.xLogDirPath]. Lines are buffered until [flush] or an error line.
 */
object AppLogger {

    private var name = "app"
    private var debug = false
    private var logDir: File? = null
    private var writer: Writer? = null
    private var writerDay = ""
    /**
     * SimpleDateFormat is not thread-safe; both formats are used only inside the synchronized
     * write.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @JvmStatic
    fun init(context: Context, name: String, debug: Boolean) {
        this.name = name
        this.debug = debug
        logDir = File(AppFilePaths.xLogDirPath())
        write("I", "AppLogger", "init ${context.packageName}")
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) = log(Log.DEBUG, "D", tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = log(Log.INFO, "I", tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        log(Log.ERROR, "E", tag, msg)
        flush()
    }

    /** Logs [msg] with the stack of [tr]. */
    @JvmStatic
    fun e(tr: Throwable, msg: String?) = e(msg, tr)

    @JvmStatic
    @Synchronized
    fun flush() {
        writer?.flush()
    }

    private fun log(priority: Int, level: String, tag: String?, msg: Any?) {
        // A null message is logged as "null".
        val text = if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString()
        // A null tag falls back to the logger's name.
        if (debug) Log.println(priority, tag ?: name, text)
        write(level, tag, text)
    }

    @Synchronized
    private fun write(level: String, tag: String?, text: String) {
        val dir = logDir ?: return
        val now = Date()
        val day = dayFormat.format(now)
        // writerDay starts empty, so the first write always opens a file; a new day closes the old
        // writer, which flushes it, and opens the new day's file in append mode.
        if (day != writerDay) {
            writer?.close()
            writer = FileWriter(File(dir, "${name}_$day.log"), true).buffered()
            writerDay = day
        }
        writer?.write("${timeFormat.format(now)} $level/$tag: $text\n")
    }
}
