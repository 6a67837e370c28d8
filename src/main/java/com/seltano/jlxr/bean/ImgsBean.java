package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of an article, post or complaint: its url and name. Parcelable, as image lists go to the
 * photo viewer in Intents.
 */
public class ImgsBean implements Parcelable {
    private String image;
    private String name;

    protected ImgsBean(Parcel in) {
        image = in.readString();
        name = in.readString();
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
    }

    public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
        @Override
        public ImgsBean createFromParcel(Parcel in) {
            return new ImgsBean(in);
        }

        @Override
        public ImgsBean[] newArray(int size) {
            return new ImgsBean[size];
        }
    };
}
