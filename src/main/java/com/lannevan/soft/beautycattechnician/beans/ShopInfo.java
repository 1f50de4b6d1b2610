/*
 * Holds one shop's id, name, phone, address parts, distance and image URL, each with a getter and
 * setter. Every value is a String, so anything numeric arrives as text.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A shop of getshareshop and getaroundshop. */
public class ShopInfo {
    String shopid;
    String shopname;
    String phone;
    /**
     * The address comes split into provincename, cityname, areaname, street and housenum; any part
     * may be null, so join them with null checks for display.
     */
    String provincename;
    String cityname;
    String areaname;
    String street;
    String housenum;
    /**
     * Distance is text, so sorting shops by it needs parsing first: in string order "10" comes
     * before "9".
     */
    String distance;
    /**
     * Null when the reply has no image.
     */
    String imgurl;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
