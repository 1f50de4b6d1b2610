/*
 * Shows one shop's detail page in a WebView and offers one button that either removes the shop or
 * adds it, depending on the "type" extra. onCreate binds the views, then initView reads the
 * "shopid" and "type" extras and sets up the button and WebView, and only then does initData start
 * two independent asynchronous requests. One request puts the shop name in the title; the other
 * gets the device location and builds the page URL from shopid and the coordinates. Each button
 * click reads type again to choose the removal or the add request, and either success shows the
 * server message and closes the screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.MyShowToast;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.LoactionInfo;
import com.lannevan.soft.beautycattechnician.beans.ShopDetailBean;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.ArtificerBill;
import com.lannevan.soft.beautycattechnician.bill.ShopInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.LocationUtil;

/**
 * @获取店铺详情
 */

public class ShopDetailActivity extends BaseActivity {


    @BindView(R.id.shopdetail_webview)
    WebView mShopdetailWebview;
    @BindView(R.id.shopdetail_btn)
    Button mShopdetailBtn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Both are copied from the launching Intent in initView and are null if an extra is absent;
     * type "1" selects removal mode, and any other value, null included, selects add mode.
     */
    private String shopid;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetail);
        // Binding must run after setContentView and before initView, because initView writes to
        // the bound button and WebView and those fields are null until bind fills them.
        ButterKnife.bind(this);
        // initView must come before initData so that shopid is already set when it goes into the
        // shop request and the page URL.
        initView();
        initData();
    }

    /*
   * @界面处理
   */
    private void initView() {
        Intent intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        type = intent.getStringExtra("type");
        // Putting the constant first keeps a missing extra from throwing; null simply falls to the
        // add branch with the 添加 label.
        if ("1".equals(type)) {
            mShopdetailBtn.setText("移除");
            mShopdetailBtn.setBackground(ContextCompat.getDrawable(this, R.mipmap.anniucongyerenzheng));
        } else {
            mShopdetailBtn.setText("添加");
            mShopdetailBtn.setBackground(ContextCompat.getDrawable(this, R.mipmap.congyerenzhenganniu));
        }
        // 使能JavaScript
        mShopdetailWebview.getSettings().setJavaScriptEnabled(true);
        //使能Dom
        mShopdetailWebview.getSettings().setDomStorageEnabled(true);
        // 设置缓存
        mShopdetailWebview.getSettings().setAppCacheEnabled(true);
        // 设置缓存模式
        mShopdetailWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Every link followed inside the page is loaded into this same WebView instead of being
        // handed to an outside app; returning true tells the WebView that the load was handled
        // here.
        mShopdetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Replaces the page's JavaScript alert and confirm with native dialogs; each handler
        // returns true, so the script waits until its JsResult is answered.
        mShopdetailWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
                builder.setTitle("信息提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // The alert cannot be dismissed any other way, so OK is the only exit and
                // result.confirm() always runs, letting the page's script go on.
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            //覆盖默认的confirm对话框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
                builder.setTitle("Confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // Cancel answers the confirm with false, and OK with true.
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                // Back or a tap outside the dialog answers false too, so the script goes on.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.create().show();
                return true;
            }
        });
    }

    /*
    * @数据处理
    */
    private void initData() {
        // The shop request only fills the title; on error nothing happens and the title keeps its
        // layout text.
        ShopInfoBill shopInfoBill = new ShopInfoBill();
        shopInfoBill.getshopbyid(this, shopid, new AcctionEx<ShopDetailBean, String>() {
            @Override
            public void ok(ShopDetailBean shopDetailBean) {
                mTitleTv.setText(shopDetailBean.getShopname());
            }

            @Override
            public void err(String err) {

            }
        });
        // The page loads only after a location arrives; if the lookup fails, err does nothing and
        // the WebView stays blank.
        LocationUtil.getIntenice(this).getLocation(new Acction<LoactionInfo>() {
            @Override
            public void ok(LoactionInfo loactionInfo) {
                // For example, shopid 12 at longitude 120.1 and latitude 30.2 gives the host
                // string, then the shopdetail path, then ?id=12&longitude=120.1&latitude=30.2,
                // with each value appended as its string form.
                String url = getResources().getString(R.string.host) + getResources().getString(R.string.shopdetail) + "?id=" + shopid + "&longitude=" + loactionInfo.getLongitude() + "&latitude=" + loactionInfo.getLatitude();
                mShopdetailWebview.loadUrl(url);
            }

            @Override
            public void err(LoactionInfo loactionInfo) {

            }
        });

    }

    /*
    * @监听处理
    */
    @OnClick({R.id.title_return, R.id.shopdetail_btn})
    public void onViewClicked(View view) {
        // One handler serves both the back arrow and the action button and dispatches on the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.shopdetail_btn:
                // type is checked again here, so the request always matches the label chosen in
                // initView.
                if ("1".equals(type)) {
                    new ShopInfoBill().delshareshop(this, shopid, new Acction<String>() {
                        @Override
                        public void ok(String suc) {
                            // Success shows the server's message and closes the screen; an error
                            // only shows the message, so the user stays and can try again.
                            MyShowToast.showToast(ShopDetailActivity.this, suc);
                            finish();
                        }

                        @Override
                        public void err(String err) {
                            MyShowToast.showToast(ShopDetailActivity.this, err);
                        }
                    });
                } else {
                    new ArtificerBill().addshareshop(this, shopid, new Acction<String>() {
                        @Override
                        public void ok(String suc) {
                            MyShowToast.showToast(ShopDetailActivity.this, suc);
                            finish();
                        }

                        @Override
                        public void err(String err) {
                            MyShowToast.showToast(ShopDetailActivity.this, err);
                        }
                    });
                }
                break;
        }
    }
}
