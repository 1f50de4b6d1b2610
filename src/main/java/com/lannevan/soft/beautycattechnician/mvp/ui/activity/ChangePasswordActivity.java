/*
 * Lets a technician either reset a forgotten password or change the current one, with the mode
 * taken from the boolean extra that startAct puts into the Intent. initData reads that flag and
 * the stored token. The get-code button RSA-encrypts the typed phone number and a stored UID, asks
 * the server to send a verification code, and on success starts a 60-second countdown on that
 * button. The submit button checks phone, code and password length, then calls forgetPwd or
 * updatpwd. On success the saved user info is cleared and the login screen is opened.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncodeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.YinLinkRSA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 修改登录密码或忘记密码
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Intent extra key shared by startAct, which writes it, and initData, which reads it.
     */
    public static final String IS_FORGET = "is_forget";
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.psd_verificatio)
    EditText psdVerificatio;
    @BindView(R.id.psd_getcode)
    TextView psdGetcode;
    @BindView(R.id.psd_password)
    EditText psdPassword;
    @BindView(R.id.submit_btn)
    QMUIRoundButton submitBtn;
    /**
     * 是否是忘记密码
     */
    boolean isForget;
    /**
     * Set to true once a code request comes back with SUCCESS_CODE.
     */
    boolean isSendCode;
    /**
     * Read from the "USERINFO_SP" store in initData and sent only by the change-password request.
     */
    String token;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false, so an Intent without this extra opens the screen in change-password
        // mode.
        isForget = getIntent().getBooleanExtra(IS_FORGET, false);
        if (isForget) {
            topbar.setTitle("忘记密码");
        } else {
            topbar.setTitle("修改密码");
        }
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read once at startup, so a token stored later while this screen is open is not picked
        // up.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both buttons land here, each through the debouncing listener set up in the view binding.
     */
    @OnClick({R.id.submit_btn, R.id.psd_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                String code = psdVerificatio.getText().toString();
                String password = psdPassword.getText().toString();
                String phone = phoneEt.getText().toString();
                // Checks run in the order phone, code, password, length; the first one that fails
                // shows a snackbar and returns before any request is made.
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.snackbarTextWithLong("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ArmsUtils.snackbarTextWithLong("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ArmsUtils.snackbarTextWithLong("请输入密码");
                    return;
                }
                // Accepts 6 to 16 characters inclusive: for example 5 or 17 characters are
                // rejected, while 6 and 16 pass.
                if (password.length() < 6 || password.length() > 16) {
                    ArmsUtils.snackbarTextWithLong("密码长度为6-16位");
                    return;
                }
                // Forgot-password mode sends code, phone and password with "6" and no token;
                // change mode sends the cached token instead.
                if (isForget) {
                    // Request runs on the io scheduler and is bound to the activity lifecycle, so
                    // it is dropped when the screen is destroyed; the result arrives on the main
                    // thread, and stream errors go to the app's rxErrorHandler instead of onNext.
                    ArmsUtils.obtainAppComponentFromContext(this)
                            .repositoryManager()
                            .obtainRetrofitService(AmmService.class)
                            .forgetPwd(code, phone, password, "6")
                            .subscribeOn(Schedulers.io())
                            .compose(RxLifecycleUtils.bindToLifecycle(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                                @Override
                                public void onNext(BaseResponse response) {
                                    // Any code other than SUCCESS_CODE leaves the user on this
                                    // screen and shows the server's description.
                                    if (response.getCode() == AmmService.SUCCESS_CODE) {
                                        //成功后清除登录信息并返回登录页
                                        SPUtils.getInstance("USERINFO_SP").clear();
                                        // The whole "USERINFO_SP" store was just cleared, so token
                                        // and phone are gone before the login route opens and this
                                        // screen finishes.
                                        ARouter.getInstance().build("/login/LoginActivity").navigation(ChangePasswordActivity.this);
                                        ArmsUtils.makeText(ChangePasswordActivity.this, "找回密码成功,请重新登录");
                                        finish();
                                    } else {
                                        ArmsUtils.snackbarTextWithLong(response.getDesc() + "");
                                    }
                                }
                            });
                } else {
                    // Same pipeline as the forgot-password branch, but it calls updatpwd and
                    // passes the cached token.
                    ArmsUtils.obtainAppComponentFromContext(this)
                            .repositoryManager()
                            .obtainRetrofitService(AmmService.class)
                            .updatpwd(code, phone, password, token)
                            .subscribeOn(Schedulers.io())
                            .compose(RxLifecycleUtils.bindToLifecycle(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                                @Override
                                public void onNext(BaseResponse response) {
                                    if (response.getCode() == AmmService.SUCCESS_CODE) {
                                        //成功后清除登录信息并返回登录页
                                        SPUtils.getInstance("USERINFO_SP").clear();
                                        ARouter.getInstance().build("/login/LoginActivity").navigation(ChangePasswordActivity.this);
                                        ArmsUtils.makeText(ChangePasswordActivity.this, "修改密码成功,请重新登录");
                                        finish();
                                    } else {
                                        ArmsUtils.snackbarTextWithLong(response.getDesc() + "");
                                    }
                                }
                            });
                }
                break;
            case R.id.psd_getcode:
                // Only the phone field is needed to request a code; code and password are checked
                // at submit time.
                String phones = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phones)) {
                    ArmsUtils.snackbarTextWithLong("请输入手机号");
                    return;
                }
                // In change mode the typed number must equal the "phone" saved at login, so a code
                // can only be sent to the signed-in account's number; forgot mode skips this
                // check.
                if (!isForget) {
                    String loginPhone = SPUtils.getInstance("USERINFO_SP").getString("phone");
                    if (!loginPhone.equals(phones)) {
                        ArmsUtils.snackbarTextWithLong("请输入当前登录手机号");
                        return;
                    }
                }
                // The UID comes from the default SPUtils store, not from "USERINFO_SP".
                String uidStr = SPUtils.getInstance().getString("UID");
                byte[] phoneCipher = null;
                byte[] uidCipher;
                // 手机号和UID用RSA公钥加密后上传
                try {
                    // The Base64 text is decoded into key bytes, which restorePublicKey turns into
                    // a public key for each of the two encryptions below.
                    byte[] decode = EncodeUtils.base64Decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB");
                    phoneCipher = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(decode), phones.getBytes());
                    uidCipher = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(decode), uidStr.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure in the block, the stack trace is printed and uidCipher is set
                    // to null before the code continues to the request.
                    uidCipher = null;
                }
                // Cipher bytes are Base64-encoded into text so they can be sent as request
                // parameters.
                String phoneCode = new String(EncodeUtils.base64Encode(phoneCipher));
                String uid = new String(EncodeUtils.base64Encode(uidCipher));
                // Sends the encrypted phone and UID with fixed "1", "6" and an empty last
                // argument; the call runs on io and its result on the main thread.
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(AmmService.class)
                        .sendnew(phoneCode, "1", "6", uid, "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse data) {
                                // Only a success sets isSendCode and starts the countdown; the
                                // server's description is shown either way.
                                if (data.getCode() == AmmService.SUCCESS_CODE) {
                                    isSendCode = true;
                                    downTime();
                                }
                                ArmsUtils.snackbarTextWithLong(data.getDesc());
                            }
                        });
                break;
        }
    }

    /**
     * Runs the resend countdown on the get-code button.
     */
    private void downTime() {
        //倒计时60秒
        int count = 60;
        // interval emits 0, 1, 2 ... starting at once; take(61) keeps 0..60, and map turns these
        // into 60, 59 ... 0, so the label steps from "60秒" to "0秒" over 60 seconds and then
        // completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> psdGetcode.setEnabled(false))
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream; by then
                    // unbind may have set psdGetcode to null, which this check guards against.
                    if (psdGetcode != null) {
                        psdGetcode.setEnabled(true);
                        psdGetcode.setText("重新获取验证码");
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Long>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Long aLong) {
                        Timber.e("倒计时：" + aLong);
                        psdGetcode.setText(aLong + "秒");
                    }
                });
    }

    /**
     * Callers choose the mode here: true opens forgot-password, false opens change-password.
     */
    public static void startAct(Context context, boolean isForget) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(IS_FORGET, isForget);
        context.startActivity(intent);
    }
}
