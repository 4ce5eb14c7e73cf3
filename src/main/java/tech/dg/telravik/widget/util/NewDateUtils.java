package tech.dg.telravik.widget.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: formatting, shifting by days and differences. A dateDiff* of (a, b) is a minus
 * b, truncated to the unit.
 */
public class NewDateUtils {
    private static final NewDateUtils sInstance = new NewDateUtils();

    public static NewDateUtils getInstance() {
        return sInstance;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd HH:mm" without seconds.
     */
    private static long millis(String date) {
        try {
            return parse(date, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (ParseException e) {
            try {
                return parse(date, "yyyy-MM-dd HH:mm").getTime();
            } catch (ParseException e1) {
                return 0;
            }
        }
    }

    private static String shiftDays(Date date, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    public String getCurrentDateString(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * The date re-written from one pattern to another; an unreadable date comes back as given.
     */
    public String string2Date2DateString(String date, String fromPattern, String toPattern) {
        try {
            return format(parse(date, fromPattern), toPattern);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Yesterday as yyyy-MM-dd.
     */
    public String getCurrentBeforeDay() {
        return shiftDays(new Date(), -1, "yyyy-MM-dd");
    }

    /**
     * This time tomorrow as yyyy-MM-dd HH:mm.
     */
    public String getCurrentAfterDay() {
        return shiftDays(new Date(), 1, "yyyy-MM-dd HH:mm");
    }

    public String getBeforeDay(String date, String pattern) {
        return getAfterDay(date, pattern, -1);
    }

    public String getAfterDay(String date, String pattern) {
        return getAfterDay(date, pattern, 1);
    }

    private String getAfterDay(String date, String pattern, int days) {
        try {
            return shiftDays(parse(date, pattern), days, pattern);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The date the given number of days ago, as yyyy-MM-dd.
     */
    public static String getDateBefore(int days) {
        return shiftDays(new Date(), -days, "yyyy-MM-dd");
    }

    public static long dateDiffDay(String date1, String date2, String pattern) {
        try {
            return (parse(date1, pattern).getTime() - parse(date2, pattern).getTime()) / (24 * 60 * 60 * 1000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long dateDiffHour(String date1, String date2) {
        return (millis(date1) - millis(date2)) / (60 * 60 * 1000L);
    }

    public static long dateDiffMin(String date1, String date2) {
        return (millis(date1) - millis(date2)) / (60 * 1000L);
    }

    public static long dateDiffSec(String date1, String date2) {
        return (millis(date1) - millis(date2)) / 1000L;
    }

    /**
     * A time stamp in seconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String stampToDate(String seconds) {
        return format(new Date(Long.parseLong(seconds) * 1000), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A time stamp in milliseconds as HH:mm.
     */
    public static String stampToDate2(String millis) {
        return format(new Date(Long.parseLong(millis)), "HH:mm");
    }
}
