package com.lannevan.soft.beautycattechnician.beans;

import java.util.List;

/** A day of getbespeak: status 0 open, 1 whole day off. */
public class SerDate {
    int status;
    List<SerDay> times;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SerDay> getTimes() {
        return times;
    }

    public void setTimes(List<SerDay> times) {
        this.times = times;
    }
}
