/*
 * Keeps only shopname; Gson skips reply keys that have no matching field.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A shop of getshopbyid. */
public class ShopDetailBean {
    String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
