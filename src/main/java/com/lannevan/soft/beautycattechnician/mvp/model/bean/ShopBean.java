package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** A shop of the technician (getshoplistbybarberid); realname is the shop's name. */
public class ShopBean {

    private String id;
    private String realname;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    /* Setters for fastjson (the older version's WorksBill). */
    public void setId(String id) {
        this.id = id;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
