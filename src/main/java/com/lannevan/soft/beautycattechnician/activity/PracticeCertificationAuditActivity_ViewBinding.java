/*
 * Connects PracticeCertificationAuditActivity's title view and its two clickable views,
 * title_return and par_audit_btn, sending both clicks to onViewClicked with the clicked view.
 * unbind clears the title field and removes both listeners; a second call throws
 * IllegalStateException.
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

public class PracticeCertificationAuditActivity_ViewBinding implements Unbinder {
  private PracticeCertificationAuditActivity target;

  /**
   * Retained so unbind can detach the return listener.
   */
  private View view2131231330;

  /**
   * Retained so unbind can detach the par_audit_btn listener.
   */
  private View view2131231112;

  @UiThread
  public PracticeCertificationAuditActivity_ViewBinding(PracticeCertificationAuditActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCertificationAuditActivity_ViewBinding(
      final PracticeCertificationAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.par_audit_btn, "method 'onViewClicked'");
    view2131231112 = view;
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
    PracticeCertificationAuditActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
