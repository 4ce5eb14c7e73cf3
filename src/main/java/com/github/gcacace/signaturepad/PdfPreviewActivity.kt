/*
 * Shows a sequence of documents, one PDFFragment per url, in a pager that only the Next button can
 * advance. start stores the caller's Callback statically and launches the activity. The button
 * stays hidden until the page on screen has reported a successful DownEvent. Clicking past the
 * last page, or the top-bar skip item, finishes the activity and calls onAccept.
 */
package com.github.gcacace.signaturepad

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.github.gcacace.signaturepad.databinding.ActivityPdfPreviewPBinding
import com.braneria.base.BaseViewBindingActivity
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfPreviewActivity : BaseViewBindingActivity<ActivityPdfPreviewPBinding>() {

    override fun getTopBar(): TopBar = TopBar.Builder()
        .title("预览签字档案")
        .right(
            TopBarItem.Builder()
                .listener {
                    // finish runs before onAccept, but sCallback is cleared only in the later
                    // onDestroy, so the callback is still set here.
                    finish()

                    sCallback?.onAccept()
                }
                .textColor(Color.parseColor("#FF06CAFB"))
                .text("跳过")
                .build(this, 0)
        )
        .build(this)

    override val bindingInflater: (LayoutInflater) -> ActivityPdfPreviewPBinding get() =
        ActivityPdfPreviewPBinding::inflate


    companion object {

        private const val KEY_PROJECT_ID = "KEY_PROJECT_ID"

        /**
         * Static, set by start(). It is cleared when the activity finishes for good.
         */
        private var sCallback: Callback? = null

        @JvmStatic
        fun start(context : Context, files : ArrayList<String>, callback: Callback) {
            // Replaces any callback left over from an earlier start.
            sCallback = callback
            val intent = Intent(context, PdfPreviewActivity::class.java)
            // NEW_TASK allows callers to launch from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putStringArrayListExtra(KEY_PROJECT_ID, files)
            context.startActivity(intent)
        }

    }

    /**
     * Holds the page count and the index of the page on screen, both used by onNextClicked.
     */
    private var size = 0
    private var current = 0

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cleared only on a real finish, so recreation after a configuration change keeps the
        // callback.
        if (isFinishing) {
            sCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy, so DownEvents arrive for the activity's whole
        // life.
        EventBus.getDefault().register(this)

        val files = intent!!.extras!!.getStringArrayList(KEY_PROJECT_ID)
        // With no callback set, the activity finishes at once, though the setup below still runs
        // during this call.
        if (sCallback == null) {
            finish()
        }

        binding.btnNext.visibility = View.GONE
        binding.btnNext.setOnClickListener { onNextClicked() }
        val adapter = AFragmentPagerAdapter<PDFFragment>(supportFragmentManager)
        // Swiping is turned off, so pages change only through onNextClicked.
        binding.vp.setPagingEnabled(false)
        binding.vp.adapter = adapter
        val fragments = ArrayList<PDFFragment>()
        // setData runs on each pass with the growing list. By the end, size equals the number of
        // urls, and the button shows as soon as one url exists until showNextForCurrentPage hides
        // it.
        files?.forEach {
            fragments.add(PDFFragment.newInstance(it ?: ""))
            size = fragments.size
            if (size > 0) {
                binding.btnNext.visibility = View.VISIBLE
            }
            adapter.setData(fragments)
        }
    }

    private fun onNextClicked() {
        // Example with size 3: the first click moves current from 0 to 1 and sets the text to
        // "下一个", and the second moves it from 1 to 2 and sets "完成". The third click sees 2 >= 2
        // and finishes.
        if (current >= size - 1) {
            finish()
            sCallback?.onAccept()
        } else {
            current = binding.vp.currentItem + 1
            binding.vp.currentItem = current
            if (size != -1 && current >= size - 1) {
                binding.btnNext.text = "完成"
            } else {
                binding.btnNext.text = "下一个"
            }
            showNextForCurrentPage()
        }
    }

    /** Each page's download outcome, by url, kept for pages the pager loads off screen. */
    private val downloaded = HashMap<String?, Boolean>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isSuccess(event: DownEvent) {
        // A failure is stored as false, which keeps the button hidden for that page. Events for
        // other pages are kept until the user reaches them.
        downloaded[event.url] = event.isSuccess
        showNextForCurrentPage()
    }

    /** The button shows only once the page on screen has downloaded. */
    private fun showNextForCurrentPage() {
        // Reads the url back from the intent at index current, which is the same url that fragment
        // received.
        val url = intent.getStringArrayListExtra(KEY_PROJECT_ID)?.getOrNull(current) ?: ""
        if (downloaded[url] == true) {
            binding.btnNext.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.GONE
        }
    }

    interface Callback {
        fun onAccept()
    }
}
