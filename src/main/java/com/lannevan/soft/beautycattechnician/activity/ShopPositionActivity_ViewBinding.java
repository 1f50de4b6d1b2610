/*
 * Connects ShopPositionActivity's six view fields to the layout and sends clicks on four views
 * (save, back, the city row and the range row) to its onViewClicked. The one-argument constructor
 * looks views up in the window's decor view, so the content view must be set first, as the
 * activity does by calling ButterKnife.bind after setContentView. unbind sets every field to null
 * and removes each listener, and may be called only once; a second call throws.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;

public class ShopPositionActivity_ViewBinding implements Unbinder {
  private ShopPositionActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener; the city
   * row and the range row are held only here, since the activity has no field for them.
   */
  private View view2131231331;

  private View view2131231330;

  private View view2131230759;

  private View view2131230758;

  @UiThread
  public ShopPositionActivity_ViewBinding(ShopPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPositionActivity_ViewBinding(final ShopPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAddressCountry = Utils.findRequiredViewAsType(source, R.id.address_country, "field 'mAddressCountry'", TextView.class);
    target.mAddressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'mAddressCity'", TextView.class);
    target.mAddressAds = Utils.findRequiredViewAsType(source, R.id.address_ads, "field 'mAddressAds'", ContainsEmojiEditText.class);
    target.mAddressFw = Utils.findRequiredViewAsType(source, R.id.address_fw, "field 'mAddressFw'", TextView.class);
    // The save label is both a bound field and a click source, so it is found once, cast to
    // TextView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131231331 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the layout lacks this id, and its message names the onViewClicked
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.address_ll_city, "method 'onViewClicked'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_fw_ll, "method 'onViewClicked'");
    view2131230758 = view;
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
    ShopPositionActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind fails here instead of working
    // on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAddressCountry = null;
    target.mAddressCity = null;
    target.mAddressAds = null;
    target.mAddressFw = null;
    target.mTitleRight = null;

    // Listeners are removed before the references are dropped, so the clicked views no longer
    // reach the activity through their callbacks.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
  }
}
