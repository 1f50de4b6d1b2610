/*
 * Binds MainActivity's views. The constructor looks up eleven views by id and writes them into the
 * activity's fields. Only the user-info row gets a click handler here, and it calls onClick.
 * unbind nulls every field and detaches that one listener, and it may run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Only the user-info row is kept, since it is the only view given a listener here and unbind
   * must clear it.
   */
  private View view2131230840;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // This row is found once and used twice: as the mUserInfoRl field and as the source of
    // onClick.
    view = Utils.findRequiredView(source, R.id.data_rl, "field 'mUserInfoRl' and method 'onClick'");
    target.mUserInfoRl = Utils.castView(view, R.id.data_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    view2131230840 = view;
    // The debouncing listener ignores quick repeat taps, so one tap opens only one login or
    // profile screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings icon is only bound as a field here; its click listener is set in the activity's
    // initData.
    target.mSetIv = Utils.findRequiredViewAsType(source, R.id.set_iv, "field 'mSetIv'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalMoneyTv'", TextView.class);
    target.mMonthMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMonthMoneyTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mPhoneTv = null;
    target.mUserInfoRl = null;
    target.mSetIv = null;
    target.mScrollView = null;
    target.mTotalMoneyTv = null;
    target.mMonthMoneyTv = null;
    target.mCountTv = null;
    target.mBanner = null;

    // Clearing the listener drops the anonymous handler, which holds the activity through target.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
