/*
 * Holds the certification record: its numeric id, the name and the ID card number, read-only after
 * parsing.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The certification record (querycertification). */
public class VerifyBean {

    private int id;
    private String name;
    private String idcard;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
