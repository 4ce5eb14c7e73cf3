/*
 * Relays DownLoadFileHelper callbacks for one PdfController popup, and progress goes to the
 * loading layout. A finished file hides that layout. The file then goes to displayFileWithApp when
 * isPdf accepts its path, otherwise to displayFileWithQbsdk. On failure the loading layout shows
 * its error view wired to the retry listener, and a short toast appears.
 */
package com.braneria.pdfbrowser

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.telravik.widget.view.PdfLoadingLayout
import com.braneria.android.logger.AppLogger
import java.io.File

class PdfControllerDownloadListener(private val cslLoading: PdfLoadingLayout,
                                     private val controller: PdfController,
                                     private val pdfContainer: ViewGroup,
                                     private val errorListener: View.OnClickListener) : DownLoadFileHelper.OnDownLoadListener {
    override fun onProgress(progress: Int) {
        cslLoading.setProgress(progress)
    }

    override fun onFinished(file: File) {
        val absolutePath = file.absolutePath
        AppLogger.i(PdfController.TAG, "file :$absolutePath")
        cslLoading.hide()
        if (DownLoadFileHelper.isPdf(absolutePath)) {
            controller.displayFileWithApp(pdfContainer, absolutePath)
        } else {
            controller.displayFileWithQbsdk(pdfContainer, absolutePath)
        }
    }

    override fun onFailure() {
        // Clicking the error view calls download() again, which registers a new instance of this
        // class.
        cslLoading.showError(errorListener)

        Toast.makeText(pdfContainer.context, "服务器繁忙, 下载附件失败!", Toast.LENGTH_SHORT)
                .show()
    }
}
