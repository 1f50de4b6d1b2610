/*
 * Attaches PresentSuccessActivity's four display TextViews from its layout and routes clicks on
 * title_return and presentsuccess_btn to onViewClicked(View). The two clicked views are held here
 * so that unbind can remove their listeners after clearing the activity's fields. unbind works
 * once per binding.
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

public class PresentSuccessActivity_ViewBinding implements Unbinder {
  private PresentSuccessActivity target;

  private View view2131689980;

  private View view2131690237;

  @UiThread
  public PresentSuccessActivity_ViewBinding(PresentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentSuccessActivity_ViewBinding(final PresentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The four TextViews are display-only, so each is looked up and cast in one call with no
    // listener. findRequiredViewAsType throws if an id is absent or has another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPresentsuccessZfb = Utils.findRequiredViewAsType(source, R.id.presentsuccess_zfb, "field 'mPresentsuccessZfb'", TextView.class);
    target.mPresentsuccessPrice = Utils.findRequiredViewAsType(source, R.id.presentsuccess_price, "field 'mPresentsuccessPrice'", TextView.class);
    target.mPresentsuccessTime = Utils.findRequiredViewAsType(source, R.id.presentsuccess_time, "field 'mPresentsuccessTime'", TextView.class);
    // Both click targets forward to the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.presentsuccess_btn, "method 'onViewClicked'");
    view2131690237 = view;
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
    PresentSuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPresentsuccessZfb = null;
    target.mPresentsuccessPrice = null;
    target.mPresentsuccessTime = null;

    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131690237.setOnClickListener(null);
    view2131690237 = null;
  }
}
