/*
 * Collects feedback text and an optional contact phone and posts them, with the stored token and
 * "6", through feedback. On success the screen closes and the server's message is shown as a
 * toast; otherwise the message appears in a snackbar.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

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
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.suggest_phone)
    EditText suggestPhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Bound to the submit button.
     */
    @OnClick(R.id.submit_btn)
    public void onClick() {
        String content = contentEt.getText().toString();
        String phone = suggestPhone.getText().toString();
        // Only the content is required; an empty phone is still sent.
        if (TextUtils.isEmpty(content)) {
            ArmsUtils.snackbarText("请填写反馈内容");
            return;
        }
        // The token is read at submit time from the "USERINFO_SP" store.
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        // Request runs on io and its result on the main thread, with stream errors handled by the
        // app's rxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .feedback(token, "" + phone, content, "6")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            finish();
                            // The toast uses the application context because this activity has
                            // just been finished.
                            ArmsUtils.makeText(getApplicationContext(), response.getDesc());
                        } else {
                            ArmsUtils.snackbarText(response.getDesc());
                        }
                    }
                });
    }
}
