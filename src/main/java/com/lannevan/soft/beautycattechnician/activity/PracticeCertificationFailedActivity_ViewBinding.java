/*
 * Binds the title view of PracticeCertificationFailedActivity and routes clicks on title_return
 * and pra_failed_ok to its onViewClicked with the clicked view. The lookups throw if a required
 * view is absent. unbind clears the title field and both listeners and rejects a second call.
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

public class PracticeCertificationFailedActivity_ViewBinding implements Unbinder {
  private PracticeCertificationFailedActivity target;

  /**
   * Kept so unbind can detach the return listener.
   */
  private View view2131231330;

  /**
   * Kept so unbind can detach the retry button listener.
   */
  private View view2131231147;

  @UiThread
  public PracticeCertificationFailedActivity_ViewBinding(PracticeCertificationFailedActivity target) {
    // Searches the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCertificationFailedActivity_ViewBinding(
      final PracticeCertificationFailedActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.pra_failed_ok, "method 'onViewClicked'");
    view2131231147 = view;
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
    PracticeCertificationFailedActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
