// Stand-in for Hawk: keeps values in SharedPreferences, serialised with Gson together with their class name.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class Hawk {
    private static SharedPreferences prefs;
    private static final Gson GSON = new Gson();

    private Hawk() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        // Stored unencrypted, unlike Hawk. Only the outer class name is recorded, so objects
        // inside a list come back as Gson's default maps.
        return prefs.edit().putString(key, value.getClass().getName() + "@" + GSON.toJson(value)).commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        int at = stored.indexOf('@');
        try {
            return (T) GSON.fromJson(stored.substring(at + 1), Class.forName(stored.substring(0, at)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public void build() {
            prefs = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
        }
    }
}
