/*
 * Holds a column's columnType and name under data, both as strings; data is null when the reply
 * carries none.
 */
package com.seltano.jlxr.bean;

/**
 * Reply of node/columnDetail: a column's type and name.
 */
public class SingleColumnBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String columnType;
        private String name;

        public String getColumnType() {
            return columnType;
        }

        public String getName() {
            return name;
        }
    }
}
