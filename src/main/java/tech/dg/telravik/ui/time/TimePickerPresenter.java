/*
 * Shows a wheel date or time picker and checks a start and end pair chosen with it before passing
 * the result to a TimePickerIView. Each initTimePicker call builds a new picker limited to
 * 1901-01-01 through 2099-12-31, opens it on the current time and shows it at once. On confirm,
 * checkTime validates the chosen time. A rejected time is reported through getTimeError and
 * dropped. An accepted one is stored as the start (id 1) or end (id 2) and sent to getTime with
 * its formatted text. Both bounds live on the presenter, so start and end pickers must share one
 * instance for the cross-check to apply.
 */
package tech.dg.telravik.ui.time;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerPresenter {

    TimePickerIView iView;
    private TimePickerView pvCustomTime;

    public TimePickerPresenter(TimePickerIView iView) {
        this.iView = iView;
    }

    /**
     * Shows year and month wheels, plus a day wheel when day is true. Labels exist only for these
     * three wheels. pattern is the SimpleDateFormat pattern for the text passed to getTime.
     */
    public void initTimePicker(Activity activity, final int id, final String pattern, boolean day) {

        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 below is December; the time of
        // day stays at the current time.
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // An invalid pattern makes this constructor throw IllegalArgumentException, before
                // any validation runs.
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // checkTime has already reported a rejected time; returning here leaves both
                // stored bounds unchanged and skips getTime.
                if(checkTime(id, date.getTime())){
                    return;
                }
                if(id == 1){
                    startTempTime = date.getTime();
                }
                if(id == 2){
                    endTempTime = date.getTime();
                }
                iView.getTime(id, date.getTime(), sdf.format(date)+"");
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(20)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setType(new boolean[]{true, true, day, false, false, false})
                .setLabel("年", "月", "日", null, null, null)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setTextColorCenter(Color.parseColor("#FF06CAFB"))
                .setTextColorOut(Color.parseColor("#FFC5CAD5"))
                .setCancelColor(Color.parseColor("#FF666F83"))
                .setSubmitColor(Color.parseColor("#FF06CAFB"))
                .setTextXOffset(0, 0 ,0 ,0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#FFE2E4EA"));

        // The picker built here replaces any earlier one held in pvCustomTime.
        pvCustomTime = builder.build();
        pvCustomTime.show();

    }


    /**
     * Same flow as the date-only overload, but hour, minute and second wheels can be switched on,
     * in the order year, month, day, hour, minute, second.
     */
    public void initTimePicker(Activity activity, final int id, final String pattern, boolean day, boolean hour, boolean minute, boolean second) {

        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                if(checkTime(id, date.getTime())){
                    return;
                }
                if(id == 1){
                    startTempTime = date.getTime();
                }
                if(id == 2){
                    endTempTime = date.getTime();
                }
                iView.getTime(id, date.getTime(), sdf.format(date)+"");
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(20)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setType(new boolean[]{true, true, day, hour, minute, second})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setTextColorCenter(Color.parseColor("#FF06CAFB"))
                .setTextColorOut(Color.parseColor("#FFC5CAD5"))
                .setCancelColor(Color.parseColor("#FF666F83"))
                .setSubmitColor(Color.parseColor("#FF06CAFB"))
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#FFE2E4EA"));

        pvCustomTime = builder.build();
        pvCustomTime.show();

    }

    /**
     * Last accepted start and end in epoch milliseconds; an endTempTime of 0 means no end has been
     * chosen, so a start is not yet compared.
     */
    private long startTempTime;
    private long endTempTime;

    /**
     * Returns true after reporting the message when time breaks the start-not-after-end rule, and
     * equal times pass. Example: with endTempTime 5000, a start of 6000 gives 6000 - 5000 > 0 and
     * is rejected, while 5000 passes.
     */
    private boolean checkTime(int id, long time){
        if(id == 1){
            if(endTempTime != 0 && (time - endTempTime > 0)){
                iView.getTimeError("开始时间不得大于结束时间");
                return true;
            }
        }else {
            // Any id other than 1 is checked as an end. With startTempTime 3000, an end of 2000
            // gives 2000 - 3000 < 0 and is rejected.
            if(time - startTempTime < 0){
                iView.getTimeError( "结束时间不得小于开始时间");
                return true;
            }
        }
        return false;
    }

}
