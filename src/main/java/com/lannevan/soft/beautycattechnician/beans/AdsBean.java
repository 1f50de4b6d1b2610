package com.lannevan.soft.beautycattechnician.beans;

/** A banner of getbanner; no member is read. */
public class AdsBean {
}
