/*
 * Groups TV entries into sections that are built only through constructors. A section has an id, a
 * name and a list, and each entry holds plain display strings. No setters are declared, so values
 * change only through the list reference a caller keeps.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * A section of the TV screen: its type name and entries.
 */
public class TvBean {
    private String typeid;
    private String typename;
    private List<tvData> list;

    /**
     * The given list reference is stored as is, so later changes to the caller's list show through
     * getList. Null is accepted for any argument.
     */
    public TvBean(String typeid, String typename, List<tvData> list) {
        this.typeid = typeid;
        this.typename = typename;
        this.list = list;
    }

    public String getTypename() {
        return typename;
    }

    public List<tvData> getList() {
        return list;
    }

    public static class tvData {
        private String icon;
        private String tvname;
        private String time;
        private String title;
        private String type;

        /**
         * Arguments are stored without checks, so any of them may be null, and the getters then
         * return null.
         */
        public tvData(String icon, String tvname, String time, String title, String type) {
            this.icon = icon;
            this.tvname = tvname;
            this.time = time;
            this.title = title;
            this.type = type;
        }

        public String getTvname() {
            return tvname;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
