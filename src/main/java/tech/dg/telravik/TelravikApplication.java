/*
 * Application start-up. MultiDex is installed on old Android versions. onCreate then opens the
 * MMKV, Hawk and DataInterface stores and stops there while the stored agreement flag is still
 * true. Once the flag is false, it gives WebView a per-process data directory on Android P and
 * above and hands the rest of start-up to AppStarter. Process names come either from
 * ActivityManager or from /proc.
 */
package tech.dg.telravik;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.braneria.kv_cache.DataInterface;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class TelravikApplication extends Application {
    AppStarter appStarter;

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed only below API 21, before the base context is attached. Failures
        // are just printed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            try {
                MultiDex.install(base);
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.attachBaseContext(base);
    }

    /**
     * Matches this process's pid against the running app processes; returns null when context is
     * null or no process matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Init MMKV
        MMKV.initialize(this);
        // 初始化Hawk数据缓存库
        Hawk.init(this).build();
        DataInterface.init(this);
        // MMKV must be initialized above before defaultMMKV is read. With no stored value the
        // default true applies, so on a first run onCreate returns here and appStarter stays null.
        boolean isShowAgreement = MMKV.defaultMMKV().getBoolean("is_show_agreement", true);
        if(isShowAgreement){
            return;
        }
        // From Android P, processes of one app may not share a WebView data directory. Any process
        // other than the main one, whose name equals the package name, gets its own name as a
        // suffix, and this must happen before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            String packageName = getApplicationInfo().packageName;
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        appStarter = new AppStarter(this);
        appStarter.onCreate();
    }

    /**
     * bugly相关开始
     */
    private void initCrash() {
        // 自定义策略
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                          String errorStack) {
                // 获取自定义的crash数据
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage,
                                                           String errorStack) {
                // 获取额外的byte数据
                return super.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack);
            }

        });

        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly，第三个参数为SDK调试模式开关
        CrashReport.initCrashReport(context, context.getString(R.string.bugly_appId), isTestVersion(), strategy);

    }

    /**
     * True only when the is_test_version string resource is exactly "1".
     */
    private boolean isTestVersion() {
        return "1".equals(getResources().getString(R.string.is_test_version));
    }


    /**
     * bugly相关结束
     */

    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline. trim also strips the trailing NUL
        // characters that file uses as separators, since they are below U+0020. Any failure
        // returns null, and the reader is closed either way.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
