/*
 * Holds one day's booking state. status is a boxed Integer, so it can be null as well as 0 or 1,
 * and times lists that day's slots.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

import java.util.List;

/** A day's bookings (getbespeak): status 0 open, 1 whole-day leave. */
public class SerDate {

    private Integer status;
    private List<SerDay> times;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<SerDay> getTimes() {
        return times;
    }
}
