/*
 * Shows a document popup in a caller-supplied parent and downloads the file, with progress shown
 * in the loading layout. When the download ends, PdfControllerDownloadListener calls
 * displayFileWithApp for PDFs or displayFileWithQbsdk for other types. A tick box enables the
 * answer button. Pressing that button while ticked removes the popup, cancels every recorded
 * download and then calls onAnswer. parent and view are lateinit and set only by show(), so hide()
 * and displayFileWithQbsdk must not run before it.
 */
package com.braneria.pdfbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.telravik.widget.view.PdfLoadingLayout
import com.github.barteksc.pdfviewer.PDFView
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class PdfController {
    /**
     * Set by show(); displayFileWithQbsdk takes its context from here, so reading it before any
     * show() throws.
     */
    private lateinit var parent: ViewGroup
    private lateinit var view: View
    /**
     * Each URL passed to show() is appended, duplicates included, and stays until hide() cancels
     * every entry and clears the list.
     */
    private val urls = mutableListOf<String>()
    /**
     * show() resets this, so each new popup starts with the box unticked.
     */
    private var checked = false

    /**
     * Detaches the popup only while it still has a parent, then cancels the downloads for all URLs
     * gathered since the previous hide().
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

    fun show(parent: ViewGroup, pdfUrl: String, listener: OnActionListener) {
        urls.add(pdfUrl)
        checked = false
        this.parent = parent
        // Inflating against parent with attachToRoot false gives the view the parent's layout
        // params; the explicit addView below attaches it.
        view = LayoutInflater.from(parent.context).inflate(R.layout.layout_pdf_pop, parent, false)
        val tvAnswer = view.findViewById<TextView>(R.id.tv_answer)
        val cslLoading = view.findViewById<PdfLoadingLayout>(R.id.csl_loading)
        val cbStatement = view.findViewById<ImageView>(R.id.cb_statement)
        val pdfContainer = view.findViewById<ViewGroup>(R.id.pdf_container)

        parent.addView(view)

        // Each tap flips checked and updates the tick image, the button's enabled state, text
        // colour and background together, so they always match the flag.
        cbStatement.setOnClickListener {
            checked = !checked
            cbStatement.setImageResource(if (checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
            tvAnswer.isEnabled = checked
            tvAnswer.setTextColor(ContextCompat.getColor(tvAnswer.context, if (checked) android.R.color.white else android.R.color.black))
            tvAnswer.background = ContextCompat.getDrawable(tvAnswer.context, if (checked) R.drawable.pdf_shape_bg_big_btn else R.drawable.shape_bg_big_btn_disable)
        }

        // Clicking the error view retries the download with the same listener
        val errorListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                download(cslLoading, pdfUrl, pdfContainer, cbStatement, tvAnswer, this)
            }
        }
        download(cslLoading, pdfUrl, pdfContainer, cbStatement, tvAnswer, errorListener)

        // The popup is removed and its downloads cancelled before onAnswer runs; without the tick,
        // only a toast is shown.
        tvAnswer.setOnClickListener {
            if (checked) {
                hide()
                listener.onAnswer()
            } else {
                Toast.makeText(view.context, "请观看完并勾选底部按钮", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Every call, first or retry, sets a fixed starting progress and hands DownLoadFileHelper a
     * fresh PdfControllerDownloadListener bound to the same container and retry listener.
     */
    private fun download(cslLoading: PdfLoadingLayout,
                         pdfUrl: String,
                         pdfContainer: ViewGroup,
                         cbStatement: ImageView,
                         tvAnswer: TextView,
                         listener: View.OnClickListener
    ) {
        cslLoading.setProgress(2)
        DownLoadFileHelper.getInstance().downLoad(true, pdfUrl, PdfControllerDownloadListener(cslLoading, this, pdfContainer, listener))
    }

    /**
     * Runs when a PDF download finishes. If the container already holds a child, pdfView is null
     * and the safe-call chain skips loading, so the file is not displayed again.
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
     * Adds a new TbsReaderView on every call without checking whether the container is empty, and
     * builds it with the context of the parent set by show().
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
            // mkdir creates only the last path level; a failure is only logged, and opening
            // continues.
            val mkdir = bsReaderTempFile.mkdir()
            if (!mkdir) {
                AppLogger.e(TAG, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val fileType = DownLoadFileHelper.getFileType(absolutePath)
        // When preOpen returns false for this file type, openFile is skipped and the reader view
        // stays empty in the container.
        val result = mTbsReaderView.preOpen(fileType, false)
        if (result) {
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
