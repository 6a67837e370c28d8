package com.seltano.jlxr.bean;

/**
 * Reply of upload/upload_image and upload/upload_video: the stored file's url and, for a
 * video, its cover image.
 */
public class ImgUpdateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String imgPath;

        public String getUrl() {
            return url;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
