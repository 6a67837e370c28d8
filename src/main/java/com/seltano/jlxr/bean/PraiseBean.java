package com.seltano.jlxr.bean;

/**
 * Reply of live/praise: the live broadcast's likes after this one.
 */
public class PraiseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String praiseQuantity;

        public String getPraiseQuantity() {
            return praiseQuantity;
        }
    }
}
