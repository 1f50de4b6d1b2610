/*
 * Binds a HairActivity's title text and list by id and makes title_return call onViewClicked. It
 * throws at bind time if a required view is missing or has another type.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class HairActivity_ViewBinding implements Unbinder {
    private HairActivity target;

    private View view2131231330;

    @UiThread
    public HairActivity_ViewBinding(HairActivity target) {
        // Binds against the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairActivity_ViewBinding(final HairActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mHairLv = Utils.findRequiredViewAsType(source, R.id.hair_lv, "field 'mHairLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131231330 = view;
        // The debouncing listener drops rapid repeat taps, so one double tap finishes the activity
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HairActivity target = this.target;
        // Fails if bindings were already cleared, so unbind runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mHairLv = null;

        // Clearing the listener stops the return view from calling back into the released
        // activity.
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
    }
}
