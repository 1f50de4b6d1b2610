/*
 * Binds NameCertificationNextActivity's title text and three image views from the layout, and
 * sends clicks on those images and on the return and OK controls to the activity's one
 * onViewClicked handler. The constructor must run on the UI thread after the layout is set,
 * because every lookup is required and throws if its id is missing. Each clickable view is kept in
 * a field so that unbind can detach its listener. unbind may run only once, and it also clears the
 * target reference.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class NameCertificationNextActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NameCertificationNextActivity target;

  /**
   * This and the other View fields are kept only so that unbind can remove their click listeners.
   */
  private View viewIdAdaxial;

  private View viewIdRear;

  private View viewIdHandheld;

  private View viewTitleReturn;

  private View viewIdOk;

  @UiThread
  public NameCertificationNextActivity_ViewBinding(NameCertificationNextActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCertificationNextActivity_ViewBinding(final NameCertificationNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The description string is used only in the exception message when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.id_adaxial, "field 'mIdAdaxial' and method 'onViewClicked'");
    target.mIdAdaxial = Utils.castView(view, R.id.id_adaxial, "field 'mIdAdaxial'", ImageView.class);
    viewIdAdaxial = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rear, "field 'mIdRear' and method 'onViewClicked'");
    target.mIdRear = Utils.castView(view, R.id.id_rear, "field 'mIdRear'", ImageView.class);
    viewIdRear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_handheld, "field 'mIdHandheld' and method 'onViewClicked'");
    target.mIdHandheld = Utils.castView(view, R.id.id_handheld, "field 'mIdHandheld'", ImageView.class);
    viewIdHandheld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_return and id_ok get no field in the activity, only the shared click handler, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ok, "method 'onViewClicked'");
    viewIdOk = view;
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
    NameCertificationNextActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mIdAdaxial = null;
    target.mIdRear = null;
    target.mIdHandheld = null;

    // The listeners are removed because they capture the activity, so the views would otherwise
    // keep it reachable.
    viewIdAdaxial.setOnClickListener(null);
    viewIdAdaxial = null;
    viewIdRear.setOnClickListener(null);
    viewIdRear = null;
    viewIdHandheld.setOnClickListener(null);
    viewIdHandheld = null;
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewIdOk.setOnClickListener(null);
    viewIdOk = null;
  }
}
