/*
 * Shows the screen that follows a successful practice certification, with a title bar whose
 * right-hand text opens the certification details screen. ButterKnife binding in onCreate must run
 * after setContentView and before initView, because the bound TextViews are null until binding.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
 * 类说明    从业认证成功
 */
public class PracticeCertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicecertificationsuccess);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        mTitleTv.setText("从业认证");
        mTitleRight.setText("查看详情");
    }
    /**
     * The back arrow and the confirm button both just close this screen. Only the right title text
     * starts a new activity, and this screen stays underneath it.
     */
    @OnClick({R.id.title_return, R.id.title_right, R.id.par_success_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.par_success_ok:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this, PracticeCertificationDetailsActivity.class));
                break;
        }
    }
}
