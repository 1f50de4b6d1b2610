package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The user object that the login reply carries inside its data string. */
public class LoginSuccessBean {

    private String id;

    public String getId() {
        return id;
    }
}
