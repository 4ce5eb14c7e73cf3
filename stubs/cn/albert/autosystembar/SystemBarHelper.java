// Stand-in for AutoSystemBar's SystemBarHelper: sets the window's status-bar colour and font style.
package cn.albert.autosystembar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class SystemBarHelper {
    public static final int STATUS_BAR_LIGHT_FONT_STYLE = 1;
    public static final int STATUS_BAR_DARK_FONT_STYLE = 2;
    private final Activity activity;

    public SystemBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public void statusBarFontStyle(int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(style == STATUS_BAR_DARK_FONT_STYLE
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
