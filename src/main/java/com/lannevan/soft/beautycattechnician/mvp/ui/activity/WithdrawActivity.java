/*
 * Collects a name, an account and an amount, then submits a withdrawal request. startAct passes in
 * the balance string, and initData parses it into moneySum and reads the token from USERINFO_SP.
 * The ok button reaches onClick through the bindings. onClick checks the three fields in order,
 * stops at the first empty one with a message, then calls applyWithDraw with the token and the raw
 * strings. On the success code, showDialog confirms and finishes the activity; any other code
 * shows a failure message.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//提现
public class WithdrawActivity extends BaseActivity {
    public static final String SUM_MONEY = "sum_money";
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.present_name)
    EditText presentName;
    @BindView(R.id.present_zfb)
    EditText presentZfb;
    @BindView(R.id.present_price)
    EditText presentPrice;
    @BindView(R.id.present_ok)
    QMUIRoundButton presentOk;
    private String mMoney;
    /**
     * Dialog theme passed to create() when building the success confirmation.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    double moneySum;
    /**
     * Read once in initData, so every request from this screen uses the token that was stored when
     * it opened.
     */
    String token;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("提现");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // startAct passes the balance as text; without it the sum stays 0.
        String sum = intent.getStringExtra(SUM_MONEY);
        moneySum = TextUtils.isEmpty(sum) ? 0 : Double.parseDouble(sum);
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        token = sp.getString("token");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_with_draw;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick(R.id.present_ok)
    public void onClick() {
        // The catch covers exceptions thrown while reading the fields or building the request.
        // Network and server failures arrive later on the subscriber and go to RxErrorHandler
        // instead.
        try {
            String name = presentName.getText().toString();
            String zfb = presentZfb.getText().toString();
            String price = presentPrice.getText().toString();
            // The checks run in the order name, account, amount, and only the first empty field's
            // message is shown. Whitespace-only input counts as filled, because isEmpty checks
            // length only.
            if (TextUtils.isEmpty(name)) {
                ArmsUtils.snackbarText("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(zfb)) {
                ArmsUtils.snackbarText("请填写支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                ArmsUtils.snackbarText("请填写提现金额");
                return;
            }

            // The amount is sent as the typed string, and the request runs on io with results
            // observed on the main thread.
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(AmmService.class)
                    .applyWithDraw(token, name, zfb, price)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(WithdrawActivity.this).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse data) {
                            // Example: a success code shows the dialog, and tapping OK dismisses
                            // it and finishes the activity. Any other code keeps the form filled
                            // so the user can try again.
                            if (data.getCode() == AmmService.SUCCESS_CODE) {
                                //提现申请成功
                                showDialog();
                            } else {
                                ArmsUtils.snackbarTextWithLong("提现申请失败，请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sumMoney travels as a string extra; WalletActivity passes the balance text it received from
     * the server.
     */
    public static void startAct(Context context, String sumMoney) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(SUM_MONEY, sumMoney);
        context.startActivity(intent);
    }

    public void showDialog() {
        // Runs on the main thread because onNext is observed there. The activity finishes only
        // when the user taps the single action.
        new QMUIDialog.MessageDialogBuilder(this).setTitle("标题").setMessage("提现申请成功,请等待系统处理").addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                WithdrawActivity.this.finish();
            }
        }).create(mCurrentDialogStyle).show();
    }
}
