/*
 * ButterKnife binding for DailyFragment: the constructor finds the grid and button in the inflated
 * view and routes button clicks to onViewClicked, and unbind undoes all of it.
 */
package com.lannevan.soft.beautycattechnician.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycattechnician.R;

public class DailyFragment_ViewBinding implements Unbinder {
	private DailyFragment target;

	@UiThread
	public DailyFragment_ViewBinding(DailyFragment target, View source) {
		this.target = target;

		// Required lookups throw if the id is missing from the layout or has the wrong view type.
		target.mDailyGv = Utils.findRequiredViewAsType(source, R.id.daily_gv, "field 'mDailyGv'", GridView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.daily_btn, "field 'mDailyBtn' and method 'onViewClicked'");
		target.mDailyBtn = Utils.castView(view, R.id.daily_btn, "field 'mDailyBtn'", Button.class);
		// Kept so that unbind can detach the click listener.
		this.dailyBtnView = view;
		// The debouncing listener drops clicks that come in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DailyFragment target = this.target;
		// A second unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDailyGv = null;
		target.mDailyBtn = null;

		// Removes the listener so the view no longer calls into the fragment.
		this.dailyBtnView.setOnClickListener(null);
		this.dailyBtnView = null;
	}

	private View dailyBtnView;
}
