/*
 * Mutable record of one order's details with the same fields as OrderBean, except that id is an
 * int and an extra string field, processresule, sits beside processresult. Every field is private
 * with a getter and setter that store or return the value unchanged, and no method checks or
 * derives anything. The implicit no-argument constructor leaves numbers at 0 or 0.0 and everything
 * else null until set. No method here converts this class to or from OrderBean.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

public class OrderDetailBean {

    /**
     * Primitive int, so an unset id reads as 0; OrderBean keeps the same kind of value as a
     * String.
     */
    private int id;
    /**
     * Like id, ordertype and the other int fields read back as 0 when never set, which looks the
     * same as a real 0.
     */
    private int ordertype;
    private String code;
    private int buyerid;
    private int artificerid;
    private String servicetype;
    private String servicecontent;
    private String processresult;
    private String buyname;
    private String username;
    private String artificername;
    /**
     * An int flag with no range check in this class.
     */
    private int iscomment;
    private String servicedate;
    /**
     * Dates are plain strings that are never parsed or checked. addorderdate and addorderdatestr,
     * finishdate and finishdatestr, and canceldate and canceldatestr are each set independently,
     * so the members of a pair can disagree.
     */
    private String addorderdate;
    private String contacts;
    private String phone;
    private String address;
    private String qrcode;
    private String remark;
    /**
     * Amounts are doubles, so arithmetic on them can round, for example subtracting a discount of
     * 0.1 from a price of 0.3 yields 0.19999999999999998; this class performs no such arithmetic
     * itself.
     */
    private double price;
    private double discount;
    /**
     * Not computed from price and discount; it returns whatever was last set, even when that
     * differs from price minus discount.
     */
    private double actualprice;
    /**
     * The three commission fields are ints while the amounts are doubles, so a fractional amount
     * cast into one of them is truncated, for example 7.5 becomes 7.
     */
    private int pusercommission;
    private int shopcommission;
    private int platformcommission;
    /**
     * A raw int with no mapping to BespeakStatus or any other enum in this class; any int is
     * accepted.
     */
    private int status;
    /**
     * Separate from actualprice; neither is derived from the other.
     */
    private double actualpay;
    private int paytype;
    private String paydate;
    private String finishdate;
    private String finishdatestr;
    private String canceldate;
    private String cancelreason;
    private String nickname;
    private String headimg;
    private String artificerimg;
    private String addorderdatestr;
    private String createtimestr;
    private String canceldatestr;
    private String platreply;
    private String shopaddress;
    private int shopid;
    private String shopimgurl;
    private String shopname;
    private String artificerphone;
    private int scavengingstate;
    /**
     * processresule is a different field from processresult: writing one leaves the other
     * unchanged, so code reading one sees nothing written to the other.
     */
    private String processresule;
    /**
     * Typed as Object, so callers must check or cast what getUserConpon returns before using it.
     */
    private Object userConpon;

    /**
     * Returns null until setProcessresule is called, whatever processresult holds.
     */
    public String getProcessresule() {
        return processresule;
    }

    public void setProcessresule(String processresule) {
        this.processresule = processresule;
    }

    /**
     * The accessors below do no validation or conversion; setters overwrite and getters return the
     * field as stored.
     */
    public double getActualpay() {
        return actualpay;
    }

    public void setActualpay(double actualpay) {
        this.actualpay = actualpay;
    }

    public double getActualprice() {
        return actualprice;
    }

    public void setActualprice(double actualprice) {
        this.actualprice = actualprice;
    }

    public String getAddorderdate() {
        return addorderdate;
    }

    public void setAddorderdate(String addorderdate) {
        this.addorderdate = addorderdate;
    }

    public String getAddorderdatestr() {
        return addorderdatestr;
    }

    public void setAddorderdatestr(String addorderdatestr) {
        this.addorderdatestr = addorderdatestr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArtificerid() {
        return artificerid;
    }

    public void setArtificerid(int artificerid) {
        this.artificerid = artificerid;
    }

    public String getArtificerimg() {
        return artificerimg;
    }

    public void setArtificerimg(String artificerimg) {
        this.artificerimg = artificerimg;
    }

    public String getArtificername() {
        return artificername;
    }

    public void setArtificername(String artificername) {
        this.artificername = artificername;
    }

    public String getArtificerphone() {
        return artificerphone;
    }

    public void setArtificerphone(String artificerphone) {
        this.artificerphone = artificerphone;
    }

    public int getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(int buyerid) {
        this.buyerid = buyerid;
    }

    public String getBuyname() {
        return buyname;
    }

    public void setBuyname(String buyname) {
        this.buyname = buyname;
    }

    public String getCanceldate() {
        return canceldate;
    }

    public void setCanceldate(String canceldate) {
        this.canceldate = canceldate;
    }

    public String getCanceldatestr() {
        return canceldatestr;
    }

    public void setCanceldatestr(String canceldatestr) {
        this.canceldatestr = canceldatestr;
    }

    public String getCancelreason() {
        return cancelreason;
    }

    public void setCancelreason(String cancelreason) {
        this.cancelreason = cancelreason;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getFinishdate() {
        return finishdate;
    }

    public void setFinishdate(String finishdate) {
        this.finishdate = finishdate;
    }

    public String getFinishdatestr() {
        return finishdatestr;
    }

    public void setFinishdatestr(String finishdatestr) {
        this.finishdatestr = finishdatestr;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getId() {
        return id;
    }

    /**
     * Takes an int, so an OrderBean's String id has to be parsed first; Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPlatformcommission() {
        return platformcommission;
    }

    public void setPlatformcommission(int platformcommission) {
        this.platformcommission = platformcommission;
    }

    public String getPlatreply() {
        return platreply;
    }

    public void setPlatreply(String platreply) {
        this.platreply = platreply;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProcessresult() {
        return processresult;
    }

    public void setProcessresult(String processresult) {
        this.processresult = processresult;
    }

    public int getPusercommission() {
        return pusercommission;
    }

    public void setPusercommission(int pusercommission) {
        this.pusercommission = pusercommission;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScavengingstate() {
        return scavengingstate;
    }

    public void setScavengingstate(int scavengingstate) {
        this.scavengingstate = scavengingstate;
    }

    public String getServicecontent() {
        return servicecontent;
    }

    public void setServicecontent(String servicecontent) {
        this.servicecontent = servicecontent;
    }

    public String getServicedate() {
        return servicedate;
    }

    public void setServicedate(String servicedate) {
        this.servicedate = servicedate;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getShopaddress() {
        return shopaddress;
    }

    public void setShopaddress(String shopaddress) {
        this.shopaddress = shopaddress;
    }

    public int getShopcommission() {
        return shopcommission;
    }

    public void setShopcommission(int shopcommission) {
        this.shopcommission = shopcommission;
    }

    public int getShopid() {
        return shopid;
    }

    /**
     * Any int is stored, including 0, which is also what getShopid returns when the field was
     * never set.
     */
    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopimgurl() {
        return shopimgurl;
    }

    public void setShopimgurl(String shopimgurl) {
        this.shopimgurl = shopimgurl;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negatives, with no check against known status codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Object getUserConpon() {
        return userConpon;
    }

    /**
     * Stores the reference as given, so later changes to a mutable object passed here show through
     * getUserConpon.
     */
    public void setUserConpon(Object userConpon) {
        this.userConpon = userConpon;
    }

    public String getUsername() {
        return username;
    }

    /**
     * username and buyname are independent fields; this setter leaves buyname unchanged.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
