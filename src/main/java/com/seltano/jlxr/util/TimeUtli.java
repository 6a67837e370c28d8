package com.seltano.jlxr.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间格式化
 */
public class TimeUtli {

    /**
     * 毫秒转字符串 | millis as format writes it, e.g. 75000 with "mm:ss" gives "01:15".
     */
    public static String millis2String(int millis, SimpleDateFormat format) {
        SimpleDateFormat utc = (SimpleDateFormat) format.clone();
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(millis));
    }
}
