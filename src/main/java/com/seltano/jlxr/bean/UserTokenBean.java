package com.seltano.jlxr.bean;

/**
 * Reply of user/userTokenVerify: verifyType "1" when the session is no longer valid.
 */
public class UserTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verifyType;

        public String getVerifyType() {
            return verifyType;
        }
    }
}
