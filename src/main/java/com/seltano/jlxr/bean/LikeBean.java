package com.seltano.jlxr.bean;

/**
 * Reply of my/toArticleOper: whether the user has favorited and liked the article.
 */
public class LikeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isFavorite;
        private boolean isPraise;

        public boolean getIsFavorite() {
            return isFavorite;
        }

        public boolean getIsPraise() {
            return isPraise;
        }
    }
}
