/*
 * Connects a ServicerangeActivity to its layout. The constructor looks up a title TextView and
 * nine numbered TextView/Button pairs and stores them in the activity's fields. It then attaches a
 * click listener to the back control and to each of nine numbered row views, and every listener
 * forwards to the activity's single onViewClicked(View). The ten clicked views are also kept in
 * this object's own fields so that unbind() can detach their listeners later. The activity owns
 * the view fields; this object only fills them and clears them, and unbind() may run once per
 * binding.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class ServicerangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind(), which uses the null
   * value to reject a second call.
   */
  private ServicerangeActivity target;

  /**
   * Each of the ten View fields holds one clicked view so that unbind() can remove its listener;
   * the views themselves stay in the layout.
   */
  private View view7f080200;

  private View view7f0802b0;

  private View view7f0802b3;

  private View view7f0802bc;

  private View view7f0802bf;

  private View view7f0802c2;

  private View view7f0802c5;

  private View view7f0802c8;

  private View view7f0802cb;

  private View view7f0802ce;

  @UiThread
  public ServicerangeActivity_ViewBinding(ServicerangeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicerangeActivity_ViewBinding(final ServicerangeActivity target, View source) {
    // Stored before any lookup so that the listeners and unbind() can reach the activity.
    this.target = target;

    // Scratch variable reused by every click block. Each block copies it into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class. A layout that drops any of these ids
    // therefore fails at bind time rather than later with a NullPointerException.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mShopshare1Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_1_tv, "field 'mShopshare1Tv'", TextView.class);
    target.mShopshare1Btn =Utils.findRequiredViewAsType(source, R.id.shopshare_1_btn, "field 'mShopshare1Btn'", Button.class);
    target.mShopshare2Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_2_tv, "field 'mShopshare2Tv'", TextView.class);
    target.mShopshare2Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_2_btn, "field 'mShopshare2Btn'", Button.class);
    target.mShopshare3Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_3_tv, "field 'mShopshare3Tv'", TextView.class);
    target.mShopshare3Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_3_btn, "field 'mShopshare3Btn'", Button.class);
    target.mShopshare4Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_4_tv, "field 'mShopshare4Tv'", TextView.class);
    target.mShopshare4Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_4_btn, "field 'mShopshare4Btn'", Button.class);
    target.mShopshare5Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_5_tv, "field 'mShopshare5Tv'", TextView.class);
    target.mShopshare5Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_5_btn, "field 'mShopshare5Btn'", Button.class);
    target.mShopshare6Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_6_tv, "field 'mShopshare6Tv'", TextView.class);
    target.mShopshare6Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_6_btn, "field 'mShopshare6Btn'", Button.class);
    target.mShopshare7Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_7_tv, "field 'mShopshare7Tv'", TextView.class);
    target.mShopshare7Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_7_btn, "field 'mShopshare7Btn'", Button.class);
    target.mShopshare8Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_8_tv, "field 'mShopshare8Tv'", TextView.class);
    target.mShopshare8Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_8_btn, "field 'mShopshare8Btn'", Button.class);
    target.mShopshare9Tv = Utils.findRequiredViewAsType(source, R.id.shopshare_9_tv, "field 'mShopshare9Tv'", TextView.class);
    target.mShopshare9Btn = Utils.findRequiredViewAsType(source, R.id.shopshare_9_btn, "field 'mShopshare9Btn'", Button.class);
    // The Buttons above only get field assignments. Clicks are wired to the back control and the
    // nine row views below, and all of them end in the same onViewClicked, which must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view7f080200 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 1. The eight blocks that follow repeat the same pattern for rows 2 to 9, each storing
    // its view in its own field.
    view = Utils.findRequiredView(source, R.id.shopshare_1_rl, "method 'onViewClicked'");
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_2_rl, "method 'onViewClicked'");
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_3_rl, "method 'onViewClicked'");
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_4_rl, "method 'onViewClicked'");
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_5_rl, "method 'onViewClicked'");
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_6_rl, "method 'onViewClicked'");
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_7_rl, "method 'onViewClicked'");
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_8_rl, "method 'onViewClicked'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopshare_9_rl, "method 'onViewClicked'");
    view7f0802ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this at most once, on the UI thread; a second call finds target null and throws. The
   * target reference is cleared first, then the activity's view fields, then every stored click
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServicerangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are empty, so any code that touches them after unbind()
    // gets a NullPointerException.
    target.mTitleTv = null;
    target.mShopshare1Tv = null;
    target.mShopshare1Btn = null;
    target.mShopshare2Tv = null;
    target.mShopshare2Btn = null;
    target.mShopshare3Tv = null;
    target.mShopshare3Btn = null;
    target.mShopshare4Tv = null;
    target.mShopshare4Btn = null;
    target.mShopshare5Tv = null;
    target.mShopshare5Btn = null;
    target.mShopshare6Tv = null;
    target.mShopshare6Btn = null;
    target.mShopshare7Tv = null;
    target.mShopshare7Btn = null;
    target.mShopshare8Tv = null;
    target.mShopshare8Btn = null;
    target.mShopshare9Tv = null;
    target.mShopshare9Btn = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // references the activity through it.
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
  }
}
