package cn.braneria.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that CommonWebActivity calls along with the others of its IWebModule, plus
 * hooks for the page's lifetime and the activity's results.
 */
public class WebViewClientAdapter extends WebViewClient {

    /** Called once the page's WebView is set up, before the first load. */
    public void attachWeb(WebView view, Activity activity) {
    }

    /** Called when the page closes. */
    public void detachWeb(WebView view, Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
