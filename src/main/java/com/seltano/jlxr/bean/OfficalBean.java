/*
 * Holds one page of officials: list has one ListBean per official and page holds the paging data.
 */
package com.seltano.jlxr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of political/politicalList: one page of officials.
 */
public class OfficalBean extends BaseBean {
    private List<ListBean> list;
    private PageBean page;

    public List<ListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * An official: name, photo url, position (nickname), brief, responsibility and resume.
     */
    public static class ListBean implements Serializable {
        /**
         * ListBean is Serializable with no serialVersionUID, so Java derives the id from the class
         * shape; a serialized official can only be read back by a class of the same shape.
         */
        private String name;
        private String url;
        private String nickname;
        private String brief;
        private String responsibility;
        private String resume;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBrief() {
            return brief;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public String getResume() {
            return resume;
        }
    }
}
