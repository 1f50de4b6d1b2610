/*
 * Connects WalletActivity's three view fields to the layout and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when
 * an id is absent or has another type, naming the field in its message. unbind nulls all three
 * fields and may run only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.moneyPrice = Utils.findRequiredViewAsType(source, R.id.money_price, "field 'moneyPrice'", TextView.class);
    target.moneyTx = Utils.findRequiredViewAsType(source, R.id.money_tx, "field 'moneyTx'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.moneyPrice = null;
    target.moneyTx = null;
  }
}
