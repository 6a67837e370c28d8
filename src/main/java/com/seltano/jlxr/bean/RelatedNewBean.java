package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of article/correlationList: articles related to one article.
 */
public class RelatedNewBean extends BaseBean {
    private List<NewBean> list;

    public List<NewBean> getList() {
        return list;
    }
}
