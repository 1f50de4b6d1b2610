/*
 * Binds PersionImagesActivity's title and grid views for ButterKnife and routes clicks on the
 * title back button to the activity's no-argument onViewClicked. The back button is kept in a
 * field so unbind can remove its listener. unbind then clears the activity's view fields and
 * throws if it is called a second time.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class PersionImagesActivity_ViewBinding implements Unbinder {
  private PersionImagesActivity target;

  private View view7f080262;

  @UiThread
  public PersionImagesActivity_ViewBinding(PersionImagesActivity target) {
    // Looks views up from the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionImagesActivity_ViewBinding(final PersionImagesActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPersionimagesGv = Utils.findRequiredViewAsType(source, R.id.persionimages_gv, "field 'mPersionimagesGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPersionimagesGv = null;

    view7f080262.setOnClickListener(null);
    view7f080262 = null;
  }
}
