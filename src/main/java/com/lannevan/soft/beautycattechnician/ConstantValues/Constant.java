/*
 * Static string codes "0", "1", "2", "3" and "6"; the sequence skips "4" and "5".
 */
package com.lannevan.soft.beautycattechnician.ConstantValues;

public class Constant {
    public static final String register = "0";
    public static final String upwd = "1";
    public static final String bph = "2";
    public static final String fpwd = "3";
    public static final String utype="6";
}
