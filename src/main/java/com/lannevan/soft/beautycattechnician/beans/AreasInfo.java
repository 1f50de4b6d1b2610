/*
 * Holds an area's code and name. toString returns the name so list widgets display it.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** An area of getplaces; shown by its name. */
public class AreasInfo {
    String acode;
    String aname;

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    @Override
    public String toString() {
        // Returns null when no name was set.
        return aname;
    }
}
