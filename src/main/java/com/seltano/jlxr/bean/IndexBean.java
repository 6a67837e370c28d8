/*
 * Groups the home page's blocks into one DataBean, each block its own list. NewBean items fill
 * banners, notices, info, enjoy and video. Column entries fill icons and trabeculate. The
 * remaining lists hold live broadcasts and special topics. Any list the reply omits stays null, so
 * each block needs a null check before it is shown.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of home/index: every block of the home page.
 */
public class IndexBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Reuses NewBean, ColumnBean.ColumnData, LiveDetailBean and SpecialBean.SpecialData, so
     * changing any of those types also changes how the home page is parsed.
     */
    public static class DataBean {
        private List<NewBean> bannerList;
        private List<ColumnBean.ColumnData> iconList;
        private List<NewBean> noticeList;
        private List<ColumnBean.ColumnData> trabeculateList;
        private List<NewBean> infoList;
        private List<LiveDetailBean> activityLiveList;
        private List<NewBean> enjoyList;
        private List<SpecialBean.SpecialData> specialList;
        private List<NewBean> videoList;

        public List<NewBean> getBannerList() {
            return bannerList;
        }

        public List<ColumnBean.ColumnData> getIconList() {
            return iconList;
        }

        public List<NewBean> getNoticeList() {
            return noticeList;
        }

        public List<ColumnBean.ColumnData> getTrabeculateList() {
            return trabeculateList;
        }

        public List<NewBean> getInfoList() {
            return infoList;
        }

        public List<LiveDetailBean> getActivityLiveList() {
            return activityLiveList;
        }

        public List<NewBean> getEnjoyList() {
            return enjoyList;
        }

        public List<SpecialBean.SpecialData> getSpecialList() {
            return specialList;
        }

        public List<NewBean> getVideoList() {
            return videoList;
        }
    }
}
