/*
 * Shows one shop's detail page in a WebView and lets the user add or remove that shop. The page
 * URL needs the device position, so it loads only when the location listener reports a fix, with
 * the shop id, longitude and latitude in the query. The type extra sets the button: "1" means the
 * shop is already added and the button removes it, and any other value offers to add it. After a
 * successful add or remove, type and the button are flipped so the next tap does the opposite.
 * Callers start it through startAct, which fills the three extras.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.LocationUtil;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.shopdetail_webview)
    WebView shopdetailWebview;
    @BindView(R.id.shopdetail_btn)
    Button shopdetailBtn;

    /**
     * Read from the USERINFO_SP preferences and sent with the add and remove requests.
     */
    String token;
    String shopid;
    /**
     * "1" when the shop is already in the user's list, "0" or anything else otherwise; it is
     * updated after each successful add or remove.
     */
    String type;
    String shopName;
    /**
     * Intent extra keys; startAct and initData must use the same ones.
     */
    public static final String MANAGER_TYPE = "manager_type";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_NAME = "shop_name";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        shopid = getIntent().getStringExtra(SHOP_ID);
        type = getIntent().getStringExtra(MANAGER_TYPE);
        shopName = getIntent().getStringExtra(SHOP_NAME);
        // A missing type extra is null and falls through to the add state, because "1".equals is
        // null-safe.
        if ("1".equals(type)) {
            shopdetailBtn.setText("移除");
            shopdetailBtn.setBackground(ContextCompat.getDrawable(this, R.mipmap.anniucongyerenzheng));
        } else {
            shopdetailBtn.setText("添加");
            shopdetailBtn.setBackground(ContextCompat.getDrawable(this, R.mipmap.congyerenzhenganniu));
        }
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        topbar.setTitle(shopName);
        //WebView加载web资源
        shopdetailWebview.getSettings().setJavaScriptEnabled(true);//javascriptEnabled=true,启用javascript
        shopdetailWebview.getSettings().setDomStorageEnabled(true);//dom storage api是否可用
        shopdetailWebview.getSettings().setAppCacheEnabled(false);//appcache api是否可用
        // Links clicked inside the page load in this same WebView, and returning true marks the
        // URL as handled.
        shopdetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        shopdetailWebview.setWebChromeClient(new WebChromeClient() {
            // Page alerts appear as a native dialog that cannot be dismissed without OK, so
            // result.confirm is always reached and the page's script resumes.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
                builder.setTitle("信息提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            // 设置应用程序的确认对话框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // OK confirms and Cancel cancels, which the page's confirm call receives as true
                // or false.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
                builder.setTitle("Confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.cancel();
                            }
                        });
                builder.create().show();
                return true;
            }

        });
        // Location starts before the listener is set, and each call of onLocationChanged loads the
        // page again with the newly reported coordinates.
        LocationUtil.getInstance(this).startLocation();
        LocationUtil.getInstance(this).setBaiduLocatinListener(new LocationUtil.BaiduLocationListener() {
            @Override
            public void onLocationChanged(BDLocation bdLocation) {
                Timber.e("定位成功");
                String shopDetailUrl = "http://shop-host.example:8088" + "/app/view/shop/shopdetail";
                // For example, shop id 12 at longitude 116.4 and latitude 39.9 appends
                // ?id=12&longitude=116.4&latitude=39.9.
                shopDetailUrl = shopDetailUrl + "?id=" + shopid + "&longitude=" + bdLocation.getLongitude() + "&latitude=" + bdLocation.getLatitude();
                shopdetailWebview.loadUrl(shopDetailUrl);
            }

            @Override
            public void onLocationError(int code) {

            }
        });
        shopdetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeInfo();
            }
        });

    }

    /**
     * Chooses by the current type, so the same button alternates between remove and add as each
     * call succeeds.
     */
    private void changeInfo() {
        if ("1".equals(type)) {
            delShop(shopid);
        } else {
            addShop(shopid);
        }
    }

    /**
     * A success code switches the screen to the added state. Any other code only shows the
     * server's description, and the state stays as it was.
     */
    private void addShop(String shopId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .addShop(token, shopId).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            ArmsUtils.snackbarTextWithLong("添加店铺成功");
                            type="1";
                            shopdetailBtn.setText("移除");
                            shopdetailBtn.setBackground(ContextCompat.getDrawable(ShopDetailActivity.this, R.mipmap.anniucongyerenzheng));

                        } else {
                            ArmsUtils.snackbarTextWithLong(response.getDesc());
                        }

                    }
                });
    }

    /**
     * A success code switches the screen back to the add state and shows a confirmation; the
     * server's description is then shown in every case.
     */
    public void delShop(String shopId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .delShop(token, shopId).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            ArmsUtils.snackbarTextWithLong("删除店铺成功");
                            type="0";
                            shopdetailBtn.setText("添加");
                            shopdetailBtn.setBackground(ContextCompat.getDrawable(ShopDetailActivity.this, R.mipmap.congyerenzhenganniu));

                        }
                        ArmsUtils.snackbarTextWithLong(response.getDesc());

                    }
                });
    }

    /**
     * type should be "1" for a shop that is already added and "0" otherwise. shopId is passed as
     * text and goes into the page URL unchanged.
     */
    public static void startAct(Context context,String shopName, String shopId, String type) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(MANAGER_TYPE, type);
        intent.putExtra(SHOP_NAME, shopName);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Clears the WebView cache and destroys it before the base class tears down the screen.
     */
    @Override
    protected void onDestroy() {
        shopdetailWebview.clearCache(true);
        shopdetailWebview.destroy();
        super.onDestroy();
    }
}
