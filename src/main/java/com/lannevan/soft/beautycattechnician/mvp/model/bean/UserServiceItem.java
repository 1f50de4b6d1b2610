package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The technician's own record of a service (getservice): door and store are "1" when on. */
public class UserServiceItem {

    private String id;
    private String serviceid;
    private String door;
    private String store;
    private String price;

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
}
