// Stand-in for iFlytek's dictation dialog: there is no speech service here, so showing it reports an error.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError(20001, "speech service is not available"));
        }
    }

    public void dismiss() {
    }
}
