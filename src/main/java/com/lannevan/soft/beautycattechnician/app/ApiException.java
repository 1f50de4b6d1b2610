package com.lannevan.soft.beautycattechnician.app;

/** A reply whose code is not 0, carried through an Rx chain as its error. */
public class ApiException extends RuntimeException {

    public ApiException(int code) {
        super("服务器返回错误码 " + code);
    }
}
