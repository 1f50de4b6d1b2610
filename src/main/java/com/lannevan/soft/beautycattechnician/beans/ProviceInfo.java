/*
 * Holds one province's code, name and list of cities, with a getter and setter for each.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.util.List;

/** A province of getplaces; shown by its name. */
public class ProviceInfo {
    String pcode;
    String pname;
    List<CityInfo> citys;

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public List<CityInfo> getCitys() {
        return citys;
    }

    public void setCitys(List<CityInfo> citys) {
        this.citys = citys;
    }

    @Override
    public String toString() {
        // Returns pname so that lists which render items through toString show the name; null if
        // pname was never set.
        return pname;
    }
}
