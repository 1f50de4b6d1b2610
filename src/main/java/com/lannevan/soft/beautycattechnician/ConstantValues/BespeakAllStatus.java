/*
 * Enum of two whole-day booking states, each mapped to the integer code 0 or 1 that getValue
 * returns.
 */
package com.lannevan.soft.beautycattechnician.ConstantValues;

/**
 * 预约全天状态
 */

public enum BespeakAllStatus {
    全天可以预约(0),
    全天不可以预约(1);
    private Integer value;

    private BespeakAllStatus(int val) {
        this.value = val;
    }

    public Integer getValue() {
        return value;
    }
}
