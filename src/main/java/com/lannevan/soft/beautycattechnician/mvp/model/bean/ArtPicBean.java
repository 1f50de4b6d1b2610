/*
 * Carries only imgurl, which stays null if the reply omits it.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One personal image (getperimages). */
public class ArtPicBean {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
