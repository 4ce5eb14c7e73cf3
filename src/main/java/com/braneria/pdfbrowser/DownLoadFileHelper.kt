/*
 * Downloads files over HTTP into the PDF cache directory and remembers each saved file under a
 * key, so a repeat request is answered from disk. One shared instance loads a properties file of
 * key-to-path entries when it is built, keeps them in mapFile, and has downloadFile write new
 * entries back. downLoad picks the key, either an MD5 of the URL or the file name before its first
 * dot, then either reports the cached file or starts a background download. Listener callbacks are
 * posted to the main dispatcher, and a per-URL cancel flag guarded by lock hides failure, finish
 * and final progress calls.
 */
package com.braneria.pdfbrowser

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.utils.MD5Util
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Properties
import java.util.StringTokenizer
import kotlin.math.min
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class DownLoadFileHelper private constructor(){

    /**
     * Key to cached file, filled from the properties file in init and updated on the main
     * dispatcher after each successful download; lock does not guard it.
     */
    private val mapFile = HashMap<String, File>()
    private val properties: Properties = Properties()
    /**
     * Per-URL cancel flag: downLoad resets it to false, and cancel only flips URLs already present
     * here.
     */
    private val arrayCancelMap = ArrayMap<String,Boolean>()

    /**
     * If reading throws, the error is logged and the helper starts with whatever entries were
     * copied before the failure.
     */
    init {
        try {
            val file = File(AppFilePaths.pdfCacheDirPath() + PROPERTIES_FILE_NAME)
            if (!file.exists()) {
                file.createNewFile()
            }
            FileInputStream(file).use { properties.load(it) }
            val keySet = properties.keys
            for (key in keySet) {
                mapFile[key as String] = File(properties.getProperty(key))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e(TAG, e)
        }
    }

    /**
     * A URL never passed to downLoad is ignored. Only callbacks that check isCanCel are hidden,
     * and the transfer itself keeps running.
     */
    fun cancel(url: String){
        synchronized(lock){
            if(arrayCancelMap[url] != null){
                arrayCancelMap[url] = true
            }
        }
    }

    private val lock = Any()

    fun isCanCel(url: String): Boolean{
        synchronized(lock){
            return arrayCancelMap[url] ?: false
        }
    }


    /**
     * 按照md5或文件名下载文件
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun downLoad(isMd5: Boolean, url: String, onDownLoadListener: OnDownLoadListener) {
        // Both branches store false, so each new request clears an earlier cancel for the same
        // URL.
        synchronized(lock){
            if(arrayCancelMap[url] == null){
                arrayCancelMap[url] = false
            }else{
                arrayCancelMap[url] = false
            }
        }

        if (isMd5) {
            val key = MD5Util.md5(url)
            val fileType = getFileType(url)
            // A hit needs both a map entry and a file that still exists, so a file deleted from
            // disk is fetched again.
            if (mapFile[key]?.exists() != true) {
                GlobalScope.launch {
                    // Reports 2 percent before the request starts so the listener sees activity at
                    // once.
                    dispatchOnProgress(onDownLoadListener, 2)
                    try {
                        downloadFile(url, key, fileType, onDownLoadListener)
                    } catch (e: Exception) {
                        AppLogger.e(TAG, e)
                        // Any exception from the request or the write removes the partly written
                        // file; mapFile is left untouched.
                        val file = creatFile(key, fileType)
                        if (file.exists()) {
                            file.delete()
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            if(!isCanCel(url)){
                                onDownLoadListener.onFailure()
                            }
                        }
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    if(!isCanCel(url)){
                        onDownLoadListener.onFinished(mapFile[key]!!)
                    }
                }
            }
        } else {
            // For ".../docs/report.v2.pdf" the name is "report.v2.pdf", the key is "report" and
            // the type is "pdf", so URLs whose names share their first segment share one cache
            // entry.
            val fileNameWithSuffix = url.substring(url.lastIndexOf("/") + 1)
            val key = StringTokenizer(fileNameWithSuffix, ".").nextToken()
            val fileType = getFileType(url)
            if (mapFile[key]?.exists() != true) {
                GlobalScope.launch {
                    dispatchOnProgress(onDownLoadListener, 2)
                    try {
                        downloadFile(url, key, fileType, onDownLoadListener)
                    } catch (e: Exception) {
                        AppLogger.e(TAG, e)
                        val file = creatFile(key, fileType)
                        if (file.exists()) {
                            file.delete()
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            if(!isCanCel(url)){
                                onDownLoadListener.onFailure()
                            }
                        }
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    if(!isCanCel(url)){
                        onDownLoadListener.onFinished(mapFile[key]!!)
                    }
                }
            }
        }
    }

    /**
     * 下载文件
     *
     * @param key          md5或文件名(不包括后缀)
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun downloadFile(url: String, key: String, fileType: String, onDownLoadListener: OnDownLoadListener) {
        // Blocks the calling thread, so it is only called from a background coroutine; exceptions
        // reach downLoad's catch after the finally closes the response.
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        val response: Response = okHttpClient.newCall(request).execute()
        try {
        if (response.isSuccessful) {
            // Stays 1 only when there is no body; otherwise it holds the server's content length.
            var length: Long = 1
            val body: ResponseBody? = response.body()
            val inputStream: InputStream? = body?.byteStream()
            if (body != null) {
                length = body.contentLength()
            }
            if (inputStream != null) {
                val file = creatFile(key, fileType)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val buf = ByteArray(1024)
                var read = 0
                var total: Long = 0
                FileOutputStream(file).use { fos ->
                while (inputStream.read(buf, 0, 1024).also { read = it } != -1) {
                    fos.write(buf, 0, read)
                    total += read.toLong()
                    // With 512 of 2048 bytes read this sends 25; min keeps the value at or below
                    // 100.
                    dispatchOnProgress(onDownLoadListener, min((total * 1.0f / length * 100).toInt(), 100))
                }
                fos.flush()
                }

                val dirPath = AppFilePaths.pdfCacheDirPath()
                try {
                    // Rewrites the whole properties file with every known entry, not just the new
                    // key. A failure here is only logged, so the file is still reported but is not
                    // remembered after a restart.
                    FileOutputStream(dirPath + PROPERTIES_FILE_NAME).use { outputStream ->
                        properties.setProperty(key, file.absolutePath)
                        properties.store(outputStream, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.e(TAG, e)
                }
                GlobalScope.launch(Dispatchers.Main) {
                    if(!isCanCel(url)){
                        onDownLoadListener.onProgress(100)
                    }
                }

                // mapFile is updated even when the URL was cancelled, so a later downLoad reuses
                // the finished file.
                GlobalScope.launch(Dispatchers.Main) {
                    if(!isCanCel(url)){
                        if (file.isFile && file.exists()) {
                            onDownLoadListener.onFinished(file)
                        }
                    }
                    mapFile[key] = file
                }
            }
        }else{
            // A non-2xx status reports failure without throwing, so no file is deleted on this
            // path.
            GlobalScope.launch(Dispatchers.Main) {
                if (!isCanCel(url)){
                    onDownLoadListener.onFailure()
                }
            }
        }
        } finally {
            response.close()
        }
    }

    /**
     * Only ensures the directory exists and builds the path; the file itself is not created. An
     * empty fileType leaves the name ending in a dot.
     */
    private fun creatFile(key: String, fileType: String): File {
        val path = AppFilePaths.pdfCacheDirPath()
        val filePath = "$path$key.$fileType"
        val fileDir = File(path)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return File(filePath)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun dispatchOnProgress(onDownLoadListener: OnDownLoadListener, progress: Int) {
        // Does not check the cancel flag, so intermediate progress still reaches a cancelled
        // listener.
        GlobalScope.launch(Dispatchers.Main) {
            onDownLoadListener.onProgress(progress)
        }
    }

    interface OnDownLoadListener {
        fun onFailure()
        fun onFinished(file: File)
        fun onProgress(progress: Int)
    }

    companion object {
        private const val TAG = "HomeVideoDataProvider"
        private const val PROPERTIES_FILE_NAME = "/pdf.properties"
        /**
         * lazy is synchronized by default, so concurrent first access still builds one instance.
         */
        val instance: DownLoadFileHelper by lazy {
            DownLoadFileHelper()
        }
        @JvmName("instanceOf") fun getInstance() = instance

        /**
         * Returns the text after the last dot only when that dot comes after the last slash:
         * "a/b.pdf" gives "pdf" and "a.b/c" gives "".
         */
        fun getFileType(paramString: String): String {
            var str = ""
            if (TextUtils.isEmpty(paramString)) {
                AppLogger.i(TAG, "paramString---->null")
                return str
            }
            AppLogger.i(TAG, "paramString:$paramString")
            val i = paramString.lastIndexOf('.')
            if (i <= -1 || i < paramString.lastIndexOf('/')) {
                AppLogger.i(TAG, "i <= -1")
                return str
            }
            str = paramString.substring(i + 1)
            AppLogger.i(TAG, "paramString.substring(i + 1)------>$str")
            return str
        }

        /**
         * 是否是pdf文件类型
         */
        fun isPdf(paramString: String): Boolean {
            // The comparison is case-sensitive, so "x.PDF" is not treated as a PDF.
            val str = getFileType(paramString)
            return str == "pdf"
        }
    }
}
