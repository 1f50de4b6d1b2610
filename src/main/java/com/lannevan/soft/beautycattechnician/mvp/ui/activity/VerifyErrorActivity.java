/*
 * Shows the failed identity check with a retry button. The back arrow just goes back. The retry
 * button opens RealnameActivity and finishes this screen, so pressing back from there does not
 * return here.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class VerifyErrorActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.id_failed_ok)
    Button idFailedOk;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify_error;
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
    }

    @OnClick(R.id.id_failed_ok)
    public void onViewClicked() {
        // finish follows startActivity, so this error screen is removed from the back stack while
        // the new screen opens.
        startActivity(new Intent(this, RealnameActivity.class));
        finish();
    }
}
