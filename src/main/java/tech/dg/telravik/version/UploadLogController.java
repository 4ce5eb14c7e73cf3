/*
 * Shows a log-upload panel inside a caller-supplied ViewGroup and, on tap, zips the log directory,
 * uploads the archive and deletes the log files. One lazily created instance holds the panel's
 * views, its parent and a showing flag, so show and hide must pair: show refuses while a panel is
 * up, and hide detaches it, calls the dismiss listener and clears the flag. The upload runs in an
 * RxJava Single on the io scheduler and reports the result with a toast on the main thread,
 * closing the panel either way.
 */
package tech.dg.telravik.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ZipUtils;
import com.telravik.server.data.rx.account.AccountRepository;
import com.telravik.server.data.rx.account.UserRepository;
import com.telravik.server.data.rx.apiBean.ApiResponseBean;
import com.braneria.android.logger.AppFilePaths;
import com.braneria.android.logger.AppLogger;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import tech.dg.telravik.AppStarter;
import tech.dg.telravik.R;

public class UploadLogController {
    private static final String TAG = "UpdateController";

    /**
     * Volatile so that, with the double-checked locking below, another thread never sees a partly
     * built instance.
     */
    private static volatile UploadLogController sInstance;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The unsynchronized first check skips locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static UploadLogController getsInstance() {
        if (sInstance == null) {
            synchronized (UploadLogController.class) {
                if (sInstance == null) {
                    sInstance = new UploadLogController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only drops the reference. A panel that is still attached stays in its parent, and the next
     * getsInstance call builds a new controller with isShowing false.
     */
    public static void destroy() {
        sInstance = null;
    }

    private TextView tvDesc;
    private AnimDownloadProgressButton btnUpdate;
    private TextView btnUnUpdate;

    private ViewGroup parent;
    private boolean isShowing;
    private View contentView;

    private static final String DIR_DOWNLOAD_UPDATE = AppFilePaths.appCacheRootDirPath() + "/update/";

    private OnDismissListener onDismissListener;
    private UploadLogController() {}

    /**
     * Returns false without building views if a panel is already shown. The listener is stored
     * before that check, so a refused call still replaces the listener the current panel will
     * notify.
     */
    public boolean show(ViewGroup parent, OnDismissListener onDismissListener) {

        this.onDismissListener = onDismissListener;

        Context context = parent.getContext();
        if (isShowing) {
            return false;
        }
        this.parent = parent;


        isShowing = true;

        // Inflated with attachToRoot false, so layout params come from parent while the view is
        // attached explicitly by addView at the end.
        contentView = LayoutInflater.from(context).inflate(R.layout.upload_log_controller_view, parent, false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvDesc = contentView.findViewById(R.id.tvDesc);
        btnUpdate = contentView.findViewById(R.id.btn_update);
        btnUpdate.setCurrentText("上传日志");

        btnUnUpdate = contentView.findViewById(R.id.btn_un_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the button to its progress state and disables the cancel button while
                // the upload is in flight.
                btnUpdate.setState(AnimDownloadProgressButton.DOWNLOADING);
                btnUnUpdate.setEnabled(false);
                btnUpdate.setProgressText("上传中...", 20);
                Single.create(new SingleOnSubscribe<Object>() {
                    @Override
                    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                        // Any exception from upload, including one from the blocking network call,
                        // becomes an IOException with the fixed failure text that the error
                        // consumer toasts.
                        try {
                            upload(emitter);
                            emitter.onSuccess("");
                        } catch (Exception e) {
                            emitter.onError(new IOException("上传失败!"));
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Toast.makeText(AppStarter.instance.getApplication(), "上传成功!", Toast.LENGTH_LONG).show();
                                hide();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                Toast.makeText(AppStarter.instance.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
                                hide();
                            }
                        });
            }
        });
        btnUnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        parent.addView(contentView);
        return true;
    }

    /**
     * Blocks the calling thread, so it is meant to run on the io scheduler as in show. The archive
     * name is the user id or "guest", a dash and the current millis: user 42 at millis 1000 gives
     * "42-1000.zip" under xLogCacheZipPath.
     */
    public void upload(SingleEmitter<Object> emitter) throws IOException {
        String logDir = AppFilePaths.xLogDirPath();
        String time = String.valueOf(System.currentTimeMillis());
        String zipFileName;
        if (AccountRepository.getUser() == null) {
            zipFileName = "guest-" + time + ".zip";
        } else {
            zipFileName = AccountRepository.getUser().getId() + "-" + time + ".zip";
        }

        String zipFilePath = AppFilePaths.xLogCacheZipPath() + "/" + zipFileName;

        //压缩日志文件
        if (!ZipUtils.zipFile(logDir, zipFilePath)) {
            // Returning here skips both the upload and the deletion, so the logs stay on disk when
            // zipping fails.
            emitter.onError(new IOException("上传失败!"));
            return;
        }

        //执行网络请求 上传日志文件
        ApiResponseBean<Object> bean = UserRepository.Companion.uploadXlogFile(zipFilePath).blockingGet();

        //删除文件
        File[] files = new File(logDir).listFiles();
        // listFiles returns null when the directory is missing or unreadable. Only direct children
        // are deleted, and File.delete fails without throwing on a non-empty subdirectory.
        if (files != null) {
            for(File file :files) {
                file.delete();
            }
        }
    }



    /**
     * Reads versionCode for this app's own package and returns 0, after logging, if the package
     * manager cannot find it.
     */
    private long getVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 1).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e(getClass().getSimpleName(), e);
            return 0;
        }
        return versionCode;
    }

    public void hide() {
        // Acts only while the panel is attached to a ViewGroup, so repeated calls do nothing and
        // the listener fires at most once per shown panel.
        if (parent != null && contentView != null && contentView.getParent() instanceof ViewGroup) {
            parent.removeView(contentView);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            isShowing = false;
        }
    }


    public boolean isShowing() {
        return isShowing;
    }
}
