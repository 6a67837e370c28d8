package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Name lists read from the assets leader.json and city.json: each entry's names, the first
 * being its canonical form.
 */
public class LeaderBean {
    private List<LeaderData> data;

    public List<LeaderData> getData() {
        return data;
    }

    public static class LeaderData {
        private List<String> name;

        public List<String> getName() {
            return name;
        }
    }
}
