package com.seltano.jlxr.util;

/**
 * 接口时间 | times as the API takes them.
 */
public class ApiDateUtils {

    /**
     * 当前时间的毫秒数
     */
    public static long getMillis() {
        return System.currentTimeMillis();
    }
}
