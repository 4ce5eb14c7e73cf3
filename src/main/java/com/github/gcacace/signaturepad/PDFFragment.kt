/*
 * Downloads the document at the url given in its arguments and shows it inside flPdfContainer,
 * using PDFView for PDF files and TbsReaderView for other files. The url is read in onAttach and
 * the download starts in onActivityCreated. onFinished then hands the file to one of the two
 * display methods. Each outcome is posted on EventBus as a DownEvent keyed by the url, so the
 * hosting activity can track every page. onDestroy cancels any pending download for the same url
 * and stops the reader view.
 */
package com.github.gcacace.signaturepad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.barteksc.pdfviewer.PDFView
import com.github.gcacace.signaturepad.databinding.ItemFragmentPreviewPdfBinding
import com.braneria.IEmptyController
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseFragment
import com.braneria.extension.toast
import com.braneria.pdfbrowser.DownLoadFileHelper
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

import org.greenrobot.eventbus.EventBus

class PDFFragment : BaseFragment() {

    /**
     * Assigned in onBaseCreateView; being lateinit, any read before the view is inflated throws.
     */
    private lateinit var binding :ItemFragmentPreviewPdfBinding

    private var url: String = ""
    private var mPdfView: PDFView? = null
    private var mTbsReaderView: TbsReaderView? = null
    private var mFile : File? = null
    /**
     * Kept false, so the branch in onFinished sends only non-PDF files down the TbsReaderView
     * path.
     */
    private val useQbSdk = false

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ItemFragmentPreviewPdfBinding.inflate(inflater, container, false).also {
        this.binding = it
    }.root


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing url argument falls back to an empty string, but requireArguments still throws
        // when no arguments bundle was set, so create instances through newInstance.
        url = requireArguments().getString(KEY_FRAGMENT) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        download(object : View.OnClickListener {
            override fun onClick(v: View?) {
                download(this)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels by url, so this must be the same string that was passed to downLoad.
        DownLoadFileHelper.getInstance().cancel(url)
        mTbsReaderView?.onStop()
    }

    private fun download(listener: View.OnClickListener = View.OnClickListener {  }) {
        showLoading()
        // Both success and failure post a DownEvent carrying this fragment's url, and the activity
        // keys its download map on that same string.
        DownLoadFileHelper.getInstance().downLoad(true, url, object : DownLoadFileHelper.OnDownLoadListener {
            override fun onProgress(progress: Int) {}

            override fun onFailure() {
                hideLoading()
                showEmpty(
                    model = IEmptyController.Model(
                        "下载pdf失败!",
                        btnText = "重新下载",
                        listener = View.OnClickListener { download() }
                    )
                )

                toast("下载pdf失败!")
                EventBus.getDefault().post(DownEvent(false, url))

            }

            override fun onFinished(file: File) {
                EventBus.getDefault().post(DownEvent(true, url))

                val filePath = file.absolutePath
                AppLogger.i(TAG, "file :$filePath")
                hideLoading()
                // For example, with useQbSdk false, a path that isPdf accepts goes to PDFView and
                // any other path goes to TbsReaderView.
                if (!useQbSdk && DownLoadFileHelper.isPdf(filePath)) {
                    displayFileWithApp(filePath)
                } else {
                    displayFileWithQbsdk(filePath)
                }
                mFile = file
            }
        })
    }

    //使用PDFView加载pdf
    private fun displayFileWithApp(filePath: String) {
        // The PDFView is created once and reused on later loads. If the container already holds
        // another child, mPdfView stays null and the load chain below does nothing.
        if (mPdfView == null) {
            if (binding.flPdfContainer.childCount == 0) {
                mPdfView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.sign_layout_pdf_view, binding.flPdfContainer, false) as PDFView
                binding.flPdfContainer.addView(mPdfView)
            }
        }
        val file = File(filePath)
        mPdfView?.fromFile(file)
            ?.onLoad {
                AppLogger.i(TAG,"onLoad")

            }
            ?.onError { t ->
                if (file.exists()) {
                    // A file that fails to render is removed from disk before the error is logged.
                    file.delete()
                }
                AppLogger.e(TAG, t)
            }
            ?.load()
    }

    //使用qbsdk加载pdf

    private fun displayFileWithQbsdk(filePath: String) {
        // An existing reader that is attached here is stopped and detached first, so the addView
        // below can attach it again without failing because the child already has a parent.
        if (mTbsReaderView != null) {
            val parent = mTbsReaderView!!.parent
            if (parent == binding.flPdfContainer) {
                mTbsReaderView!!.onStop()
                binding.flPdfContainer.removeView(mTbsReaderView)
            }
        }

        // A new reader is built only when none exists and the container is empty; after the detach
        // above, the old instance is reused.
        if (mTbsReaderView == null) {
            if (binding.flPdfContainer.childCount == 0) {
                mTbsReaderView = TbsReaderView(requireActivity()
                ) { actionType, args, result ->
                    AppLogger.i(TAG,
                        "onCallBackAction: " + actionType + " - " + args + " - " + result
                    )
                }
            }
        }
        binding.flPdfContainer.addView(mTbsReaderView)
        val bsReaderTemp = AppFilePaths.qqBrowserDirPath()
        val bsReaderTempFile = File(bsReaderTemp)
        // mkdir creates only the last path segment. If it fails, the failure is logged and opening
        // continues anyway.
        if (!bsReaderTempFile.exists()) {
            AppLogger.i(TAG, "准备创建/storage/emulated/0/TbsReaderTemp！！")

            val mkdir: Boolean = bsReaderTempFile.mkdir()
            if (!mkdir) {
                AppLogger.e(TAG, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val fileType = DownLoadFileHelper.getFileType(filePath)
        // preOpen reports whether the reader can handle this file type. A null reader counts as
        // false, and in that case no file is opened.
        val isPreOpen = mTbsReaderView?.preOpen(fileType, false) ?: false
        if (isPreOpen) {
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            bundle.putString("tempPath",  AppFilePaths.qqBrowserDirPath())
            mTbsReaderView?.openFile(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        private const val KEY_FRAGMENT = "key.url"

        private const val TAG = "PDFFragment"


        /**
         * Stores the url under KEY_FRAGMENT, which onAttach reads back.
         */
        fun newInstance(url: String): PDFFragment {
            val bundle = Bundle()
            bundle.putString(KEY_FRAGMENT, url)
            val fragment = PDFFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
