/*
 * Holds a location fix entirely as strings: the coordinates, a radius, and an address split into
 * country, province, city, district, street, street number and a description.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** A location fix as text. */
public class LoactionInfo {
    /**
     * Coordinates are kept as text, so a caller must parse them before doing any arithmetic.
     */
    String latitude;
    String longitude;
    /**
     * Only latitude and longitude have getters. The remaining fields can be set but not read back
     * through this class.
     */
    String radius;
    String addr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;
    String locationDescribe;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
