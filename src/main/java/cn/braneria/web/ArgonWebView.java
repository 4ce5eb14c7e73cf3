package cn.braneria.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of CommonWebActivity: JavaScript and DOM storage on, as the app's pages need them.
 */
public class ArgonWebView extends WebView {

    public ArgonWebView(Context context) {
        this(context, null);
    }

    public ArgonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
