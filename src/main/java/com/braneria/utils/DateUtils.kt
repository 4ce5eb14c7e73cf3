/*
 * Formats epoch milliseconds as Chinese-locale date and time strings in the device's time zone,
 * and parses text back into a Date. Two formatters are shared fields, and the other patterns are
 * built fresh on each call.
 */
package com.braneria.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Shared by formatDate.
     */
    val DATE_FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Shared by formatDataTimeSEC.
     */
    val DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** "2024-03-05" */
    fun formatDate(millis: Long): String = DATE_FORMAT_DATE.format(Date(millis))

    /** "2024-03-05 09:30" */
    fun formatDataTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))

    /** "2024-03-05 09:30:15" */
    fun formatDataTimeSEC(millis: Long): String = DATE_FORMAT_YYYY_MM_DD_HH_MM_SS.format(Date(millis))

    /** "09:30:15" */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(Date(millis))

    /** Throws ParseException when the text does not match the pattern. */
    fun string2Date(text: String?, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!
}
