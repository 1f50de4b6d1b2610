/*
 * Holds a schedule cell's day text and date, along with a BespeakStatus value and a separate
 * status string.
 */
package com.lannevan.soft.beautycattechnician.beans;

import com.lannevan.soft.beautycattechnician.ConstantValues.BespeakStatus;

/** An hour cell of the schedule. */
public class MyDay {
    String day;
    /**
     * status and statusst are set independently, and nothing here keeps the two in step.
     */
    BespeakStatus status;
    String statusst;
    String date;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
