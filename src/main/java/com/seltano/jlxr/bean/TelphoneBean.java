/*
 * Holds one page of hotline entries, each a name and a number, with the page data kept beside the
 * list.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of political/telephoneList: one page of service hotlines.
 */
public class TelphoneBean extends BaseBean {
    /**
     * This is null if never filled, and getList returns this list itself rather than a copy.
     */
    private List<TelData> list;
    private PageBean page;

    public List<TelData> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class TelData {
        private String phoneName;
        private String phoneNumm;

        public String getPhoneName() {
            return phoneName;
        }

        public String getPhoneNumm() {
            return phoneNumm;
        }
    }
}
