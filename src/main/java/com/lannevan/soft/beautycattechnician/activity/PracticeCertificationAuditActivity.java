/*
 * Displays the activity_practicecertificationaudit layout under the 从业认证 title and does nothing
 * else; both the return arrow and par_audit_btn just finish the activity, returning to the screen
 * beneath.
 */
package com.lannevan.soft.beautycattechnician.activity;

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
 * 从业认证提交审核
 */
public class PracticeCertificationAuditActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicecertificationaudit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("从业认证");
    }

    /**
     * Both ids share this one handler, so the case labels must match the ids bound here and in the
     * binding class.
     */
    @OnClick({R.id.title_return, R.id.par_audit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.par_audit_btn:
                finish();
                break;
        }
    }
}
