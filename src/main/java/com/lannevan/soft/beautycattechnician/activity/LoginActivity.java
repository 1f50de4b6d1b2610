/*
 * Login screen that pre-fills the phone field with the number stored under PHONE in CommBill's
 * shared preferences. It checks that both fields are non-empty, then passes them to
 * UserInfoBill.login. On success it shows the returned message and opens MainActivity; on failure
 * it shows the error. Links lead to password reset and registration. Back is intercepted: one
 * press only warns, and a second within two seconds calls application.finishAllActivity.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phonenumber)
    EditText mLoginPhonenumber;
    @BindView(R.id.login_password)
    EditText mLoginPassword;
    private long exitTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mLoginPhonenumber.setText(CommBill.getSharedPreferences(this).getString("PHONE", null));
        // The cursor is moved only when a number is stored. Setting the selection at the text's
        // length puts the caret after the last digit.
        if (CommBill.getSharedPreferences(this).getString("PHONE", null) != null)
            mLoginPhonenumber.setSelection(CommBill.getSharedPreferences(this).getString("PHONE", null).length());
    }

    @OnClick({R.id.login_forgetpassword, R.id.login_regist, R.id.login_login, R.id.login_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forgetpassword:
                startActivity(new Intent(this, PasswordActivity.class));
                break;
            case R.id.login_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.login_login:
                UserInfoBill userInfoBill = new UserInfoBill();
                String phonenumber = ((EditText) findViewById(R.id.login_phonenumber)).getText().toString();
                String password = ((EditText) findViewById(R.id.login_password)).getText().toString();
                // An empty field stops here with a toast and no request. The text is not trimmed,
                // so whitespace counts as input.
                if (phonenumber.length() <= 0) {
                    showToast("请输入用户名！");
                    return;
                }
                if (password.length() <= 0) {
                    showToast("请输入密码！");
                    return;
                }
                // On ok, the message is shown and MainActivity is started. finish is not called,
                // so this screen stays beneath it.
                userInfoBill.login(sp, this, phonenumber, password, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void err(String err) {
                        showToast(err);
                    }
                });
                break;
            case R.id.login_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every BACK event is consumed, both down and up, so the default back handling never runs.
        // Only the first down of a press (repeat count 0) calls exit, so holding the key does not
        // count twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void exit() {
        // exitTime starts at 0, so the first press always shows the hint. A press 1500 ms after
        // the hint is within the 2000 ms window and closes everything. One at 2500 ms shows the
        // hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            application.finishAllActivity();
        }
    }
}
