/*
 * Wires VerifyJobActivity's annotated fields to their views and its submit button to
 * onViewClicked, and undoes that wiring in unbind. Each lookup is a required one, so a layout
 * lacking one of these ids fails during binding instead of leaving a field null.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyJobActivity_ViewBinding implements Unbinder {
  private VerifyJobActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view2131231109;

  @UiThread
  public VerifyJobActivity_ViewBinding(VerifyJobActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyJobActivity_ViewBinding(final VerifyJobActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.practiceStudy = Utils.findRequiredViewAsType(source, R.id.practice_study, "field 'practiceStudy'", EditText.class);
    target.practiceJob = Utils.findRequiredViewAsType(source, R.id.practice_job, "field 'practiceJob'", EditText.class);
    target.practiceGv = Utils.findRequiredViewAsType(source, R.id.practice_gv, "field 'practiceGv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.practice_ok, "field 'practiceOk' and method 'onViewClicked'");
    target.practiceOk = Utils.castView(view, R.id.practice_ok, "field 'practiceOk'", Button.class);
    view2131231109 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls onViewClicked only once.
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
    VerifyJobActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields, so the activity keeps no references to views after unbinding.
    target.topbar = null;
    target.practiceStudy = null;
    target.practiceJob = null;
    target.practiceGv = null;
    target.practiceOk = null;

    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
