/*
 * Binds the top bar, detail WebView and action button of ShopDetailActivity to their views, and
 * sets them back to null on unbind.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field being
    // bound.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.shopdetailWebview = Utils.findRequiredViewAsType(source, R.id.shopdetail_webview, "field 'shopdetailWebview'", WebView.class);
    target.shopdetailBtn = Utils.findRequiredViewAsType(source, R.id.shopdetail_btn, "field 'shopdetailBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are cleared, so
    // any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.shopdetailWebview = null;
    target.shopdetailBtn = null;
  }
}
