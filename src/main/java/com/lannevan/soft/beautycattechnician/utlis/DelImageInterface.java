/*
 * Callback that receives one item to delete.
 */
package com.lannevan.soft.beautycattechnician.utlis;

public interface DelImageInterface<T> {
    void del(T t);
}
