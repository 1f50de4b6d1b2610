/*
 * Shows and edits the user's personal introduction in a single text field. Setup wires the top bar
 * back button, sends a request that loads the current introduction into the field, and adds a save
 * button whose handler checks the text and posts it back. Both requests read the same cached token
 * from the USERINFO_SP preferences and get AmmService from the app component's repository manager.
 * Network work runs on the io scheduler and callbacks run on the main thread. No presenter is
 * involved; the activity calls the service itself.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/main/MyDescActivity")
public class MyDescActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.desc_et)
    MaterialEditText descEt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_desc;
    }

    /**
     * Left empty, so nothing is injected here; the activity needs no presenter because it calls
     * the service directly.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的简介");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The load starts before the save button exists, and the two are independent: a save
        // tapped before the load returns sends whatever the field holds at that moment.
        getUserInfo();
        topbar.addRightTextButton("保存", R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String synopsis = descEt.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a text made only of
                // spaces passes and is saved.
                if (TextUtils.isEmpty(synopsis)) {
                    ArmsUtils.snackbarTextWithLong("请输入个人简介");
                    return;
                }
                saveInfo(synopsis);
            }
        });
    }

    private void getUserInfo() {
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        ArmsUtils.obtainAppComponentFromContext(MyDescActivity.this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(ArmsUtils.obtainAppComponentFromContext(MyDescActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        // A non-success code leaves the field as it was and shows no message;
                        // transport errors go to the app's rxErrorHandler rather than to onNext.
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            String synopsis = response.getData().getSynopsis();
                            descEt.setText(synopsis);
                        }

                    }
                });
    }

    private void saveInfo(String synopsis) {
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        // The update call takes a key-value map: the token identifies the user and synopsis
        // carries the new text; no other profile field is sent.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("synopsis", synopsis);
        ArmsUtils.obtainAppComponentFromContext(MyDescActivity.this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .updateUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(MyDescActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success and failure are both reported by toast, and the field keeps the
                        // typed text either way.
                        if (response.getCode()==AmmService.SUCCESS_CODE){
                            ArmsUtils.makeText(MyDescActivity.this, "保存个人简介成功");
                        }else {
                            ArmsUtils.makeText(MyDescActivity.this, "保存个人简介失败");
                        }

                    }
                });
    }
}
