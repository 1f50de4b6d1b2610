/*
 * Connects HistoryOrderFragment's refresh layout and RecyclerView fields to views in its inflated
 * root and clears them again. Binding needs the root view, and unbind must run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.lannevan.soft.beautycattechnician.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Butter Knife binding for HistoryOrderFragment. */
public class HistoryOrderFragment_ViewBinding implements Unbinder {
  private HistoryOrderFragment target;

  @UiThread
  public HistoryOrderFragment_ViewBinding(HistoryOrderFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or of a different type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderFragment target = this.target;
    // Calling unbind twice throws, flagging a repeated teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's views be released when its view is destroyed.
    target.refresh = null;
    target.mRv = null;
  }
}
