/*
 * Shows one web page described by a WebConfig carried in the starting intent. onCreate reads the
 * config, builds an ArgonWebView, applies the keyboard, zoom and cache options, fetches the
 * adapter list from the static module and installs DispatchClient, which fans the WebViewClient
 * callbacks out to those adapters. It then attaches the adapters, lets subclasses adjust the view
 * in onPrepareWeb and loads the URL. The same adapter list later receives activity results and, on
 * destroy, detachWeb. sWebModule is shared by every instance and is read only inside onCreate.
 */
package cn.braneria.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import java.util.List;

/**
 * A web page with a back top bar, set up from the WebConfig in its intent (see getIntent). The
 * IWebModule's clients are asked about each page event in order.
 */
public class CommonWebActivity extends BaseActivity {
    /**
     * getIntent stores the config under this key and onCreate reads it back under it, so both must
     * use the same key.
     */
    private static final String KEY_WEB_CONFIG = "cn.braneria.web.CommonWebActivity.config";
    /**
     * The default module returns an empty list, so with no module set DispatchClient answers false
     * or null and no adapter hooks run.
     */
    private static IWebModule sWebModule = new IWebModule.Default();

    private ArgonWebView web;
    private WebConfig webConfig;
    private List<WebViewClientAdapter> adapters;

    /**
     * Only activities created after this call see the new module, because onCreate asks for the
     * adapter list once.
     */
    public static void setIWebModule(IWebModule module) {
        sWebModule = module;
    }

    /** An intent without a class; the caller sets the activity class to start. */
    public static Intent getIntent(WebConfig webConfig) {
        // The extra works because WebConfig is Serializable.
        return new Intent().putExtra(KEY_WEB_CONFIG, webConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be started with an intent from getIntent; without the extra, webConfig
        // is null and the next line throws a NullPointerException.
        webConfig = (WebConfig) getIntent().getSerializableExtra(KEY_WEB_CONFIG);
        if (webConfig.isShowKeyboard()) {
            // ADJUST_RESIZE shrinks the window so a focused input stays above the soft keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        web = new ArgonWebView(this);
        setContentView(web);
        // One flag drives both zoom support and pinch zoom, while the on-screen zoom buttons stay
        // hidden either way.
        web.getSettings().setSupportZoom(webConfig.getSupportZoom());
        web.getSettings().setBuiltInZoomControls(webConfig.getSupportZoom());
        web.getSettings().setDisplayZoomControls(false);
        if (webConfig.getClearCache()) {
            // true also deletes the cache files on disk, not just those in memory.
            web.clearCache(true);
        }
        // The configured title shows until the page reports its own; showTitle turns a null title
        // into empty text.
        showTitle(webConfig.getTitle());
        // The list is kept for the activity's lifetime, so dispatch, results and detach all reach
        // the same adapter objects.
        adapters = sWebModule.listWebViewClientAdapter();
        // Set before loadUrl so the adapters see the first page's events too.
        web.setWebViewClient(new DispatchClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // When titleRequire is false, the configured title stays even after the page
                // reports a title.
                if (webConfig.getTitleRequire()) {
                    showTitle(title);
                }
            }
        });
        // Adapters attach after the clients are installed but before onPrepareWeb and the first
        // load.
        for (WebViewClientAdapter adapter : adapters) {
            adapter.attachWeb(web, this);
        }
        onPrepareWeb(web, webConfig);
        web.loadUrl(webConfig.getUrl());
    }

    /** Called once before the first load, for subclasses to set up the WebView further. */
    protected void onPrepareWeb(ArgonWebView web, WebConfig webConfig) {
    }

    @Override
    public TopBar getTopBar() {
        // The bar starts with an empty title; showTitle fills it in.
        return leftBackTopBar("");
    }

    private void showTitle(String title) {
        SpannableString text = new SpannableString(title == null ? "" : title);
        // A null colour leaves the bar's own title colour; otherwise the span covers the whole
        // text, from 0 to its length.
        if (webConfig.getTitleColor() != null) {
            text.setSpan(new ForegroundColorSpan(webConfig.getTitleColor()), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        topBarAction.getTopBarUpdater().title(text).update();
    }

    @Override
    public void onBackPressed() {
        // Only backMode 0 with history steps back in the page; any other value, or an empty
        // history, closes the activity.
        if (webConfig.getBackMode() == 0 && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every adapter gets every result; none can consume it and stop the others.
        for (WebViewClientAdapter adapter : adapters) {
            adapter.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Adapters detach before destroy, so they still see a live WebView.
        for (WebViewClientAdapter adapter : adapters) {
            adapter.detachWeb(web, this);
        }
        web.destroy();
        super.onDestroy();
    }

    /** The first client that takes a load or answers a request wins; page events go to all. */
    private class DispatchClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The first adapter that returns true ends the loop; for example, with adapters A and
            // B, if A takes the URL then B is never asked.
            for (WebViewClientAdapter adapter : adapters) {
                if (adapter.shouldOverrideUrlLoading(view, url)) return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            for (WebViewClientAdapter adapter : adapters) {
                if (adapter.shouldOverrideUrlLoading(view, request)) return true;
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            for (WebViewClientAdapter adapter : adapters) {
                // The first non-null response is served, and later adapters are not asked.
                WebResourceResponse response = adapter.shouldInterceptRequest(view, url);
                if (response != null) return response;
            }
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            for (WebViewClientAdapter adapter : adapters) {
                WebResourceResponse response = adapter.shouldInterceptRequest(view, request);
                if (response != null) return response;
            }
            return null;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Page events go to every adapter in list order, with no early stop.
            for (WebViewClientAdapter adapter : adapters) {
                adapter.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            for (WebViewClientAdapter adapter : adapters) {
                adapter.onPageFinished(view, url);
            }
        }
    }
}
