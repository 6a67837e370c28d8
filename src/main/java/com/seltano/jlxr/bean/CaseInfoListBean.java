/*
 * Carries one episode or track between screens as a Parcelable. writeToParcel writes the five
 * strings and then ischeck, and the constructor reached through CREATOR reads them back in that
 * order. Only ischeck can change after creation.
 */
package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An episode or track: title, subtitle, picture, video or audio url and lyrics (LRC) url. ischeck
 * is 1 for the one playing; the screens keep it.
 */
public class CaseInfoListBean implements Parcelable {
    private String caseTitle;
    private String caseSubtitle;
    private String casePic;
    private String caseVideoUrl;
    private String caseCaptionsUrl;
    private int ischeck;

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both, or values land in the wrong fields on unparcel.
     */
    protected CaseInfoListBean(Parcel in) {
        caseTitle = in.readString();
        caseSubtitle = in.readString();
        casePic = in.readString();
        caseVideoUrl = in.readString();
        caseCaptionsUrl = in.readString();
        ischeck = in.readInt();
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getCaseSubtitle() {
        return caseSubtitle;
    }

    public String getCasePic() {
        return casePic;
    }

    public String getCaseVideoUrl() {
        return caseVideoUrl;
    }

    public String getCaseCaptionsUrl() {
        return caseCaptionsUrl;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * The content holds no file descriptors, so no flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caseTitle);
        dest.writeString(caseSubtitle);
        dest.writeString(casePic);
        dest.writeString(caseVideoUrl);
        dest.writeString(caseCaptionsUrl);
        dest.writeInt(ischeck);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel;
     * newArray serves typed array reads.
     */
    public static final Creator<CaseInfoListBean> CREATOR = new Creator<CaseInfoListBean>() {
        @Override
        public CaseInfoListBean createFromParcel(Parcel in) {
            return new CaseInfoListBean(in);
        }

        @Override
        public CaseInfoListBean[] newArray(int size) {
            return new CaseInfoListBean[size];
        }
    };
}
