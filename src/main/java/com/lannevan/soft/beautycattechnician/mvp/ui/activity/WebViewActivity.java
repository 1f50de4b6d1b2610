/*
 * Loads the URL from the URL extra in a JavaScript-enabled WebView whose top bar title follows the
 * page title. A single AndroidtoJs object, built with this activity and the js_id from the
 * USERINFO_SP preferences, is exposed to page scripts under two names, share and qrcode. Views are
 * looked up with findViewById rather than injected. Activity results are forwarded to UMShareAPI,
 * and its instance is released in onDestroy.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.socialize.UMShareAPI;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.utils.AndroidtoJs;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

public class WebViewActivity extends BaseActivity {
    public static final String URL = "url"; //网页url
    QMUITopBar topBar;
    WebView webView;
    AndroidtoJs androidtoJs;
    WebChromeClient webChromeClient;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(URL);

        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        String  js_id = sp.getString("js_id");
        // Built before the WebView is configured so the same instance can be registered under both
        // names below.
        androidtoJs = new AndroidtoJs(this,js_id);

        // The ids web and toolbar must exist in activity_myweb, the layout initView supplies.
        webView = (WebView) findViewById(R.id.web);
        topBar = (QMUITopBar) findViewById(R.id.toolbar);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Every title the page reports replaces the top bar title, so the bar also follows
        // navigation inside the WebView.
        webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                topBar.setTitle(title);
            }
        };
        // JavaScript has to be on for page scripts to reach the interfaces added next.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        webView.addJavascriptInterface(androidtoJs,"share");   //添加js监听 这样html就能调用客户端
        webView.addJavascriptInterface(androidtoJs,"qrcode");  //添加js监听 这样html就能调用客户端
        webView.loadUrl(url);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI after super so the share library can complete
        // its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();

    }

    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_myweb;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
