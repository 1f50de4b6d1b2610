/*
 * Binds NameCertificationSuccessActivity's title, ID-number, name and right-title text views, and
 * sends clicks on the right title, the return control and the confirm button to the activity's
 * onViewClicked. Lookups are required and run on the UI thread, so the layout must already be set.
 * The three clickable views are kept so unbind can detach their listeners, and unbind works only
 * once.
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

public class NameCertificationSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which lets a repeated unbind be detected.
   */
  private NameCertificationSuccessActivity target;

  private View viewTitleRight;

  private View viewTitleReturn;

  private View viewIdSuccessOk;

  @UiThread
  public NameCertificationSuccessActivity_ViewBinding(NameCertificationSuccessActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCertificationSuccessActivity_ViewBinding(final NameCertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // title_right is both a field and a click target, so it is looked up once and cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return and confirm views have no activity field and only forward clicks.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_success_ok, "method 'onViewClicked'");
    viewIdSuccessOk = view;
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
    NameCertificationSuccessActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tv_idcard = null;
    target.tv_name = null;
    target.mTitleRight = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewIdSuccessOk.setOnClickListener(null);
    viewIdSuccessOk = null;
  }
}
