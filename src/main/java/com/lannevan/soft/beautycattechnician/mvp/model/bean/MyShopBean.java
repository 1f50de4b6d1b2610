/*
 * Holds one joined shop as delivered by the server. The address is split into province, city,
 * area, street and house number, so callers join these pieces themselves for display.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** A shop the technician has joined (getshareshop). */
public class MyShopBean {

    /**
     * shopid is a String here but an int in ShopAddBean, so comparing the two kinds of shop needs
     * a conversion.
     */
    private String shopid;
    private String shopname;
    private String phone;
    private String provincename;
    private String cityname;
    private String areaname;
    private String street;
    private String housenum;
    /**
     * distance is kept as the server's string, so sorting or comparing by it needs parsing first.
     */
    private String distance;
    private String imgurl;

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getStreet() {
        return street;
    }

    public String getHousenum() {
        return housenum;
    }

    public String getDistance() {
        return distance;
    }

    public String getImgurl() {
        return imgurl;
    }
}
