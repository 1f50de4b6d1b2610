/*
 * A read-only view of one service the technician offers: its id, title and price, the price kept
 * as the server's string.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** A service the technician offers (getArtificerServiceList). */
public class UserServiceBean {

    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
