// Stand-in for the one-key login SDK's string helpers.
package com.ct.auth.onekey;

import android.util.Log;

import org.json.JSONObject;

public class StringUtils2 {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    public static String exceptionToString(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
