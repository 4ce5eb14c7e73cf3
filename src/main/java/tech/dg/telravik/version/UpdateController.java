/*
 * Keeps one update prompt at a time as a shared singleton. show compares the server's version code
 * with the installed one, inflates the prompt, wires its buttons and adds it to the given parent,
 * remembering that parent, the view and the dismiss listener. hide later uses those to remove the
 * view, notify the listener and clear isShowing. While a prompt is up, further show calls return
 * false, so hide has to run before another prompt can appear.
 */
package tech.dg.telravik.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braneria.android.logger.AppLogger;
import com.telravik.server.data.rx.video.Android;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import tech.dg.telravik.databinding.UpdateViewBinding;

/**
 * The update prompt laid over a window. It shows only when the server's version is newer than the
 * installed one; "update" downloads the APK in UpdateService. A forced update can't be dismissed.
 */
public class UpdateController {
    private static final String TAG = "UpdateController";

    /**
     * Volatile so the double-checked lock in getsInstance never hands out a half-built instance.
     */
    private static volatile UpdateController sInstance;

    public interface OnDismissListener {
        void onDismiss();
    }

    public static UpdateController getsInstance() {
        if (sInstance == null) {
            synchronized (UpdateController.class) {
                if (sInstance == null) {
                    sInstance = new UpdateController();
                }
            }
        }
        return sInstance;
    }

    private ViewGroup parent;
    private View contentView;
    private boolean isShowing;
    private OnDismissListener onDismissListener;

    private UpdateController() {}

    /**
     * Returns false, showing nothing, when a prompt is already up or there is nothing newer.
     */
    public boolean show(ViewGroup parent, Android data, OnDismissListener onDismissListener) {
        Context context = parent.getContext();
        // For example, server code 12 against installed 12 gives false; 13 against 12 shows the
        // prompt.
        if (isShowing || data.getVersionCode() <= getVersionCode(context)) {
            return false;
        }
        this.parent = parent;
        this.onDismissListener = onDismissListener;
        isShowing = true;

        UpdateViewBinding binding = UpdateViewBinding.inflate(LayoutInflater.from(context), parent, false);
        contentView = binding.getRoot();
        binding.tvDesc.setText(data.getContent());
        boolean force = data.getForceUpdate() == 1;
        binding.btnClose.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.btnUnUpdate.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.btnClose.setOnClickListener(v -> hide());
        binding.btnUnUpdate.setOnClickListener(v -> hide());
        binding.btnUpdate.setCurrentText("立即更新");
        binding.btnUpdate.setOnClickListener(v -> {
            // The APK is named from the server version, so code 13 gives telravik_13.apk. In a
            // forced update no close control is visible, so the prompt stays and the button turns
            // into a download indicator.
            UpdateService.startUpdateService(context, data.getUrl(), "telravik_" + data.getVersionCode() + ".apk");
            if (force) {
                binding.btnUpdate.setState(AnimDownloadProgressButton.DOWNLOADING);
                binding.btnUpdate.setCurrentText("下载中...");
            } else {
                hide();
            }
        });
        parent.addView(contentView);
        return true;
    }

    private long getVersionCode(Context context) {
        try {
            // On a missing package the installed code counts as 0, so any positive server code is
            // treated as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e(TAG, e);
            return 0;
        }
    }

    public void hide() {
        // Once the view has been removed its parent is null, so repeated hide calls do nothing and
        // the listener runs once per shown prompt.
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
