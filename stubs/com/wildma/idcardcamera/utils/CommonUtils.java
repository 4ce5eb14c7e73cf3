// Stand-in for IDCardCamera's helpers: tablet check and a double-tap guard.
package com.wildma.idcardcamera.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

public class CommonUtils {
    private static long lastClickTime;

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
