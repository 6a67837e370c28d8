package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of media/tvShowDetail: a channel's programme guide, one entry per day, today last.
 */
public class TimeShiftBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A day: week and date (data) labels and its programmes; full marks the day shown.
     */
    public static class ListBean {
        private String week;
        private String data;
        private List<ShowListBean> showList;
        private boolean full;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getData() {
            return data;
        }

        public List<ShowListBean> getShowList() {
            return showList;
        }

        public boolean isFull() {
            return full;
        }

        public void setFull(boolean full) {
            this.full = full;
        }

        /**
         * A programme; channelVodUrl is its replay. flag marks the one playing.
         */
        public static class ShowListBean {
            private String showStarttime;
            private String showEndtime;
            private String showName;
            private String channelVodUrl;
            private boolean flag;

            public String getShowStarttime() {
                return showStarttime;
            }

            public String getShowEndtime() {
                return showEndtime;
            }

            public String getShowName() {
                return showName;
            }

            public String getChannelVodUrl() {
                return channelVodUrl;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
