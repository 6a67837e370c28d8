/*
 * String constants naming each request kind, which FinalOkGo compares against the OkBase type
 * using case-sensitive equals.
 */
package com.seltano.jlxr.httpModule.request;

/**
 * Function:OkHttp 标准化请求类型
 */

public class RequestType {
    /* 请求的类型 | Request Type */
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String POSTJSON = "postJson";
    public static final String POSTFORSTRING = "postForString";
    public static final String UPLOADFILE = "uploadFile";
    /**
     * Accepted only by download; request treats it as unsupported.
     */
    public static final String DOWNLOADFILE = "downloadFile";
}
