package com.lannevan.soft.beautycattechnician.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** A named SharedPreferences file: absent strings read as "" and absent ints as -1. */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils(Utils.getApp().getPackageName() + "_preferences");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
