/*
 * Fills the activity's topbar, mDailyTab and vp fields from a view tree and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Each lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class TimeManagerActivity_ViewBinding implements Unbinder {
  private TimeManagerActivity target;

  @UiThread
  public TimeManagerActivity_ViewBinding(TimeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeManagerActivity_ViewBinding(TimeManagerActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mDailyTab = Utils.findRequiredViewAsType(source, R.id.daily_tab, "field 'mDailyTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagerActivity target = this.target;
    // A second unbind is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mDailyTab = null;
    target.vp = null;
  }
}
