package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of live/list: one page of live broadcasts.
 */
public class LiveBean extends BaseBean {
    private List<LiveDetailBean> list;
    private PageBean page;

    public List<LiveDetailBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }
}
