/*
 * Holds one parsed article under data: id, title, source, publish date, body text, a small image
 * url and a video url, all as strings. data is null when the reply has none.
 */
package com.seltano.jlxr.bean;

/**
 * Reply of article/details: one article; text is its HTML body.
 */
public class NewsDetail extends BaseBean {
    private NewsData data;

    public NewsData getData() {
        return data;
    }

    public static class NewsData {
        /**
         * A string here, while NewBean.id is an int, so matching a detail to a list item needs a
         * conversion.
         */
        private String id;
        private String title;
        private String source;
        private String publishDate;
        private String text;
        private String smallImage;
        private String videoUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getText() {
            return text;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
