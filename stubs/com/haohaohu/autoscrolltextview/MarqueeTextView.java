// Stand-in for AutoScrollTextView's MarqueeTextView: a single-line TextView that marquees its text.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setSpeed(int speed) {
    }
}
