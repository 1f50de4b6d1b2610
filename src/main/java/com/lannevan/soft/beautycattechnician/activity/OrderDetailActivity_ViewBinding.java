/*
 * Connects an OrderDetailActivity to its views. The constructor looks up each view by id under a
 * root view, checks its type and stores it in the matching activity field. It then wires the two
 * title-bar click listeners to onViewClicked, and unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the root, so setContentView must already have run.
 * Every lookup is required: a missing id or a view of the wrong type stops construction with an
 * error that names the quoted field or method.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the title_right view.
   */
  private View viewTitleRight;

  /**
   * title_return has no field in the activity, so this is the only reference used to remove its
   * listener.
   */
  private View viewTitleReturn;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable view, because each one is needed both for the
    // lookup and for its listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'mDtlImg'", CircleImageView.class);
    target.mDtlName = Utils.findRequiredViewAsType(source, R.id.dtl_name, "field 'mDtlName'", TextView.class);
    target.mDtlXm = Utils.findRequiredViewAsType(source, R.id.dtl_xm, "field 'mDtlXm'", TextView.class);
    target.mDtlType = Utils.findRequiredViewAsType(source, R.id.dtl_type, "field 'mDtlType'", TextView.class);
    target.mDtlYyxm = Utils.findRequiredViewAsType(source, R.id.dtl_yyxm, "field 'mDtlYyxm'", TextView.class);
    target.mDtlYyname = Utils.findRequiredViewAsType(source, R.id.dtl_yyname, "field 'mDtlYyname'", TextView.class);
    target.mDtlYyphone = Utils.findRequiredViewAsType(source, R.id.dtl_yyphone, "field 'mDtlYyphone'", TextView.class);
    target.mDtlYytime = Utils.findRequiredViewAsType(source, R.id.dtl_yytime, "field 'mDtlYytime'", TextView.class);
    target.mDtlYyorder = Utils.findRequiredViewAsType(source, R.id.dtl_yyorder, "field 'mDtlYyorder'", TextView.class);
    target.mDtlYyxdtime = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdtime, "field 'mDtlYyxdtime'", TextView.class);
    target.mDtlImg1 = Utils.findRequiredViewAsType(source, R.id.dtl_img1, "field 'mDtlImg1'", ImageView.class);
    target.mDtlImg2 = Utils.findRequiredViewAsType(source, R.id.dtl_img2, "field 'mDtlImg2'", ImageView.class);
    target.mDtlPayprice = Utils.findRequiredViewAsType(source, R.id.dtl_payprice, "field 'mDtlPayprice'", TextView.class);
    target.mDtlReason = Utils.findRequiredViewAsType(source, R.id.dtl_reason, "field 'mDtlReason'", TextView.class);
    target.mDtlBeizhu = Utils.findRequiredViewAsType(source, R.id.dtl_beizhu, "field 'mDtlBeizhu'", TextView.class);
    target.mDtlHuifu = Utils.findRequiredViewAsType(source, R.id.dtl_huifu, "field 'mDtlHuifu'", TextView.class);
    target.mDtlResult = Utils.findRequiredViewAsType(source, R.id.dtl_result, "field 'mDtlResult'", TextView.class);
    target.mDtlLl2 = Utils.findRequiredViewAsType(source, R.id.dtl_ll2, "field 'mDtlLl2'", LinearLayout.class);
    target.mDtlYyxdaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdaddress, "field 'mDtlYyxdaddress'", TextView.class);
    target.mDtlLl3 = Utils.findRequiredViewAsType(source, R.id.dtl_ll3, "field 'mDtlLl3'", LinearLayout.class);
    target.mDtlYyxdshopname = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopname, "field 'mDtlYyxdshopname'", TextView.class);
    target.mDtlLl4 = Utils.findRequiredViewAsType(source, R.id.dtl_ll4, "field 'mDtlLl4'", LinearLayout.class);
    target.mDtlYyxdshopaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopaddress, "field 'mDtlYyxdshopaddress'", TextView.class);
    target.mDtlLl5 = Utils.findRequiredViewAsType(source, R.id.dtl_ll5, "field 'mDtlLl5'", LinearLayout.class);
    // title_right is both a field and a click target. It is found as a plain View first, then cast
    // for mTitleRight, with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here, because the activity keeps no field for the return button.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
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
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above trip on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to views of the layout.
    target.mTitleTv = null;
    target.mDtlImg = null;
    target.mDtlName = null;
    target.mDtlXm = null;
    target.mDtlType = null;
    target.mDtlYyxm = null;
    target.mDtlYyname = null;
    target.mDtlYyphone = null;
    target.mDtlYytime = null;
    target.mDtlYyorder = null;
    target.mDtlYyxdtime = null;
    target.mDtlImg1 = null;
    target.mDtlImg2 = null;
    target.mDtlPayprice = null;
    target.mDtlReason = null;
    target.mDtlBeizhu = null;
    target.mDtlHuifu = null;
    target.mDtlResult = null;
    target.mDtlLl2 = null;
    target.mDtlYyxdaddress = null;
    target.mDtlLl3 = null;
    target.mDtlYyxdshopname = null;
    target.mDtlLl4 = null;
    target.mDtlYyxdshopaddress = null;
    target.mDtlLl5 = null;
    target.mTitleRight = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
  }
}
