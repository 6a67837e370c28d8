package com.seltano.jlxr.bean;

/**
 * Reply of circles/praiseCirclesList: the likes of a life-circle post.
 */
public class ZanListBean extends BaseBean {
    private LifeBean.VoteMarksBean data;

    public LifeBean.VoteMarksBean getData() {
        return data;
    }
}
