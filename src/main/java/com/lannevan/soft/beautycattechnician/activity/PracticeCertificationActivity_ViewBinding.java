/*
 * Binds PracticeCertificationActivity's four annotated views and routes clicks on title_return and
 * practice_ok to its onViewClicked with the clicked view. The one-argument constructor searches
 * the window's decor view. unbind clears the fields, detaches both listeners and throws if called
 * a second time.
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
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

public class PracticeCertificationActivity_ViewBinding implements Unbinder {
  private PracticeCertificationActivity target;

  /**
   * Kept so unbind can remove the title_return listener.
   */
  private View view2131231330;

  /**
   * Kept so unbind can remove the practice_ok listener.
   */
  private View view2131231151;

  @UiThread
  public PracticeCertificationActivity_ViewBinding(PracticeCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCertificationActivity_ViewBinding(final PracticeCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPracticeStudy = Utils.findRequiredViewAsType(source, R.id.practice_study, "field 'mPracticeStudy'", ContainsEmojiEditText.class);
    target.mPracticeJob = Utils.findRequiredViewAsType(source, R.id.practice_job, "field 'mPracticeJob'", ContainsEmojiEditText.class);
    target.mPracticeGv = Utils.findRequiredViewAsType(source, R.id.practice_gv, "field 'mPracticeGv'", NoScrolGridView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
    // The debouncing listener ignores a further click until the first has been handled, which
    // limits repeated submits from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_ok, "method 'onViewClicked'");
    view2131231151 = view;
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
    PracticeCertificationActivity target = this.target;
    // target doubles as the bound flag, being null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPracticeStudy = null;
    target.mPracticeJob = null;
    target.mPracticeGv = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
  }
}
