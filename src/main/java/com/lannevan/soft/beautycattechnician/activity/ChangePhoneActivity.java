/*
 * Lets the user replace the stored phone number after an SMS check. initData reads "PHONE" from sp
 * into the ph field and shows it masked. The get-code button sends a code to that stored number
 * through CommBill.smsSend and starts a 60-second countdown kept in mCountDownTimerUtils, which
 * onDestroy cancels. Confirming reads the code and the typed new number and calls
 * UserInfoBill.updatephone. On success it writes the new number back under "PHONE", sets result
 * code 3 and closes.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.CountDownTimerUtils;

/**
 * 修改手机号码
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_ph)
    TextView mTvPh;
    @BindView(R.id.phone_verificatio)
    EditText mPhoneVerificatio;
    @BindView(R.id.phone_getcode)
    TextView mPhoneGetcode;
    @BindView(R.id.phone_newphone)
    EditText mPhoneNewphone;
    /**
     * Current number from storage; it defaults to an empty string, so the code request checks its
     * length and not only for null.
     */
    String ph;
    /**
     * The code button's countdown, cancelled when the screen is destroyed.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        initView();
        // initData runs after binding because it writes the masked number into mTvPh.
        initData();
    }

    private void initView() {
        mTitleTv.setText("修改手机号");
    }

    private void initData() {
        ph = sp.getString("PHONE", "");
        // Uses the same masking as the password screen, so "12345678901" shows as "123****8901"; a
        // stored empty string stays empty.
        String mPhone1 = ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mTvPh.setText(mPhone1);
    }

    @OnClick({R.id.title_return, R.id.phone_getcode, R.id.phone_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                this.finish();
                break;
            case R.id.phone_getcode:
                // The code goes to the currently stored number, not the new number typed in the
                // form.
                if (ph != null && ph.length() > 0) {
                    CommBill sBill = new CommBill();
                    sBill.smsSend(ChangePhoneActivity.this,
                            ph, "1", new Acction<String>() {
                                @Override
                                public void ok(String res) {
                                    showToast("发送成功！");
                                    // Stored in the field, replacing any earlier reference, so
                                    // onDestroy can cancel it; 60000 ms in 1000 ms steps gives 60
                                    // ticks.
                                    mCountDownTimerUtils = new CountDownTimerUtils(ChangePhoneActivity.this, (TextView) findViewById(R.id.phone_getcode), 60000, 1000);
                                    mCountDownTimerUtils.start();
                                }

                                @Override
                                public void err(String res) {
                                    showToast(res);
                                }
                            });
                } else {
                    showToast("请输入手机号！");
                }
                break;
            case R.id.phone_ok://提交新手机号
                UserInfoBill uBill = new UserInfoBill();
                String code = mPhoneVerificatio.getText().toString();
                if (code.equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                // This local ph shadows the field, so from here on ph is the typed new number; it
                // is final so the callback can store it.
                final String ph = mPhoneNewphone.getText().toString();
                if (ph != null && ph.length() > 0) {
                    // The literal "mobile" is passed along with sp, the new number and the code.
                    uBill.updatephone(this, sp, "mobile", ph, code, new Acction<String>() {
                        @Override
                        public void ok(String res) {
                            showToast(res);
                            // Saving under "PHONE" means later reads, such as the password
                            // screen's masked display, see the new number; commit writes
                            // synchronously before the screen closes.
                            sp.edit().putString("PHONE", ph).commit();
                            // Result code 3 is returned to whatever started this screen.
                            setResult(3);
                            finish();
                        }

                        @Override
                        public void err(String res) {
                            showToast(res);
                        }
                    });
                } else {
                    showToast("请输入新的手机号！");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful send, so it may still be null here.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
