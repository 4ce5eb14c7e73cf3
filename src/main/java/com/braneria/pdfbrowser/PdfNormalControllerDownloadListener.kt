/*
 * Relays DownLoadFileHelper callbacks for one PdfNormalController popup, and progress is forwarded
 * to the loading layout. A finished file hides that layout and goes to displayFileWithApp when
 * isPdf accepts the path, or to displayFileWithQbsdk otherwise. A failure shows the error view
 * with the retry listener plus a short toast. Log lines use PdfNormalController.TAG.
 */
package com.braneria.pdfbrowser

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.telravik.widget.view.PdfLoadingLayout
import com.braneria.android.logger.AppLogger
import java.io.File

class PdfNormalControllerDownloadListener(private val cslLoading: PdfLoadingLayout,
                                           private val controller: PdfNormalController,
                                                     private val pdfContainer: ViewGroup,
                                                     private val errorListener: View.OnClickListener) : DownLoadFileHelper.OnDownLoadListener {
    override fun onProgress(progress: Int) {
        cslLoading.setProgress(progress)
    }

    override fun onFinished(file: File) {
        val absolutePath = file.absolutePath
        AppLogger.i(PdfNormalController.TAG, "file :$absolutePath")
        // Hidden before display so the document, not the progress view, is what remains visible.
        cslLoading.hide()
        if (DownLoadFileHelper.isPdf(absolutePath)) {
            controller.displayFileWithApp(pdfContainer, absolutePath)
        } else {
            controller.displayFileWithQbsdk(pdfContainer, absolutePath)
        }
    }

    override fun onFailure() {
        // The retry listener calls download() again, which creates a new instance of this class.
        cslLoading.showError(errorListener)

        Toast.makeText(pdfContainer.context, "服务器繁忙, 下载附件失败!", Toast.LENGTH_SHORT)
                .show()
    }
}
