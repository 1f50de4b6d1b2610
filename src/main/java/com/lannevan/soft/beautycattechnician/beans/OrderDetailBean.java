/*
 * Holds one parsed order detail: buyer name and avatar, type and status codes, service and contact
 * text, times, the amount paid, address or shop, and the cancel and reply notes. There are getters
 * only, so Gson fills the fields by matching field names to JSON keys, and absent keys leave
 * Strings null and numbers 0.
 */
package com.lannevan.soft.beautycattechnician.beans;

/** The whole reply of getorderdetail (Gson). */
public class OrderDetailBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String headimg;
        String buyname;
        int ordertype;
        int status;
        String servicecontent;
        String contacts;
        String phone;
        String servicedate;
        String code;
        String addorderdate;
        /**
         * A double, so an amount such as 0.1 is held as a binary approximation; round it when
         * formatting for display.
         */
        double actualpay;
        String address;
        String shopname;
        String shopaddress;
        /**
         * Any of these four notes is null when the reply omits it, so check before showing or
         * comparing it.
         */
        String cancelreason;
        String remark;
        String platreply;
        String processresult;

        public String getHeadimg() {
            return headimg;
        }

        public String getBuyname() {
            return buyname;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public int getStatus() {
            return status;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getServicedate() {
            return servicedate;
        }

        public String getCode() {
            return code;
        }

        public String getAddorderdate() {
            return addorderdate;
        }

        public double getActualpay() {
            return actualpay;
        }

        public String getAddress() {
            return address;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public String getCancelreason() {
            return cancelreason;
        }

        public String getRemark() {
            return remark;
        }

        public String getPlatreply() {
            return platreply;
        }

        public String getProcessresule() {
            return processresult;
        }
    }
}
