/*
 * Holds the sign-in screen's data under DataBean. It has the total points, a signDayNum count and
 * a signBool flag. It also has the key, integral and id used by the sign-in. signDay holds one
 * SignDayBean per day and earnlist holds the point tasks as EarnlistBean. Point values are strings
 * throughout, so they must be parsed before any sum.
 */
package com.seltano.jlxr.bean;

import java.util.List;

/**
 * Reply of integral/signIndex: the user's points, sign-in week and point tasks.
 */
public class SignTimeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * key, integral and id are sent back by the sign-in.
     */
    public static class DataBean {
        private String integralTotal;
        /**
         * An int count, unlike the string point values beside it, and 0 when the reply omits it.
         */
        private int signDayNum;
        private boolean signBool;
        private String key;
        private String integral;
        private String id;
        private List<SignDayBean> signDay;
        private List<EarnlistBean> earnlist;

        public String getIntegralTotal() {
            return integralTotal;
        }

        public int getSignDayNum() {
            return signDayNum;
        }

        public boolean isSignBool() {
            return signBool;
        }

        public String getKey() {
            return key;
        }

        public String getIntegral() {
            return integral;
        }

        public String getId() {
            return id;
        }

        public List<SignDayBean> getSignDay() {
            return signDay;
        }

        public List<EarnlistBean> getEarnlist() {
            return earnlist;
        }

        /**
         * One entry of signDay. Nothing in this class ties each day's status to signDayNum; they
         * are separate values from the reply.
         */
        public static class SignDayBean {
            private boolean status;
            private String integral;
            private String value;

            public boolean isStatus() {
                return status;
            }

            public String getIntegral() {
                return integral;
            }

            public String getValue() {
                return value;
            }
        }

        public static class EarnlistBean {
            private String imgUrl;
            private String value;
            private String showValue;
            private String perform;
            /**
             * This key is separate from DataBean.key; the class does not link the two.
             */
            private String key;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getValue() {
                return value;
            }

            public String getShowValue() {
                return showValue;
            }

            public String getPerform() {
                return perform;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
