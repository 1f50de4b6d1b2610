/*
 * Holds the technician's profile as read from the server: ids, picture, phone, bio, nickname,
 * certification state and honour text, all read-only.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The technician's profile (selectinfo); isrealname: 0 none, 1 under review, 2 passed, 3 rejected. */
public class UserInfoBean {

    private String id;
    private String imgurl;
    private String mobile;
    private String synopsis;
    private String nickname;
    /**
     * Being an int, a value the parser never sets stays 0, which reads the same as the "none"
     * code.
     */
    private int isrealname;
    private String honor;

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsrealname() {
        return isrealname;
    }

    public String getHonor() {
        return honor;
    }
}
