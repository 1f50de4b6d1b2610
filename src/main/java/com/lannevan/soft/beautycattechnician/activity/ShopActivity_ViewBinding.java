/*
 * Connects ShopActivity's annotated fields and click handler to its views. The constructor finds
 * each required view by id under the source view, casts it, and stores it on the target. Four
 * clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and those views
 * are kept in fields. unbind uses them to remove the listeners and then clears the target's
 * fields.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View view2131231246;

  private View view2131231255;

  private View view2131231329;

  private View view2131231330;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searching from the window's decor view covers the whole activity layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // title_img_right is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
    target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
    view2131231329 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopLv = Utils.findRequiredViewAsType(source, R.id.shop_lv, "field 'mShopLv'", ListView.class);
    target.mShopRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refreshLayout, "field 'mShopRefreshLayout'", SmartRefreshLayout.class);
    target.mShopJlTv = Utils.findRequiredViewAsType(source, R.id.shop_jl_tv, "field 'mShopJlTv'", TextView.class);
    target.mShopJlImg = Utils.findRequiredViewAsType(source, R.id.shop_jl_img, "field 'mShopJlImg'", ImageView.class);
    target.mShopSxTv = Utils.findRequiredViewAsType(source, R.id.shop_sx_tv, "field 'mShopSxTv'", TextView.class);
    target.mShopSxImg = Utils.findRequiredViewAsType(source, R.id.shop_sx_img, "field 'mShopSxImg'", ImageView.class);
    // title_return, shop_jl and shop_sx only have click handlers and no fields, so they are looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_jl, "method 'onViewClicked'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_sx, "method 'onViewClicked'");
    view2131231255 = view;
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
    ShopActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleImgRight = null;
    target.mShopLv = null;
    target.mShopRefreshLayout = null;
    target.mShopJlTv = null;
    target.mShopJlImg = null;
    target.mShopSxTv = null;
    target.mShopSxImg = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding listeners.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
