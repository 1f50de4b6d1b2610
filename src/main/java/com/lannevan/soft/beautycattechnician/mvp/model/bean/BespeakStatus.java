/*
 * Five constants, each carrying a distinct integer code between -2 and 2, read back boxed through
 * getValue.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

public enum BespeakStatus {
    已取消(0),
    已预约(1),
    不可预约(2),
    过期(-1),
    空闲(-2)
    ;

    private Integer value;

    BespeakStatus(int code) {
        this.value = code;
    }

    public Integer getValue() {
        return value;
    }
}
