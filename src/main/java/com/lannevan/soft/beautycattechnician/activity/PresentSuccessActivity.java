/*
 * Displays the result of a submitted withdrawal: the account, amount and time strings that
 * PresentActivity puts into the starting intent under the keys zfb, price and time. The back
 * control and the bottom button both just close the screen.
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
 * 类说明    提现成功
 */
public class PresentSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.presentsuccess_zfb)
    TextView mPresentsuccessZfb;
    @BindView(R.id.presentsuccess_price)
    TextView mPresentsuccessPrice;
    @BindView(R.id.presentsuccess_time)
    TextView mPresentsuccessTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentsuccess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("提现");
        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as empty text. The keys must match the
        // ones PresentActivity writes.
        mPresentsuccessZfb.setText(intent.getStringExtra("zfb"));
        mPresentsuccessPrice.setText(intent.getStringExtra("price"));
        mPresentsuccessTime.setText(intent.getStringExtra("time"));
    }

    /**
     * Both ids lead to finish, so the screen closes the same way whichever control is tapped.
     */
    @OnClick({R.id.title_return, R.id.presentsuccess_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.presentsuccess_btn:
                finish();
                break;

        }
    }
}
