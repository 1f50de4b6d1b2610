/*
 * Connects VerifyingActivity's top bar, its two text views and its audit button to their layout
 * ids, and routes the button's clicks to onViewClicked. unbind clears those fields and the
 * button's listener, and it may be called only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyingActivity_ViewBinding implements Unbinder {
  private VerifyingActivity target;

  /**
   * Holds the button so that unbind can remove its click listener.
   */
  private View view2131231097;

  @UiThread
  public VerifyingActivity_ViewBinding(VerifyingActivity target) {
    // Looks every view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyingActivity_ViewBinding(final VerifyingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a layout lacking one of these ids fails here instead of leaving a field
    // null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.par_audit_btn, "field 'parAuditBtn' and method 'onViewClicked'");
    target.parAuditBtn = Utils.castView(view, R.id.par_audit_btn, "field 'parAuditBtn'", Button.class);
    view2131231097 = view;
    // Debounced, so a click that arrives before the previous one has been handled is dropped.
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
    VerifyingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields, so the activity keeps no views once unbound.
    target.topbar = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.parAuditBtn = null;

    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
