/*
 * Binds NewUserActivity's title and link text views and routes clicks on the link, return and
 * invite views to onViewClicked through debouncing listeners. unbind undoes this, and it can run
 * only once.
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

public class NewUserActivity_ViewBinding implements Unbinder {
  private NewUserActivity target;

  private View jzView;
  private View titleReturnView;
  private View yqView;

  @UiThread
  public NewUserActivity_ViewBinding(NewUserActivity target) {
    // Searches the ids in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserActivity_ViewBinding(final NewUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The link view is both a field and a click target, so it is found once, cast for the field,
    // and kept in jzView for unbind.
    view = Utils.findRequiredView(source, R.id.newuser_jz, "field 'mNewuserJz' and method 'onViewClicked'");
    target.mNewuserJz = Utils.castView(view, R.id.newuser_jz, "field 'mNewuserJz'", TextView.class);
    jzView = view;
    // The debouncing listener drops taps that follow too quickly, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newuser_yq, "method 'onViewClicked'");
    yqView = view;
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
    NewUserActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNewuserJz = null;

    // Removing the listeners drops the anonymous classes that capture target.
    jzView.setOnClickListener(null);
    jzView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    yqView.setOnClickListener(null);
    yqView = null;
  }
}
