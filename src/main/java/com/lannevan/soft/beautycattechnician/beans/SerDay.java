/*
 * Pairs a yltime string with an int status; the setters let entries be built or changed, not only
 * parsed.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A booked or closed hour of getbespeak. */
public class SerDay {
    String yltime;
    int status;

    public String getYltime() {
        return yltime;
    }

    public void setYltime(String yltime) {
        this.yltime = yltime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
