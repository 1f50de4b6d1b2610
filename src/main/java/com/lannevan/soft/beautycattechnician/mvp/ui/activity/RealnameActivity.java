/*
 * Collects a name, mobile number and ID-card number and checks them locally. It then sends them
 * with the stored login token to the realNameOne service call. On a success code it opens
 * VerifyIdCardActivity with the same three values as extras and closes itself. Views are injected
 * by the matching view binding, which also routes Next button clicks to onViewClicked. The request
 * runs on the io scheduler and its result is handled on the main thread.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lannevan.soft.beautycattechnician.utils.RegexUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RealnameActivity extends BaseActivity {

    /**
     * Extra keys under which the three entered values are handed to VerifyIdCardActivity; the
     * receiving screen must read the same keys.
     */
    public static final String VERIFY_NAME = "erify_name";
    public static final String VERIFY_MOBILE = "erify_mobile";
    public static final String VERIFY_CARD = "erify_card";
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.name_name)
    EditText nameName;
    @BindView(R.id.name_phone)
    EditText namePhone;
    @BindView(R.id.name_id)
    EditText nameId;
    @BindView(R.id.name_next)
    Button nameNext;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // BaseActivity inflates this layout, so every bound id below must exist in it or binding
        // throws.
        return R.layout.activity_real_name;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopbar();
    }

    private void initTopbar() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.setTitle("身份认证");
    }

    @OnClick({R.id.name_next})
    public void onViewClicked() {
        String name= nameName.getText().toString();
        String phone= namePhone.getText().toString();
        String mId= nameId.getText().toString();

        // Checks run in field order and return at the first problem, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(name)){
            ArmsUtils.snackbarTextWithLong("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ArmsUtils.snackbarTextWithLong("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mId)){
            ArmsUtils.snackbarTextWithLong("请输入身份证号");
            return;
        }

        // Only the phone number is checked against a pattern; the name and the ID number just have
        // to be non-empty.
        if (!RegexUtils.isMobileSimple(phone)){
            ArmsUtils.snackbarTextWithLong("请输入正确的手机号");
            return;
        }

        // The token is read from the USERINFO_SP preferences at click time rather than cached when
        // the screen opens.
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");

        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .realNameOne(token,name,phone,mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> respBean) {
                        if (respBean.getCode() == AmmService.SUCCESS_CODE){
                            Intent intent=new Intent(RealnameActivity.this,VerifyIdCardActivity.class);
                            intent.putExtra(RealnameActivity.VERIFY_NAME,name);
                            intent.putExtra(RealnameActivity.VERIFY_MOBILE,phone);
                            intent.putExtra(RealnameActivity.VERIFY_CARD,mId);

                            startActivity(intent);
                            // finish removes this screen, so going back from the verification step
                            // does not return to the form.
                            finish();
                        }else{
                            // Any non-success code shows the server's description text and leaves
                            // the user on the form to correct it.
                            ArmsUtils.snackbarTextWithLong(respBean.getDesc());
                        }

                    }
                });
    }
}
