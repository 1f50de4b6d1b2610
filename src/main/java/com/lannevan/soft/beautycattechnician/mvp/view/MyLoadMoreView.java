/*
 * Tells the list adapter library which footer layout to inflate and which child view inside it
 * stands for the loading, failed and finished states. The library shows one of these three
 * children at a time.
 */
package com.lannevan.soft.beautycattechnician.mvp.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lannevan.soft.beautycattechnician.R;

/** The lists' footer: loading, failed (tap to retry) or no more. */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids below must exist inside this layout.
        return R.layout.load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
