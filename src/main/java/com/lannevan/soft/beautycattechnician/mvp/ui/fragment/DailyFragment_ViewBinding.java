/*
 * Butter Knife binding that assigns DailyFragment's grid and button from the inflated view. Each
 * lookup fails at once if the id is missing or has the wrong type. unbind clears both fields and
 * refuses a second call.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  @UiThread
  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view cannot be found.
    target.mDailyGv = Utils.findRequiredViewAsType(source, R.id.daily_gv, "field 'mDailyGv'", NoScrolGridView.class);
    target.mDailyBtn = Utils.findRequiredViewAsType(source, R.id.daily_btn, "field 'mDailyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyGv = null;
    target.mDailyBtn = null;
  }
}
