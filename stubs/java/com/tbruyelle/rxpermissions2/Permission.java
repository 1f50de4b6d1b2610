// Stand-in for RxPermissions' Permission: only the members this app calls.
package com.tbruyelle.rxpermissions2;

/** The outcome for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    /** False after a denial means the user chose "don't ask again". */
    public final boolean shouldShowRequestPermissionRationale;

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
