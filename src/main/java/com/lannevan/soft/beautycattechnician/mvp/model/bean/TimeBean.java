package com.lannevan.soft.beautycattechnician.mvp.model.bean;

import java.io.Serializable;
import java.util.Date;

/** The working hours (getsystime); time is the server's time, set from the reply's startTime. */
public class TimeBean implements Serializable {

    private String begin;
    private String end;
    private String minute;
    private Date time;

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getMinute() {
        return minute;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
