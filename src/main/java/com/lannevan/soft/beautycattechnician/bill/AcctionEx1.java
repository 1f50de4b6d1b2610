/*
 * Single callback that receives one result of type T, with no separate failure path.
 */
package com.lannevan.soft.beautycattechnician.bill;

//响应的委托
public interface AcctionEx1<T> {
    void callback(T result);

}
