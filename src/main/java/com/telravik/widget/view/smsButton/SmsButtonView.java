package com.telravik.widget.view.smsButton;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 获取短信验证码的按钮: while counting down (60 s unless set) it is disabled and shows the
 * seconds left; at the end it gets its text back and is enabled again.
 */
public class SmsButtonView extends AppCompatButton implements ISmsButtonView {
    private int countTime = 60;
    private long millisUntilFinished;
    private CountDownTimer timer;
    private CharSequence idleText;

    public SmsButtonView(Context context) {
        this(context, null);
    }

    public SmsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    @Override
    public void startCountTime() {
        startCountTime(countTime * 1000L);
    }

    /**
     * Resumes a countdown with the given milliseconds left.
     */
    public void startCountTime(long millis) {
        stopCountTime();
        idleText = getText();
        millisUntilFinished = millis;
        setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                millisUntilFinished = left;
                setText(left / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                stopCountTime();
            }
        }.start();
    }

    @Override
    public void stopCountTime() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        millisUntilFinished = 0;
        setText(idleText);
        setEnabled(true);
    }

    public boolean isCountDown() {
        return timer != null;
    }

    /**
     * What is left of a running countdown, 0 when none runs.
     */
    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) startCountTime(millisUntilFinished);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
