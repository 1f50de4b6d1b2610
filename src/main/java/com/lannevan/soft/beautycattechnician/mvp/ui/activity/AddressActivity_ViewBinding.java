/*
 * Connects AddressActivity's annotated fields to the views with matching ids and sends clicks on
 * the two row views to the activity's onClick. unbind undoes this by clearing the fields and
 * listeners. It may run only once per binding.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewAddressLlCity;

  private View viewAddressFwLl;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is missing or the view has the wrong type, and the error
   * message names the field.
   */
  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.addressCountry = Utils.findRequiredViewAsType(source, R.id.address_country, "field 'addressCountry'", TextView.class);
    target.addressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'addressCity'", TextView.class);
    // The city row is kept in its own field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.address_ll_city, "field 'addressLlCity' and method 'onClick'");
    target.addressLlCity = Utils.castView(view, R.id.address_ll_city, "field 'addressLlCity'", LinearLayout.class);
    viewAddressLlCity = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addressAds = Utils.findRequiredViewAsType(source, R.id.address_ads, "field 'addressAds'", EditText.class);
    target.addressFw = Utils.findRequiredViewAsType(source, R.id.address_fw, "field 'addressFw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_fw_ll, "field 'addressFwLl' and method 'onClick'");
    target.addressFwLl = Utils.castView(view, R.id.address_fw_ll, "field 'addressFwLl'", LinearLayout.class);
    viewAddressFwLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.addressCountry = null;
    target.addressCity = null;
    target.addressLlCity = null;
    target.addressAds = null;
    target.addressFw = null;
    target.addressFwLl = null;

    // Listeners are detached so the views stop holding references to the activity.
    viewAddressLlCity.setOnClickListener(null);
    viewAddressLlCity = null;
    viewAddressFwLl.setOnClickListener(null);
    viewAddressFwLl = null;
  }
}
