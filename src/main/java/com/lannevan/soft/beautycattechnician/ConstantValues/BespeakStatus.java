/*
 * Enum of five booking states with fixed integer codes, two of them negative (-1 and -2), read
 * through getValue.
 */
package com.lannevan.soft.beautycattechnician.ConstantValues;

/**
 * 预约状态
 */

public enum BespeakStatus {
    已取消(0),
    已预约(1),
    不可预约(2),
    过期(-1),
    空闲(-2);
    private Integer value;

    private BespeakStatus(int val) {
        this.value = val;
    }

    public Integer getValue() {
        return value;
    }

}
