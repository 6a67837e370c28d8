/*
 * Parcelable notice with text, title, messageId and the int mType, plus int constants grouped
 * under MESSAGE_ names. writeToParcel and the protected constructor move the four fields in the
 * same order, and CREATOR rebuilds instances and arrays from a parcel. Two accessor pairs with
 * different capitalization read and write the same mType field.
 */
package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNoticeBean implements Parcelable {
    private String text;
    private String title;
    private int messageId;
    /**
     * getmType/setmType and getMType/setMType both reach this field, so a value set through one
     * pair is seen by the other.
     */
    private int mType;

    /**
     * The tens digit follows the name group: 11 to 14 are PERSONAL_CENTER, 21 DISCOUNT_COUPON, 31
     * INTEGRAL, 41 and 42 COMPLAIN, 51 to 54 CITY_LIFE, 71 to 74 VOLUNTEER. Both 61 to 63 and 81
     * to 83 carry LIFE_CIRCLE and differ only in the number.
     */
    public final static int MESSAGE_PERSONAL_CENTER_11 = 11;
    public final static int MESSAGE_PERSONAL_CENTER_12 = 12;
    public final static int MESSAGE_PERSONAL_CENTER_13 = 13;
    public final static int MESSAGE_PERSONAL_CENTER_14 = 14;

    public final static int MESSAGE_DISCOUNT_COUPON_21 = 21;

    public final static int MESSAGE_INTEGRAL_31 = 31;

    public final static int MESSAGE_COMPLAIN_41 = 41;
    public final static int MESSAGE_COMPLAIN_42 = 42;

    public final static int MESSAGE_CITY_LIFE_51 = 51;
    public final static int MESSAGE_CITY_LIFE_52 = 52;
    public final static int MESSAGE_CITY_LIFE_53 = 53;
    public final static int MESSAGE_CITY_LIFE_54= 54;

    public final static int MESSAGE_LIFE_CIRCLE_61= 61;
    public final static int MESSAGE_LIFE_CIRCLE_62= 62;
    public final static int MESSAGE_LIFE_CIRCLE_63= 63;

    public final static int MESSAGE_VOLUNTEER_71= 71;
    public final static int MESSAGE_VOLUNTEER_72= 72;
    public final static int MESSAGE_VOLUNTEER_73= 73;
    public final static int MESSAGE_VOLUNTEER_74= 74;

    public final static int MESSAGE_LIFE_CIRCLE_81= 81;
    public final static int MESSAGE_LIFE_CIRCLE_82= 82;
    public final static int MESSAGE_LIFE_CIRCLE_83= 83;

    /**
     * Reads text, title, messageId, mType in the writeToParcel order. Strings come first and the
     * two ints last, so swapping messageId and mType on one side would exchange their values
     * without any error.
     */
    protected PushNoticeBean(Parcel in) {
        text = in.readString();
        title = in.readString();
        messageId = in.readInt();
        mType = in.readInt();
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same field as getmType.
     */
    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    /**
     * Parcel calls this to rebuild a PushNoticeBean through the protected constructor.
     */
    public final static Creator<PushNoticeBean> CREATOR = new Creator<PushNoticeBean>() {
        @Override
        public PushNoticeBean createFromParcel(Parcel in) {
            return new PushNoticeBean(in);
        }

        @Override
        public PushNoticeBean[] newArray(int size) {
            return new PushNoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip as null; the two ints are written as stored.
        dest.writeString(text);
        dest.writeString(title);
        dest.writeInt(messageId);
        dest.writeInt(mType);
    }

}
