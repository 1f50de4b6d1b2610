/*
 * Connects MyDescActivity's two annotated fields to views in its layout and lets them be released
 * later. The one-argument constructor looks them up under the window's decor view, while the
 * two-argument form accepts any root. findRequiredViewAsType fails when an id is absent or has the
 * wrong type. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;

public class MyDescActivity_ViewBinding implements Unbinder {
  private MyDescActivity target;

  @UiThread
  public MyDescActivity_ViewBinding(MyDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDescActivity_ViewBinding(MyDescActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.descEt = null;
  }
}
