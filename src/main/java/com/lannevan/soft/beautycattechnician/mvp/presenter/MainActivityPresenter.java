/*
 * Drives the main screen: it loads the technician profile with the stored token, caches it in
 * "USERINFO_SP", then fetches earnings statistics for that technician, and it also confirms
 * orders, checks for an app update and requests storage and location permissions. The jsID field
 * links these steps: getUserInfo sets it on success and sureOrderInfo appends it to the order URL,
 * so getUserInfo should succeed before sureOrderInfo is called. Network results come back on the
 * main thread and are bound to the view's lifecycle.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.StatisticsBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VersionBean;
import com.lannevan.soft.beautycattechnician.utils.MyUpdateNotifier;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import timber.log.Timber;

/**
 * Activity-scoped. Besides the injected fields, it keeps jsID and isAdd as state shared between
 * calls and their responses.
 */
@ActivityScope
public class MainActivityPresenter extends BasePresenter<MainActivityContract.Model, MainActivityContract.View> {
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
     * Technician id as text, set only from a successful profile response and null until then.
     */
    String jsID;
    /**
     * Set by sureOrderInfo before its request is sent and read in the response handler to pick the
     * snackbar text.
     */
    boolean isAdd;

    @Inject
    public MainActivityPresenter(MainActivityContract.Model model, MainActivityContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after base cleanup, while jsID and isAdd keep their
        // values.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mGson = null;
    }

    /**
     * 获取技师信息
     */
    public void getUserInfo() {
        // Without a stored token no request is made, and the view is told through
        // userInfoFail(false).
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        if (TextUtils.isEmpty(token)) {
            mRootView.userInfoFail(false);
        } else {
            // Retries up to 2 times, 3 seconds apart, before an error reaches the handler.
            mModel.getUserInfo(token)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 3))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<UserInfoBean> baseResponse) {
                            if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                                //成功了 保存个人信息
                                UserInfoBean userInfoBean = baseResponse.getData();
                                // The whole bean is cached as JSON under user_info, and the fields
                                // below are also stored one by one for direct lookup. js_id and
                                // jsID come from the same id, so id 15 becomes "15" in both.
                                String userInfo = mGson.toJson(userInfoBean);
                                Timber.e(userInfo);
                                SPUtils.getInstance("USERINFO_SP").put("user_info", userInfo);
                                SPUtils.getInstance("USERINFO_SP").put("js_id",""+userInfoBean.getId());
                                SPUtils.getInstance("USERINFO_SP").put("avatar", userInfoBean.getImgurl());
                                SPUtils.getInstance("USERINFO_SP").put("phone", userInfoBean.getMobile());
                                SPUtils.getInstance("USERINFO_SP").put("user_desc", userInfoBean.getSynopsis());
                                SPUtils.getInstance("USERINFO_SP").put("nickname", userInfoBean.getNickname());
                                SPUtils.getInstance("USERINFO_SP").put("verify_state",userInfoBean.getIsrealname());
                                jsID = ""+userInfoBean.getId();
                                mRootView.showUserInfo(userInfoBean.getNickname(), userInfoBean.getImgurl(), userInfoBean.getMobile());
                                // Statistics are fetched only after a successful profile load,
                                // using the same id.
                                getToatalMoney(""+userInfoBean.getId());
                            } else if (baseResponse.getCode() == -401) {
                                //登录失效 清除本地信息
                                SPUtils.getInstance("USERINFO_SP").clear();
                                // Code -401 first clears the entire USERINFO_SP file, token
                                // included, so a later getUserInfo stops at the empty-token check.
                                // Any other code is only logged.
                                mRootView.userInfoFail(false);
                            } else {
                                //获取失败了
                                Timber.e("获取个人信息失败");
                            }
                        }

                    });
        }
    }

    /**
     * 获取统计数据
     *
     * @param userId
     */
    public void getToatalMoney(String userId) {
        // No retry here. Only a success code updates the view, any other code is ignored silently,
        // and errors go to the error handler.
        mModel.getTotalMoney(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StatisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StatisticsBean> baseResponse) {
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            StatisticsBean statisticsBean = baseResponse.getData();
                            // price, mprice and count are passed to the view as they are, in this
                            // order.
                            mRootView.setStatistics(statisticsBean.getPrice(), statisticsBean.getMprice(), statisticsBean.getCount());
                        }
                    }
                });
    }

    /**
     * 确认订单
     *
     * @param ascribeUrl
     */
    public void sureOrderInfo(String ascribeUrl) {
        // The mode comes from a substring match: a URL containing collectbarber counts as a
        // follow, and any other URL as an order confirmation.
        if (ascribeUrl.contains("collectbarber")) {
            isAdd = true;
        } else {
            isAdd = false;
        }
        // The id is appended as it is, so the URL must already end where the id belongs. For
        // example, a URL ending in "id=" with jsID "15" ends in "id=15".
        String ascribeUrls = ascribeUrl.concat(jsID);
        Timber.e("确认订单：" + ascribeUrls);

        mModel.sureOrder(ascribeUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // isAdd is read when the response arrives, so if a second call starts
                        // before the first reply, both replies use the second call's mode. A
                        // non-success reply shows the server's desc instead.
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            if (isAdd) {
                                ArmsUtils.snackbarTextWithLong("关注成功");
                            } else {
                                ArmsUtils.snackbarTextWithLong("确认订单成功");
                            }
                        } else {
                            ArmsUtils.snackbarTextWithLong(baseResponse.getDesc());
                        }
                    }
                });
    }

    /*检查app版本信息*/
    public void checkVersion(Activity activity) {
        // Configures and runs one update check. MyUpdateNotifier handles the check result, and the
        // strategy always shows the update dialog, never shows a download dialog and installs
        // automatically.
        UpdateBuilder.create()
                .setCheckNotifier(new MyUpdateNotifier())
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return false;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }
                })
                .setCheckEntity(new CheckEntity()
                        .setUrl("http://update.example:8088" + "/app/api/versionupd/checkVersion")

                        .setMethod("POST")
                        .setParams(new HashMap<String, String>() {{
                            // The two fixed parameters are sent with the POST request.
                            put("type", "1");
                            put("ch", "1");
                        }})
                )
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String check) throws Exception {
                        Timber.e("更新信息：" + check);
                        Update update = null;
                        // The envelope is parsed without a data type, so data is serialized back
                        // to JSON and parsed again as VersionBean.
                        BaseResponse baseResponse = mGson.fromJson(check, BaseResponse.class);
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            VersionBean bean = mGson.fromJson(mGson.toJson(baseResponse.getData()), VersionBean.class);
                            update = new Update();
                            update.setUpdateUrl(bean.getUrl());  //设置更新的apk的url地址
                            update.setVersionName(bean.getVersion());
                            update.setUpdateContent(bean.getContent());
                            update.setVersionCode(bean.getVersioncode());
                            // A type of 2 marks the update as forced, and the version cannot be
                            // ignored.
                            update.setForced(bean.getType() == 2); // 标记强制更新
                            update.setIgnore(false); //不可忽略该版本
                        }

                        // Any code other than success leaves update null, so no Update is built.
                        return update;
                    }
                })
                .check();
    }

    //请求存储和定位权限
    public void requestPermission(Activity activity) {
        //请求外部存储权限用于适配android6.0的权限管理机制
        PermissionUtil.externalStorage(mStoragePermission, new RxPermissions(activity), mErrorHandler);
        //请求定位权限
        PermissionUtil.requestPermission(locationPermission, new RxPermissions(activity), mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Acts only on a plain denial of the storage permission, by showing a snackbar; success and a
     * denial with "never ask again" do nothing.
     */
    PermissionUtil.RequestPermission mStoragePermission = new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {

        }

        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
            ArmsUtils.snackbarTextWithLong("读写文件权限授权失败");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

        }
    };

    /**
     * Uses the same pattern for location: only a plain denial shows a message. Both callbacks are
     * field initializers, so they exist before requestPermission can be called.
     */
    PermissionUtil.RequestPermission locationPermission = new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {

        }

        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
            ArmsUtils.snackbarTextWithLong("定位权限授权失败");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

        }
    };
}
