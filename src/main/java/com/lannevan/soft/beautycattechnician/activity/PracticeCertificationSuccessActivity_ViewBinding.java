/*
 * Wires PracticeCertificationSuccessActivity to its layout. The constructor looks up the two title
 * TextViews and three clickable views in a source view, stores them, and routes each click to the
 * activity's onViewClicked. unbind reverses this by clearing the activity's fields and every
 * listener, and it may run only once per binding.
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

public class PracticeCertificationSuccessActivity_ViewBinding implements Unbinder {
  private PracticeCertificationSuccessActivity target;

  /**
   * Each of the three view fields keeps a clicked view so that unbind can detach its listener
   * later.
   */
  private View view2131689980;

  private View view2131689982;

  private View view2131690175;

  @UiThread
  public PracticeCertificationSuccessActivity_ViewBinding(
      PracticeCertificationSuccessActivity target) {
    // With no source given, the activity's window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCertificationSuccessActivity_ViewBinding(
      final PracticeCertificationSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws if the id is absent, so each id named here must exist in the layout.
    // The title_right view is both stored as mTitleRight and given a click listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.par_success_ok, "method 'onViewClicked'");
    view2131690175 = view;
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
    PracticeCertificationSuccessActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;

    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131690175.setOnClickListener(null);
    view2131690175 = null;
  }
}
