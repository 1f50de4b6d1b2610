/*
 * Pairs an id string with a name string, each exposed through a plain getter and setter.
 */
package com.lannevan.soft.beautycattechnician.beans;

public class IdAndName {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
