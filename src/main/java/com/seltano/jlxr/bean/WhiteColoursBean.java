package com.seltano.jlxr.bean;

/**
 * Reply of common/whiteColours: deploy "white" asks for the white theme.
 */
public class WhiteColoursBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String deploy;

        public String getDeploy() {
            return deploy;
        }
    }
}
