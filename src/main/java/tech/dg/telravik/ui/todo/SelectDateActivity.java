/*
 * Shows a calendar range picker and, once a start and end date are chosen, returns them as
 * "startTime" and "endTime" extras and closes.
 */
package tech.dg.telravik.ui.todo;

import android.content.Intent;
import android.os.Bundle;

import com.braneria.base.BaseActivity;
import com.braneria.topnavbar.TopBar;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.calendar.select.CalendarList;

public class SelectDateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        CalendarList calendarList = findViewById(R.id.calendarList);
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startTime, String endTime) {
                Intent intent = new Intent();
                intent.putExtra("startTime",
                        startTime);
                intent.putExtra("endTime", endTime);
                // Callers must check the fixed code 10002, not RESULT_OK. Leaving with back sets
                // no result, so the caller gets RESULT_CANCELED with no data.
                setResult(10002,intent);
                finish();

            }
        });

    }

    @Override
    public TopBar getTopBar() {
        return leftBackTopBar("选择日期");
    }
}
