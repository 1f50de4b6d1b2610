/*
 * Connects BaiduAddressActivity's bound view fields to the views in its layout and later clears
 * them. Each constructor looks up every id in a source view and stores the cast view in the
 * matching field, and unbind nulls those same fields.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class BaiduAddressActivity_ViewBinding implements Unbinder {
  private BaiduAddressActivity target;

  @UiThread
  public BaiduAddressActivity_ViewBinding(BaiduAddressActivity target) {
    // With no source view given, the lookups search the activity's whole window through its decor
    // view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduAddressActivity_ViewBinding(BaiduAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message when an id is missing or has
    // the wrong view type, so dropping one of these ids from the layout breaks the screen at bind
    // time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivWz = Utils.findRequiredViewAsType(source, R.id.iv_wz, "field 'ivWz'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.listPoi = Utils.findRequiredViewAsType(source, R.id.list_poi, "field 'listPoi'", RecyclerView.class);
    target.listSreach = Utils.findRequiredViewAsType(source, R.id.list_sreach, "field 'listSreach'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduAddressActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.searchEdit = null;
    target.mapView = null;
    target.ivWz = null;
    target.address = null;
    target.btnOk = null;
    target.listPoi = null;
    target.listSreach = null;
  }
}
