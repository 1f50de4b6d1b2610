/*
 * Shows the practice certification failure screen. pra_failed_ok reopens
 * PracticeCertificationActivity with isrecertification set to true, which makes that screen fetch
 * and prefill the earlier submission; the return arrow only finishes this one.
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
 * 从业认证失败
 */
public class PracticeCertificationFailedActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicecertificationfailed);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("从业认证");
    }

    @OnClick({R.id.title_return, R.id.pra_failed_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.pra_failed_ok:
                // Only the flag is passed, so the identity extras that the form also reads arrive
                // as null; this screen stays open beneath the form.
                Intent intent = new Intent(this, PracticeCertificationActivity.class);//从业认证
                intent.putExtra("isrecertification", true);
                startActivity(intent);
                break;
        }
    }
}
