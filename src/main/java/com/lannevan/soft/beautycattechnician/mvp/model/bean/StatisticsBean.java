package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** Home totals (getstatistics): total income, this month's income, order count. */
public class StatisticsBean {

    private double price;
    private double mprice;
    private int count;

    public double getPrice() {
        return price;
    }

    public double getMprice() {
        return mprice;
    }

    public int getCount() {
        return count;
    }
}
