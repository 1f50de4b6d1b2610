/*
 * Turns login screen requests into Retrofit calls. Each method gets the AmmService proxy from the
 * repository manager and returns its Observable, and the request runs only when that Observable is
 * subscribed.
 */
package com.lannevan.soft.beautycattechnician.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;

public class LoginActivityModel implements LoginActivityContract.Model {

    private IRepositoryManager mRepositoryManager;

    @Inject
    public LoginActivityModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public Observable<BaseResponse> getAuthenInfo(String token) {
        // Calls AmmService.getAuthenInfo2 with the token; the reply is a BaseResponse with no type
        // argument.
        return mRepositoryManager.obtainRetrofitService(AmmService.class).getAuthenInfo2(token);
    }

    /** The presenter passes the arguments in AmmService.login's order: user type, phone, password. */
    @Override
    public Observable<BaseResponse<String>> login(String usertype, String name, String pwd) {
        return mRepositoryManager.obtainRetrofitService(AmmService.class).login(usertype, name, pwd);
    }

    @Override
    public void onDestroy() {
        // Any call after this throws NullPointerException, so onDestroy must come last.
        mRepositoryManager = null;
    }
}
