/*
 * Holds one page of classified ads with the page total. Each ad carries a title, a beforeDate text
 * and its images.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of circles/cityLifeList: one page of classified ads.
 */
public class CityLIfeBean extends BaseBean {
    private List<CityLifeData> list;
    private PageBean page;

    public List<CityLifeData> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class CityLifeData {
        private String id;
        private String title;
        private String beforeDate;
        /**
         * Same ImgsBean type that MyImageAdapter pages through, so these can go straight to it.
         */
        private List<ImgsBean> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public List<ImgsBean> getImages() {
            return images;
        }
    }
}
