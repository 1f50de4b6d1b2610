/*
 * Binds WithdrawActivity's five view fields to the layout and routes taps on the ok button to
 * target.onClick. When only the activity is given, views are taken from its decor view. A missing
 * id or a wrong view type fails with the field named in the message. unbind clears the fields and
 * the listener, and it works only once.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's presentOk field has been
   * nulled.
   */
  private View presentOkView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.presentName = Utils.findRequiredViewAsType(source, R.id.present_name, "field 'presentName'", EditText.class);
    target.presentZfb = Utils.findRequiredViewAsType(source, R.id.present_zfb, "field 'presentZfb'", EditText.class);
    target.presentPrice = Utils.findRequiredViewAsType(source, R.id.present_price, "field 'presentPrice'", EditText.class);
    // The view is found once, then cast for the field and reused for the listener, so both refer
    // to the same button.
    view = Utils.findRequiredView(source, R.id.present_ok, "field 'presentOk' and method 'onClick'");
    target.presentOk = Utils.castView(view, R.id.present_ok, "field 'presentOk'", QMUIRoundButton.class);
    presentOkView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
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
    WithdrawActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.presentName = null;
    target.presentZfb = null;
    target.presentPrice = null;
    target.presentOk = null;

    // Removing the listener stops the button from calling back into the activity once its bindings
    // are gone.
    presentOkView.setOnClickListener(null);
    presentOkView = null;
  }
}
