/*
 * Checks whether the clock time at construction is later than a given HH:mm time.
 */
package com.seltano.jlxr.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private SimpleDateFormat df = new SimpleDateFormat("HH:mm");

    private Date date;


    public DateUtil() {
        // The current time is captured once here, so a reused instance keeps comparing against
        // that moment.
        date = new Date(System.currentTimeMillis());
    }

    /**
     * 判断当前时间（HH:mm）是否晚于给定时间
     *
     * @param time HH:mm 格式的时间
     * @return 晚于给定时间返回 true，解析失败返回 false
     */
    public boolean CompareTime(String time) {

        String str = df.format(date);

        try {
            // Both strings are parsed with the same HH:mm pattern, so both land on the same base
            // day and only the time of day is compared: built at 00:30, "23:00" gives false, and
            // equal times also give false.
            Date endTime = df.parse(time);
            Date nowTime = df.parse(str);
            long end = endTime.getTime();
            long now = nowTime.getTime();
            if (now > end) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }
}
