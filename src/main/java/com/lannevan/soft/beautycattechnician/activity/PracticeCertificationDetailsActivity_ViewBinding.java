/*
 * Fills the four annotated views of PracticeCertificationDetailsActivity from the given root and
 * forwards title_return clicks to its no-argument onViewClicked. Each required lookup throws if
 * the id is absent or the view has another type. unbind nulls the views, detaches the single
 * listener and throws if the bindings were already cleared.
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
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

public class PracticeCertificationDetailsActivity_ViewBinding implements Unbinder {
  private PracticeCertificationDetailsActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View view2131231330;

  @UiThread
  public PracticeCertificationDetailsActivity_ViewBinding(
      PracticeCertificationDetailsActivity target) {
    // Using the decor view as root requires the layout to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCertificationDetailsActivity_ViewBinding(
      final PracticeCertificationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPracticeStudyTv = Utils.findRequiredViewAsType(source, R.id.practice_study_tv, "field 'mPracticeStudyTv'", TextView.class);
    target.mPracticeJobTv = Utils.findRequiredViewAsType(source, R.id.practice_job_tv, "field 'mPracticeJobTv'", TextView.class);
    target.mPracticeGv = Utils.findRequiredViewAsType(source, R.id.practice_gv, "field 'mPracticeGv'", NoScrolGridView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    // The debounced listener ignores a second tap until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeCertificationDetailsActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPracticeStudyTv = null;
    target.mPracticeJobTv = null;
    target.mPracticeGv = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
