/*
 * Binds FeedbackActivity's top bar, content field and phone field from a view tree, and sends taps
 * on the submit button to the activity's onClick. The constructor fills the activity's fields and
 * keeps the button view so that unbind can later null each field and detach the click listener.
 * Unbind may run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitBtn;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.suggestPhone = Utils.findRequiredViewAsType(source, R.id.suggest_phone, "field 'suggestPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtn = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.contentEt = null;
    target.suggestPhone = null;

    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
