package com.seltano.jlxr.bean;

import java.io.Serializable;

/**
 * Envelope of every reply: code (1 = success) and msg. List replies also carry a page,
 * whose total the screens page against.
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class PageBean implements Serializable {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
