/*
 * Shows a PDF screen whose top bar carries a fixed title, and opens it through static start
 * functions that put a URL, a title and a Boolean flag into the Intent extras.
 */
package tech.dg.telravik.ui.safe

import android.app.Activity
import android.content.Intent

import com.braneria.pdfbrowser.PDFActivity
import com.braneria.titleBuilder
import com.braneria.topnavbar.TopBar

import tech.dg.telravik.ui.attendance.AttendancePdfActivity

class PdfArcActivity : PDFActivity() {
    override fun getTopBar(): TopBar {
        return this.titleBuilder("安全交底档案")
            .build(this)
    }

    companion object {
        private const val TAG = "PDFActivity"

        private val KEY_URL = "key.url." + "PDFActivity"
        private val KEY_URL_TITLE = "key.url." + "PDFActivity" + ".title"
        private val KEY_USE_QB_SDK = "key.url." + "PDFActivity" + ".use.QbSdk"

        private var sCallback: AttendancePdfActivity.Callback? = null

        /**
         * Passing a Boolean as the fourth argument picks the private overload, so this path leaves
         * any earlier sCallback in place.
         */
        fun startByQbsdk(activity: Activity, url: String) {
            start(activity, url, "安全交底档案", true)
        }

        /**
         * Replaces sCallback every time, with null when no callback is given, then opens the
         * screen with the flag set to false.
         */
        fun start(activity: Activity, url: String, title: String, callback: AttendancePdfActivity.Callback? = null) {
            sCallback = callback
            start(activity, url, title, false)
        }

        private fun start(activity: Activity, url: String, title: String, useQbSdk: Boolean = false) {
            val intent = Intent(activity, PdfArcActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_URL_TITLE, title)
            intent.putExtra(KEY_USE_QB_SDK, useQbSdk)
            activity.startActivity(intent)
        }
    }
}
