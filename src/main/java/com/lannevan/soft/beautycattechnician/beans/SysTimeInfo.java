/*
 * Serializable data holder for begin and end strings, the ints maxdate and minute, a boolean
 * isbigend and a Date, with a getter and setter for each and no other logic. The boolean getter is
 * named isIsbigend, the form bean tools derive from that field name. Java serialization carries
 * the Date field along with the rest.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.io.Serializable;
import java.util.Date;

/*
系统时间
 */
public class SysTimeInfo implements Serializable {
    String begin;
    String end;
    int maxdate;
    int minute;
    boolean isbigend;
    Date time;


    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getMaxdate() {
        return maxdate;
    }

    public void setMaxdate(int maxdate) {
        this.maxdate = maxdate;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isIsbigend() {
        return isbigend;
    }

    public void setIsbigend(boolean isbigend) {
        this.isbigend = isbigend;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
