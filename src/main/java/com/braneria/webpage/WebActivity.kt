/*
 * Shows one URL in a full-screen WebView with JavaScript and DOM storage enabled, and zoom only
 * when asked for. The page's own title becomes the screen title. openWithZoom is the entry point:
 * it puts the URL and zoom flag in the intent, and onCreate reads them back.
 */
package com.braneria.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain web page, titled with the page's own title. Back steps through the page history first.
 */
class WebActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any other method can use it.
     */
    private lateinit var web: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        web = WebView(this)
        setContentView(web)
        // Without the extra, zoom stays off.
        val zoom = intent.getBooleanExtra(KEY_ZOOM, false)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.setSupportZoom(zoom)
        web.settings.builtInZoomControls = zoom
        // Pinch zoom works without the on-screen zoom buttons.
        web.settings.displayZoomControls = false
        // A plain WebViewClient keeps link navigation inside this WebView.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Fires again on each new page, so the title follows the navigation.
                setTitle(title)
            }
        }
        // Throws if the URL extra is missing; openWithZoom always puts it.
        web.loadUrl(intent.getStringExtra(KEY_URL)!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Each press steps back one page, and leaves the screen only when no history is left.
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super so the WebView's resources are released while the activity still
        // exists.
        web.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "com.braneria.webpage.url"
        private const val KEY_ZOOM = "com.braneria.webpage.zoom"

        /** Opens [url]; [zoom] allows pinch zoom. */
        fun openWithZoom(context: Context, url: String, zoom: Boolean) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_ZOOM, zoom)
            // Starting an activity from a non-Activity context needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
