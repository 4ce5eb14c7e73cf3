// Stand-in for Tencent Bugly crash reporting: nothing is uploaded; caught exceptions go to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initCrashReport(context, appId, isDebug, new UserStrategy(context));
    }

    /**
     * Only logs in this stub; Bugly installs its crash handler and uploads reports here.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i("CrashReport", "init " + appId + " channel " + strategy.appChannel);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception of user " + userId, throwable);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        String appChannel;

        public UserStrategy(Context context) {
        }

        /**
         * Ignored here, so this callback never runs; Bugly calls it while handling a crash.
         */
        public void setCrashHandleCallback(CrashHandleCallback callback) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }

    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                   String errorMessage, String errorStack) {
            return null;
        }

        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                                     String errorMessage, String errorStack) {
            return null;
        }
    }
}
