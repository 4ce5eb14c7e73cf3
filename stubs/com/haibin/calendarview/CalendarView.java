// Stand-in for haibin CalendarView: the shown month as a grid of days (Sunday first), a marked day showing its
// scheme text on its scheme colour; tapping a day selects it, paging months selects their first day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends GridLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called here, as this stub has no date range; haibin CalendarView calls it for a
         * tapped day outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener listener;
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Map<String, Calendar> schemes = new HashMap<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks keyed by the day's toString() (yyyyMMdd), as the caller builds them. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        showMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void scrollToPre() {
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        shown.add(java.util.Calendar.MONTH, -1);
        select(false);
    }

    public void scrollToNext() {
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        shown.add(java.util.Calendar.MONTH, 1);
        select(false);
    }

    public void scrollToCurrent() {
        shown.setTimeInMillis(System.currentTimeMillis());
        select(false);
    }

    private void select(boolean isClick) {
        showMonth();
        if (listener != null) {
            listener.onCalendarSelect(day(shown.get(java.util.Calendar.DAY_OF_MONTH)), isClick);
        }
    }

    private Calendar day(int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(shown.get(java.util.Calendar.YEAR));
        calendar.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(dayOfMonth);
        return calendar;
    }

    private void showMonth() {
        removeAllViews();
        for (String name : WEEK) {
            addCell(name);
        }
        java.util.Calendar first = (java.util.Calendar) shown.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            addCell("");
        }
        for (int d = 1; d <= shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar scheme = schemes.get(day(d).toString());
            TextView cell = addCell(scheme == null ? String.valueOf(d) : d + "\n" + scheme.getScheme().trim());
            if (scheme != null) {
                cell.setBackgroundColor(scheme.getSchemeColor());
                cell.setTextColor(Color.WHITE);
            }
            if (d == shown.get(java.util.Calendar.DAY_OF_MONTH)) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            int dayOfMonth = d;
            cell.setOnClickListener(v -> {
                shown.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
                select(true);
            });
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(1, 1, 1, 1);
        addView(cell, params);
        return cell;
    }
}
