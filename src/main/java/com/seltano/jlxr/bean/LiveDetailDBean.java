package com.seltano.jlxr.bean;

/**
 * Reply of live/details: one live broadcast.
 */
public class LiveDetailDBean extends BaseBean {
    private LiveDetailBean data;

    public LiveDetailBean getData() {
        return data;
    }
}
