// Stand-in for haibin CalendarView, built on Android's CalendarView: paging months selects their first day; scheme marks are not drawn.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

public class CalendarView extends android.widget.CalendarView {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnCalendarSelectListener listener;
    private final java.util.Calendar shown = java.util.Calendar.getInstance();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            shown.set(year, month, dayOfMonth);
            select(true);
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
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
        setDate(shown.getTimeInMillis(), true, true);
        Calendar calendar = new Calendar();
        calendar.setYear(shown.get(java.util.Calendar.YEAR));
        calendar.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(shown.get(java.util.Calendar.DAY_OF_MONTH));
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }
}
