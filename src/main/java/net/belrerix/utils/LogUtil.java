/*
 * Runs logcat in child processes on a background executor, either to show the captured output in a
 * TextView or to write warnings and above to a file. The field p holds the process started for the
 * view and blocks new starts while it is set. stop shuts down the executor, destroys that process
 * and clears p. Both start methods take a new executor from ExecutorUtil if stop has shut the old
 * one down. getInstance returns one shared instance, created on first call.
 */
package net.belrerix.utils;

import app.letter.ExecutorUtil;

import android.app.Activity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;

public class LogUtil {
    public static final String TAG = "BELRERIX-DEBUG";
    public Process p;
    public ExecutorService executor = ExecutorUtil.getExecutor();

    public static LogUtil instance;

    public static LogUtil getInstance() {
        if (instance == null)
            instance = new LogUtil();
        return instance;
    }

    public synchronized void showLogcatInView(TextView view, Activity activity) {
        // Only one viewer process runs at a time; a call while p is set does nothing.
        if (p != null)
            return;
        if (executor.isShutdown())
            executor = ExecutorUtil.getExecutor();
        final Process proc;
        try {
            proc = Runtime.getRuntime().exec("logcat");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        p = proc;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Lines are joined with no separator. The view is set once, only after
                    // readLine returns null when the process's output ends, for example after stop
                    // destroys it.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    // setText must run on the UI thread, so the result is posted through the
                    // activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setText(stringBuilder.toString());
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dumpLogcatToFile(File file) {
        if (p != null)
            return;
        if (executor.isShutdown())
            executor = ExecutorUtil.getExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!file.exists())
                        return;
                    // This process is not stored in p, so isRunning and stop do not track it.
                    Runtime.getRuntime().exec("logcat *:W -f " + file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public boolean isRunning() {
        return p != null;
    }

    public synchronized void stop() {
        if (executor == null)
            return;
        executor.shutdownNow();
        if (p == null)
            return;
        p.destroy();
        p = null;
    }

    public void logInfo(String text) {
    }

    public void logDebug(String text) {
    }

    public void logWarn(String text) {
    }

    public void logError(String text) {
    }

    public void logVerbose(String text) {
    }

    public void debug(String text) {
    }

    public void e(String text) {
    }

    public void b(String text) {
    }

    public void setLogFile(File file) {
    }
}
