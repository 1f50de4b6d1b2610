/*
 * Lets the user request a cash withdrawal: three EditTexts collect a real name, an Alipay account
 * and an amount. The confirm button checks them against the balance passed in the starting intent
 * before sending the request through MySelfBill. On success it clears the form, opens
 * PresentSuccessActivity with the account, the amount and the string the request returns, and sets
 * RESULT_OK for the caller. On failure it shows the returned message.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.MySelfBill;

/**
 * 类说明    提现
 */
public class PresentActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.present_name)
    EditText mPresentName;
    @BindView(R.id.present_zfb)
    EditText mPresentZfb;
    @BindView(R.id.present_price)
    EditText mPresentPrice;
/**
 * Balance that the amount is checked against. It stays "0" when no money extra is given, so any
 * amount above zero is then refused.
 */
private String money="0";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("提现");
        mTitleRight.setText("提现说明");
        // getStringExtra returns null when the extra is absent, so the default is kept in that
        // case. The string is not parsed here, only when confirm is pressed.
        if(getIntent().getStringExtra("money")!=null) {
            money= getIntent().getStringExtra("money");
        }

    }

    /**
     * Clicking one of the three input fields makes its cursor visible. The success callback hides
     * the cursors again after clearing the fields.
     */
    @OnClick({R.id.title_return, R.id.title_right, R.id.present_name, R.id.present_zfb, R.id.present_price, R.id.present_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this, PresentIntroduceActivity.class));
                break;
            case R.id.present_name:
                mPresentName.setCursorVisible(true);
                break;
            case R.id.present_zfb:
                mPresentZfb.setCursorVisible(true);
                break;
            case R.id.present_price:
                mPresentPrice.setCursorVisible(true);
                break;
            case R.id.present_ok:
                cashoutapply();
                break;
        }
        // Pressing the keyboard's Next action in the name field moves focus to the account field,
        // and from there to the amount field. Returning true marks the action as handled, so the
        // default focus move does not also run.
        mPresentName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mPresentZfb.requestFocus();
                    return true;
                }
                return false;
            }
        });
        mPresentZfb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mPresentPrice.requestFocus();
                    return true;
                }
                return false;
            }
        });
        mPresentPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done in the amount field hides the soft keyboard from the window of whichever
                // view has focus.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) mPresentPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 提现
     */
    private void cashoutapply() {
        // Fields are checked in screen order, and only the first empty one gets a toast. Text made
        // only of spaces is not empty to TextUtils.isEmpty, so it passes.
        if(TextUtils.isEmpty(mPresentName.getText().toString())){
            showToast("请输入您的真实姓名！");
            return;
        }
        if(TextUtils.isEmpty(mPresentZfb.getText().toString())){
            showToast("请输入您的支付宝账号！");
            return;
        }
        if(TextUtils.isEmpty(mPresentPrice.getText().toString())){
            showToast("请输入提现金额！");
            return;
        }
        // Both sides are compared as doubles, so an amount equal to the balance passes. For
        // example, 100 against "100" is allowed, while 100.01 is not. Text that is no number,
        // such as ".", is refused like an empty amount.
        double price;
        try {
            price = Double.parseDouble(mPresentPrice.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入提现金额！");
            return;
        }
        if(price>Double.parseDouble(money)){
            showToast("提现金额不能大于总金额！");
            return;
        }
        // The request receives the raw field text, not the parsed price, so it gets the amount
        // exactly as typed, for example "100.50" rather than 100.5.
        new MySelfBill().cashoutapply(PresentActivity.this, mPresentName.getText().toString(), mPresentZfb.getText().toString(),mPresentPrice.getText().toString(), new Acction<String>() {
            @Override
            public void ok(String data) {
               showToast("提现申请提交成功!");
                // The intent extras are read before the fields are cleared below. Reversing that
                // order would pass empty strings to the success screen.
                Intent intent=new Intent(PresentActivity.this,PresentSuccessActivity.class);
                intent.putExtra("zfb",mPresentZfb.getText().toString());
                intent.putExtra("price",mPresentPrice.getText().toString());
                intent.putExtra("time",data);
                mPresentName.setText("");
                mPresentName.setCursorVisible(false);
                mPresentZfb.setText("");
                mPresentZfb.setCursorVisible(false);
                mPresentPrice.setText("");
                mPresentPrice.setCursorVisible(false);
                startActivity(intent);
                // setResult is called without finish, so the result reaches the caller only when
                // this screen later closes.
                setResult(RESULT_OK);
            }

            @Override
            public void err(String msg) {
               // A failed request leaves the form untouched, so the user can retry.
               showToast(msg);
            }
        });
    }

}
