/*
 * Describes one schedule day tab with a label, a date string and a SysTimeInfo value.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.io.Serializable;

/** A day tab of the schedule. */
public class MyDate implements Serializable {
    /**
     * The class is Serializable so it can travel in an intent or bundle. SysTimeInfo must also be
     * serializable, or writing this object fails at runtime.
     */
    String name;
    SysTimeInfo sysTimeInfo;
    String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SysTimeInfo getSysTimeInfo() {
        return sysTimeInfo;
    }

    public void setSysTimeInfo(SysTimeInfo sysTimeInfo) {
        this.sysTimeInfo = sysTimeInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
