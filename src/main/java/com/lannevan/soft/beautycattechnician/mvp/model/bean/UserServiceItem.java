/*
 * Holds the technician's own settings for one service: its id, the service it refers to, the door
 * and store flags, and the price and title. Getters and setters cover every field, so the record
 * can be built or edited field by field.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The technician's own record of a service (getservice): door and store are "1" when on. */
public class UserServiceItem {

    private String id;
    private String serviceid;
    /**
     * door and store are strings, so tests must compare them to "1" by equals, not by identity or
     * as numbers.
     */
    private String door;
    private String store;
    /**
     * The price stays a string, so it round-trips exactly as entered.
     */
    private String price;
    private String title;

    public String getId() {
        return id;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getDoor() {
        return door;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    /* Setters for fastjson (the older version's ArtificerBill). */
    public void setId(String id) {
        this.id = id;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
