// Stand-in for the local calendar module: a day cell, implemented by a View; copy() makes one cell per day.
package com.test.calendarlibrary.interf;

import com.test.calendarlibrary.model.CalendarDate;

public interface IDayRenderer {
    void refreshContent(CalendarDate date, boolean inShownMonth, boolean selected, String mark);

    IDayRenderer copy();
}
