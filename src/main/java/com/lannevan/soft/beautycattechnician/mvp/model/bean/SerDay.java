package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One bookable hour of a day (getbespeak times). */
public class SerDay {

    private String yltime;
    private int status;

    public String getYltime() {
        return yltime;
    }

    public void setYltime(String yltime) {
        this.yltime = yltime;
    }

    public int getStatus() {
        return status;
    }
}
