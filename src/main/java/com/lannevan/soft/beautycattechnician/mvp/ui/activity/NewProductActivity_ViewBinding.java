/*
 * Connects NewProductActivity's annotated fields to views found in a root view and routes clicks
 * on the sex row, hair row and save button to onViewClicked through a debouncing listener. The
 * three clickable views are kept in fields so unbind can detach their listeners later. unbind
 * clears every bound field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;

public class NewProductActivity_ViewBinding implements Unbinder {
  private NewProductActivity target;

  private View view2131231184;

  private View view2131230929;

  private View view2131231158;

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target) {
    // With only the activity given, lookup starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductActivity_ViewBinding(final NewProductActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the view is missing or of
    // another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.titileEt = Utils.findRequiredViewAsType(source, R.id.titile_et, "field 'titileEt'", MaterialEditText.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", MaterialEditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    // The view is found once and then cast, so the same instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    view2131231184 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one is released on the next frame, which limits double-fired clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hairTv = Utils.findRequiredViewAsType(source, R.id.hair_tv, "field 'hairTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hair_rl, "field 'hairRl' and method 'onViewClicked'");
    target.hairRl = Utils.castView(view, R.id.hair_rl, "field 'hairRl'", RelativeLayout.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    view2131231158 = view;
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
    NewProductActivity target = this.target;
    // Clearing target on the next line marks the binding as used, so a repeat unbind fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.titileEt = null;
    target.descEt = null;
    target.mRv = null;
    target.sexTv = null;
    target.sexRl = null;
    target.hairTv = null;
    target.hairRl = null;
    target.saveBtn = null;

    // Removing the listeners drops their references to the activity.
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
