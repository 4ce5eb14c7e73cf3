// Stand-in for AutoScrollTextView: a TextSwitcher that steps through its texts every three seconds.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollTextView extends TextSwitcher {
    private final List<String> texts = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!texts.isEmpty()) {
                index = (index + 1) % texts.size();
                setText(texts.get(index));
                postDelayed(this, 3000);
            }
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this::makeTextView);
    }

    public MarqueeTextView makeTextView() {
        return new MarqueeTextView(getContext());
    }

    public void setTextList(List<String> list) {
        texts.clear();
        texts.addAll(list);
        index = 0;
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        postDelayed(next, 3000);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }
}
