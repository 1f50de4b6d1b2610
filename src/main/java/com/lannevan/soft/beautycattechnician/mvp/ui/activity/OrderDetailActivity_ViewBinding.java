/*
 * Connects OrderDetailActivity's annotated fields and click handler to its inflated views, and
 * undoes that on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id, checks its type and stores the view in the matching
 * field. The confirm button is also kept in sureOrderView so its listener can be removed later.
 * unbind nulls every field and detaches that listener, and a second call throws.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can clear the confirm button's listener.
   */
  private View sureOrderView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mDtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'mDtlImg'", ImageView.class);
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
    // Looked up once and then cast and given a listener, because the same view backs both the
    // sureBtn field and the onClick method.
    view = Utils.findRequiredView(source, R.id.sure_order, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_order, "field 'sureBtn'", QMUIRoundButton.class);
    sureOrderView = view;
    // The debouncing listener ignores clicks that follow too quickly on one it has just handled,
    // which limits repeated onClick calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so the old layout is not
    // held through them after unbinding.
    target.mTopBar = null;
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
    target.sureBtn = null;

    // Removes the listener, which holds target, and then drops the view itself.
    sureOrderView.setOnClickListener(null);
    sureOrderView = null;
  }
}
