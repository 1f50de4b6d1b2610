/*
 * Connects MyInfoActivity's four annotated fields to layout views and routes taps on the avatar
 * row to the activity's onClick. The one-argument constructor searches under the window's decor
 * view. The avatar row view is kept in view2131230778 so unbind can remove its listener. unbind
 * nulls the fields, detaches that listener and throws IllegalStateException if it is called a
 * second time.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lannevan.soft.beautycattechnician.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View view2131230778;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mQmgroup = Utils.findRequiredViewAsType(source, R.id.qmgroup, "field 'mQmgroup'", QMUIGroupListView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.avatar_rl, "field 'mAvatarRl' and method 'onClick'");
    target.mAvatarRl = Utils.castView(view, R.id.avatar_rl, "field 'mAvatarRl'", RelativeLayout.class);
    view2131230778 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the photo menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mQmgroup = null;
    target.mAvatarIv = null;
    target.mAvatarRl = null;

    // Clearing the listener stops the row view from holding a reference to this binding and,
    // through it, to the activity.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
  }
}
