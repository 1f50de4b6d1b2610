/*
 * Connects ArtsActivity's topbar and mRv fields to the views with those ids, failing at once if
 * either is missing or of the wrong type. The one-argument constructor searches the activity's
 * decor view, and unbind sets both fields to null again.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class ArtsActivity_ViewBinding implements Unbinder {
    private ArtsActivity target;

    @UiThread
    public ArtsActivity_ViewBinding(ArtsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtsActivity_ViewBinding(ArtsActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtsActivity target = this.target;
        // A second unbind throws, because the target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mRv = null;
    }
}
