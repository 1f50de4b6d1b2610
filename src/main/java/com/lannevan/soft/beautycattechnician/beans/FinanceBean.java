/*
 * Holds one income row: the image URL, nickname and creation time as strings, and the amount as a
 * double.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** An income row of getartfinance. */
public class FinanceBean {
    String imgurl;
    String nickname;
    String createtime;
    /**
     * A double, so sums such as 0.1 plus 0.2 are not exact. Format the value before showing it.
     */
    double money;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
