// Stand-in for the local calendar module: day taps, and taps on a day of the next or previous month.
package com.test.calendarlibrary.interf;

import com.test.calendarlibrary.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
