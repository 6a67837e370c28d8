/*
 * Holds a count, two lists of MovieData entries (list and sliderItems), and public status and msg
 * fields. MovieBean itself has no parcel or serialization code. MovieData is Parcelable:
 * writeToParcel writes 25 of its fields in a fixed order, and CREATOR builds a fresh MovieData and
 * reads the same 25 values back in that order through the setters. Adding a field means changing
 * writeToParcel and both createFromParcel bodies together.
 */
package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MovieBean {

    /**
     * Stored as given; nothing here ties it to list.size(), so the two may differ.
     */
    private int counts;
    private List<MovieData> list;

    /**
     * Same element type as list; the two lists are independent and either may be null.
     */
    private List<MovieData> sliderItems;

    /**
     * Public and separate from the private status field inside each MovieData.
     */
    public int status;

    public String msg;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<MovieData> getList() {
        return list;
    }

    public void setList(List<MovieData> list) {
        this.list = list;
    }

    public List<MovieData> getSliderItems() {
        return sliderItems;
    }

    public void setSliderItems(List<MovieData> sliderItems) {
        this.sliderItems = sliderItems;
    }

    /**
     * Has no declared constructor, so CREATOR uses the implicit no-argument one and fills every
     * field through setters.
     */
    public static class MovieData implements Parcelable {
        private String link;
        private int picNum;
        private String source;
        private String title;
        private String type;
        private String content;
        private String contentPics;
        private String subTitle;
        private String id;
        private String lmName;
        private int commentCnt;
        private String createDate;
        private String summary;
        private String lmFlag;
        private String author;
        private String photo;
        private int iscomment;
        private String tags;
        private int likeCnt;
        /**
         * The field, getter and setter all spell the name vistiNum, and the parcel carries it
         * under that name.
         */
        private int vistiNum;
        private String interval;
        private String category;
        private int mark;
        private int status;
        private int favoriteCount;

        /**
         * Not written by writeToParcel, so a copy rebuilt by CREATOR always starts with isPlaying
         * false.
         */
        public boolean isPlaying;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeInt(picNum);
            dest.writeString(source);
            dest.writeString(title);
            dest.writeString(type);
            dest.writeString(content);
            dest.writeString(contentPics);
            dest.writeString(subTitle);
            dest.writeString(id);
            dest.writeString(lmName);
            dest.writeInt(commentCnt);
            dest.writeString(createDate);
            dest.writeString(summary);
            dest.writeString(lmFlag);
            dest.writeString(author);
            dest.writeString(photo);
            dest.writeInt(iscomment);
            dest.writeString(tags);
            dest.writeInt(likeCnt);
            dest.writeInt(vistiNum);
            dest.writeString(interval);
            dest.writeString(category);
            dest.writeInt(mark);
            dest.writeInt(status);
            dest.writeInt(favoriteCount);
        }

        /**
         * A ClassLoaderCreator, so Parcel may call either overload. The two-argument form ignores
         * loader because MovieData holds no nested Parcelables, and both bodies must stay
         * identical to each other and to writeToParcel.
         */
        public static final Creator<MovieData> CREATOR = new ClassLoaderCreator<MovieData>() {
            @Override
            public MovieData createFromParcel(Parcel source, ClassLoader loader) {
                // Values are applied through setters in write order, starting with link and ending
                // with favoriteCount.
                MovieData p = new MovieData();
                p.setLink(source.readString());
                p.setPicNum(source.readInt());
                p.setSource(source.readString());
                p.setTitle(source.readString());
                p.setType(source.readString());
                p.setContent(source.readString());
                p.setContentPics(source.readString());
                p.setSubTitle(source.readString());
                p.setId(source.readString());
                p.setLmName(source.readString());
                p.setCommentCnt(source.readInt());
                p.setCreateDate(source.readString());
                p.setSummary(source.readString());
                p.setLmFlag(source.readString());
                p.setAuthor(source.readString());
                p.setPhoto(source.readString());
                p.setIscomment(source.readInt());
                p.setTags(source.readString());
                p.setLikeCnt(source.readInt());
                p.setVistiNum(source.readInt());
                p.setInterval(source.readString());
                p.setCategory(source.readString());
                p.setMark(source.readInt());
                p.setStatus(source.readInt());
                p.setFavoriteCount(source.readInt());
                return p;
            }

            @Override
            public MovieData createFromParcel(Parcel source) {
                MovieData p = new MovieData();
                p.setLink(source.readString());
                p.setPicNum(source.readInt());
                p.setSource(source.readString());
                p.setTitle(source.readString());
                p.setType(source.readString());
                p.setContent(source.readString());
                p.setContentPics(source.readString());
                p.setSubTitle(source.readString());
                p.setId(source.readString());
                p.setLmName(source.readString());
                p.setCommentCnt(source.readInt());
                p.setCreateDate(source.readString());
                p.setSummary(source.readString());
                p.setLmFlag(source.readString());
                p.setAuthor(source.readString());
                p.setPhoto(source.readString());
                p.setIscomment(source.readInt());
                p.setTags(source.readString());
                p.setLikeCnt(source.readInt());
                p.setVistiNum(source.readInt());
                p.setInterval(source.readString());
                p.setCategory(source.readString());
                p.setMark(source.readInt());
                p.setStatus(source.readInt());
                p.setFavoriteCount(source.readInt());
                return p;
            }

            // Returns an array of nulls that typed-array reads fill one element at a time.
            public MovieData[] newArray(int size) {
                return new MovieData[size];
            }
        };

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentPics() {
            return contentPics;
        }

        public void setContentPics(String contentPics) {
            this.contentPics = contentPics;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLmName() {
            return lmName;
        }

        public void setLmName(String lmName) {
            this.lmName = lmName;
        }

        public void setCommentCnt(int commentCnt) {
            this.commentCnt = commentCnt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getLmFlag() {
            return lmFlag;
        }

        public void setLmFlag(String lmFlag) {
            this.lmFlag = lmFlag;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getIscomment() {
            return iscomment;
        }

        public void setIscomment(int iscomment) {
            this.iscomment = iscomment;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getLikeCnt() {
            return likeCnt;
        }

        public void setLikeCnt(int likeCnt) {
            this.likeCnt = likeCnt;
        }

        public int getVistiNum() {
            return vistiNum;
        }

        public void setVistiNum(int vistiNum) {
            this.vistiNum = vistiNum;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }
    }
}
