/*
 * Connects RecordActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id under the source view and casts
 * it to the field's type. For the three clickable views (title text, calendar icon and back
 * button) it keeps a reference and installs a debouncing listener that forwards to onViewClicked.
 * unbind clears the activity's fields and those listeners; a second call throws.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycattechnician.R;

public class RecordActivity_ViewBinding implements Unbinder {

    private RecordActivity target;
    /**
     * These three view fields exist only so that unbind can remove the listeners installed on
     * them.
     */
    private View titleTvView;
    private View titleImgRightView;
    private View titleReturnView;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        // The one-argument form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws with this description, so
        // the failure surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
        target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        titleTvView = view;
        // The debouncing listener drops clicks that come in quick succession, so rapid taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_img_right, "field 'mTitleImgRight' and method 'onViewClicked'");
        target.mTitleImgRight = Utils.castView(view, R.id.title_img_right, "field 'mTitleImgRight'", ImageView.class);
        titleImgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecordPrice = Utils.findRequiredViewAsType(source, R.id.record_price, "field 'mRecordPrice'", TextView.class);
        target.mRecordLv = Utils.findRequiredViewAsType(source, R.id.record_lv, "field 'mRecordLv'", ListView.class);
        target.mRecordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'mRecordRefreshLayout'", SmartRefreshLayout.class);
        target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
        // title_return has no field, only a click handler, so it is looked up but never cast.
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
        RecordActivity target = this.target;
        // Nulling target before anything else makes a repeat unbind throw instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleImgRight = null;
        target.mRecordPrice = null;
        target.mRecordLv = null;
        target.mRecordRefreshLayout = null;
        target.mOrderTv = null;

        // Listeners are detached so that the views no longer refer to the activity.
        titleTvView.setOnClickListener(null);
        titleTvView = null;
        titleImgRightView.setOnClickListener(null);
        titleImgRightView = null;
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
    }
}
