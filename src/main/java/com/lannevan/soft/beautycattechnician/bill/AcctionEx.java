/*
 * Two-outcome callback where success carries type T and failure carries type T1.
 */
package com.lannevan.soft.beautycattechnician.bill;

//响应的委托
public interface AcctionEx<T,T1> {
    void ok(T result);
    void err(T1 result);
}
