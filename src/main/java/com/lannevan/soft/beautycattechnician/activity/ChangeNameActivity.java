/*
 * Edits the user's nickname. The field starts with the "val" extra, and saving sends the trimmed
 * text under "nickname" through UserInfoBill, then returns it under "val" with RESULT_OK. The
 * return button closes the screen without setting a result.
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
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;

/**
 * 修改昵称
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.name_edt)
    ContainsEmojiEditText mNameEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        // Must follow setContentView and come before any use of the bound views.
        ButterKnife.bind(this);
        initView();
        mNameEdt.setText(getIntent().getStringExtra("val"));
        // Moves the cursor to the end of the passed value; with no extra the field stays empty and
        // this step is skipped.
        if (getIntent().getStringExtra("val") != null) {
            mNameEdt.setSelection(getIntent().getStringExtra("val").length());
        }
    }

    private void initView() {
        mTitleTv.setText("昵称");
        mTitleRight.setText("保存");
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // Only an exactly empty field is refused; the value that gets sent is trimmed.
                if (mNameEdt.getText().toString().equals("")) {
                    showToast("请输入昵称！");
                    return;
                }
                new UserInfoBill().updateuserInfo(this, sp, "nickname", mNameEdt.getText().toString().trim(), new Acction<String>() {
                    @Override
                    public void ok(String msg) {
                        showToast(msg);
                        Intent intent = new Intent();
                        // The text is read and trimmed again when the update succeeds, and
                        // returned under the same "val" key the caller passes in.
                        intent.putExtra("val", mNameEdt.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void err(String failedmsg) {
                        // On failure the screen stays open and no result is set.
                        showToast(failedmsg);
                    }
                });
                break;
        }
    }
}
