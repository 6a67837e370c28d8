/*
 * Holds the options of one vote as a list. Each option carries its id, order, title, description,
 * count, rank and an int vote-state code.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of common/cmsUserVoteOptionList: the options of a vote.
 */
public class VoteBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An option. isvoted: 100/103 voted (103 no more), 101 not started, 102 ended, 104 not voted.
     */
    public static class ListBean {
        private String optionId;
        private String optionSeq;
        private String optionTitle;
        private String optiontDescription;
        /**
         * isvoted is a primitive int, so an absent value reads as 0, which matches none of the
         * codes listed above.
         */
        private int isvoted;
        /**
         * optionCount and rank are strings, so numeric use needs parsing. For example,
         * Integer.parseInt("12") gives 12, while a non-numeric string throws
         * NumberFormatException.
         */
        private String optionCount;
        private String rank;

        public String getOptionId() {
            return optionId;
        }

        public String getOptionSeq() {
            return optionSeq;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public String getOptiontDescription() {
            return optiontDescription;
        }

        public int getIsvoted() {
            return isvoted;
        }

        public String getOptionCount() {
            return optionCount;
        }

        public String getRank() {
            return rank;
        }
    }
}
