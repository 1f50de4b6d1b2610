/*
 * Connects the password screen's annotated fields to the views found by id under a root view, and
 * forwards clicks on the get-code and submit views to onViewClicked. unbind reverses all of it and
 * can run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View psdGetcodeView;

  private View submitBtnView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the error
    // names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.psdVerificatio = Utils.findRequiredViewAsType(source, R.id.psd_verificatio, "field 'psdVerificatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.psd_getcode, "field 'psdGetcode' and method 'onViewClicked'");
    target.psdGetcode = Utils.castView(view, R.id.psd_getcode, "field 'psdGetcode'", TextView.class);
    psdGetcodeView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psdPassword = Utils.findRequiredViewAsType(source, R.id.psd_password, "field 'psdPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", QMUIRoundButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.psdVerificatio = null;
    // After this the activity's psdGetcode is null, which is why the countdown's doFinally checks
    // it.
    target.psdGetcode = null;
    target.psdPassword = null;
    target.submitBtn = null;
    target.phoneEt = null;

    psdGetcodeView.setOnClickListener(null);
    psdGetcodeView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
