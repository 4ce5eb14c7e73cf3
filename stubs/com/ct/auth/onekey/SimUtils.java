// Stand-in for the one-key login SDK's SIM and device description, read from TelephonyManager and Build.
package com.ct.auth.onekey;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SimUtils {
    public static String getSimInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return "simState=" + tm.getSimState() + ";operator=" + tm.getSimOperator();
    }

    public static String getDeviceInfo(Context context) {
        return "brand=" + Build.BRAND + ";model=" + Build.MODEL + ";sdk=" + Build.VERSION.SDK_INT;
    }
}
