/*
 * Connects CodeActivity's annotated fields and click methods to views of its layout.
 * ButterKnife.bind creates it for the activity, finds each required view under the decor view or
 * the given root and checks it against its field type. The two clickable views forward to
 * onViewClicked and onBtnClick. unbind reverses all of this and may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  /**
   * Kept so unbind can remove the listener from the return view; the next field does the same for
   * the code button.
   */
  private View view2131231330;

  private View view2131230826;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout that drops this view breaks at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", LinearLayout.class);
    view2131231330 = view;
    // The debouncing listener ignores clicks that arrive before its reset has run on the main
    // thread, which prevents a double back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.qmuiGroup = Utils.findRequiredViewAsType(source, R.id.qmui_group, "field 'qmuiGroup'", QMUIGroupListView.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onBtnClick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", QMUIRoundButton.class);
    view2131230826 = view;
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
    CodeActivity target = this.target;
    // The null check makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleTv = null;
    target.qmuiGroup = null;
    target.codeBtn = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
