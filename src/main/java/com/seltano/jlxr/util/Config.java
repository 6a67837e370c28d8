/*
 * Holds app-wide settings as public static fields, several of them non-final so they can be
 * changed at runtime.
 */
package com.seltano.jlxr.util;

/**
 * isDebug is read by Constant.URL.FileServer only once, when that class first loads, so changing
 * it later does not alter the download path chosen there.
 */
public class Config {

    /**
     * 项目Tag
     */
    public static String TAG = "jingle";
    /**
     * 0 正式， 1 测试， 2 开发
     */
    public static int isDebug = 0;

    /**
     * 微信相关ID
     */
    public static class WXpay{
        public final static String PARTNER_ID = "";    //商户号
    }

    /**
     * ID
     */
    public static class IDS{
        public final static String WX_APP_ID = "";
        public final static String QQ_APP_ID = "";
        public final static String QQ_APP_KEY = "";
        public final static String WEIBO_APP_KEY = "";
    }

    /**
     * 是否打印日志
     */
    public static boolean printLog = true;
    /**
     * 是否上传异常日志到服务器
     */
    public static boolean uploadBug = false;

    /**
     * 是否将异常日志输出
     */
    public static boolean printBug = true;


    /**
     * 支付宝相关ID
     */
    public static class Alipay {
        public final static String PARTNER = ""; //合作身份者id
        public final static String SELLER = "";

    }

    /**
     * 初始化加载等待时间
     */
    public final static int INITIAL_DELAY_MILLIS = 200;


}
