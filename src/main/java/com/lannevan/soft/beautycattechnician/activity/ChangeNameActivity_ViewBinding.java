/*
 * Finds ChangeNameActivity's title text, save button and name field in a view tree, assigns them
 * to its fields, and forwards clicks on the save and return views to onViewClicked. unbind
 * reverses this a single time.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
	private ChangeNameActivity target;

	private View titleRightView;
	private View titleReturnView;

	@UiThread
	public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
		// When no source view is given, the activity's decor view is the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with its quoted description when the view is absent or not of
		// the expected type.
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
		// The save view is looked up once and serves both as mTitleRight and as a click source.
		view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
		target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
		titleRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", ContainsEmojiEditText.class);
		// No field holds the return view; titleReturnView keeps it only so its listener can be
		// removed later.
		view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
		titleReturnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangeNameActivity target = this.target;
		// Calling unbind twice throws rather than clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;
		target.mTitleRight = null;
		target.mNameEdt = null;

		// Removing the listeners stops the views from calling back into the released activity.
		titleRightView.setOnClickListener(null);
		titleRightView = null;
		titleReturnView.setOnClickListener(null);
		titleReturnView = null;
	}
}
