/*
 * Connects ChangePasswordActivity's fields and click handler to its layout views. The constructor
 * looks up each required view by ID and stores it in the matching field of the target. It attaches
 * a DebouncingOnClickListener to the get-code, back and confirm views, and each listener forwards
 * its click to onViewClicked. Those three views are kept so unbind can detach their listeners
 * before clearing every field. Binding must happen before the activity touches its fields, and
 * unbind may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

/**
 * 修改密码
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which marks the binding as cleared.
     */
    private ChangePasswordActivity target;

    /**
     * The three clickable views, held only so unbind can remove their listeners.
     */
    private View view2131231169;
    private View view2131231330;
    private View view2131231170;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Using the window's decor view as the root lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPsdVerificatio = Utils.findRequiredViewAsType(source, R.id.psd_verificatio, "field 'mPsdVerificatio'", EditText.class);
        // The get-code view is both a field and a click target, so it is found once, cast to
        // TextView and reused for the listener.
        view = Utils.findRequiredView(source, R.id.psd_getcode, "field 'mPsdGetcode' and method 'onViewClicked'");
        target.mPsdGetcode = Utils.castView(view, R.id.psd_getcode, "field 'mPsdGetcode'", TextView.class);
        view2131231169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPsdPassword = Utils.findRequiredViewAsType(source, R.id.psd_password, "field 'mPsdPassword'", EditText.class);
        target.tv_ph = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tv_ph'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131231330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psd_ok, "method 'onViewClicked'");
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mPsdVerificatio = null;
        target.mPsdGetcode = null;
        target.mPsdPassword = null;
        target.tv_ph = null;

        // Detaching the listeners drops their references back to the activity.
        view2131231169.setOnClickListener(null);
        view2131231169 = null;
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
    }
}
