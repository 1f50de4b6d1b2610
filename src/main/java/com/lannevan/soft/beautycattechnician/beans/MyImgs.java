/*
 * Holds a single image URL string with its getter and setter.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A showcase image of getperimages. */
public class MyImgs {
    String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
