/*
 * Holds a list of sections, each with a name, a typeId and five item lists, and lets these objects
 * move between Android components through Parcel. Each Parcelable type here writes its fields in
 * writeToParcel. A protected Parcel constructor reads them back in the same order, and a static
 * CREATOR is what Parcel calls to rebuild single instances and arrays. A ListBean writes each of
 * its lists through that element type's own writeToParcel, so the nested types are parcelled
 * inside the section that owns them.
 */
package com.seltano.jlxr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The only field declared here is list; any other state comes from BaseBean.
 */
public class MediaBean extends BaseBean implements Parcelable {

    /**
     * Starts null and stays null until setList is called, so callers of getList should check for
     * null.
     */
    private List<ListBean> list;

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; any field added to one side has
     * to be added to the other at the same position.
     */
    protected MediaBean(Parcel in) {
    }


    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * Parcel looks up this public static field by name when unparcelling; createFromParcel hands
     * the parcel to the protected constructor, and newArray returns an array of nulls for
     * typed-array reads to fill.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    /**
     * One section with a name, a typeId and several item lists.
     */
    public static class ListBean implements Parcelable {

        private String name;
        private String typeId;
        /**
         * liveData and otherData share the LiveDataBean element type and are rebuilt through the
         * same CREATOR.
         */
        private List<LiveDataBean> liveData;
        private List<LiveDataBean> otherData;
        private List<VodDataBean> vodData;
        /**
         * newsData uses NewBean and is parcelled through NewBean.CREATOR.
         */
        private List<NewBean> newsData;
        private List<PaperDataBean> paperData;


        /**
         * The read order must equal the write order in writeToParcel: name, typeId, liveData,
         * otherData, vodData, newsData, paperData. A list written as null comes back null rather
         * than empty.
         */
        protected ListBean(Parcel in) {
            name = in.readString();
            typeId = in.readString();
            // createTypedArrayList first reads the element count written by writeTypedList, then
            // builds each element through LiveDataBean.CREATOR.
            liveData = in.createTypedArrayList(LiveDataBean.CREATOR);
            // Same CREATOR as liveData. If the two reads were swapped on one side only, parsing
            // would still succeed but each list would land in the other's field.
            otherData = in.createTypedArrayList(LiveDataBean.CREATOR);
            // Each VodDataBean element consumes its nine values here, caseInfoList included,
            // before newsData starts.
            vodData = in.createTypedArrayList(VodDataBean.CREATOR);
            newsData = in.createTypedArrayList(NewBean.CREATOR);
            paperData = in.createTypedArrayList(PaperDataBean.CREATOR);

        }

        public List<LiveDataBean> getOtherData() {
            return otherData;
        }

        public void setOtherData(List<LiveDataBean> otherData) {
            this.otherData = otherData;
        }

        /**
         * Parcel calls this to rebuild a ListBean, either on its own or as an element of a typed
         * list read by a parent.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public List<NewBean> getNewsData() {
            return newsData;
        }

        public void setNewsData(List<NewBean> newsData) {
            this.newsData = newsData;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public List<LiveDataBean> getLiveData() {
            return liveData;
        }

        public void setLiveData(List<LiveDataBean> liveData) {
            this.liveData = liveData;
        }

        public List<VodDataBean> getVodData() {
            return vodData;
        }

        public void setVodData(List<VodDataBean> vodData) {
            this.vodData = vodData;
        }


        /**
         * Returns the stored reference, or null if none was set or the parcel carried a null list.
         */
        public List<PaperDataBean> getPaperData() {
            return paperData;
        }

        public void setPaperData(List<PaperDataBean> paperData) {
            this.paperData = paperData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString stores null as a marker that readString turns back into null, so name
            // and typeId may be null on either side.
            dest.writeString(name);
            dest.writeString(typeId);
            // writeTypedList writes the size, then a 1 marker plus writeToParcel for each element,
            // or a 0 marker for a null element, which comes back null.
            dest.writeTypedList(liveData);
            dest.writeTypedList(otherData);
            dest.writeTypedList(vodData);
            dest.writeTypedList(newsData);
            // paperData goes last. New fields must be appended here and read in the constructor at
            // the same position.
            dest.writeTypedList(paperData);
        }


        /**
         * One vod item: a subject id, title texts, an int type, source, picture, musicData, a list
         * of CaseInfoListBean and the isPlaying flag, all of which go through the parcel.
         */
        public static class VodDataBean implements Parcelable {

            private int subjectId;
            private String vodTitle;
            private String vodSubtitle;
            private int vodType;
            private String vodSource;
            private String vodPic;
            private String musicData;
            /**
             * Declared as ArrayList because createTypedArrayList returns an ArrayList, so the
             * constructor can assign it directly.
             */
            private ArrayList<CaseInfoListBean> caseInfoList;


            public String getMusicData() {
                return musicData;
            }

            public void setMusicData(String musicData) {
                this.musicData = musicData;
            }

            /**
             * Public, and also reached through isPlaying() and setPlaying; Java allows the field
             * and the method to share the name.
             */
            public boolean isPlaying;

            /**
             * Reads subjectId, vodTitle, vodSubtitle, vodType, vodSource, vodPic, musicData,
             * caseInfoList, isPlaying in exactly the writeToParcel order. Reading an int where a
             * string was written would take that string's length as the value and shift every
             * later read.
             */
            protected VodDataBean(Parcel in) {
                subjectId = in.readInt();
                vodTitle = in.readString();
                vodSubtitle = in.readString();
                vodType = in.readInt();
                vodSource = in.readString();
                vodPic = in.readString();
                musicData = in.readString();
                caseInfoList = in.createTypedArrayList(CaseInfoListBean.CREATOR);
                // writeToParcel stores 1 or 0; any non-zero byte reads back as true.
                isPlaying = in.readByte() != 0;


            }

            public boolean isPlaying() {
                return isPlaying;
            }

            public void setPlaying(boolean playing) {
                isPlaying = playing;
            }

            /**
             * Used by the parent ListBean through createTypedArrayList for vodData.
             */
            public static final Parcelable.Creator<VodDataBean> CREATOR = new Parcelable.Creator<VodDataBean>() {
                @Override
                public VodDataBean createFromParcel(Parcel in) {
                    return new VodDataBean(in);
                }

                @Override
                public VodDataBean[] newArray(int size) {
                    return new VodDataBean[size];
                }
            };

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }


            public String getVodTitle() {
                return vodTitle;
            }

            public void setVodTitle(String vodTitle) {
                this.vodTitle = vodTitle;
            }

            public String getVodSubtitle() {
                return vodSubtitle;
            }

            public void setVodSubtitle(String vodSubtitle) {
                this.vodSubtitle = vodSubtitle;
            }

            public int getVodType() {
                return vodType;
            }

            public void setVodType(int vodType) {
                this.vodType = vodType;
            }

            public String getVodSource() {
                return vodSource;
            }

            public void setVodSource(String vodSource) {
                this.vodSource = vodSource;
            }

            public String getVodPic() {
                return vodPic;
            }

            public void setVodPic(String vodPic) {
                this.vodPic = vodPic;
            }


            /**
             * Returns the stored ArrayList itself, not a copy.
             */
            public ArrayList<CaseInfoListBean> getCaseInfoList() {
                return caseInfoList;
            }

            public void setCaseInfoList(ArrayList<CaseInfoListBean> caseInfoList) {
                this.caseInfoList = caseInfoList;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(subjectId);
                dest.writeString(vodTitle);
                dest.writeString(vodSubtitle);
                dest.writeInt(vodType);
                dest.writeString(vodSource);
                dest.writeString(vodPic);
                dest.writeString(musicData);
                dest.writeTypedList(caseInfoList);
                // The ternary keeps the byte to exactly 0 or 1; this is the last value of the
                // record.
                dest.writeByte((byte) (isPlaying ? 1 : 0));
            }

        }



        /**
         * One channel entry. Its show fields are typed Object, so callers must cast them or call
         * toString before use.
         */
        public static class LiveDataBean implements Parcelable {

            private int channelId;
            private Object showId;
            private String channelName;
            private String channelIcon;
            private String channelVodUrl;
            private String channelLiveUrl;
            private Object showName;
            private Object showPic;
            private Object showStarttime;
            private Object showEndtime;
            /**
             * Exposed through isIsNow and setIsNow; the extra Is comes from the field name itself.
             */
            private boolean isNow;


            public Object getShowName() {
                return showName;
            }

            public void setShowName(Object showName) {
                this.showName = showName;
            }

            public Object getShowPic() {
                return showPic;
            }

            public void setShowPic(Object showPic) {
                this.showPic = showPic;
            }

            public Object getShowStarttime() {
                return showStarttime;
            }

            public void setShowStarttime(Object showStarttime) {
                this.showStarttime = showStarttime;
            }

            public Object getShowEndtime() {
                return showEndtime;
            }

            public void setShowEndtime(Object showEndtime) {
                this.showEndtime = showEndtime;
            }

            public int getChannelId() {
                return channelId;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public Object getShowId() {
                return showId;
            }

            public void setShowId(Object showId) {
                this.showId = showId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelIcon() {
                return channelIcon;
            }

            public void setChannelIcon(String channelIcon) {
                this.channelIcon = channelIcon;
            }

            public String getChannelLiveUrl() {
                return channelLiveUrl;
            }

            public void setChannelLiveUrl(String channelLiveUrl) {
                this.channelLiveUrl = channelLiveUrl;
            }

            public String getChannelVodUrl() {
                return channelVodUrl;
            }

            public void setChannelVodUrl(String channelVodUrl) {
                this.channelVodUrl = channelVodUrl;
            }

            public boolean isIsNow() {
                return isNow;
            }

            public void setIsNow(boolean now) {
                isNow = now;
            }

            /**
             * Reads channelId, channelName, channelIcon, channelLiveUrl, channelVodUrl and isNow
             * in the writeToParcel order. showId, showName, showPic, showStarttime and showEndtime
             * are not in the stream and stay null in an unparcelled copy.
             */
            protected LiveDataBean(Parcel in) {
                channelId = in.readInt();
                channelName = in.readString();
                channelIcon = in.readString();
                // The parcel puts channelLiveUrl before channelVodUrl, the reverse of the field
                // declarations. Both are strings, so changing the order on one side only would
                // silently exchange the two URLs.
                channelLiveUrl = in.readString();
                channelVodUrl = in.readString();
                isNow = in.readByte() != 0;

            }

            /**
             * Used by ListBean for both liveData and otherData.
             */
            public static final Creator<LiveDataBean> CREATOR = new Creator<LiveDataBean>() {
                @Override
                public LiveDataBean createFromParcel(Parcel in) {
                    return new LiveDataBean(in);
                }

                @Override
                public LiveDataBean[] newArray(int size) {
                    return new LiveDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(channelId);
                dest.writeString(channelName);
                dest.writeString(channelIcon);
                dest.writeString(channelLiveUrl);
                dest.writeString(channelVodUrl);
                // Boolean stored as a byte 1 or 0, read back with != 0.
                dest.writeByte((byte) (isNow ? 1 : 0));
            }
        }


        /**
         * One paper entry: an int id, a name, video and cover strings, and codeX.
         */
        public static class PaperDataBean implements Parcelable {
            private int id;
            private String name;
            private String video;
            private String cover;
            /**
             * Gson reads and writes this field under the JSON key code; Java code uses codeX and
             * getCodeX.
             */
            @SerializedName("code")
            private String codeX;


            /**
             * Same order as writeToParcel: id, name, video, cover, codeX.
             */
            protected PaperDataBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                video = in.readString();
                cover = in.readString();
                codeX = in.readString();
            }


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public final static Creator<PaperDataBean> CREATOR = new Creator<PaperDataBean>() {
                @Override
                public PaperDataBean createFromParcel(Parcel in) {
                    return new PaperDataBean(in);
                }

                @Override
                public PaperDataBean[] newArray(int size) {
                    return new PaperDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The int id goes first; the four strings follow in the order the constructor
                // expects.
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(video);
                dest.writeString(cover);
                dest.writeString(codeX);
            }
        }
    }
}
