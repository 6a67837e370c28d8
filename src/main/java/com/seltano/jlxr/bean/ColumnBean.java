/*
 * Holds a list of columns with no page data, so callers get the whole list in one reply. Every
 * ColumnData field is read-only except check, the only one with a setter.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of node/columnList and node/subscriptionList: a list of columns (nodes).
 */
public class ColumnBean extends BaseBean {
    private List<ColumnData> list;

    public List<ColumnData> getList() {
        return list;
    }

    /**
     * A column. subscriptionidStatus is "Y" or "N" for the current user; check is a selection flag
     * kept by the screens only.
     */
    public static class ColumnData {
        private String id;
        private String name;
        private String number;
        private String url;
        private String webUrl;
        private String columnType;
        private String columnId;
        private String metaDescription;
        /**
         * A text flag: compare it as "Y".equals(...) so a null status counts as not subscribed.
         */
        private String subscriptionidStatus;
        /**
         * Nothing here fills parent, so check it for null before reading getParent().getName().
         */
        private ParentBean parent;
        /**
         * A primitive boolean defaults to false, so each column starts unselected unless the reply
         * supplies a value.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getUrl() {
            return url;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getColumnType() {
            return columnType;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public String getSubscriptionidStatus() {
            return subscriptionidStatus;
        }

        public ParentBean getParent() {
            return parent;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Only the parent's name is mapped.
         */
        public static class ParentBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
