/*
 * Uploads an avatar image file for the logged-in user, then saves the returned URL as that user's
 * profile picture, and reports progress and the result to the view. upAvatar chains two model
 * calls in one RxJava pipeline: first the upload, then updateUserInfo with the first URL taken
 * from the upload response. The URL is also stored under "avatar" in the USERINFO_SP preferences.
 * The field avartImg carries that URL from the chaining step to the final onNext, which passes it
 * to the view. Collaborators are field-injected after construction, and onDestroy releases four of
 * them.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lannevan.soft.beautycattechnician.app.ApiException;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class MyInfoPresenter extends BasePresenter<MyInfoContract.Model, MyInfoContract.View> {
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

    @Inject
    public MyInfoPresenter(MyInfoContract.Model model, MyInfoContract.View rootView) {
        super(model, rootView);
    }

    public void upAvatar(File file) {
        // Without a stored token no request is made: a long toast says the login has expired, and
        // the method returns.
        String token =  SPUtils.getInstance("USERINFO_SP").getString("token");
        if(TextUtils.isEmpty(token)){
            ToastUtils.showLong("登录失效");
            return;
        }
        // The upload runs on the io scheduler. The observeOn calls below move view callbacks onto
        // the main thread and the URL handling back onto io.
        mModel.upAvatar(token,file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> { //订阅Observable（发送网络请求）,显示进度条
                    Timber.e("doOnSubscribe");
                    mRootView.showLoading();
                }).doOnNext(response -> {
                    Timber.e("doOnNext");
                    // A non-success upload code shows a failure message here. The flatMap below
                    // then turns the same response into an ApiException, which reaches the error
                    // handler rather than onNext.
                    if (response.getCode()!=AmmService.SUCCESS_CODE){
                        mRootView.showMessage("头像上传失败");
                    }
        }).observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<String>>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse<List<String>> baseResponse) {
                        Timber.e("flatMap");
                      // On success, the first entry of the data list becomes the avatar URL, or
                      // the empty string when data is null. The URL is saved to preferences before
                      // the profile update is requested with only the URL set.
                      if (baseResponse.getCode()==AmmService.SUCCESS_CODE){
                         String url = "";
                          if (baseResponse.getData()!=null){
                             url =  baseResponse.getData().get(0);
                          }
                          SPUtils.getInstance("USERINFO_SP").put("avatar",url);
                          avartImg = url;
                        return mModel.updateUserInfo(url,null,null);
                      }else {
                          return Observable.error(new ApiException(baseResponse.getCode()));
                      }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { //在Observable发射完最后数据,隐藏进度条
                    Timber.e("doFinally");
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        Timber.e("onNext");
                       // The code checked here belongs to the updateUserInfo response. On success
                       // the view gets a confirmation message and the URL held in avartImg.
                       if (baseResponse.getCode()==AmmService.SUCCESS_CODE){
                           mRootView.showMessage("上传头像成功");
                           mRootView.upDateAvatar(avartImg);
                       }else {
                           mRootView.showMessage("上传头像失败");
                       }
                    }
                });
    }

    /**
     * Written on the io thread inside flatMap and read on the main thread inside onNext. It holds
     * the URL from the most recent successful upload and starts out null.
     */
    String avartImg;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
