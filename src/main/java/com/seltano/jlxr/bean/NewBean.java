/*
 * Carries an article or feed item between replies, lists and screens. Most fields are only read.
 * columnType and slideshowTitle also have setters, so a holder can fill in a column's type and
 * name before the item is opened. The item crosses Intents as a Parcel. writeToParcel writes all
 * seventeen fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. Adding, removing or reordering a field therefore means changing both methods together.
 */
package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An article or feed item. p0 is its kind and decides what a tap opens (UserUtil.startNew); for
 * p0 9 the column it opens is slideshowId with columnType and slideshowTitle. Parcelable, as items
 * go to other screens and push notices in Intents.
 */
public class NewBean implements Parcelable {
    private int id;
    private String title;
    private String source;
    private String publishDate;
    private int p0;
    private String smallImage;
    /**
     * A list of Parcelable ImgsBean, written as a typed list, so each image goes through
     * ImgsBean.writeToParcel.
     */
    private List<ImgsBean> images;
    private String nodeId;
    private String webUrl;
    private String tags;
    private String columnType;
    private String slideshowId;
    private String slideshowTitle;
    private String views;
    private String videoUrl;
    private String description;
    private String sm4Type;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewBean(Parcel in) {
        // id and p0 are ints and are read with readInt; reading one of them with readString
        // instead would shift every later value out of place.
        id = in.readInt();
        title = in.readString();
        source = in.readString();
        publishDate = in.readString();
        p0 = in.readInt();
        smallImage = in.readString();
        // Builds an ArrayList with ImgsBean.CREATOR, or gives null when writeTypedList wrote a
        // null list, so a null images list stays null across the Parcel.
        images = in.createTypedArrayList(ImgsBean.CREATOR);
        nodeId = in.readString();
        webUrl = in.readString();
        tags = in.readString();
        columnType = in.readString();
        slideshowId = in.readString();
        slideshowTitle = in.readString();
        views = in.readString();
        videoUrl = in.readString();
        description = in.readString();
        sm4Type = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getP0() {
        return p0;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public List<ImgsBean> getImages() {
        return images;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTags() {
        return tags;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getSlideshowId() {
        return slideshowId;
    }

    public String getSlideshowTitle() {
        return slideshowTitle;
    }

    public void setSlideshowTitle(String slideshowTitle) {
        this.slideshowTitle = slideshowTitle;
    }

    public String getViews() {
        return views;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSm4Type() {
        return sm4Type;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(publishDate);
        dest.writeInt(p0);
        dest.writeString(smallImage);
        // Writes the list size and then each image; a null list is written as a marker that
        // createTypedArrayList reads back as null.
        dest.writeTypedList(images);
        dest.writeString(nodeId);
        dest.writeString(webUrl);
        dest.writeString(tags);
        dest.writeString(columnType);
        dest.writeString(slideshowId);
        dest.writeString(slideshowTitle);
        dest.writeString(views);
        dest.writeString(videoUrl);
        dest.writeString(description);
        dest.writeString(sm4Type);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a NewBean from a Parcel, so it must
     * stay public static final under that name.
     */
    public static final Creator<NewBean> CREATOR = new Creator<NewBean>() {
        @Override
        public NewBean createFromParcel(Parcel in) {
            return new NewBean(in);
        }

        @Override
        public NewBean[] newArray(int size) {
            return new NewBean[size];
        }
    };
}
