package com.seltano.jlxr.bean;

/**
 * Reply of upload/upload_image: the stored image's url.
 */
public class ImgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
