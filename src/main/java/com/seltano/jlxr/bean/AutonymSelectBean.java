/*
 * Wraps the user's real-name record in data. Both the reply and the record are Serializable, so
 * either can be put in an Intent or Bundle.
 */
package com.seltano.jlxr.bean;

import java.io.Serializable;

/**
 * Reply of my/autonymSelect: the user's real-name record. cardStatus: "0" approved, "1" in review,
 * "2" rejected, "3" none.
 */
public class AutonymSelectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Text, not a number: test it as "2".equals(cardStatus) so a null status matches no code.
         */
        private String cardStatus;
        private String cardName;
        private String cardNum;
        private String cardIdFront;
        private String cardIdReverse;

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardIdFront() {
            return cardIdFront;
        }

        public String getCardIdReverse() {
            return cardIdReverse;
        }
    }
}
