/*
 * Binds PasswordActivity's views and click handling for ButterKnife. The constructor looks up each
 * view by id under a root view and stores it in the activity's fields. It routes clicks on three
 * buttons to the activity's single onViewClicked method. The clickable views are also kept in
 * fields of this class, so unbind can detach their listeners and drop every reference to the
 * activity and its views.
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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view7f080191;

  private View view7f080262;

  private View view7f08018e;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPasswordPhonenumber = Utils.findRequiredViewAsType(source, R.id.password_phonenumber, "field 'mPasswordPhonenumber'", EditText.class);
    target.mPassworderVerificatio = Utils.findRequiredViewAsType(source, R.id.passworder_verificatio, "field 'mPassworderVerificatio'", EditText.class);
    // The getcode view is both a field and a click source, so it is fetched once as a plain View,
    // kept for unbind, and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.passworder_getcode, "field 'mPassworderGetcode' and method 'onViewClicked'");
    target.mPassworderGetcode = Utils.castView(view, R.id.passworder_getcode, "field 'mPassworderGetcode'", TextView.class);
    view7f080191 = view;
    // Each listener passes the clicked view through, and onViewClicked tells the three buttons
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordPassword = Utils.findRequiredViewAsType(source, R.id.password_password, "field 'mPasswordPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_ok, "method 'onViewClicked'");
    view7f08018e = view;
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
    PasswordActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPasswordPhonenumber = null;
    target.mPassworderVerificatio = null;
    target.mPassworderGetcode = null;
    target.mPasswordPassword = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
  }
}
