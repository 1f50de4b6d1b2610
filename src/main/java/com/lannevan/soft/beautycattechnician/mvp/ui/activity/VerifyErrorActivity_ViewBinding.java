/*
 * Binds the activity's top bar and retry button from a root view, and sends retry clicks through a
 * debouncing listener to onViewClicked, so clicks landing together start RealnameActivity only
 * once. unbind clears both fields, then detaches the listener through the separately kept
 * idFailedOkView.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyErrorActivity_ViewBinding implements Unbinder {
  private VerifyErrorActivity target;

  private View idFailedOkView;

  @UiThread
  public VerifyErrorActivity_ViewBinding(VerifyErrorActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyErrorActivity_ViewBinding(VerifyErrorActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.id_failed_ok, "field 'idFailedOk' and method 'onViewClicked'");
    target.idFailedOk = Utils.castView(view, R.id.id_failed_ok, "field 'idFailedOk'", Button.class);
    idFailedOkView = view;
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
    VerifyErrorActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.idFailedOk = null;

    idFailedOkView.setOnClickListener(null);
    idFailedOkView = null;
  }
}
