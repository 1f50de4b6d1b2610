/*
 * Shows a server page chosen by a type code passed as an intent extra. startAct stores the code
 * under TYPE. initData reads it, picks the top bar title for codes 215 and 220, and loads a fixed
 * host's news endpoint with the code appended as the type query parameter. Any other code still
 * loads the page, but no title is set. onDestroy destroys the WebView after the base teardown.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;

public class WebActivity extends BaseActivity {
    public static  final String TYPE="type"; //215-使用指南  220-邀请好友

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.web)
    WebView web;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent =getIntent();
        String  type = intent.getStringExtra(TYPE);

        // The extra is read without a default, so callers must always pass a type through
        // startAct.
        if (type.equals("215")){
            topbar.setTitle("使用指南");
        }else if (type.equals("220")){
            topbar.setTitle("邀请好友");
        }
        WebSettings settings = web.getSettings();
        settings.setUseWideViewPort(true);  //自适应屏幕
        settings.setLoadWithOverviewMode(true); //自适应屏幕
        // Example: type "215" yields the path /app/api/news/single?type=215 on the fixed host. The
        // value is appended exactly as given.
        StringBuilder urlb = new StringBuilder();
        urlb.append("http://app.salon-portal.example:8088")
                .append("/app/api/news/single")
                .append("?type=")
                .append(type);

        web.loadUrl(urlb.toString());

    }

    public static void startAct(Context context, String type){
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web!=null) {
            // Destroying releases the WebView's resources once the activity itself is going away.
            web.destroy();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
