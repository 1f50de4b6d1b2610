/*
 * Holds a city's code, its name and its nested areas. toString returns the name so the city shows
 * by name in list widgets.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.util.List;

/** A city of getplaces; shown by its name. */
public class CityInfo {
    String ccode;
    String cname;
    /**
     * The city's areas, each of which is itself shown by its name.
     */
    List<AreasInfo> areas;

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<AreasInfo> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasInfo> areas) {
        this.areas = areas;
    }

    @Override
    public String toString() {
        return cname;
    }
}
