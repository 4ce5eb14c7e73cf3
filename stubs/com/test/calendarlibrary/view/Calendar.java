// Stand-in for the local calendar module: one month page, six weeks of day cells made from the day renderer.
package com.test.calendarlibrary.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.test.calendarlibrary.component.CalendarViewAdapter;
import com.test.calendarlibrary.interf.IDayRenderer;
import com.test.calendarlibrary.model.CalendarDate;

public class Calendar extends LinearLayout {
    private final CalendarViewAdapter adapter;
    private final CalendarDate[] days = new CalendarDate[42];
    private CalendarDate seedDate;

    public Calendar(Context context, CalendarViewAdapter adapter) {
        super(context);
        this.adapter = adapter;
        setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                int index = row * 7 + col;
                View cell = (View) adapter.getDayRenderer().copy();
                cell.setOnClickListener(v -> adapter.onDayClicked(this, days[index]));
                week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed, boolean mondayFirst) {
        seedDate = seed;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(seed.getYear(), seed.getMonth() - 1, 1);
        int lead = (cal.get(java.util.Calendar.DAY_OF_WEEK) - (mondayFirst ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY) + 7) % 7;
        cal.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < days.length; i++) {
            days[i] = new CalendarDate(cal);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
    }

    public void refresh() {
        for (int i = 0; i < days.length; i++) {
            LinearLayout week = (LinearLayout) getChildAt(i / 7);
            ((IDayRenderer) week.getChildAt(i % 7)).refreshContent(days[i],
                    days[i].getMonth() == seedDate.getMonth(), days[i].equals(adapter.getSelectedDate()),
                    adapter.getMark(days[i]));
        }
    }
}
