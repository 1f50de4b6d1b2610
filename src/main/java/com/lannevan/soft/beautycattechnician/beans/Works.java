/*
 * Holds one work: the author's nickname and headimg, title, content, a cover imgurl, counters and
 * time text, and imgList with one Images entry per picture. Every field has a getter and a setter,
 * and any key a reply leaves out stays null.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.util.List;

/** A work of getworks and getworkdetail. */
public class Works {
    String id;
    /**
     * The single cover image, separate from the imgurl inside each Images entry.
     */
    String imgurl;
    String headimg;
    /**
     * Counts are kept as text, so incrementing one means parsing it, adding, and writing it back
     * with the setter.
     */
    String praise;
    String browse;
    String nickname;
    String title;
    String content;
    String createtimetr;
    String hounr;
    /**
     * Null when the key is absent and empty for [], so check for both before showing pictures.
     */
    List<Images> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getCreatetimetr() {
        return createtimetr;
    }

    public void setCreatetimetr(String createtimetr) {
        this.createtimetr = createtimetr;
    }

    public String getHounr() {
        return hounr;
    }

    public void setHounr(String hounr) {
        this.hounr = hounr;
    }

    public List<Images> getImgList() {
        return imgList;
    }

    public void setImgList(List<Images> imgList) {
        this.imgList = imgList;
    }

    /**
     * Static, so Gson can build it without an enclosing Works instance, which it cannot do for an
     * inner class.
     */
    public static class Images {
        String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
