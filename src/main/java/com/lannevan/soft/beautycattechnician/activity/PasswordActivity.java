/*
 * Runs a password-reset screen: the user requests an SMS code for a phone number, then submits
 * that code with a new password. Both actions arrive through one click handler that tells them
 * apart by view id. Requesting a code RSA-encrypts the phone number and a stored uuid with a
 * bundled public key and sends both Base64-encoded. On success it starts a one-minute countdown on
 * the request button. Submitting checks the code and password locally, passes phone, code and
 * password to the reset call, and closes the screen once the server accepts.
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

import java.security.PublicKey;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.password_phonenumber)
    EditText mPasswordPhonenumber;
    @BindView(R.id.passworder_verificatio)
    EditText mPassworderVerificatio;
    @BindView(R.id.passworder_getcode)
    TextView mPassworderGetcode;
    @BindView(R.id.password_password)
    EditText mPasswordPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Injects the annotated views and the click handler; the view fields stay null until this
        // runs, so initView must come after it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("找回密码");
    }

    @OnClick({R.id.password_ok, R.id.passworder_getcode, R.id.title_return})
    public void onViewClicked(View view) {
        // Read before the switch, so every branch, the back button included, sees the current
        // phone text; the reset branch sends it exactly as typed.
        String phone = mPasswordPhonenumber.getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.password_ok:
                String code = mPassworderVerificatio.getText().toString();
                String pwd = mPasswordPassword.getText().toString();
                if (code == null || code.length() <= 0) {
                    showToast("请输入验证码！");
                    return;
                }
                if (pwd == null || pwd.length() <= 0) {
                    showToast("请输入密码！");
                    return;
                }
                // Enforces a six-character minimum: a five-character password such as 12345 is
                // rejected here, while 123456 passes.
                if (pwd.length() <= 5) {
                    showToast("密码不能小于6位！");
                    return;
                }

                // The server's reply text is shown in both outcomes, but only success closes the
                // screen, so after a failure the user can correct the input and retry.
                new UserInfoBill().forgetPwd(this, phone, code, pwd, new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast(data);
                        finish();
                    }

                    @Override
                    public void err(String mess) {
                        showToast(mess);
                    }
                });

                break;
            case R.id.passworder_getcode:
                CommBill bill = new CommBill();
                // Without a phone number no code is requested and no encryption runs.
                if (phone == null || phone.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }

                //先获取uuid
                String uuid = (String) SPUtils.get(this, "uuid", "");
                // Stays null if decoding the key or encrypting throws, because the exception is
                // only printed and the request below still goes ahead.
                byte[] confData = null;
                try {
                    String MODULUS = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB";
                    //先对手机号进行加密
                    byte[] keyBytes = Base64.decodeBase64(MODULUS);
                    // Rebuilds a public key from the decoded key bytes; the same steps are
                    // repeated below for the uuid, each in its own try block.
                    PublicKey publicKey = YinLinkRSA.restorePublicKey(keyBytes);
                    confData = YinLinkRSA.RSAEncode(publicKey, phone.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //再对uuid进行加密
                String MODULUS1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB";

                byte[] UUIDData = null;
                try {
                    byte[] keyBytes = Base64.decodeBase64(MODULUS1);
                    PublicKey publicKey = YinLinkRSA.restorePublicKey(keyBytes);
                    UUIDData = YinLinkRSA.RSAEncode(publicKey, uuid.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String type = "1";//1代表忘记密码用

                // Sends the encrypted phone and uuid as Base64 strings together with the type; the
                // last string argument is passed empty.
                bill.smssendnew(this, Base64.encodeBase64String(confData), type, Base64.encodeBase64String(UUIDData), "", new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast("发送成功！");
                        // Counts down 60000 ms in 1000 ms steps, so the request button updates
                        // once a second for 60 ticks; the countdown starts only after a successful
                        // send.
                        new CountDownTimerUtils(PasswordActivity.this, (TextView) findViewById(R.id.passworder_getcode), 60000, 1000).start();
                    }

                    @Override
                    public void err(String mess) {
                        showToast(mess);
                    }
                });
                break;
        }
    }

}
