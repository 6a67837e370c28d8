package com.seltano.jlxr.bean;

/**
 * An EventBus message: cmd names what happened (e.g. "loginSuccess"), data goes with it.
 */
public class EventBean {
    private String cmd;
    private String data;

    public EventBean(String cmd, String data) {
        this.cmd = cmd;
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }
}
