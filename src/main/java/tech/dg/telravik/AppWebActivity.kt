/*
 * Web page screen built on CommonWebActivity: the companion installs a shared web module and
 * starts the screen from an Activity or a Fragment with a WebConfig. When the base class hands
 * over its web view in onPrepareWeb, the activity keeps it in the web field, adjusts its settings
 * and registers JsBridge under the name android. Page script can then switch to the task tab of
 * MainActivity. onDestroy removes that bridge again. The module's client adapter logs requests and
 * cancels loading of any non-empty URL that does not start with http.
 */
package tech.dg.telravik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.Fragment

import cn.braneria.web.ArgonWebView
import cn.braneria.web.CommonWebActivity
import cn.braneria.web.IWebModule
import cn.braneria.web.WebConfig
import cn.braneria.web.WebViewClientAdapter

import com.braneria.SystemBarConfig
import com.braneria.android.logger.AppLogger

import tech.dg.telravik.ui.main.MainActivity

class AppWebActivity : CommonWebActivity() {
    companion object {
        /**
         * This runs when the class is first loaded, so the module is set before any start call
         * below builds an intent.
         */
        init {
            CommonWebActivity.setIWebModule(AppWebModule())
        }
        /**
         * Wraps the URL in a WebConfig with titleRequire set and passes it to the overload below.
         */
        fun start(activity: Activity, url: String) {
            start(activity, WebConfig(titleRequire = true, url = url))
        }
        /**
         * getIntent fills the intent from the config, and setClass points it at this activity
         * class.
         */
        fun start(activity: Activity, webConfig: WebConfig) {
            val intent = getIntent(webConfig)
            intent.setClass(activity, AppWebActivity::class.java)
            activity.startActivity(intent)
        }
        fun start(fragment: Fragment, url: String) {
            start(fragment, WebConfig(titleRequire = true, url = url))
        }
        fun start(fragment: Fragment, webConfig: WebConfig) {
            val intent = getIntent(webConfig)
            intent.setClass(fragment.context!!, AppWebActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    override fun createSystemBarConfig(): SystemBarConfig {
        return SystemBarConfig.Builder()
            .setStatusBarColor(Color.WHITE)
            .setNavigationBarStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .setStatusBarFontStyle(SystemBarConfig.SystemBarFontStyle.DARK)
            .build()
    }

    /**
     * Matches the current pid against the running app processes; it returns null for a null
     * context or when no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    override fun onPrepareWeb(web: ArgonWebView?, webConfig: WebConfig) {
        this.web = web
        // From Android P a WebView data directory cannot be shared between processes. So any
        // process whose name differs from the package name gets its own directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            if (application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        // Appends " -- Android" to the user agent the web view already reports.
        web?.settings?.userAgentString = web?.settings?.userAgentString + " -- Android"
        // Every load goes to the network and bypasses the HTTP cache.
        web?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Some older system WebViews register these three names on their own. Removing them leaves
        // android, added next, as the bridge page script can call.
        web?.removeJavascriptInterface("searchBoxJavaBridge_")
        web?.removeJavascriptInterface("accessibility")
        web?.removeJavascriptInterface("accessibilityTraversal")
        web?.addJavascriptInterface(JsBridge(this), "android")
        this.web?.settings?.builtInZoomControls = false
    }

    /**
     * The bridge is removed before the base class tears the screen down, so page script can no
     * longer reach this activity.
     */
    override fun onDestroy() {
        web?.removeJavascriptInterface("android")
        super.onDestroy()
    }

    /**
     * Stays null until onPrepareWeb assigns it; onDestroy reads it.
     */
    private var web: ArgonWebView? = null

    class JsBridge(var activity:AppWebActivity){
        @JavascriptInterface
        fun toDoTask() {
            MainActivity.startWithMoveToTaskTab(activity)
        }
    }

    /**
     * The companion sets this module once, so every AppWebActivity uses the same instance and its
     * single client adapter.
     */
    class AppWebModule : IWebModule.Default() {
        override fun listWebViewClientAdapter(): MutableList<WebViewClientAdapter> {
            return arrayListOf(
                object : WebViewClientAdapter() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        AppLogger.i("shouldOverrideUrlLoading - request:",request)
                        // Returning true cancels the load, so a link such as tel:123 is dropped.
                        // Both http and https URLs start with http and fall through to default
                        // handling, as do empty URLs.
                        if (request != null && request.url != null && !TextUtils.isEmpty(request.url.toString()) && !request.url.toString().startsWith("http")) {
                            // 自动处理
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        AppLogger.i("shouldOverrideUrlLoading",url)
                        // This older string overload applies the same rule, and a null or empty
                        // URL goes to the default.
                        if (!TextUtils.isEmpty(url) && !url!!.startsWith("http")) {
                            // 自动处理
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        url: String?
                    ): WebResourceResponse? {
                        AppLogger.i("shouldInterceptRequest",url)
                        return super.shouldInterceptRequest(view, url)
                    }

                    // Logs the URL, the method, and each header key and value; the response is
                    // left to the default, so no request is changed.
                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): WebResourceResponse? {
                        AppLogger.i("shouldInterceptRequest",request?.url)
                        AppLogger.i("shouldInterceptRequest",request?.method)
                        request?.requestHeaders?.entries?.forEach {
                            AppLogger.i("shouldInterceptRequest",it.key)
                            AppLogger.i("shouldInterceptRequest",it.value)
                        }
                        return super.shouldInterceptRequest(view, request)
                    }
                }
            )
        }
    }
}
