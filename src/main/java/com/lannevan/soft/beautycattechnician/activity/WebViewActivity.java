/*
 * Shows a page from the server in a WebView, choosing both the title and the page by the "type"
 * string in the launching intent. onCreate binds the views and then runs initView, which reads
 * type and sets the title. initData then builds the URL from that same type, so initView must run
 * first.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.webview)
    WebView mWebview;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // Only these four codes set a title; any other value keeps the layout's title text but
        // still loads the page.
        switch (type) {
            case "215":
                mTitleTv.setText("使用指南");
                break;
            case "220":
                mTitleTv.setText("用户协议");
                break;
            case "221":
                mTitleTv.setText("招募理发师");
                break;
            case "222":
                mTitleTv.setText("邀请好友");
                break;
        }
        mWebview.getSettings().setJavaScriptEnabled(true);
    }

    private void initData() {
        // Example: type "220" gives the host string, then the single string, then "?type=220".
        // Both strings come from resources.
        String url = getResources().getString(R.string.host) + getResources().getString(R.string.single) + "?type=" + type;
        mWebview.loadUrl(url);
    }


    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                break;
        }
    }

}
