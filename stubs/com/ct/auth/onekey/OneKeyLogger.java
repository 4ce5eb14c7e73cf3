// Stand-in for the one-key login SDK's switchable logger.
package com.ct.auth.onekey;

import android.util.Log;

public class OneKeyLogger {
    private static boolean enabled;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
