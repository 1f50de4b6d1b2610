package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionNameUtils {

    /** The app's versionName, or "" if it cannot be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
