package com.lannevan.soft.beautycattechnician.utlis.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
