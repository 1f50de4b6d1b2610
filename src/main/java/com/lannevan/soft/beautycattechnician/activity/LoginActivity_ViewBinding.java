/*
 * Binds LoginActivity's two text fields and connects four clickable views to its onViewClicked,
 * each through a debouncing listener. The constructor finds every view under the given root and
 * fails if a required one is absent. unbind undoes this once, clearing the fields, the listeners
 * and the views it holds.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginForgetpassword;

  private View viewLoginRegist;

  private View viewLoginLogin;

  private View viewLoginCancel;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText. The quoted text names the field
    // in that error.
    target.mLoginPhonenumber = Utils.findRequiredViewAsType(source, R.id.login_phonenumber, "field 'mLoginPhonenumber'", EditText.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgetpassword, "method 'onViewClicked'");
    viewLoginForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist, "method 'onViewClicked'");
    viewLoginRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "method 'onViewClicked'");
    viewLoginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_cancel, "method 'onViewClicked'");
    viewLoginCancel = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhonenumber = null;
    target.mLoginPassword = null;

    // Removing each listener drops the anonymous class's reference to the target activity.
    viewLoginForgetpassword.setOnClickListener(null);
    viewLoginForgetpassword = null;
    viewLoginRegist.setOnClickListener(null);
    viewLoginRegist = null;
    viewLoginLogin.setOnClickListener(null);
    viewLoginLogin = null;
    viewLoginCancel.setOnClickListener(null);
    viewLoginCancel = null;
  }
}
