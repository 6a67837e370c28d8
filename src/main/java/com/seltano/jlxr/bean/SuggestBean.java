/*
 * Holds one page of complaints: each Suggestdata has an id, title, department, a before-date
 * string, an auditType code and an imageTitle, and page holds the paging data.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of political/transactionList: one page of complaints. auditType: "0" done, "1" awaiting
 * review, "2" awaiting handling.
 */
public class SuggestBean extends BaseBean {
    private List<Suggestdata> list;
    private PageBean page;

    public List<Suggestdata> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class Suggestdata {
        private String id;
        private String title;
        private String department;
        private String beforeDate;
        /**
         * A string, so it must be compared as "0", "1" or "2"; any other value matches none of
         * these states.
         */
        private String auditType;
        private String imageTitle;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDepartment() {
            return department;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public String getAuditType() {
            return auditType;
        }

        public String getImageTitle() {
            return imageTitle;
        }
    }
}
