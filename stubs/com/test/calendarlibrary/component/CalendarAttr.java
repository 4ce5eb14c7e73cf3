// Stand-in for the local calendar module: layout options.
package com.test.calendarlibrary.component;

public class CalendarAttr {
    public enum CalendarType { WEEK, MONTH }

    public enum WeekArrayType { Sunday, Monday }
}
