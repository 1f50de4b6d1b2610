/*
 * Shows the withdrawal explanation screen under a title bar, and the back control closes it.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
 * 类说明    提现说明
 */
public class PresentIntroduceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentintroduce);
        ButterKnife.bind(this);
        // The title is set after ButterKnife.bind, because mTitleTv is null before binding.
        mTitleTv.setText("提现说明");
    }

    /**
     * The handler takes no view because it serves a single id.
     */
    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
