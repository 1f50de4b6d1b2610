/*
 * Shows an invite screen whose one button shares a web link, carrying the stored js_id, through
 * ShareView. initData sets the top bar title and its back button. The link is rebuilt on every
 * tap, so it always uses the id stored at that moment.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.view.ShareView;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

/**
 * 邀请技师
 */
public class InviteTechnicianActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.newbarber_yq)
    TextView newbarberYq;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_technician; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("邀请技师");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
    }

    /**
     * No injection: this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    /**
     * Wired to the invite label by the binding class, and runs on each tap.
     */
    @OnClick(R.id.newbarber_yq)
    public void onViewClicked() {

        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        // Read from the "USERINFO_SP" store at tap time and appended as the uid query value.
        String js_id = sp.getString("js_id");
        String baseUrl = "http://app.salon-service.example:8088";
        // The result is the base address, then the page path, then "?uid=" and js_id.
        String path = baseUrl
                .concat("/app/view/ditech?uid=")
                .concat(js_id);
        // Passes a title, a description, the link and a listener. All four listener callbacks are
        // empty, so the outcome of sharing is not acted on.
        ShareView.showShareWeb(this, "成为爱美猫—技师，月赚15000元",
                "线上管理，线下服务，轻松把钱赚；工作休息两不误！", path, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
    }
}
