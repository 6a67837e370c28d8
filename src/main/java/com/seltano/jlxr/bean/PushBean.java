/*
 * Serializable holder of five strings (contentId, title, content, smallImage, webUrl) and the int
 * p0, read and written through plain accessors.
 */
package com.seltano.jlxr.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    private String contentId;
    private String title;
    private String content;
    private String smallImage;
    private String webUrl;
    /**
     * Exposed as getP0 and setP0 and included in Java serialization, but not in toString.
     */
    private int p0;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    /**
     * Prints only contentId, title and content, each quoted; smallImage, webUrl and p0 are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "PushBean{" +
                "contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
