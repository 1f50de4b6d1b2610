/*
 * Binds NewWorkActivity's eight views to its fields and routes clicks on return, gender, hair and
 * submit to onViewClicked. unbind clears the fields and listeners, and it can run only once.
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
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycattechnician.mvp.view.NoScrolGridView;

public class NewWorkActivity_ViewBinding implements Unbinder {
  private NewWorkActivity target;

  private View titleReturnView;
  private View newworkSexView;
  private View newworkHairView;
  private View newworkOkView;

  @UiThread
  public NewWorkActivity_ViewBinding(NewWorkActivity target) {
    // Searches the ids in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWorkActivity_ViewBinding(final NewWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when a view is missing or of the
    // wrong type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNewworkTitle = Utils.findRequiredViewAsType(source, R.id.newwork_title, "field 'mNewworkTitle'", ContainsEmojiEditText.class);
    target.mNewworkContext = Utils.findRequiredViewAsType(source, R.id.newwork_context, "field 'mNewworkContext'", ContainsEmojiEditText.class);
    target.mNewworkNum = Utils.findRequiredViewAsType(source, R.id.newwork_num, "field 'mNewworkNum'", TextView.class);
    target.mNewworkGv = Utils.findRequiredViewAsType(source, R.id.newwork_gv, "field 'mNewworkGv'", NoScrolGridView.class);
    target.mNewworkGvnum = Utils.findRequiredViewAsType(source, R.id.newwork_gvnum, "field 'mNewworkGvnum'", TextView.class);
    target.mNewworkSextv = Utils.findRequiredViewAsType(source, R.id.newwork_sextv, "field 'mNewworkSextv'", TextView.class);
    target.mNewworkHairtv = Utils.findRequiredViewAsType(source, R.id.newwork_hairtv, "field 'mNewworkHairtv'", TextView.class);
    // The four clickable views have no fields, so they are kept here just to detach their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
    // Debouncing drops a second tap that follows too quickly, so submit or back is not handled
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newwork_sex, "method 'onViewClicked'");
    newworkSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newwork_hair, "method 'onViewClicked'");
    newworkHairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newwork_ok, "method 'onViewClicked'");
    newworkOkView = view;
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
    NewWorkActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mTitleTv = null;
    target.mNewworkTitle = null;
    target.mNewworkContext = null;
    target.mNewworkNum = null;
    target.mNewworkGv = null;
    target.mNewworkGvnum = null;
    target.mNewworkSextv = null;
    target.mNewworkHairtv = null;

    // Removing each listener drops the anonymous class that captures target.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    newworkSexView.setOnClickListener(null);
    newworkSexView = null;
    newworkHairView.setOnClickListener(null);
    newworkHairView = null;
    newworkOkView.setOnClickListener(null);
    newworkOkView = null;
  }
}
