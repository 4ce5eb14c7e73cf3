/*
 * Shows a preview of safety briefing content as a rendered file: the activity takes a content
 * string and a Data object from its intent, has DownLoadFileHelper POST the content to a URL built
 * from data.contentId, and renders the returned file in a PDFView it inflates into flPdfContainer.
 * DownLoadFileHelper is a lazily created singleton. It caches files on disk and in memory, keyed
 * by the MD5 of URL plus content, and it persists that key-to-path map in a properties file so
 * later processes reuse the files. Network work runs on GlobalScope, and every listener callback
 * is posted to the main thread. Confirming in the top bar posts a TemplateContentEvent carrying
 * the content and video URL, then opens NewSafeActivity.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import com.telravik.server.data.rx.ApiBuild
import com.telravik.server.data.rx.account.Data
import com.github.barteksc.pdfviewer.PDFView
import com.braneria.IEmptyController
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.extension.toast
import com.braneria.pdfbrowser.BasePdFActivity
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.braneria.util.GsonHelper
import com.braneria.utils.MD5Util
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Properties
import java.util.StringTokenizer
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import tech.dg.telravik.R
import tech.dg.telravik.databinding.SafePdfPreviewBinding
import tech.dg.telravik.event.TemplateContentEvent

class PdfPreviewActivity : BasePdFActivity<SafePdfPreviewBinding>() {
    companion object {
        /**
         * onCreate reads both extras back with getSerializableExtra and casts them as non-null, so
         * launching this activity without these extras throws in onCreate.
         */
        fun startByQbsdk(activity: Activity, content: String, data: Data) {
            val intent = Intent(activity, PdfPreviewActivity::class.java)
            intent.putExtra(KEY_CONTENT, content)
            intent.putExtra(KEY_URL_TITLE, "预览安全交底内容")
            intent.putExtra(KEY_USE_QB_SDK_DATA, data)
            activity.startActivity(intent)
        }

        private const val KEY_URL_TITLE = "key.url.PDFActivity.title"
        private const val KEY_USE_QB_SDK_DATA = "key.url.PDFActivity.use.QbSdk.data"
        private const val KEY_CONTENT = "key.url.PDFActivity"
        private const val TAG = "PDFActivity"
    }

    override val bindingInflater: (LayoutInflater) -> SafePdfPreviewBinding
        get() = SafePdfPreviewBinding::inflate


    /**
     * Stays null until the first successful download, then the same view is reused for later
     * renders.
     */
    private var mPdfView: PDFView? = null

    private lateinit var data: Data
    private lateinit var content: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = intent.getSerializableExtra(KEY_USE_QB_SDK_DATA) as Data
        content = intent.getSerializableExtra(KEY_CONTENT) as String
        // Starts the first download as soon as the activity is created; retries come from the
        // button on the empty state set in onFailure.
        download(object : View.OnClickListener {
            override fun onClick(v: View?) {
                download(this)
            }
        })
    }

    /**
     * Shows the loading state, then asks the helper for the file. The helper delivers every result
     * on the main thread, which is why the callbacks can touch views directly.
     */
    private fun download(listener: View.OnClickListener = View.OnClickListener {  }) {
        showLoading()
        val url =
            ApiBuild.APP_COMMON_HOST + "/api/v1/manager/std/contents/${data.contentId}/file"
        // Passing true makes the cache key depend on both URL and content, so different content
        // under the same contentId gets its own file.
        DownLoadFileHelper.instance.downLoad(
            true,
            url,
            data,
            content,
            object : DownLoadFileHelper.OnDownLoadListener {
                override fun onFinished(file: File) {
                    val absolutePath = file.absolutePath
                    AppLogger.i(TAG, "file :$absolutePath")
                    hideLoading()
                    displayFileWithApp(absolutePath)
                }

                override fun onFailure() {
                    hideLoading()
                    // The retry button calls download again. A failed attempt never adds an entry
                    // to mapFile, so the retry makes a new request rather than hitting the cache.
                    val retry = IEmptyController.Model("下载pdf失败!", btnText = "重新下载", listener = {
                        download()
                    })
                    showEmpty(model = retry)
                    toast("下载pdf失败!")
                }

                // Progress values are ignored here; the loading indicator is the only feedback
                // during the download.
                override fun onProgress(progress: Int) {

                }

            })
    }

    private fun displayFileWithApp(absolutePath: String) {
        // Inflates the viewer only once. If the container already holds a child while mPdfView is
        // null, no view is created and the render call below does nothing.
        if (mPdfView == null && binding.flPdfContainer.childCount == 0) {
            mPdfView = LayoutInflater.from(this)
                .inflate(R.layout.layout_pdf_view, binding.flPdfContainer, false) as PDFView
            binding.flPdfContainer.addView(mPdfView)
        }

        val file = File(absolutePath)

        // If rendering fails, the cached file is removed from disk and the error is logged;
        // nothing is shown to the user.
        mPdfView?.fromFile(file)
            ?.onLoad { AppLogger.i(TAG, "onLoad") }
            ?.onError { e ->
                if (file.exists()) {
                    file.delete()
                }
                AppLogger.e(TAG, "displayFileWithApp: onLoaderror" + e.message)
            }
            ?.load()
    }

    override fun getTopBar(): TopBar {
        return titleBuilder("预览安全交底内容")
            .right(
                TopBarItem.Builder()
                    .textColor(Color.BLACK)
                    .text("确认")
                    .listener {
                        // The event is posted before NewSafeActivity starts, so subscribers
                        // receive the content and video URL first.
                        EventBus.getDefault()
                            .post(TemplateContentEvent(TemplateContentEvent.Content().also {
                                it.content = content
                                it.videoUrl = data.videoUrl
                            }))
                        NewSafeActivity.start(this)
                    }
                    .build(this, 0))
            .build(this)
    }

    /**
     * A single process-wide instance keeps the disk cache of downloaded files, keyed by MD5 of the
     * URL and the posted content, or by file name.
     */
    private class DownLoadFileHelper private constructor() {
        companion object {
            /**
             * Kotlin's default lazy mode is synchronized, so concurrent first accesses still build
             * a single instance.
             */
            val instance: DownLoadFileHelper by lazy { DownLoadFileHelper() }

            fun isPdf(path: String): Boolean {
                return getFileType(path) == "pdf"
            }

            /**
             * Returns the text after the last dot, normalised to one of four types. For example,
             * a.docx gives docx, a.txt gives pdf, a path with no dot gives an empty string, and an
             * empty path also gives an empty string.
             */
            fun getFileType(path: String): String {
                if (TextUtils.isEmpty(path)) {
                    AppLogger.i(TAG, "paramString---->null")
                    return ""
                }
                AppLogger.i(TAG, "paramString:$path")
                val i = path.lastIndexOf('.')
                if (i <= -1) {
                    AppLogger.i(TAG, "i <= -1")
                    return ""
                }
                var str = path.substring(i + 1)
                AppLogger.i(TAG, "paramString.substring(i + 1)------>$str")
                // Any extension other than pdf, doc, docx or xls is treated as pdf.
                if (str == "pdf") str = "pdf" else if (str == "doc") str = "doc" else if (str == "docx") str =
                    "docx" else if (str == "xls") str = "xls" else str = "pdf"
                return str
            }

            private const val TAG = "HomeVideoDataProvider"
            private const val PROPERTIES_FILE_NAME = "/pdf.properties"
        }

        /**
         * Holds a map from cache key to downloaded file for this process. It is loaded from the
         * properties file at start-up and extended after each successful download.
         */
        private val mapFile: HashMap<String, File> = HashMap()
        private val properties = Properties()

        interface OnDownLoadListener {
            fun onProgress(progress: Int)
            fun onFinished(file: File)
            fun onFailure()
        }

        /**
         * Creates the properties file if it is absent and loads every stored key-to-path pair into
         * mapFile. Any exception is logged and leaves the cache empty or partly filled for this
         * process.
         */
        init {
            try {
                val file = File(AppFilePaths.pdfCacheDirPath() + PROPERTIES_FILE_NAME)
                if (!file.exists()) {
                    file.createNewFile()
                }
                FileInputStream(file).use { properties.load(it) }
                ((properties.keys as Set<String>)).forEach {
                    mapFile[it] = File(properties.getProperty(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.e(TAG, e)
            }
        }

        /**
         * Maps each URL to a cancelled flag. All reads and writes go through lock, because
         * downloads and their callbacks run on different threads.
         */
        private val arrayCancelMap = ArrayMap<String, Boolean>()
        private val lock = Any()

        /**
         * Marks a URL as cancelled only if downLoad has already registered it; unknown URLs are
         * ignored. Callbacks that check isCanCel are then dropped, but the download itself keeps
         * running.
         */
        fun cancel(url: String) {
            synchronized(lock) {
                val cancelled = arrayCancelMap[url]
                if (cancelled != null) {
                    arrayCancelMap[url] = true
                }
            }
        }

        /**
         * A URL with no entry counts as not cancelled.
         */
        private fun isCanCel(url: String): Boolean {
            synchronized(lock) {
                val cancelled = arrayCancelMap[url]
                return cancelled ?: false
            }
        }

        fun downLoad(
            isMd5: Boolean,
            url: String,
            data: Data,
            content: String,
            onDownLoadListener: OnDownLoadListener
        ) {
            // Both branches store false, so each new request clears any earlier cancel for the
            // same URL.
            synchronized(lock) {
                val cancelled = arrayCancelMap[url]
                if (cancelled == null) {
                    arrayCancelMap[url] = false
                } else {
                    arrayCancelMap[url] = false
                }
            }

            if (isMd5) {
                // The key depends on the URL and the posted content, so edited content is
                // downloaded and rendered again.
                val md5 = MD5Util.md5(url + content)
                val type = getFileType(url)
                val file = mapFile[md5]
                // On a cache miss the download runs on a background dispatcher. A progress of 2 is
                // posted first so the listener sees activity before the first bytes arrive.
                if (file == null) {
                    //下载并缓存
                    GlobalScope.launch {
                        dispatchOnProgress(onDownLoadListener, 2)
                        try {
                            downloadFile(url, md5, type, data, content, onDownLoadListener)
                        } catch (e: Exception) {
                            AppLogger.e(TAG, e)
                            // Removes any partly written file for this key, so no truncated file
                            // is left in the cache directory.
                            val realFile = creatFile(md5, type)
                            if (realFile.exists()) {
                                realFile.delete()
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                if (!isCanCel(url)) {
                                    onDownLoadListener.onFailure()
                                }
                            }
                        }

                    }
                } else {
                    // On a cache hit the result is still posted to the main thread rather than
                    // delivered synchronously, so callers see the same threading on both paths.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (!isCanCel(url)) {
                            onDownLoadListener.onFinished(mapFile[md5]!!)
                        }
                    }
                }
            } else {
                // Without MD5 the key is the last path segment up to its first dot. For example,
                // .../report.v2.pdf gives the key report.
                var actName =
                    url.substring(url.lastIndexOf("/") + 1)
                actName = StringTokenizer(actName, ".").nextToken()
                val type = getFileType(url)
                val file = mapFile[actName]
                if (file == null) {
                    //下载并缓存
                    GlobalScope.launch {
                        dispatchOnProgress(onDownLoadListener, 2)
                        try {
                            downloadFile(url, actName, type, data, content, onDownLoadListener)
                        } catch (e: Exception) {
                            AppLogger.e(TAG, e)
                            val realFile = creatFile(actName, type)
                            if (realFile.exists()) {
                                realFile.delete()
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                if (!isCanCel(url)) {
                                    onDownLoadListener.onFailure()
                                }
                            }
                        }

                    }
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        if (!isCanCel(url)) {
                            onDownLoadListener.onFinished(mapFile[actName]!!)
                        }
                    }
                }
            }
        }

        private fun downloadFile(
            mUrl: String, md5: String, type: String, data: Data,
            content: String,
            onDownLoadListener: OnDownLoadListener
        ) {
            // execute blocks the calling thread, which is why this runs inside a background
            // coroutine. Exceptions thrown here reach the catch block in downLoad.
            val okHttpClient = OkHttpClient()
            val hashMap = HashMap<String, String>()
            // The request body is a JSON object with a single field, content, holding the text
            // supplied by the caller.
            hashMap["content"] = content
            val json = GsonHelper.toJson(hashMap)
            val body =
                RequestBody.create(MediaType.parse("application/json"), json)
            val request = Request.Builder().url(mUrl).post(body).build()

            val response = okHttpClient.newCall(request).execute()

            try {
            if (response.isSuccessful) {
                val body = response.body()
                val inputStream = body?.byteStream()
                // A missing body falls back to a length of 1, which avoids dividing by zero in the
                // progress calculation.
                val contentLength = body?.contentLength() ?: 1L

                var currentLenght: Long = 0

                if (inputStream != null) {
                    val realFile = creatFile(md5, type)
                    if (!realFile.exists()) {
                        realFile.createNewFile()
                    }
                    val buffer = ByteArray(1024)
                    var len: Int
                    FileOutputStream(realFile).use { fos ->
                    while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                        fos.write(buffer, 0, len)

                        currentLenght += len

                        // Worked example: with a contentLength of 524288, the first 1024-byte
                        // chunk gives 1024 / 524288 × 100 ≈ 0.195, which truncates to 0. The last
                        // chunk reaches 100.
                        val progress =
                            ((currentLenght * 1f / contentLength) * 100).toInt()

                        // Posts a separate main-thread coroutine for every 1024-byte chunk read.
                        dispatchOnProgress(onDownLoadListener, min(progress, 100))
                    }

                    fos.flush()
                    }

                    // Adds the new key and then rewrites the entire properties file, so entries
                    // stored by earlier downloads are written out again along with it.
                    try {
                        FileOutputStream(AppFilePaths.pdfCacheDirPath() + PROPERTIES_FILE_NAME).use { out ->
                            properties.setProperty(md5, realFile.absolutePath)
                            properties.store(out, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.e(TAG, e)
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        if (!isCanCel(mUrl)) {
                            onDownLoadListener.onProgress(100)
                        }
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        if (!isCanCel(mUrl)) {
                            onDownLoadListener.onFinished(realFile)
                        }
                        // The entry is cached even when the URL was cancelled, so the next request
                        // for the same key hits the cache. The map is updated on the main thread,
                        // the same thread on which downLoad reads it.
                        mapFile[md5] = realFile
                    }
                }
            } else {
                // A non-2xx response reports failure without creating a file or a cache entry.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!isCanCel(mUrl)) {
                        onDownLoadListener.onFailure()
                    }
                }
            }
            } finally {
                // The response is closed on every path after execute returns, including when
                // reading or writing throws.
                response.close()
            }
        }

        /**
         * Builds the path by joining the cache directory string directly to the key and type; for
         * example, key abc with type pdf gives the directory followed by abc.pdf. The directory is
         * created if it is missing.
         */
        private fun creatFile(md5: String, type: String): File {
            val fileDir = AppFilePaths.pdfCacheDirPath()
            val path = "$fileDir$md5.$type"
            val file = File(fileDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            return File(path)
        }

        private fun dispatchOnProgress(
            onDownLoadListener: OnDownLoadListener,
            progress: Int
        ) {
            // Unlike the other callbacks, progress updates are posted without checking the
            // cancelled flag.
            GlobalScope.launch(Dispatchers.Main) {
                onDownLoadListener.onProgress(progress)
            }
        }
    }
}
