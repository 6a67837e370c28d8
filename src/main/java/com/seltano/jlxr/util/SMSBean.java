/*
 * Response bean that extends BaseBean with a data object holding an SMS code and a secret.
 */
package com.seltano.jlxr.util;

import com.seltano.jlxr.bean.BaseBean;

public class SMSBean extends BaseBean {

    private SMSData data;

    public SMSData getData() {
        return data;
    }

    public void setData(SMSData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SMSBean.
     */
    public class SMSData {

        private String smsCode;
        private String secret;

        public String getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
}
