/*
 * Binds a DelSharedActivity to its layout. The constructor fills the six view fields by id and
 * routes clicks on title_right and title_return to onViewClicked. It passes the clicked view, so
 * the activity can tell the two apart by id. The required lookups throw when an id is missing or
 * the view has another type. unbind clears the fields and both listeners, and may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class DelSharedActivity_ViewBinding implements Unbinder {
    private DelSharedActivity target;

    private View view2131231331;
    private View view2131231330;

    @UiThread
    public DelSharedActivity_ViewBinding(DelSharedActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelSharedActivity_ViewBinding(final DelSharedActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // title_right is both a field and a click target, so it is found once as a plain View and
        // then cast with castView for the field.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view2131231331 = view;
        // The debouncing listener ignores rapid repeat taps, so the button cannot launch
        // ShopActivity twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDelsharedLv = Utils.findRequiredViewAsType(source, R.id.delshared_lv, "field 'mDelsharedLv'", ListView.class);
        target.mDelsharedRefresh = Utils.findRequiredViewAsType(source, R.id.delshared_refresh, "field 'mDelsharedRefresh'", SmartRefreshLayout.class);
        target.mDelsharedLlLv = Utils.findRequiredViewAsType(source, R.id.delshared_ll_lv, "field 'mDelsharedLlLv'", LinearLayout.class);
        target.mDelsharedLlImg = Utils.findRequiredViewAsType(source, R.id.delshared_ll_img, "field 'mDelsharedLlImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131231330 = view;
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
        DelSharedActivity target = this.target;
        // target doubles as the bound flag. Nulling it first makes a second unbind fail with
        // IllegalStateException instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mDelsharedLv = null;
        target.mDelsharedRefresh = null;
        target.mDelsharedLlLv = null;
        target.mDelsharedLlImg = null;

        // Both stored click views lose their listeners, so they no longer call back into the
        // released activity.
        view2131231331.setOnClickListener(null);
        view2131231331 = null;
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
    }
}
