/*
 * Shows a short toast built on the application context rather than on the context passed in.
 */
package com.lannevan.soft.beautycattechnician;

import android.content.Context;
import android.widget.Toast;

public class MyShowToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
