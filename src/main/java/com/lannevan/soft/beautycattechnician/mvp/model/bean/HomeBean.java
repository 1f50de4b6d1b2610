/*
 * Pairs a grid tile's caption with its icon. Both are fixed at construction because the class has
 * no setters.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** One tile of the home grid. */
public class HomeBean {

    private String title;
    private int icon;

    public HomeBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
