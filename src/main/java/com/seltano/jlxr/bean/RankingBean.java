/*
 * Holds departments with their share, each as a name and a double percentage, plus page for
 * paging.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of political/feedbackRanking: departments with their share (0 to 1).
 */
public class RankingBean extends BaseBean {
    private List<RankingData> list;
    private PageBean page;

    public List<RankingData> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class RankingData {
        private String name;
        /**
         * A fraction: 0.25 means a quarter, and it becomes 25 only after multiplying by 100.
         */
        private double percentage;

        public String getName() {
            return name;
        }

        public double getPercentage() {
            return percentage;
        }
    }
}
