/*
 * Holds the parsed service-area reply: data is one DataBean with an id, country, province, city
 * and area names and codes, street, servicerange and coordinates, all as Strings.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.io.Serializable;

/** The whole reply of getservicerange (Gson). */
public class ServicerangeBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so a DataBean can go through Java serialization, for example as an Intent
     * extra; every field is a String, which serializes too.
     */
    public static class DataBean implements Serializable {
        String id;
        String country;
        String provincename;
        String cityname;
        String areaname;
        String street;
        /**
         * The range and coordinates are text, so callers must parse them, and a null or empty
         * value makes the parse throw.
         */
        String servicerange;
        String latitude;
        String longitude;
        String provincecode;
        String citycode;
        String areacode;

        public String getId() {
            return id;
        }

        public String getCountry() {
            return country;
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

        public String getServicerange() {
            return servicerange;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getAreacode() {
            return areacode;
        }
    }
}
