/*
 * Connects RegistActivity's five annotated fields to their views and routes clicks from the code
 * button, back, confirm and agreement views to onViewClicked. Each lookup fails at bind time if
 * its id is missing or the view has the wrong type. The four clickable views are kept in fields so
 * that unbind can detach their debouncing listeners. unbind also clears the activity's fields and
 * throws if it is called a second time.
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

public class RegistActivity_ViewBinding implements Unbinder {

    private RegistActivity target;
    /**
     * These four view fields are held only so that unbind can remove their listeners.
     */
    private View registGetcodeView;
    private View titleReturnView;
    private View registOkView;
    private View registAgreementView;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // The one-argument form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, throwing with the given description if the
        // id is missing or the type does not match.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRegistPhonenumber = Utils.findRequiredViewAsType(source, R.id.regist_phonenumber, "field 'mRegistPhonenumber'", EditText.class);
        target.mRegisterVerificatio = Utils.findRequiredViewAsType(source, R.id.register_verificatio, "field 'mRegisterVerificatio'", EditText.class);
        // register_getcode is both a field and a click target, so one lookup serves both: the view
        // is found, cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.register_getcode, "field 'mRegisterGetcode' and method 'onViewClicked'");
        target.mRegisterGetcode = Utils.castView(view, R.id.register_getcode, "field 'mRegisterGetcode'", TextView.class);
        registGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRegistPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'mRegistPassword'", EditText.class);
        // title_return, regist_ok and regist_agreement are click targets only, with no field, so
        // they are never cast.
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        titleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_ok, "method 'onViewClicked'");
        registOkView = view;
        // Debounced like the others, so taps on confirm in quick succession reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_agreement, "method 'onViewClicked'");
        registAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes a repeat call fail fast.
        this.target = null;

        target.mTitleTv = null;
        target.mRegistPhonenumber = null;
        target.mRegisterVerificatio = null;
        target.mRegisterGetcode = null;
        target.mRegistPassword = null;

        // Listeners are detached so that the views stop referring to the activity.
        registGetcodeView.setOnClickListener(null);
        registGetcodeView = null;
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        registOkView.setOnClickListener(null);
        registOkView = null;
        registAgreementView.setOnClickListener(null);
        registAgreementView = null;
    }
}
