/*
 * Describes one live broadcast. The same type serves live/list, live/details and the home page's
 * activityLiveList. status and type are strings, so they must be compared as strings, as in
 * "1".equals(status), not as numbers.
 */
package com.seltano.jlxr.bean;

import java.io.Serializable;

/**
 * A live broadcast. status: "0" preview, "1" live, "2" look-back, "3" ended; for look-back, type
 * "1" plays in the app. Serializable, as screens hand it on in Intents.
 */
public class LiveDetailBean implements Serializable {
    private int id;
    private String title;
    private String status;
    private String type;
    private String coverUrl;
    private String startTime;
    /**
     * A string, so a count read from it must be parsed before any arithmetic; a null or
     * non-numeric value would make Integer.parseInt throw.
     */
    private String praise;
    private String liveIntroduction;
    private String pullFlowUrl;
    private String pushFlowUrl;
    private String lookBackAddress;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPraise() {
        return praise;
    }

    public String getLiveIntroduction() {
        return liveIntroduction;
    }

    public String getPullFlowUrl() {
        return pullFlowUrl;
    }

    public String getPushFlowUrl() {
        return pushFlowUrl;
    }

    public String getLookBackAddress() {
        return lookBackAddress;
    }
}
