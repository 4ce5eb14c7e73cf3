/*
 * Builds a flat list of cell strings once in the constructor, and a seven-column grid shows them,
 * with title cells spanning a whole row. onDayClick keeps the range in start and end, and every
 * rebind reads them to highlight the days from start to end inclusive.
 */
package tech.dg.telravik.widget.calendar.select;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The last twelve months up to this one, each a title and a grid of days. The first tap picks the
 * start day, the second the end day (the earlier of the two is the start); then the range is
 * reported as yyyy-MM-dd strings.
 */
public class CalendarList extends RecyclerView {

    public interface OnDateSelected {
        void selected(String startTime, String endTime);
    }

    private static final int MONTHS = 12;

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** Month titles ("yyyy年M月"), days ("yyyy-MM-dd") and blanks (""), in grid order. */
    private final List<String> cells = new ArrayList<>();
    private String start;
    private String end;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back eleven months from the first of this month, so the twelve months end with the
        // current one.
        month.add(Calendar.MONTH, 1 - MONTHS);
        for (int m = 0; m < MONTHS; m++) {
            cells.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // One blank per weekday before the first: a month starting on a Tuesday (3) gets two.
            for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                cells.add("");
            }
            Calendar day = (Calendar) month.clone();
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                cells.add(format.format(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            month.add(Calendar.MONTH, 1);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only titles contain 年. Spanning all seven columns puts each title on its own row
                // and starts the month's grid at column 0.
                return cells.get(position).contains("年") ? 7 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new DayAdapter());
        // Opens on the last cell, the end of the current month.
        scrollToPosition(cells.size() - 1);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void onDayClick(String day) {
        // A tap with no start, or after a finished range, starts a new range.
        if (start == null || end != null) {
            start = day;
            end = null;
        } else {
            end = day;
            // yyyy-MM-dd strings sort like the dates they stand for, so this compare puts the
            // earlier day first. Tapping the same day twice gives a one-day range.
            if (end.compareTo(start) < 0) {
                end = start;
                start = day;
            }
            if (onDateSelected != null) {
                onDateSelected.selected(start, end);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private class DayAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setGravity(Gravity.CENTER);
            // An empty subclass, because ViewHolder is abstract.
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            String cell = cells.get(position);
            // Only day cells contain a dash; titles and blanks get no click listener.
            boolean isDay = cell.contains("-");
            // The day of the month follows the second dash, and parsing drops the leading zero, so
            // "05" shows as 5.
            textView.setText(isDay ? String.valueOf(Integer.parseInt(cell.substring(8))) : cell);
            boolean selected = isDay && start != null && cell.compareTo(start) >= 0
                    && cell.compareTo(end == null ? start : end) <= 0;
            textView.setBackgroundColor(selected ? Color.parseColor("#06CAFB") : Color.TRANSPARENT);
            textView.setTextColor(selected ? Color.WHITE : Color.BLACK);
            textView.setOnClickListener(isDay ? v -> onDayClick(cell) : null);
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
