/*
 * Binds LoginActivity's views and clicks. The constructor looks up four views by id from a root
 * view and writes them into the activity's fields. It attaches click handlers to the login button
 * and the forgot-password text, and both route to the single onViewClicked method. unbind reverses
 * this and may run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View view2131231015;

  private View view2131230908;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, the search starts from the window's decor view, so every view in
    // the layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has a different class,
    // rather than leaving a null field.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", MaterialEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", QMUIAlphaButton.class);
    view2131231015 = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so one tap
    // does not trigger two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass_tv, "field 'forgetPassTv' and method 'onViewClicked'");
    target.forgetPassTv = Utils.castView(view, R.id.forget_pass_tv, "field 'forgetPassTv'", TextView.class);
    view2131230908 = view;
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
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgetPassTv = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity
    // through target.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
