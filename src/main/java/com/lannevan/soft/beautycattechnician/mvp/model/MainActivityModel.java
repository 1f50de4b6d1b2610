/*
 * Serves the main screen's data calls: totals for a technician id, user info for a token, the
 * version check and order confirmation. Each method asks the repository manager for the AmmService
 * proxy and returns its Observable without subscribing.
 */
package com.lannevan.soft.beautycattechnician.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.StatisticsBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VersionBean;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MainActivityModel implements MainActivityContract.Model {

    private IRepositoryManager mRepositoryManager;

    @Inject
    public MainActivityModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /** Type "1": the technician's statistics. */
    @Override
    public Observable<BaseResponse<StatisticsBean>> getTotalMoney(String id) {
        return mRepositoryManager.obtainRetrofitService(AmmService.class).getTotalMoney(id, "1");
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String token) {
        return mRepositoryManager.obtainRetrofitService(AmmService.class).getUserInfo(token);
    }

    @Override
    public Observable<BaseResponse<VersionBean>> checkVersion() {
        // Takes no input; both arguments are fixed, so every call sends the same request.
        return mRepositoryManager.obtainRetrofitService(AmmService.class).checkVersion("1", "1");
    }

    @Override
    public Observable<BaseResponse> sureOrder(String url) {
        // The caller supplies the whole url; this model passes it on unchanged.
        return mRepositoryManager.obtainRetrofitService(AmmService.class).sureOrder(url);
    }

    @Override
    public void onDestroy() {
        // After this, every method here throws NullPointerException, so call it only once the
        // presenter is done.
        mRepositoryManager = null;
    }
}
