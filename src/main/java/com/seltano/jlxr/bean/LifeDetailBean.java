/*
 * Holds one life-circle post under data. It has the same author, text, date and media fields as
 * LifeBean.Lifedata, but no id, comments or likes. Its type is an int code, as in Lifedata. data
 * stays null when the reply carries none.
 */
package com.seltano.jlxr.bean;

import java.util.ArrayList;

/**
 * Reply of circles/circlesDetails: one life-circle post.
 */
public class LifeDetailBean extends BaseBean {
    private LifedetailData data;

    public LifedetailData getData() {
        return data;
    }

    public static class LifedetailData {
        private String content;
        private int type;
        private String circlesIcon;
        private String circlesUsername;
        private String circlesBio;
        private String beforeDate;
        private String videoUrl;
        private String videoImg;
        /**
         * An ArrayList of Parcelable ImgsBean, so the images can go into an Intent as they are.
         */
        private ArrayList<ImgsBean> imgUrls;

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getCirclesIcon() {
            return circlesIcon;
        }

        public String getCirclesUsername() {
            return circlesUsername;
        }

        public String getCirclesBio() {
            return circlesBio;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public ArrayList<ImgsBean> getImgUrls() {
            return imgUrls;
        }
    }
}
