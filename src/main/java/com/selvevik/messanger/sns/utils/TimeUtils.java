/*
 * Returns the current epoch time in milliseconds and formats dates in the device's default time
 * zone and locale, building a new SimpleDateFormat on each call.
 */
package com.selvevik.messanger.sns.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final long now() {
        return System.currentTimeMillis();
    }

    /*
     * 获取当前日期 yyyy-MM-dd
     */
    public static final String todayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }


    /**
     * Takes epoch milliseconds and adds a 24-hour time to the date.
     */
    public static final String formatTimestamp(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(time));
    }

    public static final String formatDate(Date date) {
        // Month comes first, then day and year, separated by dots.
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        return df.format(date);
    }

}
