// Stand-in for the bundled Bugly log (idasc): writes to the Android log.
package com.tencent.bugly.idasc.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
