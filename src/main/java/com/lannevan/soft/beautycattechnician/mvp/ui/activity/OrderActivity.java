/*
 * Shows the order center: a top bar with a back button and a tab strip over a pager of two
 * fragments, waiting orders first and history orders second. The fragment list is handed to the
 * pager adapter, and the tab segment is then linked to the pager so tabs and pages switch
 * together. The route path registers the screen for ARouter navigation.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.OrderPagerAdapter;
import com.lannevan.soft.beautycattechnician.mvp.ui.fragment.HistoryOrderFragment;
import com.lannevan.soft.beautycattechnician.mvp.ui.fragment.WaitOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心
 */
@Route(path = "/main/OrderActivity")
public class OrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.segment)
    QMUITabSegment segment;
    @BindView(R.id.order_vp)
    ViewPager mVp;


    OrderPagerAdapter mOrderAdapter;
    /**
     * List order fixes page order; index 0 is the waiting-orders page shown on entry.
     */
    List<Fragment> mFragmentList;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的订单");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mFragmentList = new ArrayList<>();
        mFragmentList.add(new WaitOrderFragment());
        mFragmentList.add(new HistoryOrderFragment());
        mOrderAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mVp.setAdapter(mOrderAdapter);
        // Passing false selects the first page without a scroll animation.
        mVp.setCurrentItem(0,false);

        segment.setDefaultNormalColor(getBaseContext().getResources().getColor(R.color.qmui_config_color_gray_4));
        segment.setDefaultSelectedColor(getBaseContext().getResources().getColor(R.color.colorPrimary));
        // Passing true takes the tab titles from the pager adapter, and fixed mode spreads the
        // tabs across the strip's width.
        segment.setupWithViewPager(mVp,true);
        segment.setMode(QMUITabSegment.MODE_FIXED);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
