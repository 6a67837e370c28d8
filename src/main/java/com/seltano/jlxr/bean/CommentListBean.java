/*
 * One page of comments with the page total. A single ListBean mixes commenter fields (realName,
 * avatar, text, creationDate) with article fields, so screens listing one article's comments
 * should not rely on title or infoImage.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of article/commentList and my/commentList: comments, with the article's title and
 * image in the user's own list.
 */
public class CommentListBean extends BaseBean {
    private List<ListBean> list;
    private PageBean page;

    public List<ListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class ListBean {
        private String id;
        private String realName;
        private String avatar;
        private String text;
        /**
         * Kept as text and shown as given; nothing here parses it as a date.
         */
        private String creationDate;
        private String title;
        private String infoImage;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getText() {
            return text;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getTitle() {
            return title;
        }

        public String getInfoImage() {
            return infoImage;
        }
    }
}
