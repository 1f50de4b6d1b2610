/*
 * Holds one follower entry from a server reply. The fields are filled in by deserialisation and
 * are only read back through the getters.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One follower (getcollect). */
public class FansBean {

    private String userid;
    private String nikeName;
    private String headImg;

    public String getUserid() {
        return userid;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
