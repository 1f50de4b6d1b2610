/*
 * Holds one catalogue service: ids, title, image, the door and store flags as strings, and the
 * price. Every field has a setter, so an item can be filled in or edited in place, price included,
 * before it is serialised back to the server.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** A service of the catalogue (getallservice), sent back priced in addservice. */
public class ServiceItem {

    /**
     * id and sid are two separate string ids. Setting one does not change the other.
     */
    private String id;
    private String sid;
    private String title;
    private String imgurl;
    private String door;
    private String store;
    /**
     * The price is a string, so it is sent exactly as entered without number formatting.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
