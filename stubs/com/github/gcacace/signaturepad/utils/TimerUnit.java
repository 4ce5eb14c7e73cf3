// Stand-in for the verification-code countdown helper: the view shows the seconds left for 60 s, then its own text again.
package com.github.gcacace.signaturepad.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUnit {
    private final TextView view;
    private final CharSequence text;
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            view.setText((millisUntilFinished + 999) / 1000 + "s");
        }

        @Override
        public void onFinish() {
            view.setText(text);
        }
    };

    public TimerUnit(TextView view) {
        this.view = view;
        this.text = view.getText();
    }

    public void startTime() {
        timer.cancel();
        timer.start();
    }
}
