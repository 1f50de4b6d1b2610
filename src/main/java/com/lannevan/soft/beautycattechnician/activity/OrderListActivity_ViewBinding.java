/*
 * Connects an OrderListActivity to its layout. The constructor finds the title, both tab
 * indicators, the list, the refresh layout and the empty-state text by id, then routes clicks on
 * the return button and both tab rows to onViewClicked. unbind clears those fields and listeners
 * and can run only once. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewTitleReturn;

  private View viewOrderNotusedRl;

  private View viewOrderHistoryRl;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The indicators are typed only as View, so they are found without a type cast.
    target.mOrderNotusedIndicater = Utils.findRequiredView(source, R.id.order_notused_indicater, "field 'mOrderNotusedIndicater'");
    target.mOrderHistoryIndicater = Utils.findRequiredView(source, R.id.order_history_indicater, "field 'mOrderHistoryIndicater'");
    target.mOrderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'mOrderLv'", ListView.class);
    target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'mOrderRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_notused_rl, "method 'onViewClicked'");
    viewOrderNotusedRl = view;
    // Each listener is debounced, so rapid taps on a tab start only one autoRefresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_history_rl, "method 'onViewClicked'");
    viewOrderHistoryRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mOrderNotusedIndicater = null;
    target.mOrderHistoryIndicater = null;
    target.mOrderLv = null;
    target.mOrderRefreshLayout = null;
    target.mOrderTv = null;

    // Detaching the listeners lets these views drop their reference to the activity.
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewOrderNotusedRl.setOnClickListener(null);
    viewOrderNotusedRl = null;
    viewOrderHistoryRl.setOnClickListener(null);
    viewOrderHistoryRl = null;
  }
}
