/*
 * Connects ContentActivity's three view fields and its onViewClicked handler to the layout. Both
 * title_right and title_return route their clicks to the same method, which switches on the view
 * id. unbind clears the fields, removes both listeners and throws if called a second time.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  private View view2131231331;

  private View view2131231330;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentLv = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'mContentLv'", ListView.class);
    // The return view has no field in the activity, so it is looked up only to attach the click
    // listener and is stored here for unbind.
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
    ContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mContentLv = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
