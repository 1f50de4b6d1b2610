/*
 * Connects ShopDetailActivity's three view fields to views in the layout and sends clicks on the
 * action button and on the back arrow to its onViewClicked. The one-argument constructor searches
 * the activity's window decor view, so the content view must already be set. unbind clears the
 * fields and listeners and may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept so that unbind can remove the action button's click listener; the field below does the
   * same for the back arrow.
   */
  private View view2131231258;

  private View view2131231330;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the message names the field.
    target.mShopdetailWebview = Utils.findRequiredViewAsType(source, R.id.shopdetail_webview, "field 'mShopdetailWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_btn, "field 'mShopdetailBtn' and method 'onViewClicked'");
    target.mShopdetailBtn = Utils.castView(view, R.id.shopdetail_btn, "field 'mShopdetailBtn'", Button.class);
    view2131231258 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap sends a single add or remove request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopdetailWebview = null;
    target.mShopdetailBtn = null;
    target.mTitleTv = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their click callbacks.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
