/*
 * Every value lives under a String key in one private preferences file, reached through
 * DataInterface's context, so DataInterface.init must run before any call here. Typed getters
 * parse the stored text and fall back to a default when the key is missing or the text does not
 * parse.
 */
package com.braneria.kv_cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.braneria.util.GsonHelper;

import java.lang.reflect.Type;

/**
 * Keeps values in SharedPreferences as text: a String as it is, anything else as JSON, so a number
 * saved once can be read back with getString, getInt or getDouble.
 */
public final class SpHelper {
    private static final String PREFS_NAME = "sp_helper";

    private SpHelper() {
    }

    private static SharedPreferences prefs() {
        return DataInterface.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void saveData(String key, Object value) {
        // Strings skip JSON, so getString returns them exactly as saved.
        String text = value == null || value instanceof String ? (String) value : GsonHelper.toJson(value);
        prefs().edit().putString(key, text).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        try {
            // The default goes in as text, so a missing key parses back to defValue; stored text
            // such as 1.5 or abc throws and also yields defValue.
            return Integer.parseInt(prefs().getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String text = prefs().getString(key, null);
        // Only the text true, in any letter case, gives true; any other stored text gives false,
        // not defValue.
        return text == null ? defValue : Boolean.parseBoolean(text);
    }

    public static double getDouble(String key) {
        try {
            return Double.parseDouble(prefs().getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(String key, Class<T> clazz) {
        String text = prefs().getString(key, null);
        // String is returned as stored, matching how saveData keeps strings unparsed; a missing
        // key gives null for any class.
        if (text == null || clazz == String.class) {
            return (T) text;
        }
        return GsonHelper.fromJson(text, clazz);
    }

    public static <T> T getData(String key, Type type) {
        String text = prefs().getString(key, null);
        return text == null ? null : GsonHelper.<T>fromJson(text, type);
    }
}
