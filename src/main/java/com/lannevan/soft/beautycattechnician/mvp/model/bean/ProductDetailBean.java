/*
 * Holds one work's full detail: the list of its pictures plus the same counts, author and text
 * fields as the list entry, and a creation time. It is read-only once parsed.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

import java.util.List;

/** A work with its pictures and author (getworkdetail). */
public class ProductDetailBean {

    /**
     * Each picture arrives as a small object, not a bare URL, so the list holds ImgListBean
     * wrappers and callers read getImgurl from each.
     */
    private List<ImgListBean> imgList;
    private String praise;
    private String browse;
    private String nickname;
    private String title;
    private String content;
    private String createtimetr;
    private String hounr;
    private String headimg;

    public List<ImgListBean> getImgList() {
        return imgList;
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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The creation time is kept as a ready-made string, so no date parsing happens here.
     */
    public String getCreatetimetr() {
        return createtimetr;
    }

    public String getHounr() {
        return hounr;
    }

    public String getHeadimg() {
        return headimg;
    }

    /**
     * Static nested class, so it can be created without an outer ProductDetailBean instance.
     */
    public static class ImgListBean {

        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
