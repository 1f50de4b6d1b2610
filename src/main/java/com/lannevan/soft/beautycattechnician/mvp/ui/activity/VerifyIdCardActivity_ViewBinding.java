/*
 * Binds the verification screen's views to the activity's fields and routes clicks on the three
 * photo images and the confirm button to onViewClicked. The constructor finds each view by id
 * under the given root, casts it to the field's type and attaches a click listener, keeping the
 * clickable views so unbind can detach them. unbind nulls every bound field and works once; a
 * second call throws IllegalStateException.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyIdCardActivity_ViewBinding implements Unbinder {
  private VerifyIdCardActivity target;

  private View idAdaxialView;

  private View idRearView;

  private View idHandheldView;

  private View idOkView;

  @UiThread
  public VerifyIdCardActivity_ViewBinding(VerifyIdCardActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdCardActivity_ViewBinding(final VerifyIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field name if the id is absent from the layout, and
    // castView does the same if the view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.id_adaxial, "field 'idAdaxial' and method 'onViewClicked'");
    target.idAdaxial = Utils.castView(view, R.id.id_adaxial, "field 'idAdaxial'", ImageView.class);
    idAdaxialView = view;
    // The debouncing listener ignores a click that follows another before the main thread's next
    // pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rear, "field 'idRear' and method 'onViewClicked'");
    target.idRear = Utils.castView(view, R.id.id_rear, "field 'idRear'", ImageView.class);
    idRearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_handheld, "field 'idHandheld' and method 'onViewClicked'");
    target.idHandheld = Utils.castView(view, R.id.id_handheld, "field 'idHandheld'", ImageView.class);
    idHandheldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ok, "field 'idOk' and method 'onViewClicked'");
    target.idOk = Utils.castView(view, R.id.id_ok, "field 'idOk'", Button.class);
    idOkView = view;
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
    VerifyIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject a second unbind.
    this.target = null;

    target.topbar = null;
    target.idAdaxial = null;
    target.idRear = null;
    target.idHandheld = null;
    target.idOk = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    idAdaxialView.setOnClickListener(null);
    idAdaxialView = null;
    idRearView.setOnClickListener(null);
    idRearView = null;
    idHandheldView.setOnClickListener(null);
    idHandheldView = null;
    idOkView.setOnClickListener(null);
    idOkView = null;
  }
}
