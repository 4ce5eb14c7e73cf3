// Stand-in for Android-PickerView's time picker: Android's date picker dialog, then its time picker dialog when hours or minutes are asked for.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, dayOfMonth) -> {
            date.set(year, month, dayOfMonth);
            // Seconds (type[5]) are never asked for and the view passed on is always null, while
            // the library's wheel picker can show a seconds column.
            if (options.type[3] || options.type[4]) {
                TimePickerDialog timeDialog = new TimePickerDialog(options.context, (v, hourOfDay, minute) -> {
                    date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    date.set(Calendar.MINUTE, minute);
                    options.listener.onTimeSelect(date.getTime(), null);
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), DateFormat.is24HourFormat(options.context));
                timeDialog.setCanceledOnTouchOutside(options.cancelable);
                timeDialog.show();
            } else {
                options.listener.onTimeSelect(date.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }
}
