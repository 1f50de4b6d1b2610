/*
 * Registration screen where the user enters a phone number, an SMS code and a password. Tapping
 * the code button checks the phone number, asks CommBill to send a code, and on success starts a
 * 60-second countdown on that button. Tapping confirm checks that all three fields are filled and
 * registers through UserInfoBill. It then logs in with the same phone and password, and only if
 * login also succeeds opens MainActivity and closes this screen. The agreement link opens
 * WebViewActivity with a type extra.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.CountDownTimerUtils;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.regist_phonenumber)
    EditText mRegistPhonenumber;
    @BindView(R.id.register_verificatio)
    EditText mRegisterVerificatio;
    @BindView(R.id.register_getcode)
    TextView mRegisterGetcode;
    @BindView(R.id.regist_password)
    EditText mRegistPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitleTv.setText("注册");
    }

    @OnClick({R.id.title_return, R.id.regist_ok, R.id.register_getcode, R.id.regist_agreement})
    public void onViewClicked(View view) {
        // Read on every click, including back, because both the confirm and code branches need it;
        // it is final so the nested callbacks can use it.
        final String ph = ((TextView) findViewById(R.id.regist_phonenumber)).getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.regist_ok:
                // Checks run in the order phone, code, password, so only the first empty field is
                // reported; a field holding only spaces counts as filled.
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                final String vc = ((TextView) findViewById(R.id.register_verificatio)).getText().toString();
                final String pwd = ((TextView) findViewById(R.id.regist_password)).getText().toString();
                if (vc.length() <= 0) {
                    showToast("请输入验证码！");
                    return;
                }
                if (pwd.length() <= 0) {
                    showToast("请输入密码！");
                    return;
                }

                final UserInfoBill userBill = new UserInfoBill();
                // sp comes from BaseActivity and is passed to both register and login.
                userBill.register(this, sp, ph, vc, pwd, new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        // The register reply text is shown as it arrives, before login is
                        // attempted.
                        showToast(data);
                        // Login uses the typed phone and password; if it fails, its message is
                        // shown and the user stays on this screen although registration went
                        // through.
                        userBill.login(sp, RegistActivity.this, ph, pwd, new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so pressing
                                // back from MainActivity does not return here.
                                finish();
                            }

                            @Override
                            public void err(String data) {
                                showToast(data);
                            }
                        });
                    }

                    @Override
                    public void err(String data) {
                        showToast(data);
                    }

                });
                break;
            case R.id.register_getcode:
                // The phone check runs before any request, so an empty number sends nothing.
                CommBill smsbill = new CommBill();
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                smsbill.smsSend(this, ph, "0", new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast("发送成功！");
                        // The countdown runs 60000 ms in 1000 ms ticks on the getcode view, which
                        // gives 60 ticks.
                        new CountDownTimerUtils(RegistActivity.this, (TextView) findViewById(R.id.register_getcode), 60000, 1000).start();
                    }

                    @Override
                    public void err(String data) {
                        showToast(data);
                    }
                });
                break;
            case R.id.regist_agreement:
                Intent intent = new Intent(this,WebViewActivity.class);
                // WebViewActivity reads the type extra, and "220" is the value this screen sends
                // for the agreement.
                intent.putExtra("type","220");
                startActivity(intent);
                break;
        }
    }
}
