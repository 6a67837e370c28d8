package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of the article lists (article/list, listText, listwaterfall, listvillages, my/favorite,
 * my/praiseList): one page of articles.
 */
public class NewData extends BaseBean {
    private List<NewBean> list;
    private PageBean page;

    public List<NewBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }
}
