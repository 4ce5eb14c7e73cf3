package com.braneria.android.logger

import android.content.Context
import java.io.File

/**
 * The app's folders, all under the files dir: `<files>/<root>/cache/...` can be cleaned, the log
 * folders next to it are kept. Each dir path is created when asked for.
 */
object AppFilePaths {

    private lateinit var root: File

    @JvmStatic
    fun init(context: Context, rootName: String) {
        root = File(context.filesDir, rootName)
    }

    private fun dir(path: String): String = File(root, path).apply { mkdirs() }.absolutePath

    @JvmStatic
    fun appCacheRootDirPath(): String = dir("cache")

    /** Ends with "/", so a file name can be appended directly. */
    @JvmStatic
    fun pdfCacheDirPath(): String = dir("cache/pdf") + "/"

    @JvmStatic
    fun qqBrowserDirPath(): String = dir("cache/tbs")

    /** Ends with "/", so a file name can be appended directly. */
    @JvmStatic
    fun apkUpdateCacheDirPath(): String = dir("cache/apk") + "/"

    @JvmStatic
    fun faceCacheDirPath(): String = dir("cache/face")

    @JvmStatic
    fun orcFrontPath(): String = dir("cache/ocr") + "/front.jpg"

    @JvmStatic
    fun orcBackPath(): String = dir("cache/ocr") + "/back.jpg"

    @JvmStatic
    fun xLogCacheZipPath(): String = dir("cache/log_zip")

    @JvmStatic
    fun xLogDirPath(): String = dir("log")

    @JvmStatic
    fun videoWatchLogDirPath(): String = dir("watch_record")

    @JvmStatic
    fun eventTrackPath(): String = dir("event_track") + "/event_track.log"

    /** Bytes held under the cache folder. */
    @JvmStatic
    fun getCanCleanCacheSize(): Long =
        File(appCacheRootDirPath()).walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** Deletes everything under the cache folder, keeping the folder itself. */
    @JvmStatic
    fun cleanCache() {
        File(appCacheRootDirPath()).listFiles()?.forEach { it.deleteRecursively() }
    }
}
