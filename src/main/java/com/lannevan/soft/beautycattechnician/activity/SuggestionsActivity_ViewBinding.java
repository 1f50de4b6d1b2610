/*
 * Connects SuggestionsActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id and sends clicks on
 * both title buttons to onViewClicked. It also keeps the two clickable views, so that unbind can
 * detach their listeners. unbind may run once; a second call throws.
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

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  private View titleRightView;
  private View titleReturnView;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSuggestContext = Utils.findRequiredViewAsType(source, R.id.suggest_context, "field 'mSuggestContext'", ContainsEmojiEditText.class);
    target.mSuggestPhone = Utils.findRequiredViewAsType(source, R.id.suggest_phone, "field 'mSuggestPhone'", ContainsEmojiEditText.class);
    // title_right is both a field and a click target, so it is fetched once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one too quickly, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_return has only a click handler, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
    titleReturnView = view;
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
    SuggestionsActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSuggestContext = null;
    target.mSuggestPhone = null;
    target.mTitleRight = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
