/*
 * Mutable holder for one day's entry: strings for the day, the date and several identifiers, plus
 * a BespeakStatus. Each field has a plain getter and setter that store or return the value
 * unchanged.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

public class MyDay {

    String day;
    /**
     * Typed as the enum, so it holds one of the BespeakStatus constants or null; statusst is a
     * separate string that this class never derives from it.
     */
    BespeakStatus status;
    String statusst;
    String id;
    String date;

    String uid;
    String yuid;
    String dateid;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public BespeakStatus getStatus() {
        return status;
    }

    public void setStatus(BespeakStatus status) {
        this.status = status;
    }

    public String getStatusst() {
        return statusst;
    }

    public void setStatusst(String statusst) {
        this.statusst = statusst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getYuid() {
        return yuid;
    }

    public void setYuid(String yuid) {
        this.yuid = yuid;
    }

    public String getDateid() {
        return dateid;
    }

    public void setDateid(String dateid) {
        this.dateid = dateid;
    }
}
