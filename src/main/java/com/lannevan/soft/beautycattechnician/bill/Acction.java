/*
 * Two-outcome callback where success and failure both carry a value of type T.
 */
package com.lannevan.soft.beautycattechnician.bill;

//响应的委托
public interface Acction<T> {
    void ok(T result);
    void err(T result);
}
