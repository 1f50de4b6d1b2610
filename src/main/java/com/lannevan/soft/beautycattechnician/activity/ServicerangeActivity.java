/*
 * Lets the user pick one of nine service distances and returns the choice to the caller. Each of
 * nine row views is routed to onViewClicked. Tapping a row shows that row's button, puts the row
 * number, "1" to "9", into a "distance" extra, sets RESULT_OK with that intent and finishes, so a
 * caller that started this screen for a result receives it in onActivityResult. The back button
 * finishes without setting a result.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
* @Description: service_range_setting activity
* @projectName beautycattechnician
*/
public class ServicerangeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Each numbered button is the selection mark for the row with the same number and is made
     * visible when that row is tapped.
     */
    @BindView(R.id.shopshare_1_btn)
    Button mShopshare1Btn;
    @BindView(R.id.shopshare_1_tv)
    TextView mShopshare1Tv;
    @BindView(R.id.shopshare_2_btn)
    Button mShopshare2Btn;
    @BindView(R.id.shopshare_2_tv)
    TextView mShopshare2Tv;
    @BindView(R.id.shopshare_3_btn)
    Button mShopshare3Btn;
    @BindView(R.id.shopshare_3_tv)
    TextView mShopshare3Tv;
    @BindView(R.id.shopshare_4_btn)
    Button mShopshare4Btn;
    @BindView(R.id.shopshare_4_tv)
    TextView mShopshare4Tv;
    @BindView(R.id.shopshare_5_btn)
    Button mShopshare5Btn;
    @BindView(R.id.shopshare_5_tv)
    TextView mShopshare5Tv;
    @BindView(R.id.shopshare_6_btn)
    Button mShopshare6Btn;
    @BindView(R.id.shopshare_6_tv)
    TextView mShopshare6Tv;
    @BindView(R.id.shopshare_7_btn)
    Button mShopshare7Btn;
    @BindView(R.id.shopshare_7_tv)
    TextView mShopshare7Tv;
    @BindView(R.id.shopshare_8_btn)
    Button mShopshare8Btn;
    @BindView(R.id.shopshare_8_tv)
    TextView mShopshare8Tv;
    @BindView(R.id.shopshare_9_btn)
    Button mShopshare9Btn;
    @BindView(R.id.shopshare_9_tv)
    TextView mShopshare9Tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_servicer);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Only the title is set in code; the nine rows come from the layout.
        mTitleTv.setText("服务范围");
    }

    /**
     * Clicks are bound to the _rl row containers rather than the buttons, so the whole row is the
     * touch target.
     */
    @OnClick({R.id.title_return, R.id.shopshare_1_rl, R.id.shopshare_2_rl,
            R.id.shopshare_3_rl, R.id.shopshare_4_rl, R.id.shopshare_5_rl,
            R.id.shopshare_6_rl, R.id.shopshare_7_rl, R.id.shopshare_8_rl,
            R.id.shopshare_9_rl})
    public void onViewClicked(View view) {
        // One result intent is built per click, and only the row branches fill and return it.
        Intent intent =new Intent();
        switch (view.getId()) {
            case R.id.title_return:
                // Back finishes with no result set, which the caller receives as RESULT_CANCELED
                // with no data.
                finish();
                break;
            case R.id.shopshare_1_rl:
                // Shows the mark for row 1, then returns distance "1"; every other row does the
                // same with its own number, so row 5 returns "5".
                mShopshare1Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","1");
                // The result is set before finish so that it is delivered to the caller when this
                // screen closes.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_2_rl:
                mShopshare2Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","2");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_3_rl:
                mShopshare3Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","3");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_4_rl:
                mShopshare4Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","4");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_5_rl:
                mShopshare5Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","5");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_6_rl:
                mShopshare6Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","6");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_7_rl:
                mShopshare7Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","7");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_8_rl:
                mShopshare8Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","8");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.shopshare_9_rl:
                // This is the last row; any id outside the ten listed falls through the switch and
                // does nothing.
                mShopshare9Btn.setVisibility(View.VISIBLE);
                intent.putExtra("distance","9");
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
