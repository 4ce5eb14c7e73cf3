/*
 * Wraps one private SharedPreferences file behind a static instance. init must run before
 * getInstance, which otherwise returns null. getUserId and setUserId use the fixed userIdKey,
 * while getString and putString take any key.
 */
package app.face.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static PrefsHelper instance = null;
    public SharedPreferences prefs = null;

    public final static String USER_ID_KEY = "net.belrerix.facesdk.user_id";

    public final String prefsName = "00000000SP1";
    public final String userIdKey = "00000001";

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
    }

    public static PrefsHelper getInstance() {
        return instance;
    }

    public String getUserId() {
        return prefs.getString(userIdKey, null);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String values) {
        prefs.edit().putString(key, values).apply();
    }

    /**
     * Writes synchronously through commit, unlike putString, which writes through apply.
     */
    public void setUserId(String userId) {
        prefs.edit().putString(userIdKey, userId).commit();
    }
}
