/*
 * Carries a user's profile and session token. Every value lives in the inner data object, so
 * callers go through getData, which is null when no data object was filled in.
 */
package com.seltano.jlxr.bean;

/**
 * Reply of the login routes and user/updateUserInfo: the user and the session token.
 */
public class UserBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * approve: "0" approved, "1" in review, "2" rejected, "3" none.
     */
    public static class DataBean {
        /**
         * Each field is a String or a boolean. No setters are declared, so values arrive only
         * through the fields themselves.
         */
        private String userId;
        private String userToken;
        private String phone;
        private String comeFrom;
        private String icon;
        private String realName;
        private String bio;
        private String gender;
        /**
         * approve is a string code, so compare it with equals rather than ==. For example,
         * "0".equals(getApprove()) is true for an approved user, and a null approve gives false
         * instead of throwing.
         */
        private String approve;
        /**
         * This is a primitive boolean, so it reads false when never set, which cannot be told
         * apart from an explicit false.
         */
        private boolean volunteerStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public String getPhone() {
            return phone;
        }

        public String getComeFrom() {
            return comeFrom;
        }

        public String getIcon() {
            return icon;
        }

        public String getRealName() {
            return realName;
        }

        public String getBio() {
            return bio;
        }

        public String getGender() {
            return gender;
        }

        public String getApprove() {
            return approve;
        }

        public boolean isVolunteerStatus() {
            return volunteerStatus;
        }
    }
}
