/*
 * Shows a server page for a given uid in a WebView and mirrors each page's title into the top bar.
 * strActivity starts the activity with the uid extra. onCreate builds the URL from the host string
 * resource and that uid, then exposes one AndroidtoJs object to page script under two names.
 * Results from activities started for sharing are forwarded to UMShareAPI, which is released when
 * this activity is destroyed.
 */
package com.lannevan.soft.beautycattechnician;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lannevan.soft.beautycattechnician.utils.AndroidtoJs;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.socialize.UMShareAPI;

public class WebViewActivity extends BaseActivity {
    public static final String UID = "UID";
    String url;
    WebView webView;
    WebChromeClient webChromeClient;
    QMUITopBar topBar;
    AndroidtoJs androidtoJs;

    /**
     * Starting through this method guarantees the extra is stored under the same UID key that
     * onCreate reads.
     */
    public static void strActivity(Context context, String uid) {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra(UID,uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myweb);
        String uid=getIntent().getStringExtra(UID);
        // If the UID extra is missing, getStringExtra returns null and concat throws
        // NullPointerException, so a uid must always be supplied. The uid is inserted into the
        // query string as is, without encoding.
        url=getResources().getString(R.string.host).concat("app/view/disale?uid=").concat(uid).concat("&saleid=1");
        androidtoJs = new AndroidtoJs(this,uid);
        webView = (WebView) findViewById(R.id.web);
        topBar = (QMUITopBar) findViewById(R.id.toolbar);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                topBar.setTitle(title);
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        // Both names refer to the same object, so script calling either one reaches the same
        // AndroidtoJs methods. They are registered before loadUrl because injected objects only
        // appear to pages loaded afterwards.
        webView.addJavascriptInterface(androidtoJs, "share");
        webView.addJavascriptInterface(androidtoJs, "qrcode");
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the share SDK can finish a flow it began in another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's resources tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
