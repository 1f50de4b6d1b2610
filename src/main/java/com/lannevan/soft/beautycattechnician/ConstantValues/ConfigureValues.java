/*
 * Holds the string codes "1" through "6", one per amenity constant, as static finals with no
 * behaviour.
 */
package com.lannevan.soft.beautycattechnician.ConstantValues;

public class ConfigureValues {
    public static final String wifi = "1";
    public static final String 咖啡 = "2";
    public static final String 音乐 = "3";
    public static final String 电视 = "4";
    public static final String 停车位 = "5";
    public static final String 行李寄存 = "6";
}
