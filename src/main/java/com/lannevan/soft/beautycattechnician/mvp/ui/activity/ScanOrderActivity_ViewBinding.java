/*
 * Looks up the scan-order screen's top bar, group list and code button in a view tree and stores
 * them in the activity's fields. It also routes clicks on the code button to the activity's
 * onBtnClick through a debouncing listener. unbind clears those fields and the button's listener,
 * and it works only once.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;

public class ScanOrderActivity_ViewBinding implements Unbinder {
  private ScanOrderActivity target;

  /**
   * Holds the code button itself, so unbind can still detach its click listener after the
   * activity's field has been nulled.
   */
  private View view2131230820;

  @UiThread
  public ScanOrderActivity_ViewBinding(ScanOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOrderActivity_ViewBinding(final ScanOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.qmuiGroup = Utils.findRequiredViewAsType(source, R.id.qmui_group, "field 'qmuiGroup'", QMUIGroupListView.class);
    // The lookup throws if code_btn is missing, and the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onBtnClick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", QMUIRoundButton.class);
    view2131230820 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderActivity target = this.target;
    // Nulling target before the fields makes a second unbind fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.qmuiGroup = null;
    target.codeBtn = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
