/*
 * Looks up the settings screen's top bar and group list in a view tree and stores them in the
 * activity's BindView fields; unbind nulls them again. Both views are required, so a missing id
 * throws during construction.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lannevan.soft.beautycattechnician.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mQmgroup = Utils.findRequiredViewAsType(source, R.id.group_qm, "field 'mQmgroup'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mQmgroup = null;
  }
}
