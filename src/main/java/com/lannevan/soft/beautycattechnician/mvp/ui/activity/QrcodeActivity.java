/*
 * Scans QR codes with the camera and confirms a scanned code with the server. The camera starts in
 * onStart, stops in onStop and is released in onDestroy. A successful scan vibrates and checks the
 * text against a fixed URL prefix. A valid code gets the stored js_id appended and is sent to the
 * server; an invalid one closes the screen at once. The success toast depends on whether the code
 * is a follow request or an order confirmation. The screen closes after any response reaches
 * onNext.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Description : 扫描二维码
 */
public class QrcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView zbarview;

    /**
     * Set from the scanned text before the request and read in onNext to pick the success message.
     */
    boolean isAdd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Set up before the layout id is returned so the scanner preview can show through a
        // translucent status bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_qrcode;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopCamera in onStop, so the camera and spotting restart each time the
        // activity becomes visible again.
        zbarview.startCamera();
        zbarview.startSpotAndShowRect();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        zbarview.setDelegate(this);
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources; it comes after onStop has already stopped the
        // camera.
        zbarview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to confirm the scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Timber.e("扫描结果：" + result);
        // Empty text, or text that does not begin with the expected URL prefix, shows a
        // parse-failure toast and closes the screen without a request.
        if (TextUtils.isEmpty(result) || !result.startsWith("http://app.example:8088/")) {
            Timber.e("二维码解析失败");
            ArmsUtils.makeText(this, "二维码解析失败");
            finish();
            return;
        }
         // Text containing collectbarber is handled as a follow request; anything else is handled
         // as an order confirmation. Only the toast text differs.
         if (result.contains("collectbarber")) {
            isAdd = true;
        } else {
            isAdd = false;
        }
        // The stored js_id is appended as-is to the end of the scanned URL, and the combined
        // string is the request address.
        String orderUrl = result.concat(SPUtils.getInstance("USERINFO_SP").getString("js_id"));
        Timber.e("确认订单：" + orderUrl);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .sureOrder(orderUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            if (isAdd) {
                                ArmsUtils.makeText(QrcodeActivity.this, "关注成功");
                            } else {
                                ArmsUtils.makeText(QrcodeActivity.this, "确认订单成功");
                            }
                        } else {
                            ArmsUtils.makeText(QrcodeActivity.this, baseResponse.getDesc());
                        }
                        // Runs after every response, success or not, so each valid scan leads to
                        // exactly one request before the screen closes.
                        finish();
                    }
                });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera failures are only logged; the screen stays open with no message to the user.
        Timber.e(TAG, "打开相机出错");
    }

}
