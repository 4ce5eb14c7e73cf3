/*
 * Shows a bottom popup where the user picks several days on a month calendar and returns them.
 * initPopupContent binds the views, preselects today on the CalendarView and registers a listener.
 * The listener keeps selectDateList (yyyy-MM-dd strings of the days the user toggled) in step and
 * refreshes the "已选N天" counter. The arrow buttons page through months and refresh the year and
 * month headers through setCurDate. Confirm needs a non-empty selectDateList, then passes the
 * view's selection and the counter text to the listener given to setOnClickListener. Cancel clears
 * both lists.
 */
package tech.dg.telravik.widget.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tech.dg.telravik.R;

/**
 * 需求 日历
 */
public class CalendarDialog extends BottomPopupView {

    private TextView tvMonth;
    private TextView tvYear;
    private CalendarView mCalendarView;
    private ImageView last;
    private ImageView next;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tvSelect;
    /**
     * Holds only the days the user toggled, not the preselected today, so it alone decides whether
     * confirm may proceed.
     */
    List<String> selectDateList = new ArrayList<>();
    OnClickListener onClickListener;

    public CalendarDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvMonth = findViewById(R.id.tvMonth);
        tvYear = findViewById(R.id.tvYear);
        mCalendarView = findViewById(R.id.calendarView);
        last = findViewById(R.id.mImgLeft);
        next = findViewById(R.id.mImgRight);
        tv_cancel = findViewById(R.id.tv_cancel);
        tvSelect = findViewById(R.id.tvSelect);
        tv_confirm = findViewById(R.id.tv_confirm);

        // Today is preselected on the view, which is why the counter starts at 1.
        mCalendarView.setSelectDate(initData());
        Calendar calendar = mCalendarView.getCalendar();
        calendar.add(Calendar.MONTH, 0);
        mCalendarView.setCalendar(calendar);
        tvSelect.setText("已选" + 1 + "天");

        mCalendarView.setTypeface(Typeface.SERIF);
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, boolean isSelectedDay, int year, int month, int dayOfMonth) {
                String m;
                // Pads both parts to two digits so the strings match on removal; a zero-based
                // month of 2 and day 5 give "-03-05".
                if (month + 1 < 10) {
                    m = "0" + (month + 1);
                } else {
                    m = "" + (month + 1);
                }
                String d;
                if (dayOfMonth < 10) {
                    d = "0" + (dayOfMonth);
                } else {
                    d = "" + (dayOfMonth);
                }
                if (isSelectedDay) {
                    selectDateList.add(year + "-" + m + "-" + d);
                } else {
                    // Removes the first equal string; a day that was never added, such as the
                    // preselected today, leaves the list unchanged.
                    selectDateList.remove(year + "-" + m + "-" + d);
                }
                // The ternary only gives 0 when the view's list is empty, so the label shows that
                // list's size, today included.
                tvSelect.setText("已选" + (mCalendarView.getSelectDate().size() - 1 < 0 ? 0 : mCalendarView.getSelectDate().size()) + "天");
            }
        });
        mCalendarView.setChangeDateStatus(true);
        mCalendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(CalendarView mCalendarView, int year, int month, int dayOfMonth) {
            }
        });
        mCalendarView.setClickable(true);
        setCurDate();
        last.setOnClickListener(v -> {
            mCalendarView.lastMonth();
            setCurDate();
        });
        next.setOnClickListener(v -> {
            mCalendarView.nextMonth();
            setCurDate();
        });
        tv_cancel.setOnClickListener(v -> {
            mCalendarView.getSelectDate().clear();
            selectDateList.clear();
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            // Keeps the popup open with a toast until at least one day has been tapped; the
            // preselected today alone is not enough.
            if (selectDateList.isEmpty()) {
                Toast.makeText(getContext(), "至少要选中一天", Toast.LENGTH_SHORT).show();
                return;
            }
            final List<String> selectDate = mCalendarView.getSelectDate();
            // The view's days are passed, the preselected today among them, as "已选N天" counts
            // them; onClickListener must be set before confirm is tapped.
            onClickListener.onSure(selectDate, tvSelect.getText().toString().trim());
            dismiss();
        });
    }

    /**
     * Returns a one-element list with the current day, formatted with the view's own pattern so it
     * matches the view's entries.
     */
    private List<String> initData() {
        List<String> stringList = new ArrayList<>();
        //获取当前日期
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat(mCalendarView.getDateFormatPattern(), Locale.CHINA);
        //格式化（这里拿到的时间为当前）
        sdf.format(calendar.getTime());
        stringList.add(sdf.format(calendar.getTime()));
        return stringList;
    }

    /**
     * 设置当前日期
     */
    private void setCurDate() {
        // Adds 1 to the month for display, since the listener also treats months from the view as
        // zero-based.
        tvYear.setText(mCalendarView.getYear() + "年");
        tvMonth.setText(mCalendarView.getMonth() + 1 + "月");
    }

    /**
     * Returns this so the call can be chained while building the popup.
     */
    public CalendarDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        /**
         * selectData is the counter text, for example "已选3天", not a date.
         */
        void onSure(List<String> selectDate, String selectData);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_calendar_layout;
    }
}
