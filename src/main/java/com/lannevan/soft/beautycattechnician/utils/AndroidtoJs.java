package com.lannevan.soft.beautycattechnician.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.lannevan.soft.beautycattechnician.mvp.view.ShareView;

/** The pages' bridge to the app: a page script shares a link through the share sheet. */
public class AndroidtoJs {

    private final Activity activity;

    /** uid is the technician the page was opened for; the page's links already carry it. */
    public AndroidtoJs(Activity activity, String uid) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String title, String description, String url) {
        activity.runOnUiThread(() -> ShareView.showShareWeb(activity, title, description, url, null));
    }
}
