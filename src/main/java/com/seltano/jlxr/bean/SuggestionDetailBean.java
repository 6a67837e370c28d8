/*
 * Holds the parsed reply for one complaint. The outer bean carries a single data object. That
 * object holds the complaint's text fields and a list of images, all readable only through
 * getters.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of political/transactionDetails: one complaint and its answer.
 */
public class SuggestionDetailBean extends BaseBean {
    /**
     * This is null until it is filled, and nothing here sets a default, so callers must check it
     * before using the inner getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String createTime;
        private String auditFinishTime;
        private String revertName;
        private String department;
        private String details;
        private String revertDetails;
        /**
         * getImages returns this same list, not a copy, so a caller's edits change the bean. It
         * stays null when no images were filled in.
         */
        private List<ImgsBean> images;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAuditFinishTime() {
            return auditFinishTime;
        }

        public String getRevertName() {
            return revertName;
        }

        public String getDepartment() {
            return department;
        }

        public String getDetails() {
            return details;
        }

        public String getRevertDetails() {
            return revertDetails;
        }

        public List<ImgsBean> getImages() {
            return images;
        }
    }
}
