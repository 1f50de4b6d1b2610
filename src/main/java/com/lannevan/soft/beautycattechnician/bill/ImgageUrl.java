package com.lannevan.soft.beautycattechnician.bill;

/** An image of a certification (querycertification imglist). */
public class ImgageUrl {
    String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
