/*
 * Callback contract for delivering a picked time or an error.
 */
package tech.dg.telravik.ui.time;

public interface TimePickerIView {
    void getTime(int viewId, long time, String timeStr);
    void getTimeError(String msg);
}
