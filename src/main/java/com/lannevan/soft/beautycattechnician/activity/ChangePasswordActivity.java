/*
 * Lets the user set a new password after confirming an SMS code. onCreate reads the stored "PHONE"
 * value into ph and shows it masked, and onViewClicked handles the three bound clicks. A code
 * request RSA-encrypts both ph and the stored "uuid" with an embedded public key, Base64-encodes
 * the results and passes them to CommBill.smssendnew, then starts a 60-second countdown on the
 * get-code button on success. Submitting checks the code and password locally, then hands ph, code
 * and password to UserInfoBill.updatepwd and closes the screen on success.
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

import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycattechnician.utlis.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.YinLinkRSA;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.psd_verificatio)
    EditText mPsdVerificatio;
    @BindView(R.id.psd_getcode)
    TextView mPsdGetcode;
    @BindView(R.id.psd_password)
    EditText mPsdPassword;
    @BindView(R.id.tv_ph)
    TextView tv_ph;
    /**
     * Stored phone number read in onCreate; it stays null when "PHONE" is absent, and that blocks
     * the code request.
     */
    String ph;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // Binding must run before initView and the phone display, since both write to bound views.
        ButterKnife.bind(this);
        initView();
        ph = sp.getString("PHONE",null);
        // Masking is skipped when no phone is stored, so the label keeps its layout text.
        if (ph != null) {
            // Keeps the first three and last four digits of an eleven-digit run and stars the
            // middle: "12345678901" becomes "123****8901"; a value without eleven consecutive
            // digits is shown unchanged.
            String mPhone1 = ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_ph.setText(mPhone1);
        }
    }

    private void initView() {
        mTitleTv.setText("修改密码");

    }

    @OnClick({R.id.title_return, R.id.psd_getcode, R.id.psd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                this.finish();
                break;
            case R.id.psd_getcode://发送验证码
                CommBill sBill = new CommBill();
                if (ph != null && ph.length() > 0) {
                    byte[] resByte1 = null;
                    byte[] resByte2 = null;
                    // Identifier saved under "uuid", or an empty string when none was stored; it
                    // is encrypted alongside the phone.
                    String s = (String) SPUtils.get(this,"uuid","");
                    try {
                        // Both values are encrypted with the same embedded public key, which is
                        // rebuilt from its Base64 text for each call.
                        resByte1 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), ph.getBytes());
                        resByte2 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), s.getBytes());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The encrypted phone and identifier are sent as Base64 strings, with "1" and
                    // an empty string as the other arguments.
                    sBill.smssendnew(ChangePasswordActivity.this, Base64.encodeBase64String(resByte1),
                            "1", Base64.encodeBase64String(resByte2),
                            "", new Acction<String>() {
                                @Override
                                public void ok(String res) {
                                    showToast("发送成功！");
                                    CountDownTimerUtils mCountDownTimerUtils;
                                    // Each successful send binds a new countdown to the get-code
                                    // button, 60000 ms in 1000 ms steps, giving 60 ticks.
                                    mCountDownTimerUtils = new CountDownTimerUtils(ChangePasswordActivity.this, (TextView) findViewById(R.id.psd_getcode), 60000, 1000);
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
            case R.id.psd_ok:
                //修改密码
                UserInfoBill uBill = new UserInfoBill();
                // The code is checked only for emptiness here, before the password checks run.
                String code = mPsdVerificatio.getText().toString();
                if (code.equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                String pwd = mPsdPassword.getText().toString();
                if (pwd != null && pwd.length() > 0) {
                    // A length above 5 means at least six characters: "12345" is rejected and
                    // "123456" is accepted.
                    if (pwd.length() > 5) {
                        // Sends the stored phone rather than a typed one, together with the code,
                        // the new password and sp.
                        uBill.updatepwd(this, ph, code, pwd, sp, new Acction<String>() {
                            @Override
                            public void ok(String res) {
                                // On success the returned message is shown and the screen closes;
                                // on error the screen stays open for another try.
                                showToast(res);
                                finish();
                            }

                            @Override
                            public void err(String res) {
                                showToast(res);
                            }
                        });
                    } else {
                        showToast("密码不能小于6位！");
                    }
                } else {
                    showToast("请输入密码！");
                }
                break;
        }
    }
}
