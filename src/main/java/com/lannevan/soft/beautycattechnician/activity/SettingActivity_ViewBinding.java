/*
 * Wires a SettingActivity to its layout. The constructor finds the title, cache-size and version
 * TextViews and the push and logout Buttons, and stores them in the activity's fields. It attaches
 * a debounced click listener to nine views, each forwarding to onViewClicked(View). The clicked
 * views are also kept here so that unbind() can detach their listeners; unbind() then clears both
 * the activity's fields and these references, and may be called only once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), whose null check rejects a second call.
   */
  private SettingActivity target;

  /**
   * The nine View fields keep the clicked views only so that unbind() can clear their listeners.
   */
  private View view7f080200;

  private View view7f0803a7;

  private View view7f080232;

  private View view7f080233;

  private View view7f080234;

  private View view7f080235;

  private View view7f080236;

  private View view7f0803ee;

  private View view7f080403;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must already have run, as it does in
    // SettingActivity.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The push Button is both a field and a click target. It is found once and cast to Button for
    // the field, and the same View gets the listener; castView throws IllegalStateException if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.setting_push, "field 'mSettingPush' and method 'onViewClicked'");
    target.mSettingPush = Utils.castView(view, R.id.setting_push, "field 'mSettingPush'", Button.class);
    view7f0803ee = view;
    // A click that arrives before the previous debounced click has been handled is dropped, so a
    // double tap toggles push only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.mSettingCleantext = Utils.findRequiredViewAsType(source, R.id.setting_cleantext, "field 'mSettingCleantext'", TextView.class);
    // Uses the same find-then-cast pattern as the push Button, here for the logout Button.
    view = Utils.findRequiredView(source, R.id.setting_login, "field 'mSettingLogin' and method 'onViewClicked'");
    target.mSettingLogin = Utils.castView(view, R.id.setting_login, "field 'mSettingLogin'", Button.class);
    view7f0803a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    // The remaining seven views are click-only. Their listeners are registered in a different
    // order from the @OnClick list, which does not matter because onViewClicked switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_email, "method 'onViewClicked'");
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_password, "method 'onViewClicked'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_introduced, "method 'onViewClicked'");
    view7f080234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean, "method 'onViewClicked'");
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_version, "method 'onViewClicked'");
    view7f080403 = view;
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
    SettingActivity target = this.target;
    // A second call throws IllegalStateException. After the first call the activity's bound fields
    // are null, so code in SettingActivity that uses them must not run after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSettingPush = null;
    target.mSettingCleantext = null;
    target.mSettingLogin = null;
    target.setting_version = null;

    // Clearing each listener releases the anonymous class that holds target.
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
    view7f0803a7.setOnClickListener(null);
    view7f0803a7 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f080403.setOnClickListener(null);
    view7f080403 = null;
  }
}
