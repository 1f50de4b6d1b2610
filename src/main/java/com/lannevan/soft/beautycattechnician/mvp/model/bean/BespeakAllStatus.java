/*
 * Two constants, each carrying an integer code, 0 or 1, read back boxed through getValue.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

public enum BespeakAllStatus {
    全天可以预约(0),
    全天不可以预约(1)
    ;

    private Integer value;

    BespeakAllStatus(int code) {
        this.value = code;
    }

    public Integer getValue() {
        return value;
    }
}
