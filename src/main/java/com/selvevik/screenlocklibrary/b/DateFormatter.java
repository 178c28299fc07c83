/*
 * Builds date and time text for a lock screen. One method gives the current weekday and date from
 * a string resource. The other gives a clock time for a timestamp, adding month and day once the
 * timestamp is far enough from now. Chinese-language devices get the weekday filled in by hand
 * rather than by Android's date formatter.
 */
package com.selvevik.screenlocklibrary.b;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.selvevik.screenlocklibrary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {

    /**
     * The resource string is used in two ways. For Chinese it goes through String.format with
     * weekday, month and day as arguments, so it must hold three slots in that order. Otherwise it
     * is passed to DateFormat.format as a date pattern.
     */
    public static String getDateString(Context context) {
        String format = context.getString(R.string.screenlock_day_month_day_no_year);
        if (isChineseLocale(context)) {
            Calendar c = Calendar.getInstance();
            // Calendar months count from 0, so January gives "1".
            String month = String.valueOf(c.get(Calendar.MONTH) + 1);
            String day = String.valueOf(c.get(Calendar.DATE));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain below maps each
            // to a one-character Chinese weekday name; e.g. 4 (Wednesday) becomes 三.
            String dayOfWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(dayOfWeek)) {
                dayOfWeek = "日";
            } else if ("2".equals(dayOfWeek)) {
                dayOfWeek = "一";
            } else if ("3".equals(dayOfWeek)) {
                dayOfWeek = "二";
            } else if ("4".equals(dayOfWeek)) {
                dayOfWeek = "三";
            } else if ("5".equals(dayOfWeek)) {
                dayOfWeek = "四";
            } else if ("6".equals(dayOfWeek)) {
                dayOfWeek = "五";
            } else if ("7".equals(dayOfWeek)) {
                dayOfWeek = "六";
            }
            return String.format(format, dayOfWeek, month, day);
        } else {
            return DateFormat.format(format, new Date()).toString();
        }
    }

    /**
     * Reads the language from the app's current resource configuration, so a locale forced by
     * LocaleManager.updateLocale is reflected here.
     */
    public static boolean isChineseLocale(Context context) {
        String language = context.getResources()
            .getConfiguration().locale
            .getLanguage();
        return "zh".equalsIgnoreCase(language);
    }

    public static String formatTimestamp(Context context, long timestamp) {
        // Uses the absolute difference, so a future timestamp is treated the same as a past one at
        // the same distance.
        long dif = Math.abs(timestamp - System.currentTimeMillis());
        String timeFormat = "HH:mm";
        if (DateFormat.is24HourFormat(context)) {
            // With a 24-hour clock the date prefix appears once the gap reaches a full day; e.g. a
            // 23-hour gap gives 23/24 = 0 in integer division, so only "HH:mm" is used.
            if (dif / DateUtils.DAY_IN_MILLIS < 1) {
                timeFormat = "HH:mm";
            } else {
                timeFormat = "MM-dd HH:mm";
            }
        } else {
            // In 12-hour mode the threshold is 12 hours, and the pattern has no AM/PM marker; e.g.
            // a 13-hour gap divides to 1 and yields "MM-dd hh:mm".
            if (dif / (12 * DateUtils.HOUR_IN_MILLIS) < 1) {
                timeFormat = "hh:mm";
            } else {
                timeFormat = "MM-dd hh:mm";
            }
        }
        // This SimpleDateFormat uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(timestamp));
    }
}
