/*
 * Shows a list of files one at a time, using URLs passed in through the start intent.
 * PdfItemProvider holds a copy of those URLs and a current index. The left and right buttons and a
 * bottom-sheet file picker move that index, and each move leads to download. download records the
 * URL as currentUrl, shows a loading state and, when the file arrives, hands its local path to a
 * new TbsReaderView placed in pdfContainer. Finished downloads for any URL other than currentUrl
 * are dropped, so only the latest choice is shown, and onDestroy cancels the download for
 * currentUrl.
 */
package tech.dg.telravik.ui.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.telravik.server.data.rx.account.TypeFile
import com.github.barteksc.pdfviewer.PDFView
import com.braneria.IEmptyController
import com.braneria.android.logger.AppFilePaths
import com.braneria.android.logger.AppLogger
import com.braneria.base.BaseViewBindingActivity
import com.braneria.extension.toast
import com.braneria.pdfbrowser.DownLoadFileHelper
import com.braneria.titleTopBar
import com.braneria.topnavbar.TopBar
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import tech.dg.telravik.R
import tech.dg.telravik.databinding.ActivitySignFilePreviewBinding
import tech.dg.telravik.widget.FileDirsBottomSheetBuilder

class SignFilePreviewActivity : BaseViewBindingActivity<ActivitySignFilePreviewBinding>() {

    companion object {

        private const val TAG = "SignFilePreviewActivity"
        private const val KEY_FILE_URLS = "SignFilePreviewActivity.Project.Id"
        /**
         * Puts the URLs under KEY_FILE_URLS, which onCreate reads back to build the provider.
         */
        fun start(
            activity: Activity,
            fileUrls: ArrayList<String>
        ) {
            val intent = Intent(activity, SignFilePreviewActivity::class.java)
            intent.putStringArrayListExtra(KEY_FILE_URLS, fileUrls)
            activity.startActivity(intent)
        }
    }


    override val bindingInflater: (LayoutInflater) -> ActivitySignFilePreviewBinding get() =
        ActivitySignFilePreviewBinding::inflate

    private var mPdfView: PDFView? = null

    private var mTbsReaderView: TbsReaderView? = null

    var provider: PdfItemProvider? = null

    /**
     * Copies the given URLs, so later changes to the caller's list do not reach it; a null list
     * gives an empty provider whose position stays 0.
     */
    class PdfItemProvider(items: ArrayList<String>?) {
        private var urls = ArrayList<String>()
        private var currentPos = 0
        init {
            if (items != null) {
                for (u in items) {
                    urls.add(u)
                }
            }
        }

        fun size() = urls.size

        /**
         * Post-decrement returns the index before the move, so callers only check the sign: at 2
         * it returns 2 and the position becomes 1, while at 0 it returns -1 and nothing changes.
         */
        fun moveLeft(): Int {
            if (currentPos <= 0) {
                return -1
            }
            return currentPos--
        }

        /**
         * An out-of-range position returns -1 and keeps the current index; otherwise the new index
         * is returned.
         */
        fun move(position: Int): Int {
            if (position < 0 || position >= size()) {
                return -1
            }
            currentPos = position
            return currentPos
        }

        /**
         * With 3 URLs, position 2 gives 3 >= 3 and returns -1, while position 0 returns 0 and
         * moves to 1; an empty list always returns -1.
         */
        fun moveRight(): Int {
            if (currentPos + 1 >= size()) {
                return -1
            }
            return currentPos++
        }

        fun getCurrent(): Int {
            return currentPos
        }

        fun getCurrentItem(): String? {
            if (currentPos < 0 || currentPos >= size()) {
                return null
            }
            return urls[currentPos]
        }

        /**
         * Returns an empty string only when there are no URLs; otherwise it indexes directly,
         * relying on the move methods to keep currentPos in range.
         */
        fun getCurrentPdfUrl(): String{
            if (urls.isEmpty()) {
                return ""
            }
            return urls[currentPos]
        }
    }
    private var useQbSdk = false
    private var currentUrl = ""

    private var files: ArrayList<String> = java.util.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the URL list the start method stored; a missing list leaves files empty.
        intent.extras!!.getStringArrayList(KEY_FILE_URLS)?.apply {
            files.addAll(this)
        }
        // The provider is built from files in the same order, so a picker row index is also a
        // provider index.
        provider = PdfItemProvider(files)
        // Shows the first file right away.
        displayPdf()
        binding.flRightAction.setOnClickListener {
            // A null provider counts as -1, which shows the end-of-list toast.
            if ((provider?.moveRight() ?: -1) < 0) {
                toast("已经是最后一个啦!")
                return@setOnClickListener
            } else {
                displayPdf()
            }
        }

        binding.flLeftAction.setOnClickListener {
            if ((provider?.moveLeft() ?: -1) < 0) {
                toast("已经是第一个啦!")
            } else {
                displayPdf()
            }
        }

        binding.btnFileDir.setOnClickListener {
            // Each URL is wrapped so the bottom sheet shows the URL text as the row name.
            val items = ArrayList<Wrapper>()
            for (f in files) {
                items.add(
                    Wrapper(f)
                )
            }

            val builder = FileDirsBottomSheetBuilder(this).setOnClickItemListener(object:
                FileDirsBottomSheetBuilder.OnClickItemListener{
                override fun onClickItem(obj: Any, position: Int) {
                    // Remember the position shown before moving, so a different pick triggers a download
                    val previous = provider?.getCurrent()
                    // An out-of-range pick returns -1 and does nothing.
                    val pos = provider?.move(position) ?: -1
                    if (pos >= 0) {
                        // Picking the file already shown skips a new download.
                        if (previous != pos) {
                            download(provider?.getCurrentPdfUrl() ?: "")
                        }
                    }
                }
            })
            builder.build(items).show()
        }
    }

    private fun displayPdf() {
        // The counter is 1-based: index 0 of 3 files reads "1 / 3".
        val pos = (provider?.getCurrent() ?: 0) + 1
        binding.tvCountName.text = "$pos / ${provider?.size()}"
        download(provider?.getCurrentPdfUrl() ?: "")
    }

    /**
     * currentUrl is set before the asynchronous call, so the callbacks can tell whether a newer
     * request has replaced this one.
     */
    fun download(url: String) {
        this.currentUrl = url
        showLoading()
        DownLoadFileHelper.getInstance().downLoad(true,
            url, object: DownLoadFileHelper.OnDownLoadListener{
                override fun onFinished(file: File) {
                    // A slower download that was started earlier must not replace the file the
                    // user moved to since.
                    if (url != currentUrl) {
                        return
                    }
                    val absolutePath = file.absolutePath
                    AppLogger.i(TAG, "file :" + absolutePath)
                    hideLoading()
                    displayFileWithQbsdk(absolutePath)
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFailure() {
                    hideLoading()
                    // The retry button repeats the download for the same URL.
                    showEmpty(model = IEmptyController.Model("下载pdf失败!", btnText = "重新下载", listener = View.OnClickListener {
                            download(url)
                    }))
                    toast("下载pdf失败!")
                }
            })
    }

    private fun displayFileWithApp(absolutePath: String) {
        if (mPdfView == null) {
            if (binding.pdfContainer.childCount == 0) {
                mPdfView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_pdf_view,
                        binding.pdfContainer, false) as PDFView
                binding.pdfContainer.addView(mPdfView)
            }
        }

        mPdfView?.fromFile(File(absolutePath))
            ?.onLoad {
                //当PDF成功加载时将调用的序号
                AppLogger.i(TAG, "onLoad")
            }?.onError {
                //当PDF加载时发生错误时将调用的序号
                AppLogger.i(TAG, "onError")
            }?.load()
    }

    private fun displayFileWithQbsdk(absolutePath: String) {
        AppLogger.i(TAG, "absolutePath:$absolutePath")
        // A new reader is made for each file, so the old one is stopped and removed from the
        // container first.
        if (mTbsReaderView != null) {
            val parent = mTbsReaderView!!.parent
            if (parent == binding.pdfContainer) {
                mTbsReaderView!!.onStop()
                binding.pdfContainer.removeView(mTbsReaderView)
            }
        }
        val mContext: Context = this
        mTbsReaderView = TbsReaderView(mContext) { integer, o, o1 ->
            AppLogger.i(
                TAG,
                "onCallBackAction: $integer - $o - $o1"
            )
        }
        binding.pdfContainer.addView(mTbsReaderView)
        val pathStr = AppFilePaths.qqBrowserDirPath()
        val pathFile = File(pathStr)
        // If the temp directory cannot be created, the failure is only logged and opening goes on.
        if (!pathFile.exists()) {
            AppLogger.i(TAG, pathFile.absolutePath)
            if (!pathFile.mkdir()) {
                AppLogger.e(TAG, pathFile.absolutePath + " 创建失败!")
            }
        }

        // The type taken from the path decides whether preOpen accepts the file.
        val type: String = DownLoadFileHelper.getFileType(absolutePath)

        val ret: Boolean = mTbsReaderView?.preOpen(type, true) ?: false

        // When the TBS core must still be downloaded, that download starts and the file is not
        // opened on this call; otherwise the file opens only if preOpen returned true.
        if (TbsDownloader.needDownload(mContext, TbsDownloader.DOWNLOAD_OVERSEA_TBS)) {
            TbsDownloader.startDownload(mContext)
        } else if (ret) {
            val params = Bundle()
            params.putString("filePath", absolutePath)
            params.putString("tempPath", AppFilePaths.qqBrowserDirPath())
            mTbsReaderView?.openFile(params)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the download for currentUrl is cancelled, since it is the only one still shown.
        DownLoadFileHelper.getInstance().cancel(currentUrl)
        mTbsReaderView?.onStop()
    }

    override fun getTopBar(): TopBar {
        return titleTopBar("签字文件预览")
    }


    /**
     * Adapts a TypeFile for the bottom sheet, showing a null fileName as an empty name and
     * reporting itself as not a parent.
     */
    class ItemWrapper(var typeFile: TypeFile): FileDirsBottomSheetBuilder.FileView {
        private var selected = false
        override fun name(): String {
            return typeFile.fileName ?: ""
        }

        override fun wrapper(): Any {
            return typeFile
        }

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun isSelected(): Boolean {
            return selected
        }

        override fun isParent(): Boolean {
            return false
        }

    }

    /**
     * Adapts a URL for the bottom sheet; its selected flag is kept only here and is not linked to
     * the provider's position.
     */
    class Wrapper(var signFile: String): FileDirsBottomSheetBuilder.FileView {
        private var selected = false
        override fun name(): String {
            return signFile
        }

        override fun wrapper(): Any {
            return signFile
        }

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun isSelected(): Boolean {
            return selected
        }

        override fun isParent(): Boolean {
            return true
        }
    }
}
