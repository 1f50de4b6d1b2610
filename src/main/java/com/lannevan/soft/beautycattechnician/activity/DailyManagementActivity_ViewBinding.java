/*
 * Connects a DailyManagementActivity to its layout. The constructor finds the title text, tab
 * strip and pager by id, stores them in the activity's fields, and makes title_return call
 * onViewClicked. The required lookups throw if a view is absent or of another type. unbind undoes
 * this and may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class DailyManagementActivity_ViewBinding implements Unbinder {
    private DailyManagementActivity target;

    private View view2131231330;

    @UiThread
    public DailyManagementActivity_ViewBinding(DailyManagementActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyManagementActivity_ViewBinding(final DailyManagementActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDailyTab = Utils.findRequiredViewAsType(source, R.id.daily_tab, "field 'mDailyTab'", TabLayout.class);
        target.mDailyVp = Utils.findRequiredViewAsType(source, R.id.daily_vp, "field 'mDailyVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131231330 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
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
        DailyManagementActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mDailyTab = null;
        target.mDailyVp = null;

        view2131231330.setOnClickListener(null);
        view2131231330 = null;
    }
}
