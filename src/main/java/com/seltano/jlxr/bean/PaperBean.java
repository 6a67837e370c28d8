package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of media/paperMore: one page of newspaper issues; video is the page url.
 */
public class PaperBean extends BaseBean {
    private List<ListBean> list;
    private PageBean page;

    public List<ListBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String cover;
        private String video;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }
    }
}
