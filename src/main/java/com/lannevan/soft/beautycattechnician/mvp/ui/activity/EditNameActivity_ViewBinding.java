/*
 * Looks up the top bar and name field by id under a root view and assigns them to the nickname
 * screen; unbind clears both and throws if it is called a second time.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mNameEt = null;
  }
}
