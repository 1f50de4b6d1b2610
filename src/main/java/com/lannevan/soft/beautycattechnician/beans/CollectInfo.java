/*
 * Holds one follower's nikeName and headImg strings for the followers list.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A follower of getcollect. */
public class CollectInfo {
    String nikeName;
    String headImg;

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
