/*
 * Holds the reply's settings under data, of which only commentSet is mapped. It is text, so test
 * it with "1".equals(...) to stay null-safe.
 */
package com.seltano.jlxr.bean;

/**
 * Reply of common/publicSet: commentSet "1" turns comments on.
 */
public class ComSetBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String commentSet;

        public String getCommentSet() {
            return commentSet;
        }
    }
}
