/*
 * Validates the phone and password typed on the login screen, logs in through the model, stores
 * the returned identity in the "USERINFO_SP" preferences and then checks whether the account has
 * passed identity verification. Control runs validateLogin, then toLogin, then getAuthInfo, and
 * each later step starts only from a successful response of the step before. Results go back to
 * the view as messages, a verification dialog, loginError or loginSuccess.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.LoginSuccessBean;
import com.lannevan.soft.beautycattechnician.utils.RegexUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * Activity-scoped presenter. The Model and View come in through the constructor, while the error
 * handler, Application, image loader, app manager and Gson are set into the fields afterwards, so
 * none of them can be used inside the constructor.
 */
@ActivityScope
public class LoginActivityPresenter extends BasePresenter<LoginActivityContract.Model, LoginActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Gson mGson;
    /**
     * The pattern is greedy and works within one line: it spans from the first '{' to the last
     * '}', so for data ok{"id":7} the match is {"id":7}.
     */
    Pattern mPattern = Pattern.compile("\\{.*\\}");

    @Inject
    public LoginActivityPresenter(LoginActivityContract.Model model, LoginActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检查登录情况
     */
    public void validateLogin() {

        // Without both input widgets there is nothing to read, so the method only logs and
        // returns, and the view gets no message.
        if (mRootView.getPhoneEt() == null || mRootView.getPwdEt() == null) {
            Timber.e("登录控件异常请返回重试");
            return;
        }
        String phone = mRootView.getPhoneEt().getText().toString();
        String pwd = mRootView.getPwdEt().getText().toString();
        // The checks run in this order and only the first failure is shown: empty phone, bad phone
        // format, empty password, then length. The length bound is inclusive, so 6 and 16
        // characters pass while 5 or 17 are rejected.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            mRootView.showMessage("手机号格式不正确");
        } else if (TextUtils.isEmpty(pwd)) {
            mRootView.showMessage("密码不能为空");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            mRootView.showMessage("密码为6-16位");
        } else {
            //符合条件 去登录
            toLogin(phone,pwd);
        }
    }

    /**
     * 去登录了
     */
    private void toLogin(String phone,String pwd) {
        // The request runs on the io scheduler and is retried up to 3 times, 2 seconds apart.
        // Because retryWhen sits above doOnSubscribe, the loading indicator is shown once rather
        // than once per attempt, and doFinally hides it on success, error or disposal.
        mModel.login("6", phone, pwd)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // On a success code the message falls back to the login_success string
                        // when desc is empty.
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            mRootView.showMessage(TextUtils.isEmpty(response.getDesc()) ? mApplication.getString(R.string.login_success) : response.getDesc());
                            Timber.e(response.getData());
                            //从返回数据中取出个人信息的JSON部分
                            Matcher matcher = mPattern.matcher(response.getData());
                            // If the data holds a JSON object, its id and the typed phone are
                            // saved together with the token. Otherwise only the token is saved,
                            // and js_id and phone keep whatever values were stored before.
                            if (matcher.find()) {
                                Timber.e("个人信息：" + matcher.group(0));
                                LoginSuccessBean loginSuccessBean = mGson.fromJson(matcher.group(0), LoginSuccessBean.class);
                                SPUtils.getInstance("USERINFO_SP").put("js_id",loginSuccessBean.getId());
                                SPUtils.getInstance("USERINFO_SP").put("phone",phone);
                                SPUtils.getInstance("USERINFO_SP").put("token", "" + response.getToken());
                            } else {
                                SPUtils.getInstance("USERINFO_SP").put("token", response.getToken());
                            }
                            // The token from this response, not a stored one, is passed on to the
                            // verification check.
                            getAuthInfo(response.getToken());
                        } else {
                            // loginError is called before the failure message, which falls back to
                            // login_fail when desc is empty.
                            mRootView.loginError();
                            mRootView.showMessage(TextUtils.isEmpty(response.getDesc()) ? mApplication.getString(R.string.login_fail) : response.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the injected RxErrorHandler, and the
                        // stack trace is printed as well.
                        super.onError(t);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * 检查是否认证过
     */
    private void getAuthInfo(String token) {
        // Unlike the login call, there is no retry and no loading indicator here.
        mModel.getAuthenInfo(token)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())//请注意,这里是对onNext进行线程切换
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The dialog is chosen only by a fixed phrase in desc saying that identity
                        // verification has not been done. The code is not checked, so any other
                        // desc, whether or not it reports success, leads to loginSuccess.
                        if (baseResponse.getDesc().contains("您还没有进行身份认证")) {
                            mRootView.showVerifyDialog();
                        } else {
                            //已经认证了 直接登录
                            mRootView.loginSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the error handler runs, the user is still logged in, so a failed
                        // check does not block login.
                        super.onError(t);
                        //失败了也登录
                        mRootView.loginSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base class finishes its own cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
