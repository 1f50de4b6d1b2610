/*
 * Shows a feedback form with a content field and a phone field, and sends both through
 * CommBill.feedback when the title bar's right button is tapped. onCreate sets the layout, binds
 * the views with ButterKnife and then calls initView, so the bound fields exist before their texts
 * are set. Tapping the title back button asks for confirmation before closing. A successful send
 * shows the returned message and closes the screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;

/**
 * Description :意见反馈
 */
public class SuggestionsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.suggest_context)
    ContainsEmojiEditText mSuggestContext;
    @BindView(R.id.suggest_phone)
    ContainsEmojiEditText mSuggestPhone;
    @BindView(R.id.title_right)
    TextView mTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the views are looked up by id
        // inside it.
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mTitleTv.setText("意见反馈");
        mTitleRight.setText("提交");
    }


    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        // Both title buttons are routed here, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.title_return:
                // Tapping the title back button always opens this dialog, even when nothing was
                // typed; only the second action closes the activity.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("当前信息未提交，是否放弃本次反馈?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                SuggestionsActivity.this.finish();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.title_right:
                // Only the content is checked; the phone may be empty and is sent as typed.
                String content = mSuggestContext.getText().toString();
                String phone = mSuggestPhone.getText().toString();
                // An empty content field shows a toast and returns before any request is made: a
                // blank field means no call to feedback.
                if (content.length() <= 0) {
                    showToast("请输入反馈内容！");
                    return;
                }
                // ok shows the returned text and closes the form, while err only shows the text
                // and leaves the form open with its input, so the user can try again.
                new CommBill().feedback(this, sp, content, phone, new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast(data);
                        finish();
                    }

                    @Override
                    public void err(String data) {
                        showToast(data);
                    }
                });
                break;
        }
    }


}
