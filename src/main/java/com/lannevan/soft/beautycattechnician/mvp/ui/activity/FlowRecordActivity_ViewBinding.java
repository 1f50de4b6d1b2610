/*
 * Binds FlowRecordActivity's price label, list, refresh layout and top bar from a view tree, and
 * nulls those four fields again on unbind. Every lookup is required, so a layout missing one of
 * these ids fails in the constructor instead of later. A second unbind throws.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class FlowRecordActivity_ViewBinding implements Unbinder {
  private FlowRecordActivity target;

  @UiThread
  public FlowRecordActivity_ViewBinding(FlowRecordActivity target) {
    // Without a source view, the lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowRecordActivity_ViewBinding(FlowRecordActivity target, View source) {
    this.target = target;

    target.recordPrice = Utils.findRequiredViewAsType(source, R.id.record_price, "field 'recordPrice'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRecordActivity target = this.target;
    // target is cleared first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordPrice = null;
    target.mRv = null;
    target.refreshLayout = null;
    target.mTopBar = null;
  }
}
