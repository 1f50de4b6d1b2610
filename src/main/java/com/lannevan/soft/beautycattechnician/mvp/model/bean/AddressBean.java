/*
 * Holds the service location as province, city, area and street names, latitude and longitude
 * text, and an int servicerange, read through getters only.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The service location and range (getservicerange). */
public class AddressBean {

    private String id;
    private String provincename;
    private String cityname;
    private String areaname;
    private String street;
    private String latitude;
    private String longitude;
    /**
     * An int, so a missing key gives 0 and a fractional value such as 2.5 fails Gson parsing.
     */
    private int servicerange;

    public String getId() {
        return id;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getStreet() {
        return street;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getServicerange() {
        return servicerange;
    }
}
