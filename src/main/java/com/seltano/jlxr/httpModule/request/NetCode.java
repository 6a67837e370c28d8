package com.seltano.jlxr.httpModule.request;

/**
 * Function:OkHttp 标准化请求码
 */

public class NetCode {
    /* 请求状态码 | Http State Code */
    public static final int STATE_OK = 200;
    /**
     * Used as the error code for every failure that FinalOkGo reports.
     */
    public static final int STATE_ERROR = 500;
    public static final String REQUEST_FAILED = "请求失败";
}
