/*
 * Looks up RealnameActivity's top bar, three text fields and Next button in the inflated layout
 * and assigns them to its fields, then routes Next clicks to onViewClicked. unbind clears every
 * bound field and detaches the click listener, and it can run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class RealnameActivity_ViewBinding implements Unbinder {
  private RealnameActivity target;

  private View nextView;

  @UiThread
  public RealnameActivity_ViewBinding(RealnameActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameActivity_ViewBinding(final RealnameActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.nameName = Utils.findRequiredViewAsType(source, R.id.name_name, "field 'nameName'", EditText.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", EditText.class);
    target.nameId = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'nameId'", EditText.class);
    View view;
    // The same view is cast for the field and kept as nextView so unbind can later remove the
    // listener attached here.
    view = Utils.findRequiredView(source, R.id.name_next, "field 'nameNext' and method 'onViewClicked'");
    target.nameNext = Utils.castView(view, R.id.name_next, "field 'nameNext'", Button.class);
    nextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // verification request twice.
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
    RealnameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.nameName = null;
    target.namePhone = null;
    target.nameId = null;
    target.nameNext = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
