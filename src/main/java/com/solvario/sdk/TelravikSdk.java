/*
 * A static holder for one Disposable shared by every caller. cancel disposes it and then clears
 * it, so repeated calls do nothing. OnResultListener reports either success or a message with an
 * int code.
 */
package com.solvario.sdk;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

public class TelravikSdk {
    private static Disposable disposable;

    public static void init(Activity activity, DouogonSdkConfig douogonSdkConfig, OnResultListener onResultListener) {
    }


    public static void cancel() {
        if (null != disposable) {
            disposable.dispose();
            // Clearing the reference after dispose stops a second cancel from disposing the same
            // object again.
            disposable = null;
        }
    }

    public interface OnResultListener {

        void onSuccess();

        void onFailed(String message,int e);
    }
}
