/*
 * Holds one page of comments on a live broadcast: list holds the comments and page the paging
 * data. Each comment has the writer's avatar url, real name, text and time, all as strings.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of live/commentList: one page of comments on a live broadcast.
 */
public class LiveCommentBean extends BaseBean {
    private List<ListBean> list;
    private PageBean page;

    public List<ListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class ListBean {
        private String avatar;
        private String realName;
        private String text;
        /**
         * Kept as the string the reply sent; nothing here parses or formats it.
         */
        private String time;

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
