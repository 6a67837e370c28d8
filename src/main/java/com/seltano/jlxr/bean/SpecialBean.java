/*
 * Holds one page of special topics: each SpecialData has an int id, a title, a small image url, a
 * category name and an int categoryId, and page holds the paging data. SpecialData is also the
 * element type of the home page's specialList.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of article/specialList: one page of special topics.
 */
public class SpecialBean extends BaseBean {
    private List<SpecialData> list;
    private PageBean page;

    public List<SpecialData> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * A special topic; categoryId 18 is a video list.
     */
    public static class SpecialData {
        private int id;
        private String title;
        private String smallImage;
        private String categoryName;
        /**
         * An int, so it can be compared with 18 directly.
         */
        private int categoryId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }
}
