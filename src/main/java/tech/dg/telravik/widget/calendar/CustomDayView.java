/*
 * Renders one day cell for the calendar library through IDayRenderer. refreshContent fills the
 * cell for a date, and copy makes a fresh cell from the same layout. That layout has to provide
 * the date, maker, selected_background and today_background ids.
 */
package tech.dg.telravik.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.calendarlibrary.interf.IDayRenderer;
import com.test.calendarlibrary.model.CalendarDate;

import tech.dg.telravik.R;

/**
 * A day cell of the month pager, built from the given layout: the day number, a background for
 * today and for the selected day, and a marker for days with a mark.
 */
public class CustomDayView extends RelativeLayout implements IDayRenderer {
    private final int layoutResource;
    private final TextView dateTv;
    private final View maker;
    private final View selectedBackground;
    private final View todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context);
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
        dateTv = findViewById(R.id.date);
        maker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent(CalendarDate date, boolean inShownMonth, boolean selected, String mark) {
        dateTv.setText(String.valueOf(date.getDay()));
        // Selected text shows white over the selected background. Other days of the shown month
        // are black, and days outside it are light grey.
        dateTv.setTextColor(selected ? Color.WHITE : inShownMonth ? Color.BLACK : Color.LTGRAY);
        selectedBackground.setVisibility(selected ? VISIBLE : GONE);
        // Shown only for an unselected cell whose date equals a newly built CalendarDate, so
        // selection takes precedence.
        todayBackground.setVisibility(!selected && date.equals(new CalendarDate()) ? VISIBLE : GONE);
        // Any non-null mark, even an empty one, shows the marker.
        maker.setVisibility(mark != null ? VISIBLE : GONE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(getContext(), layoutResource);
    }
}
