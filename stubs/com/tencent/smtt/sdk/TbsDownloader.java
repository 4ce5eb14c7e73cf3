// Stand-in for Tencent X5 (TBS) core downloads: no core is offered, so none is needed or fetched.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    public static boolean DOWNLOAD_OVERSEA_TBS = false;

    public static boolean needDownload(Context context, boolean isOversea) {
        return false;
    }

    public static void startDownload(Context context) {
    }
}
