// Stand-in for the one-key login SDK's network helper, answered by ConnectivityManager and TelephonyManager.
package com.ct.auth.onekey;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public static boolean isMobileDataAvailable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY && info != null && info.isConnected();
    }

    public static String getNetworkState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "未插卡";
        }
        return isMobileDataAvailable(context) ? "插卡且开启数据开关" : "插卡但未开启数据开关";
    }
}
