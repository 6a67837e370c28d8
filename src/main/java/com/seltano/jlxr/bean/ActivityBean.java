/*
 * Holds one page of activities as read from the reply, with the page total under page. No field
 * has a setter, so every value comes from whatever fills the reply object.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of circles/activityCirclesList: one page of activities to sign up for.
 */
public class ActivityBean extends BaseBean {
    private List<ActivityData> list;
    private PageBean page;

    public List<ActivityData> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * status: "0" open, "1" finished, "2" not started.
     */
    public static class ActivityData {
        /**
         * id is the only numeric field here. Counts such as applyNum and totalNum arrive as
         * strings and must be parsed before doing any arithmetic.
         */
        private int id;
        private String theme;
        private String applyNum;
        private String totalNum;
        private String addressShort;
        private String createTime;
        private String activityUrl;
        /**
         * Kept as text, so compare it with the codes as strings, for example "1".equals(status).
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getAddressShort() {
            return addressShort;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getStatus() {
            return status;
        }
    }
}
