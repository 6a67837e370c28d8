package com.seltano.jlxr.bean;

/**
 * Reply of common/cmsVersionUpdate: the newest version, its APK url and notes; forceupdate 0
 * lets the user skip it.
 */
public class VersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String url;
        private String description;
        private int forceupdate;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public int getForceupdate() {
            return forceupdate;
        }
    }
}
