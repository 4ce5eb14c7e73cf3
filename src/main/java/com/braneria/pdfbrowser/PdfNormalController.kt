/*
 * Shows a document popup like PdfController but with no tick box or answer button. show() inflates
 * the normal layout into the given parent, adds it and starts the download.
 * PdfNormalControllerDownloadListener then calls displayFileWithApp for PDFs or
 * displayFileWithQbsdk for other types. parent and view are lateinit and set only by show(), which
 * displayFileWithQbsdk and hide() rely on.
 */
package com.braneria.pdfbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.widget.view.PdfLoadingLayout
import com.github.barteksc.pdfviewer.PDFView
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class PdfNormalController {
    private lateinit var parent: ViewGroup
    private lateinit var view: View
    /**
     * Collects each URL passed to show(), duplicates included, for hide() to cancel and clear.
     */
    private val urls = mutableListOf<String>()
    private var checked = false

    /**
     * Detaches the popup only if it still has a parent, then cancels every collected download.
     */
    private fun hide() {
        if (view.parent != null) {
            parent.removeView(view)
        }
        urls.forEach {
            DownLoadFileHelper.getInstance().cancel(it)
        }
        urls.clear()
    }

    fun show(parent: ViewGroup, pdfUrl: String) {
        urls.add(pdfUrl)
        this.parent = parent
        // With attachToRoot false the view takes the parent's layout params and is attached by the
        // addView below.
        view = LayoutInflater.from(parent.context).inflate(R.layout.layout_pdf_pop_normal, parent, false)

        val cslLoading = view.findViewById<PdfLoadingLayout>(R.id.csl_loading)
        val pdfContainer = view.findViewById<ViewGroup>(R.id.pdf_container)

        parent.addView(view)

        // Clicking the error view retries the download with the same listener
        val errorListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                download(cslLoading, pdfUrl, pdfContainer, this)
            }
        }
        download(cslLoading, pdfUrl, pdfContainer, errorListener)
    }

    /**
     * Sets a fixed starting progress, then hands DownLoadFileHelper a fresh
     * PdfNormalControllerDownloadListener on every call, including retries.
     */
    private fun download(cslLoading: PdfLoadingLayout,
                         pdfUrl: String,
                         pdfContainer: ViewGroup,
                         listener: View.OnClickListener
    ) {
        cslLoading.setProgress(2)
        DownLoadFileHelper.getInstance().downLoad(true, pdfUrl, PdfNormalControllerDownloadListener(cslLoading, this, pdfContainer, listener))
    }

    /**
     * Loads only into an empty container; with a child already present, pdfView is null and
     * nothing is loaded, while onLoad and onError only log.
     */
    internal fun displayFileWithApp(pdfContainer: ViewGroup, absolutePath: String) {
        // A PDFView is only added to an empty container
        val pdfView: PDFView? = if (pdfContainer.childCount == 0) {
            (LayoutInflater.from(pdfContainer.context).inflate(R.layout.layout_pdf_view, pdfContainer, false) as PDFView)
                    .also {
                        pdfContainer.addView(it)
                    }
        }else {
            null
        }
        pdfView?.fromFile(File(absolutePath))
                ?.onLoad {
                    AppLogger.i(TAG, "onLoad")
                }?.onError {
                    AppLogger.i(TAG, "onError")
                }?.load()
    }

    /**
     * Adds a new TbsReaderView on every call and creates the temp directory if it is missing,
     * logging a failure and carrying on. It opens the file only when preOpen accepts its type.
     */
    internal fun displayFileWithQbsdk(pdfContainer: ViewGroup, absolutePath: String) {
        val context = parent.context
        val mTbsReaderView = TbsReaderView(context) { p0, p1, p2 ->
            AppLogger.i(TAG, "onCallBackAction: $p0 - $p1 - $p2")
        }

        pdfContainer.addView(mTbsReaderView)
        val bsReaderTemp = AppFilePaths.qqBrowserDirPath()
        val bsReaderTempFile = File(bsReaderTemp)
        if (!bsReaderTempFile.exists()) {
            AppLogger.i(TAG, "准备创建/storage/emulated/0/TbsReaderTemp！！")
            val mkdir = bsReaderTempFile.mkdir()
            if (!mkdir) {
                AppLogger.e(TAG, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val fileType = DownLoadFileHelper.getFileType(absolutePath)
        val result = mTbsReaderView.preOpen(fileType, false)
        if (result) {
            // openFile receives the downloaded file's path and the temp directory under these two
            // keys.
            val bundle = Bundle().apply {
                putString("filePath", absolutePath)
                putString("tempPath", AppFilePaths.qqBrowserDirPath())
            }
            mTbsReaderView.openFile(bundle)
        }
    }

    companion object {
        const val TAG = "PdfController"
    }

    interface OnActionListener {
        fun onAnswer()
    }
}
