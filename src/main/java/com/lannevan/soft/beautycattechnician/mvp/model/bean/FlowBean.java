/*
 * Holds one income record from a server reply: who paid (picture and nickname), when it was
 * created, and the amount as a double.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One income record (getartfinance). */
public class FlowBean {

    private String imgurl;
    private String nickname;
    private String createtime;
    private double money;

    public String getImgurl() {
        return imgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public double getMoney() {
        return money;
    }
}
