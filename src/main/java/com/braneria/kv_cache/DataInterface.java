package com.braneria.kv_cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DataInterface {
    private static final String KEY_DEVICE_ID = "data_interface_device_id";

    /**
     * The application context, set by init.
     */
    public static Context context;

    private DataInterface() {
    }

    public static void init(Context context) {
        DataInterface.context = context.getApplicationContext();
    }

    /**
     * A random id made on first use and kept, so it stays the same until the app data is cleared.
     */
    public static String getDeviceId() {
        String id = SpHelper.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SpHelper.saveData(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
