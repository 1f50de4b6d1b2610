/*
 * ButterKnife binding for WorksManagementActivity. The two-argument constructor finds the four
 * views in the source view, stores them in the activity's fields, and sends clicks on
 * title_img_right and title_return to onViewClicked through debouncing listeners. unbind reverses
 * this: it clears the fields and removes both listeners, and it may run only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class WorksManagementActivity_ViewBinding implements Unbinder {
  private WorksManagementActivity target;

  /**
   * Holds the title_img_right view so that unbind can remove its click listener.
   */
  private View view2131231329;

  /**
   * Holds the title_return view for the same reason.
   */
  private View view2131231330;

  @UiThread
  public WorksManagementActivity_ViewBinding(WorksManagementActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksManagementActivity_ViewBinding(final WorksManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
    target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
    view2131231329 = view;
    // The debouncing listener drops clicks that follow too quickly, so repeated taps do not start
    // the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorksRv = Utils.findRequiredViewAsType(source, R.id.works_rv, "field 'mWorksRv'", RecyclerView.class);
    target.mWorksRefreshLayout = Utils.findRequiredViewAsType(source, R.id.works_refreshLayout, "field 'mWorksRefreshLayout'", SmartRefreshLayout.class);
    // title_return has no field, only the click method, so it gets just a listener.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131231330 = view;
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
    WorksManagementActivity target = this.target;
    // target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleImgRight = null;
    target.mWorksRv = null;
    target.mWorksRefreshLayout = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // classes.
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
