/*
 * Binds NewBarberActivity's title and brochure text views, and sends clicks on the brochure link,
 * the return control and the invite button to onViewClicked. Lookups are required, so the layout
 * must be set before construction. The clickable views are kept for unbind, which may run only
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

public class NewBarberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so a repeat call is caught.
   */
  private NewBarberActivity target;

  private View viewNewbarberJz;

  private View viewTitleReturn;

  private View viewNewbarberYq;

  @UiThread
  public NewBarberActivity_ViewBinding(NewBarberActivity target) {
    // Uses the decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBarberActivity_ViewBinding(final NewBarberActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // newbarber_jz is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.newbarber_jz, "field 'mNewbarberJz' and method 'onViewClicked'");
    target.mNewbarberJz = Utils.castView(view, R.id.newbarber_jz, "field 'mNewbarberJz'", TextView.class);
    viewNewbarberJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Return and invite have no field and only forward their clicks.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newbarber_yq, "method 'onViewClicked'");
    viewNewbarberYq = view;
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
    NewBarberActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNewbarberJz = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    viewNewbarberJz.setOnClickListener(null);
    viewNewbarberJz = null;
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewNewbarberYq.setOnClickListener(null);
    viewNewbarberYq = null;
  }
}
