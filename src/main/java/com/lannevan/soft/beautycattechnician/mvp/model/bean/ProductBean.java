/*
 * Holds one work in a list: numeric id, title, counts, the author's nickname, picture and a cover
 * image URL. It is read-only after parsing.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One work in the list (getworks). */
public class ProductBean {

    private int id;
    private String title;
    /**
     * praise and browse are strings rather than numbers, so any arithmetic or ordering on them
     * needs parsing.
     */
    private String praise;
    private String browse;
    private String nickname;
    private String hounr;
    private String imgurl;
    private String headimg;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPraise() {
        return praise;
    }

    public String getBrowse() {
        return browse;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHounr() {
        return hounr;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getHeadimg() {
        return headimg;
    }
}
