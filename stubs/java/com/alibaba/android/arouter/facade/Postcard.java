// Stand-in for ARouter's Postcard: only the members this app calls.
package com.alibaba.android.arouter.facade;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Starts the route's activity; returns null, as ARouter does for activities. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
