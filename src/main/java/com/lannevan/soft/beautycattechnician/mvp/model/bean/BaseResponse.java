package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The server's reply: code 0 on success, -401 when the login has expired. */
public class BaseResponse<T> {

    private int code;
    private String desc;
    private T data;
    private String token;
    private String startTime;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getStartTime() {
        return startTime;
    }
}
