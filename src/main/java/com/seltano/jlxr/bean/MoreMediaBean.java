/*
 * Holds one page of media: each ListBean has an int subjectId, a title, a picture url and a
 * caseInfoList of CaseInfoListBean entries, and page holds the paging data.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of media/vodShowMore: one page of series, movies or albums.
 */
public class MoreMediaBean extends BaseBean {
    private List<ListBean> list;
    private PageBean page;

    public List<ListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class ListBean {
        private int subjectId;
        private String vodTitle;
        private String vodPic;
        /**
         * Null when the reply omits it; check before reading its size.
         */
        private List<CaseInfoListBean> caseInfoList;

        public int getSubjectId() {
            return subjectId;
        }

        public String getVodTitle() {
            return vodTitle;
        }

        public String getVodPic() {
            return vodPic;
        }

        public List<CaseInfoListBean> getCaseInfoList() {
            return caseInfoList;
        }
    }
}
