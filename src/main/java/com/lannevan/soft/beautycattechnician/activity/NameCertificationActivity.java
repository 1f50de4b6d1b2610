/*
 * Collects a name, mobile number and ID number, with the mobile prefilled from the saved phone. It
 * checks the three in order and passes them, with the re-certification flag, to the photo step.
 * The first failing check shows its toast and starts nothing.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
 * 身份认证, step 1: name, phone and ID number, then the ID photos (NameCertificationNextActivity).
 */
public class NameCertificationActivity extends BaseActivity implements View.OnClickListener {

    private EditText mName;
    private EditText mPhone;
    private EditText mIdcard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namecertification);
        ((TextView) findViewById(R.id.title_tv)).setText("身份认证");
        mName = (EditText) findViewById(R.id.nc_name);
        mPhone = (EditText) findViewById(R.id.nc_phone);
        mIdcard = (EditText) findViewById(R.id.nc_idcard);
        // A missing PHONE key leaves the field empty.
        mPhone.setText(sp.getString("PHONE", ""));
        findViewById(R.id.title_return).setOnClickListener(this);
        findViewById(R.id.nc_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_return) {
            finish();
            return;
        }
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String idcard = mIdcard.getText().toString().trim();
        if (name.isEmpty()) {
            showToast("请输入真实姓名！");
        } else if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号！");
        } else if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            showToast("请输入正确的身份证号！");
        } else {
            Intent intent = new Intent(this, NameCertificationNextActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("mobile", phone);
            intent.putExtra("idcard", idcard);
            // Forwarded unchanged. An absent flag is sent as false.
            intent.putExtra("isrecertification", getIntent().getBooleanExtra("isrecertification", false));
            startActivity(intent);
        }
    }
}
