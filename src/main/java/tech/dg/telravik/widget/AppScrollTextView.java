/*
 * Extends a scrolling text widget so its scrolling follows the view's window attachment: it starts
 * when the view is attached or when a new text list arrives while attached, and stops when the
 * view is detached. Each line of text is shown in a marquee text view built by makeTextView with a
 * fixed speed, color and size.
 */
package tech.dg.telravik.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.haohaohu.autoscrolltextview.AutoScrollTextView;
import com.haohaohu.autoscrolltextview.MarqueeTextView;

import java.util.List;

public class AppScrollTextView extends AutoScrollTextView {
    private MarqueeTextView marqueeTextView;
    public AppScrollTextView(Context context) {
        super(context);
    }

    public AppScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void setTextList(List<String> list) {
        super.setTextList(list);
        // isAttachedToWindow exists only from API 19, so older devices start scrolling on every
        // new list, attached or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isAttachedToWindow()) {
                startAutoScroll();
            }
        } else {
            startAutoScroll();
        }
    }

    @Override
    public MarqueeTextView makeTextView() {
        // Each call builds a new view, and the field keeps only the most recent one.
        marqueeTextView = new MarqueeTextView(getContext());
        marqueeTextView.setSpeed(15);
        marqueeTextView.setTextColor(Color.parseColor("#FF141414"));
        marqueeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return marqueeTextView;
    }
}
