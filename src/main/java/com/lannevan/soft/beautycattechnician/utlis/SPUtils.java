package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtils {

    /** The value saved under key in the app's default preferences, or defaultObject. */
    public static Object get(Context context, String key, Object defaultObject) {
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }
}
