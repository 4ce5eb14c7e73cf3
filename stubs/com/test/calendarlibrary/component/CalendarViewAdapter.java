// Stand-in for the local calendar module: pages months around today for MonthPager, reusing three Calendar pages.
package com.test.calendarlibrary.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.test.calendarlibrary.interf.IDayRenderer;
import com.test.calendarlibrary.interf.OnSelectDateListener;
import com.test.calendarlibrary.model.CalendarDate;
import com.test.calendarlibrary.view.Calendar;
import com.test.calendarlibrary.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final OnSelectDateListener onSelectDateListener;
    private final boolean mondayFirst;
    private final IDayRenderer dayRenderer;
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate selectedDate = new CalendarDate();

    /**
     * calendarType is ignored and each page always shows a full month, where ldf-calendar can also
     * lay out a single week.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        this.mondayFirst = weekArrayType == CalendarAttr.WeekArrayType.Monday;
        this.dayRenderer = dayRenderer;
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, this));
        }
    }

    /**
     * The listener is dropped and this stub never switches between week and month, so no type
     * change is ever reported; ldf-calendar keeps it and calls it on each switch.
     */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
    }

    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        refreshPages();
    }

    private void refreshPages() {
        for (Calendar page : pagers) {
            if (page.getSeedDate() != null) {
                page.refresh();
            }
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public IDayRenderer getDayRenderer() {
        return dayRenderer;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public String getMark(CalendarDate date) {
        return markData.get(date.toString());
    }

    public void onDayClicked(Calendar page, CalendarDate date) {
        selectedDate = date;
        refreshPages();
        CalendarDate seed = page.getSeedDate();
        int offset = (date.getYear() - seed.getYear()) * 12 + date.getMonth() - seed.getMonth();
        if (offset == 0) {
            onSelectDateListener.onSelectDate(date);
        } else {
            onSelectDateListener.onSelectOtherMonth(offset);
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar page = pagers.get(position % pagers.size());
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        month.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        page.showMonth(new CalendarDate(month), mondayFirst);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The three pages stay attached; instantiateItem moves a page to its new month.
    }
}
