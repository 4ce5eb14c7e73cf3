/*
 * Holds the shown month in a Calendar and the selected days in a list of formatted strings. onDraw
 * places each day of that month in a seven-column, six-row grid offset by leadingCells.
 * onTouchEvent maps a tap back to the same grid to find the day and reports it; when changing is
 * enabled, it also toggles the day's string in the list and redraws. lastMonth, nextMonth and
 * setCalendar change which month both use.
 */
package tech.dg.telravik.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month drawn as a grid of days, weeks starting on Sunday. Selected days are kept as strings
 * in getDateFormatPattern(); with setChangeDateStatus(true) a tap toggles the tapped day.
 */
public class CalendarView extends View {

    public interface OnDateChangeListener {
        void onSelectedDayChange(CalendarView calendarView, boolean isSelectedDay, int year, int month, int dayOfMonth);
    }

    public interface OnDataClickListener {
        void onDataClick(CalendarView calendarView, int year, int month, int dayOfMonth);
    }

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    /**
     * Six rows fit any month: at most six leading cells plus 31 days is 37 of 42 cells.
     */
    private static final int ROWS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.CHINA);
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private List<String> selectDate = new ArrayList<>();
    private boolean changeDateStatus;
    private OnDateChangeListener onDateChangeListener;
    private OnDataClickListener onDataClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getDateFormatPattern() {
        return DATE_FORMAT_PATTERN;
    }

    /**
     * Returns the list itself, which setSelectDate keeps as given, so taps in change mode add to
     * and remove from the caller's list.
     */
    public List<String> getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(List<String> selectDate) {
        this.selectDate = selectDate;
        invalidate();
    }

    public Calendar getCalendar() {
        // A copy, so callers can't move the shown month through it; setCalendar, by contrast,
        // keeps the very instance it is given.
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        invalidate();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Zero-based, as in Calendar.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public void lastMonth() {
        calendar.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setChangeDateStatus(boolean changeDateStatus) {
        this.changeDateStatus = changeDateStatus;
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    /**
     * Grid cells before the first day of the month.
     */
    private int leadingCells() {
        Calendar first = getCalendar();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts from Sunday = 1, so a month starting on a Wednesday (4) has 3 leading
        // cells.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The selection key of a day in the shown month, in DATE_FORMAT_PATTERN. A selected string
     * matches only in exactly this form.
     */
    private String key(int day) {
        Calendar c = getCalendar();
        c.set(Calendar.DAY_OF_MONTH, day);
        return format.format(c.getTime());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square cells by default: width 700 gives 700 / 7 * 6 = 600, unless the height spec rules
        // otherwise.
        setMeasuredDimension(width, resolveSize(width / 7 * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int lead = leadingCells();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // With 3 leading cells, day 1 is cell 3 (column 3, row 0) and day 5 is cell 7 (column
            // 0, row 1).
            int cell = lead + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            boolean selected = selectDate.contains(key(day));
            if (selected) {
                paint.setColor(Color.parseColor("#06CAFB"));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
            }
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Taking the down event makes the view receive the matching up event, which is where
            // the tap is handled.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Row times 7 plus column, the inverse of the placement in onDraw.
        int cell = (int) (event.getY() / (getHeight() / (float) ROWS)) * 7 + (int) (event.getX() / (getWidth() / 7f));
        int day = cell - leadingCells() + 1;
        // Taps on leading blanks or on cells after the last day are consumed without any callback.
        if (day < 1 || day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        if (onDataClickListener != null) {
            onDataClickListener.onDataClick(this, getYear(), getMonth(), day);
        }
        if (changeDateStatus) {
            String key = key(day);
            // remove returns true when the day was selected, so a selected day is dropped and an
            // unselected one is added.
            boolean isSelected = !selectDate.remove(key);
            if (isSelected) {
                selectDate.add(key);
            }
            invalidate();
            if (onDateChangeListener != null) {
                // The month passed on is zero-based, as getMonth returns it.
                onDateChangeListener.onSelectedDayChange(this, isSelected, getYear(), getMonth(), day);
            }
        }
        return true;
    }
}
