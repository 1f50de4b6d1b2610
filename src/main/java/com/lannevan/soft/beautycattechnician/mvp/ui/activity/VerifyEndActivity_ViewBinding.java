/*
 * Binds the activity's top bar, two text views and confirm button from a root view, and routes
 * confirm clicks to onViewClicked. The clicked view is also kept in idSuccessOkView so that unbind
 * can remove the listener after the activity's fields are cleared. DebouncingOnClickListener
 * ignores clicks that land together, so such clicks call onViewClicked only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyEndActivity_ViewBinding implements Unbinder {
  private VerifyEndActivity target;

  private View idSuccessOkView;

  @UiThread
  public VerifyEndActivity_ViewBinding(VerifyEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEndActivity_ViewBinding(VerifyEndActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    // Looked up untyped first, so the same view can fill the field and also take the click
    // listener.
    view = Utils.findRequiredView(source, R.id.id_success_ok, "field 'idSuccessOk' and method 'onViewClicked'");
    target.idSuccessOk = Utils.castView(view, R.id.id_success_ok, "field 'idSuccessOk'", Button.class);
    idSuccessOkView = view;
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
    VerifyEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.idSuccessOk = null;

    // Removing the listener stops a later click from calling into a cleared target.
    idSuccessOkView.setOnClickListener(null);
    idSuccessOkView = null;
  }
}
