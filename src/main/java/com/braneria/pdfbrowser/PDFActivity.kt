/*
 * Shows a document fetched from a URL passed in the launching intent. onCreate reads the URL,
 * title and reader choice, sets the bar title, then download asks DownLoadFileHelper for a local
 * file. When the file arrives, a PDF goes to a PDFView inflated into flPdfContainer unless the TBS
 * reader was requested, and all other cases go to a TbsReaderView in the same container. On
 * failure an empty state with a retry button is shown, and download calls itself again while
 * retriesLeft allows. absolutePath, set on success, later decides whether the share button sends
 * the file or just the URL as text.
 */
package com.braneria.pdfbrowser

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.github.barteksc.pdfviewer.PDFView
import com.braneria.IEmptyController
import com.braneria.SystemBarConfig
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.extension.toast
import com.braneria.pdfbrowser.databinding.ActivityPdfBinding
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

open class PDFActivity : BasePdFActivity<ActivityPdfBinding>() {

    private var url: String = ""
    private var title: String? = null
    private var useQbSdk: Boolean = false
    private var absolutePath: String? = null

    private var mTbsReaderView: TbsReaderView? = null
    private var mPdfView: PDFView? = null
    private var mFile: File? = null

    /**
     * onFailure starts another download while this is 0 or more and only then decrements it, so
     * automatic re-requests run for the values 6 down to 0 and stop once it reaches -1.
     */
    private var retriesLeft: Int = 6

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig(Color.WHITE, SystemBarConfig.SystemBarFontStyle.DARK)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPdfBinding
        get() = ActivityPdfBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves title null, which the check below treats like an empty title.
        title = intent?.extras?.getString(KEY_URL_TITLE)
        useQbSdk = intent?.extras?.getBoolean(KEY_USE_QB_SDK) ?: false
        url = intent?.extras?.getString(KEY_URL) as String
        try {
            if (TextUtils.isEmpty(title)) {
                val i = url.lastIndexOf("/") + 1
                title = url.substring(i)
            }
            actionBarView.title(title).update()
        } catch (e: java.lang.Exception) {
            AppLogger.e(TAG, e)
        }
        // Only onFailure uses this listener, passing it to the next download; its onClick would
        // start another download with itself as the listener.
        download(object : View.OnClickListener {
            override fun onClick(v: View?) {
                download(this)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        // Cancels the download keyed by url and stops the TBS reader if one was created.
        DownLoadFileHelper.instance.cancel(url)
        mTbsReaderView?.onStop()
    }


    private fun download(errorListener: View.OnClickListener = View.OnClickListener { }) {
        showLoading()
        DownLoadFileHelper.instance.downLoad(true, url, object : DownLoadFileHelper.OnDownLoadListener {
            override fun onFinished(file: File) {
                absolutePath = file.absolutePath
                AppLogger.i(TAG, "file :$absolutePath")
                hideLoading()
                // The PDFView route needs both a PDF and no TBS request; everything else goes to
                // TBS. absolutePath was set two lines above, so the !! cannot fail here.
                if (!useQbSdk && DownLoadFileHelper.isPdf(absolutePath!!)) {
                    displayFileWithApp(absolutePath!!)
                } else {
                    displayFileWithQbsdk(absolutePath!!)
                }
                // mFile is only set after the display call has been made.
                mFile = file
            }

            override fun onFailure() {
                hideLoading()
                // The button retry passes the default no-op listener and does not reset retriesLeft.
                val model: IEmptyController.Model = IEmptyController.Model("下载pdf失败!", btnText = "重新下载") { download() }
                showEmpty(model = model)
                toast("下载pdf失败!")
                // retry while attempts remain
                if (retriesLeft >= 0) {
                    download(errorListener)
                    retriesLeft--
                }
            }

            override fun onProgress(progress: Int) {

            }
        })
    }


    private fun displayFileWithApp(absolutePath: String) {
        //直接load
        if (mPdfView == null && binding.flPdfContainer.childCount == 0) {
            mPdfView = LayoutInflater.from(this).inflate(R.layout.layout_pdf_view, binding.flPdfContainer, false) as PDFView
            binding.flPdfContainer.addView(mPdfView)
        }
        val file = File(absolutePath)
        mPdfView?.fromFile(file)?.onLoad {
            Log.e(TAG, "displayFileWithApp: onLoad")
            AppLogger.i(TAG, "onLoad")
        }?.onError {
            // A file the viewer fails to load is deleted from disk.
            if (file.exists()) file.delete()
            Log.e(TAG, "displayFileWithApp: onLoaderror" + it.message)
            AppLogger.e(TAG, it)
        }?.load()
    }


    /**
     * Same steps as displayFileWithApp.
     */
    private fun displayFileWithApp2(absolutePath: String) {
        if (mPdfView == null && binding.flPdfContainer.childCount == 0) {
            mPdfView = LayoutInflater.from(this).inflate(R.layout.layout_pdf_view, binding.flPdfContainer, false) as PDFView
            binding.flPdfContainer.addView(mPdfView)
        }
        val file = File(absolutePath)
        mPdfView?.fromFile(file)?.onLoad {
            Log.e(TAG, "displayFileWithApp: onLoad")
            AppLogger.i(TAG, "onLoad")
        }?.onError {
            if (file.exists()) file.delete()
            Log.e(TAG, "displayFileWithApp: onLoaderror" + it.message)
            AppLogger.e(TAG, it)
        }?.load()
    }


    private fun displayFileWithQbsdk(absolutePath: String) {
        // A reader already attached to the container is stopped and removed first, because addView
        // throws if the view still has that parent.
        val tbsReaderViewTemp = mTbsReaderView
        if (tbsReaderViewTemp != null) {
            if (tbsReaderViewTemp.parent == binding.flPdfContainer) {
                tbsReaderViewTemp.onStop()
                binding.flPdfContainer.removeView(tbsReaderViewTemp)
            }
        }

        // A new reader is created only when none exists and the container is empty; otherwise the
        // reader removed above is added back.
        if (mTbsReaderView == null && binding.flPdfContainer.childCount == 0) {
            mTbsReaderView = TbsReaderView(this) { actionType, args, result ->
                AppLogger.i(TAG, "onCallBackAction: $actionType - $args - $result")
            }
        }
        binding.flPdfContainer.addView(mTbsReaderView)

        // The reader is given this directory as its temp path. mkdir creates only the last path
        // segment, so a failure is just logged and opening continues.
        val bsReaderTemp = AppFilePaths.qqBrowserDirPath()
        val bsReaderTempFile = File(bsReaderTemp)
        if (!bsReaderTempFile.exists()) {
            AppLogger.i(TAG, "准备创建/storage/emulated/0/TbsReaderTemp！！")
            val mkdir = bsReaderTempFile.mkdir()
            if (!mkdir) {
                AppLogger.e(TAG, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val type = DownLoadFileHelper.getFileType(absolutePath)
        // openFile runs only when preOpen returns true; a false result or a null reader leaves
        // nothing opened.
        val result = mTbsReaderView?.preOpen(type, false)
        if (result == true) {
            val bundle = Bundle()
            bundle.putString("filePath", absolutePath)
            bundle.putString("tempPath", AppFilePaths.qqBrowserDirPath())
            mTbsReaderView?.openFile(bundle)
        }
    }

    override fun getTopBar(): TopBar {
        val itemClose = TopBarItem.Builder()
                .listener { onBackPressed() }
                .textColor(ContextCompat.getColor(this@PDFActivity, android.R.color.black))
                .icon(R.drawable.ic_baseline_close_24)
                .build(this@PDFActivity, 0)
        val itemShare = TopBarItem.Builder()
                .listener {
                    // Before a download finishes absolutePath is null, so the URL goes out as
                    // plain text through a chooser titled with title. Afterwards the local file is
                    // handed to ShareUtils2.
                    if (TextUtils.isEmpty(absolutePath)) {
                        val textIntent = Intent(Intent.ACTION_SEND)
                        textIntent.type = "text/plain"
                        textIntent.putExtra(Intent.EXTRA_TEXT, url)
                        startActivity(Intent.createChooser(textIntent, title))
                    } else {
                        ShareUtils2.shareWechatFriend(this@PDFActivity, File(absolutePath!!))
                    }
                }
                .textColor(Color.parseColor("#FF06CAFB"))
                .text("分享")
                .build(this@PDFActivity, 0)
        return TopBar.Builder()
                .left(itemClose)
                .right(itemShare)
                .title("")
                .build(this@PDFActivity)
    }

    companion object {
        private const val KEY_URL = "key.url.PDFActivity"
        /**
         * The empty title makes onCreate fall back to the URL's last path segment.
         */
        fun start(activity: Activity, url: String) {
            start(activity, url, "")
        }

        /**
         * onCreate reads only KEY_URL from this intent, so the title comes from the path and PDFs
         * take the PDFView route.
         */
        fun start(activity: Activity, path: String, isShow: Boolean) {
            val intent = Intent(activity, PDFActivity::class.java)
            intent.putExtra(KEY_URL, path)
            intent.putExtra("isShow", isShow)
            activity.startActivity(intent)
        }

        private const val KEY_URL_TITLE = "key.url.PDFActivity.title"
        private const val KEY_USE_QB_SDK = "key.url.PDFActivity.use.QbSdk"

        /**
         * useQbSdk true sends even PDFs to the TBS reader.
         */
        fun start(activity: Activity, url: String, title: String?, useQbSdk: Boolean = false) {
            val intent = Intent(activity, PDFActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_URL_TITLE, title)
            intent.putExtra(KEY_USE_QB_SDK, useQbSdk)
            activity.startActivity(intent)
        }

        /**
         * Same as start with an empty title, but forces the TBS reader.
         */
        fun startByQbsdk(activity: Activity, url: String) {
            start(activity, url, "", true)
        }

        private const val TAG = "PDFActivity"
    }
}
