/*
 * Connects WebActivity's top bar and WebView fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. unbind must be called once only,
 * after which the fields are null.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import com.lannevan.soft.beautycattechnician.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Butter Knife binding for WebActivity. */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view is the window's root, so both ids are found wherever they sit in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so layout changes
    // fail at bind time rather than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, which marks a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views after teardown.
    target.topbar = null;
    target.web = null;
  }
}
