/*
 * Connects PresentActivity to its layout. The constructor finds the title TextViews and the three
 * input fields and assigns them to the activity. It also registers a debounced click listener on
 * six views, and all six forward to onViewClicked(View). Each clickable view is held in a field of
 * this object so that unbind can remove its listener. unbind must be called at most once; it nulls
 * the activity's five bound fields and detaches the six listeners.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class PresentActivity_ViewBinding implements Unbinder {
  private PresentActivity target;

  /**
   * The six view fields are filled only by the constructor and are what unbind uses. Adding a
   * click target therefore means adding a field, a listener here and a matching clear in unbind.
   */
  private View view2131689982;

  private View view2131689837;

  private View view2131690230;

  private View view2131689980;

  private View view2131690231;

  private View view2131689835;

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target) {
    // Binding against the decor view requires setContentView to have run on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentActivity_ViewBinding(final PresentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // title_right and the three input views serve both as fields and as click targets, so one
    // lookup is cast for the field and reused for the listener. The description strings appear in
    // the exception if a view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_name, "field 'mPresentName' and method 'onViewClicked'");
    target.mPresentName = Utils.castView(view, R.id.present_name, "field 'mPresentName'", EditText.class);
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_zfb, "field 'mPresentZfb' and method 'onViewClicked'");
    target.mPresentZfb = Utils.castView(view, R.id.present_zfb, "field 'mPresentZfb'", EditText.class);
    view2131690230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_price, "field 'mPresentPrice' and method 'onViewClicked'");
    target.mPresentPrice = Utils.castView(view, R.id.present_price, "field 'mPresentPrice'", EditText.class);
    view2131690231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_return and present_ok are only click targets, and no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_ok, "method 'onViewClicked'");
    view2131689835 = view;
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
    PresentActivity target = this.target;
    // Clearing target first makes any second unbind throw here, before it touches views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mPresentName = null;
    target.mPresentZfb = null;
    target.mPresentPrice = null;

    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131690230.setOnClickListener(null);
    view2131690230 = null;
    view2131690231.setOnClickListener(null);
    view2131690231 = null;
    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}
