/*
 * Holds a parsed order list: data has one DataBean per order, each with id, service, contact, shop
 * and code text plus two int codes. There are getters only, so Gson fills the fields, matching
 * each field name to a JSON key under its default naming.
 */
package com.lannevan.soft.beautycattechnician.beans;

import java.util.List;

/** The whole reply of getartificerorder (Gson). */
public class OrderBean {
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String id;
        String servicecontent;
        String servicedate;
        /**
         * Both ints read 0 when their key is absent, which looks the same as a real 0.
         */
        int status;
        int ordertype;
        String contacts;
        String address;
        String nickname;
        String shopname;
        String shopaddress;
        String phone;
        String code;

        public String getId() {
            return id;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public String getServicedate() {
            return servicedate;
        }

        public int getStatus() {
            return status;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public String getContacts() {
            return contacts;
        }

        public String getAddress() {
            return address;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }
    }
}
