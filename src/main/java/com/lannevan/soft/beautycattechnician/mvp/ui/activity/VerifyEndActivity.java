/*
 * Shows the verified real name and a masked ID card number for the saved token. initData sets up
 * the top bar, requests the authentication info off the main thread, and fills both text views on
 * the main thread once the success code comes back. Any other code, or a failure, leaves the views
 * as the layout sets them. The request is tied to the activity's lifecycle, so a reply that
 * arrives after the screen closes is dropped. The confirm button and the back arrow both simply go
 * back.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VerifyBean;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 实名认证完成
 */
public class VerifyEndActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.id_success_ok)
    Button idSuccessOk;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify_end;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topbar.setTitle("身份认证");

        // Read from the USERINFO_SP preferences, as in UserActivity.
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class)
                .getAuthenInfo(token)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerifyBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<VerifyBean> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            String idcard = response.getData().getIdcard();
                            // mask the middle digits of the ID card number
                            tvIdcard.setText(idcard.substring(0, 3) + "************" + idcard.substring(15));
                            tvName.setText(response.getData().getName());
                        }
                    }
                });

    }



    /**
     * Bound to the confirm button; it closes the screen just as the back arrow does.
     */
    @OnClick(R.id.id_success_ok)
    public void onViewClicked() {
        onBackPressed();
    }
}
