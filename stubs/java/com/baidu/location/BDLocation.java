// Stand-in for the Baidu location SDK's BDLocation: only the getters this app calls.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private final int locType;
    private final double latitude, longitude;
    // province, city, district, street, streetNumber, describe; null when no address was asked for
    private final String[] address;
    private final List<Poi> poiList;

    BDLocation(int locType, double latitude, double longitude, String[] address, List<Poi> poiList) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** No accuracy is known for a position taken from a setting. */
    public float getRadius() {
        return 0f;
    }

    public String getAddrStr() {
        if (address == null) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            if (address[i] != null) {
                s.append(address[i]);
            }
        }
        return s.length() == 0 ? null : s.toString();
    }

    /** The position setting names no country. */
    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return part(0);
    }

    public String getCity() {
        return part(1);
    }

    public String getDistrict() {
        return part(2);
    }

    public String getStreet() {
        return part(3);
    }

    public String getStreetNumber() {
        return part(4);
    }

    public String getLocationDescribe() {
        return part(5);
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    private String part(int i) {
        return address == null ? null : address[i];
    }
}
