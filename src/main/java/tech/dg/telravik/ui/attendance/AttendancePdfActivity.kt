/*
 * Shows a PDF in the PDFActivity base screen, with an extra button added on top of its root view.
 * The button runs the callback stored by start and then closes the screen. The back key is
 * ignored, so the screen is left only through that button or the close icon in the top bar, which
 * first stores false under IS_JUMP_AUTH.
 */
package tech.dg.telravik.ui.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.braneria.kv_cache.SpHelper
import com.braneria.pdfbrowser.PDFActivity
import com.braneria.topnavbar.TopBar
import com.braneria.topnavbar.TopBarItem

import tech.dg.telravik.R

class AttendancePdfActivity  : PDFActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.button_realname_start, binding.root, false)
        binding.root.addView(view)
        view.setOnClickListener {
            sCallback?.onCall()
            finish()
        }
    }

    /**
     * Empty override with no super call, so nothing is written to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun getTopBar(): TopBar {
        val leftIconItem = TopBarItem.Builder().listener {
            SpHelper.saveData("IS_JUMP_AUTH", false)
            finish()
        }.textColor(ContextCompat.getColor(this, android.R.color.black)).icon(R.drawable.ic_baseline_close_24)
            .build(this,0)
        return TopBar.Builder().left(leftIconItem).title("").build(this)
    }

    override fun onBackPressed() {

    }

    interface Callback {
        fun onCall()
    }

    companion object {
        private const val TAG = "PDFActivity"
        private const val KEY_URL = "key.url.$TAG"
        private const val KEY_URL_TITLE = "key.url.$TAG.title"
        private const val KEY_USE_QB_SDK = "key.url.$TAG.use.QbSdk"
        /**
         * Static, so the callback set by the latest public start call is shared by every instance
         * and stays until the next start call replaces it; passing null clears it.
         */
        private var sCallback: Callback? = null

        private fun startByQbsdk(activity: Activity, url: String) {
            start(activity, url, "", true)
        }

        fun start(activity: Activity, url: String, title: String, callback: Callback? = null) {
            sCallback = callback
            start(activity, url, title, false)
        }

        private fun start(activity: Activity, url: String, title: String, useQbSdk: Boolean) {
            val intent = Intent(activity, AttendancePdfActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_URL_TITLE, title)
            intent.putExtra(KEY_USE_QB_SDK, useQbSdk)
            activity.startActivity(intent)
        }
    }
}
