/*
 * Shows the technician's withdrawable balance and opens the withdrawal screen from it. initData
 * sets up the top bar (back button, title, and a right text button that opens FlowRecordActivity),
 * then calls getBalance. getBalance fetches the balance with the stored token and, on the success
 * code, writes it both to the money label and to moneySum. The withdraw button reads only
 * moneySum, so it cannot proceed until a successful response has arrived.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//路由
@Route(path = "/main/WalletActivity")
public class WalletActivity extends BaseActivity {

    public final static  String 可提现金额不足= "可提现金额不足";
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.money_price)
    TextView moneyPrice;
    @BindView(R.id.money_tx)
    Button moneyTx;
    /**
     * Balance text exactly as the server last returned it. It stays null until a successful
     * getBalance response, and the withdraw click treats null or empty as nothing to withdraw.
     */
    String moneySum;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                onBackPressed();
           }
       });
       topbar.setTitle("钱包");
        topbar.addRightTextButton("流水记录",R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this,FlowRecordActivity.class);
                startActivity(intent);
            }
        });
        // The request is asynchronous, so the withdraw click handler set up below can run before
        // moneySum has been filled.
        getBalance();

        moneyTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(moneySum)) {
                    // Example: a returned "0.00" parses to 0.0 and shows the insufficient-amount
                    // message. A returned "12.5" is handed to WithdrawActivity as the original
                    // string, not the parsed number.
                    double balance = Double.parseDouble(moneySum);
                    if (balance != 0) {
                        WithdrawActivity.startAct(WalletActivity.this, moneySum);
                    } else {
                        ArmsUtils.snackbarTextWithLong("可提现金额不足");
                    }
                } else {
                    ArmsUtils.snackbarTextWithLong("可提现金额不足");
                }

            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    //查询余额
    private void getBalance() {
        // The token is read from the USERINFO_SP preferences on every call and is the only
        // argument sent to queryassets.
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        String token = sp.getString("token");
        // The request runs on the io scheduler and is delivered on the main thread so onNext can
        // touch the views. bindToLifecycle ties the stream to this activity's lifecycle, and
        // failures go to the app component's RxErrorHandler instead of onNext.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .queryassets(token)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        // Any other response code leaves both the label and moneySum unchanged, so
                        // a failed first query keeps the withdraw button blocked.
                        if (data.getCode() == AmmService.SUCCESS_CODE) {
                            moneyPrice.setText(data.getData());
                            moneySum = data.getData();
                        }
                    }
                });
    }

}
