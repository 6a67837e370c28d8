package com.seltano.jlxr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ad/info: the ads of one place (splash or banner). Serializable, as the splash hands
 * it to the guide screen.
 */
public class AdInfoBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
