/*
 * Groups convenience items under a name, each group's infoDtoList holding NewBean entries. There
 * is no page, so the whole set arrives in one reply.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of home/indexParentNodeInfo: groups of convenience items.
 */
public class ConvenienceBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<NewBean> infoDtoList;

        public String getName() {
            return name;
        }

        public List<NewBean> getInfoDtoList() {
            return infoDtoList;
        }
    }
}
