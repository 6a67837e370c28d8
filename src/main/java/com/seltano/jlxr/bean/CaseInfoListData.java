package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of media/vodShowCaseList: one page of episodes or tracks.
 */
public class CaseInfoListData extends BaseBean {
    private List<CaseInfoListBean> list;
    private PageBean page;

    public List<CaseInfoListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }
}
