/*
 * Builds a four-column number pad and reports each tap as that key's text. setKeys creates one
 * TextView per key in row order, and the constructor calls it once unshuffled. Each key's click
 * handler reads the shared listener field at tap time, so a listener set after setKeys still gets
 * taps.
 */
package tech.dg.telravik.widget.keyborad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A number pad: digits, ".", delete, cancel and OK keys in four columns. Each tap reports its key
 * text ("1", ".", DELETE, CANCEL, OK).
 */
public class OfoKeyboardView extends GridLayout {
    public static final String DELETE = "删除";
    public static final String CANCEL = "取消";
    public static final String OK = "确定";

    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }

    private OnKeyClickListener onKeyClickListener;

    public OfoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        setKeys(false);
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    /**
     * Lays out the keys, the digits in random order when random is set.
     */
    public void setKeys(boolean random) {
        List<String> digits = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"));
        if (random) {
            Collections.shuffle(digits);
        }
        // Rows fill four at a time: three digits plus DELETE, three plus CANCEL, three plus OK,
        // then "." and the tenth digit. Unshuffled that gives 1 2 3 DELETE / 4 5 6 CANCEL / 7 8 9
        // OK / . 0.
        List<String> keys = new ArrayList<>(digits.subList(0, 3));
        keys.add(DELETE);
        keys.addAll(digits.subList(3, 6));
        keys.add(CANCEL);
        keys.addAll(digits.subList(6, 9));
        keys.add(OK);
        keys.add(".");
        keys.add(digits.get(9));
        // Calling setKeys again, for example to reshuffle, replaces the 14 keys instead of adding
        // 14 more.
        removeAllViews();
        // 16dp in pixels; at density 2 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (String key : keys) {
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setPadding(0, padding, 0, padding);
            keyView.setBackgroundColor(Color.WHITE);
            keyView.setOnClickListener(v -> {
                if (onKeyClickListener != null) {
                    onKeyClickListener.onKeyClick(key);
                }
            });
            // A width of 0 with column weight 1 shares the width equally among the four columns.
            // The 1px margins let the grey background show through as grid lines.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(1, 1, 1, 1);
            addView(keyView, params);
        }
    }
}
