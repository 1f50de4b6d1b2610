/*
 * MVP contract for the main screen. The Model returns Rx Observables for statistics, user profile,
 * version check and order confirmation. The View shows the profile and the statistics figures and
 * reports whether loading user info succeeded.
 */
package com.lannevan.soft.beautycattechnician.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.StatisticsBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VersionBean;

import io.reactivex.Observable;

public interface MainActivityContract {

    interface View extends IView {

        //展示用户信息
        void showUserInfo(String name,String pic,String mobile);

        //展示数据统计
        void setStatistics(Double moneyCounts, Double moneyMonth, Integer orderTotal);

        //功能实现结果
        void userInfoFail(boolean isArtificial);
        /**
         * Counterpart to userInfoFail, which takes a boolean flag; this success signal takes no
         * arguments.
         */
        void userInfoSuccess();
    }

    interface Model extends IModel {
        //查询统计信息
        Observable<BaseResponse<StatisticsBean>> getTotalMoney(String userId);
        //获取个人信息
        Observable<BaseResponse<UserInfoBean>> getUserInfo(String token);

        /**
         * Takes no arguments, so the version query needs neither user id nor token.
         */
        Observable<BaseResponse<VersionBean>> checkVersion();

        /**
         * Takes a whole URL string instead of an id and returns an untyped BaseResponse.
         */
        Observable<BaseResponse> sureOrder(String url);
    }
}
