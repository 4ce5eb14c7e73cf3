// Stand-in for the Bugly copy bundled in a vendor SDK (idasc): user data is kept in memory, exceptions go to the log.
package com.tencent.bugly.idasc.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static final Map<String, String> USER_DATA = new HashMap<>();

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "init " + appId);
    }

    public static void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception, user data " + USER_DATA, throwable);
    }
}
