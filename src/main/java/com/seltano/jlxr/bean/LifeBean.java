/*
 * Models a page of life-circle posts: list holds the Lifedata posts and page the paging data. Each
 * post carries its author's icon, name and bio, and its text and date. Its media are videoUrl with
 * videoImg, or imgUrls. It also holds a list of commentBean comments and a VoteMarksBean with its
 * likes. LifeDetailCommentBean reuses commentBean for a post's comment list.
 */
package com.seltano.jlxr.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of circles/circlesList: one page of life-circle posts.
 */
public class LifeBean extends BaseBean {
    private List<Lifedata> list;
    private PageBean page;

    public List<Lifedata> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * A post. type: 1 video, 0 photos, anything else text only.
     */
    public static class Lifedata {
        private String id;
        private String content;
        private int type;
        private String circlesIcon;
        private String circlesUsername;
        private String circlesBio;
        private String beforeDate;
        private String videoUrl;
        private String videoImg;
        /**
         * An ArrayList of Parcelable ImgsBean, which is the form
         * Intent.putParcelableArrayListExtra accepts, so the images can be handed on without
         * copying.
         */
        private ArrayList<ImgsBean> imgUrls;
        /**
         * Null when the reply has no comments entry, since nothing here defaults it.
         */
        private List<commentBean> comments;
        private VoteMarksBean voteMarks;

        public String getId() {
            return id;
        }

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

        public List<commentBean> getComments() {
            return comments;
        }

        public VoteMarksBean getVoteMarks() {
            return voteMarks;
        }
    }

    /**
     * Likes of a post: whether the user liked it, and the names of those who did.
     */
    public static class VoteMarksBean {
        /**
         * Read as false when the reply lacks it, since a boolean field defaults to false;
         * praiseData in that case stays null.
         */
        private boolean praiscCheck;
        private List<String> praiseData;

        public boolean isPraiscCheck() {
            return praiscCheck;
        }

        public List<String> getPraiseData() {
            return praiseData;
        }
    }

    /**
     * The class name is lowercase and LifeDetailCommentBean refers to it by that name, so renaming
     * it means changing both files.
     */
    public static class commentBean {
        private String username;
        private String text;

        public String getUsername() {
            return username;
        }

        public String getText() {
            return text;
        }
    }
}
