/*
 * Binds MainActivity's layout views into its fields and sends clicks from sixteen views to its
 * single onViewClicked handler, following ButterKnife's Unbinder contract. The constructor looks
 * up each id under a root view. A missing view or one of the wrong type makes the lookup throw,
 * with a message naming the affected field or method. It keeps a reference to every clickable
 * view. unbind nulls the activity's view fields and detaches each listener, and it may run only
 * once per binding.
 */
package com.lannevan.soft.beautycattechnician;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written and whose handler is called. unbind sets this to null,
   * and null marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener. They live here rather
   * than on the activity because only main_img is also stored in an activity field.
   */
  private View mainImgView;
  private View mainSettingView;
  private View mainCodeView;
  private View mainImageManagementView;
  private View mainContentView;
  private View mainScopeView;
  private View mainDailyManagementView;
  private View mainOrderView;
  private View mainRecordView;
  private View mainWorksManagementView;
  private View mainFansView;
  private View mainShopView;
  private View actLlView;
  private View dataRlView;
  private View authLlView;
  private View qrscanLlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. setContentView must have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // main_img is both the mMainImg field and a click source. The description names both uses, so
    // a lookup failure reports each of them.
    view = Utils.findRequiredView(source, R.id.main_img, "field 'mMainImg' and method 'onViewClicked'");
    target.mMainImg = Utils.castView(view, R.id.main_img, "field 'mMainImg'", CircleImageView.class);
    mainImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the pending re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners pass the clicked view to the same onViewClicked, so the activity
        // must tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    // These views are for display only. They get no listener, and this class keeps no reference to
    // them, because unbind clears them through the target's fields.
    target.mMainName = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'mMainName'", TextView.class);
    target.mMainJob = Utils.findRequiredViewAsType(source, R.id.main_job, "field 'mMainJob'", TextView.class);
    target.mMainAllamount = Utils.findRequiredViewAsType(source, R.id.main_allamount, "field 'mMainAllamount'", TextView.class);
    target.mMainMonthlyamount = Utils.findRequiredViewAsType(source, R.id.main_monthlyamount, "field 'mMainMonthlyamount'", TextView.class);
    target.mMainReceipt = Utils.findRequiredViewAsType(source, R.id.main_receipt, "field 'mMainReceipt'", TextView.class);
    target.mMainRating = Utils.findRequiredViewAsType(source, R.id.main_rating, "field 'mMainRating'", TextView.class);
    target.mMainAds = Utils.findRequiredViewAsType(source, R.id.main_ads, "field 'mMainAds'", Banner.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mHonor = Utils.findRequiredViewAsType(source, R.id.honor_tv, "field 'mHonor'", TextView.class);
    // From here on each view only gets a listener. Its reference is kept in this class because the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.main_setting, "method 'onViewClicked'");
    mainSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_code, "method 'onViewClicked'");
    mainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_image_management, "method 'onViewClicked'");
    mainImageManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_content, "method 'onViewClicked'");
    mainContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_scope, "method 'onViewClicked'");
    mainScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_daily_management, "method 'onViewClicked'");
    mainDailyManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order, "method 'onViewClicked'");
    mainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_record, "method 'onViewClicked'");
    mainRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_works_management, "method 'onViewClicked'");
    mainWorksManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fans, "method 'onViewClicked'");
    mainFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_shop, "method 'onViewClicked'");
    mainShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ll, "method 'onViewClicked'");
    actLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_rl, "method 'onViewClicked'");
    dataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_ll, "method 'onViewClicked'");
    authLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrscan_ll, "method 'onViewClicked'");
    qrscanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity's fields.
    MainActivity target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the view hierarchy once the views are
    // gone.
    target.mMainImg = null;
    target.mMainName = null;
    target.mMainJob = null;
    target.mMainAllamount = null;
    target.mMainMonthlyamount = null;
    target.mMainReceipt = null;
    target.mMainRating = null;
    target.mMainAds = null;
    target.mTopBar = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mHonor = null;

    // Each listener captured target, so removing it cuts the reference from the view back to the
    // activity. The field is then nulled so this binding also drops the view.
    mainImgView.setOnClickListener(null);
    mainImgView = null;
    mainSettingView.setOnClickListener(null);
    mainSettingView = null;
    mainCodeView.setOnClickListener(null);
    mainCodeView = null;
    mainImageManagementView.setOnClickListener(null);
    mainImageManagementView = null;
    mainContentView.setOnClickListener(null);
    mainContentView = null;
    mainScopeView.setOnClickListener(null);
    mainScopeView = null;
    mainDailyManagementView.setOnClickListener(null);
    mainDailyManagementView = null;
    mainOrderView.setOnClickListener(null);
    mainOrderView = null;
    mainRecordView.setOnClickListener(null);
    mainRecordView = null;
    mainWorksManagementView.setOnClickListener(null);
    mainWorksManagementView = null;
    mainFansView.setOnClickListener(null);
    mainFansView = null;
    mainShopView.setOnClickListener(null);
    mainShopView = null;
    actLlView.setOnClickListener(null);
    actLlView = null;
    dataRlView.setOnClickListener(null);
    dataRlView = null;
    authLlView.setOnClickListener(null);
    authLlView = null;
    qrscanLlView.setOnClickListener(null);
    qrscanLlView = null;
  }
}
