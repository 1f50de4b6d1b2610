/*
 * Binds the ZBarView with id zbarview into the target activity's zbarview field and clears it
 * again on unbind, after which the activity must not use that field.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lannevan.soft.beautycattechnician.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a ZBarView, so a layout
    // mismatch fails at bind time rather than later.
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarview = null;
  }
}
