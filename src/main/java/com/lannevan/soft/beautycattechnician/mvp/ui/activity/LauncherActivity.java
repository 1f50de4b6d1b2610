/*
 * Splash step with no layout of its own. After one second it opens the login screen when no token
 * is stored and the main screen otherwise, then finishes so that back does not return here.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        // Returning 0 tells BaseActivity not to set a content view.
        return 0; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        // The token is read once, before the one-second delay, so a change during the wait is not
        // seen.
        String token = sp.getString("token");
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // isEmpty treats both a null token and an empty token as logged out.
                    if (TextUtils.isEmpty(token)){
                        startActivity(new Intent(this, LoginActivity.class));
                    }else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
