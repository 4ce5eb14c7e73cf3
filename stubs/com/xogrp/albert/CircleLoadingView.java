// Stand-in for circleloadingview: Android's indeterminate circular ProgressBar.
package com.xogrp.albert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleLoadingView extends ProgressBar {
    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
