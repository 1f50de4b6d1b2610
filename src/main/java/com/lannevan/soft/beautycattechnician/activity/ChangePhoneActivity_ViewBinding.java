/*
 * Connects ChangePhoneActivity's five view fields and its click handler to the layout. Each
 * required view is looked up by ID and cast to the field's type. The get-code, back and confirm
 * views also get a DebouncingOnClickListener that forwards to onViewClicked. Those three views are
 * kept so unbind can remove the listeners before nulling the target's fields, and a second unbind
 * throws IllegalStateException.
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
 * 修改手机号码
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {

    /**
     * Bound activity; it is set to null on unbind, which guards against clearing twice.
     */
    private ChangePhoneActivity target;

    /**
     * Clickable views kept only so their listeners can be detached in unbind.
     */
    private View view2131231137;
    private View view2131231330;
    private View view2131231139;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // The decor view is the lookup root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'mTvPh'", TextView.class);
        target.mPhoneVerificatio = Utils.findRequiredViewAsType(source, R.id.phone_verificatio, "field 'mPhoneVerificatio'", EditText.class);
        // The description names both the field and the handler that need this view, for the error
        // raised when it is missing.
        view = Utils.findRequiredView(source, R.id.phone_getcode, "field 'mPhoneGetcode' and method 'onViewClicked'");
        target.mPhoneGetcode = Utils.castView(view, R.id.phone_getcode, "field 'mPhoneGetcode'", TextView.class);
        view2131231137 = view;
        // Debouncing drops taps that follow another too closely, so a single tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPhoneNewphone = Utils.findRequiredViewAsType(source, R.id.phone_newphone, "field 'mPhoneNewphone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131231330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_ok, "method 'onViewClicked'");
        view2131231139 = view;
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
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity holds no view references after unbind.
        target.mTitleTv = null;
        target.mTvPh = null;
        target.mPhoneVerificatio = null;
        target.mPhoneGetcode = null;
        target.mPhoneNewphone = null;

        // Removing the listeners breaks the link from the views back to the activity.
        view2131231137.setOnClickListener(null);
        view2131231137 = null;
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
        view2131231139.setOnClickListener(null);
        view2131231139 = null;
    }
}
