package com.seltano.jlxr.bean;

/**
 * Reply of user/verifyUsername: isTrue 1 when the phone is registered, else 0.
 */
public class IsRegisterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isTrue;

        public int getIsTrue() {
            return isTrue;
        }
    }
}
