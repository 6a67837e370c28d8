package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of circles/commentCirlesList: the comments of a life-circle post.
 */
public class LifeDetailCommentBean extends BaseBean {
    private List<LifeBean.commentBean> list;

    public List<LifeBean.commentBean> getList() {
        return list;
    }
}
