/*
 * Binds InviteTechnicianActivity's top bar and invite label, and sends taps on that label to
 * onViewClicked. The label is looked up once, cast into the field and kept in newbarberYqView, so
 * that unbind can remove its listener. Unbind nulls both fields and may run once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class InviteTechnicianActivity_ViewBinding implements Unbinder {
  private InviteTechnicianActivity target;

  private View newbarberYqView;

  @UiThread
  public InviteTechnicianActivity_ViewBinding(InviteTechnicianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteTechnicianActivity_ViewBinding(final InviteTechnicianActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    View view;
    // One required lookup serves both the field and the click handler. The description string
    // names both in any failure message.
    view = Utils.findRequiredView(source, R.id.newbarber_yq, "field 'newbarberYq' and method 'onViewClicked'");
    // castView checks that the view is a TextView and fails with that description if it is not.
    target.newbarberYq = Utils.castView(view, R.id.newbarber_yq, "field 'newbarberYq'", TextView.class);
    newbarberYqView = view;
    // Debounced, so a tap that arrives before the previous one has been handled does not call
    // onViewClicked again.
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
    InviteTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.newbarberYq = null;

    // Removing the listener means the label no longer holds a reference back to the activity.
    newbarberYqView.setOnClickListener(null);
    newbarberYqView = null;
  }
}
