/*
 * Carries the certification record from the server: an id, the name, the ID number, two text
 * fields and a list of image entries, each with a getter and setter.
 */
package com.lannevan.soft.beautycattechnician.beans;

import com.lannevan.soft.beautycattechnician.bill.ImgageUrl;
import java.util.List;

/** The certification of querycertification. */
public class CertificationInfo {
    String id;
    String name;
    String idcard;
    String study;
    String work;
    /**
     * Null until set by the parser or setImglist.
     */
    List<ImgageUrl> imglist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Of this record, the audit screen reads only the name and the ID number.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public List<ImgageUrl> getImglist() {
        return imglist;
    }

    public void setImglist(List<ImgageUrl> imglist) {
        this.imglist = imglist;
    }
}
