/*
 * Installs window-inset listeners on views that have fitsSystemWindows set, on Android 5.0 (API
 * 21) and later. Both methods replace the view's own inset handling and ask for a stable layout
 * behind the system bars. They differ only in whether the insets go on to the view's children.
 */
package tech.dg.telravik.helper;

import android.os.Build;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetUtils {

    private WindowInsetUtils(){}

    public static void transferWindowInset(View view) {
        if (Build.VERSION.SDK_INT >= 21 && ViewCompat.getFitsSystemWindows(view)) {
            ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Returning the insets untouched means the view itself applies no padding,
                    // while a parent's dispatch still passes the insets on to its children.
                    return insets;
                }
            });
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void consumeWindowInset(View view) {
        if (Build.VERSION.SDK_INT >= 21 && ViewCompat.getFitsSystemWindows(view)) {
            ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    return insets.consumeSystemWindowInsets();
                }
            });
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
