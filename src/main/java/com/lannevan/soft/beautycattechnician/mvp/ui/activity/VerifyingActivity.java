/*
 * Shows that a submitted verification is pending, with the user's name and a masked id number
 * fetched from the server. initData sets up the back button and title, reads the token from
 * preferences and requests the verification record once, tied to the activity's lifecycle. The
 * back arrow and the bottom button both simply go back.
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
 * <p>真人认证中
 */
public class VerifyingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.par_audit_btn)
    Button parAuditBtn;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verifying;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.setTitle("身份认证");
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        // Unlike the lookup in VerifyJobActivity, this request has no retry; a failure goes to the
        // shared error handler and leaves the text views as the layout defines them.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getAuthenInfo(token)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerifyBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<VerifyBean> data) {
                        // Any other code leaves both text views unchanged.
                        if (data.getCode() == AmmService.SUCCESS_CODE) {
                            String idcard = data.getData().getIdcard();
                            // Keeps the first 3 characters and everything from index 15 on, with
                            // 12 asterisks between them; an 18-character number therefore shows
                            // its first 3 and last 3 characters and keeps its length of 18.
                            tvIdcard.setText(idcard.substring(0, 3) + "************" + idcard.substring(15));
                            tvName.setText(data.getData().getName());
                        }
                    }
                });
    }

    /**
     * Does the same as the back arrow and leaves the screen.
     */
    @OnClick(R.id.par_audit_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
