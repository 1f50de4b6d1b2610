/*
 * Carries one schedule day tab: a display name, a date string and the working-hours record for
 * that day. Every field is settable, and TimeBean is also Serializable, so the whole tab can be
 * serialised together.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

import java.io.Serializable;

/** One day tab of the schedule. */
public class MyDate implements Serializable {

    private String name;
    private String date;
    private TimeBean sysTimeInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TimeBean getSysTimeInfo() {
        return sysTimeInfo;
    }

    public void setSysTimeInfo(TimeBean sysTimeInfo) {
        this.sysTimeInfo = sysTimeInfo;
    }
}
