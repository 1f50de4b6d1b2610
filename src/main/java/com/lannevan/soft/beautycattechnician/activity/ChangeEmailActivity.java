/*
 * Shows and saves the user's email address. The field is prefilled from the "userinfo" JSON string
 * read from sp; when that string is missing or empty, it is prefilled from the record that
 * UserInfoBill.selectInfo fetches. Saving sends the text under the key "email" through
 * updateuserInfo, and the screen closes only when the update succeeds.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;

/**
 * 修改邮箱
 */
public class ChangeEmailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.email_edt)
    ContainsEmojiEditText mEmailEdt;
    /**
     * One instance serves both the fetch and the update.
     */
    UserInfoBill userInfoBill = new UserInfoBill();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeemail);
        // Binding must follow setContentView so the views exist, and must come before initView and
        // initData, which use them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("邮箱");
        mTitleRight.setText("保存");
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                String email = mEmailEdt.getText().toString();
                // Only an empty field is refused; the text is sent exactly as typed, without
                // trimming.
                if (email.length() <= 0) {
                    showToast("请输入邮箱！");
                    return;
                }
                userInfoBill.updateuserInfo(this, sp, "email", email, new Acction<String>() {
                    @Override
                    public void ok(String msg) {
                        showToast(msg);
                        finish();
                    }

                    @Override
                    public void err(String failedmsg) {
                        // On failure the screen stays open with the typed text, so the user can
                        // save again.
                        showToast(failedmsg);
                    }
                });
                break;
        }
    }

    private void initData() {
        String userinfo = sp.getString("userinfo", null);
        // A missing or empty cached string leads to a fetch; a cached string that fails to parse
        // is ignored and leaves the field empty.
        if (userinfo != null && userinfo.length() > 0) {
            try {
                JSONObject info = JSON.parseObject(userinfo);
                mEmailEdt.setText(info.getString("email"));
                // Moves the cursor to the end of the prefilled text; a null email leaves the field
                // empty and skips this step.
                if (info.getString("email") != null) {
                    mEmailEdt.setSelection(info.getString("email").length());
                }
            } catch (Exception e) {
            }
        } else {
            userInfoBill.selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
                @Override
                public void ok(JSONObject userinfo) {
                    try {
                        mEmailEdt.setText(userinfo.getString("email"));
                        if (userinfo.getString("email") != null) {
                            mEmailEdt.setSelection(userinfo.getString("email").length());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void err(String failedmsg) {
                    showToast(failedmsg);
                }
            });
        }
    }
}
