/*
 * MVP contract for the login screen. The View exposes its phone and password input widgets and
 * reacts to verification, success and failure, while the Model returns Rx Observables for login
 * and for the authentication lookup.
 */
package com.lannevan.soft.beautycattechnician.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

public interface LoginActivityContract {

    interface View extends IView {
        /**
         * The widget itself is returned, not its text, so a caller reads the current input
         * whenever it needs it.
         */
        MaterialEditText getPhoneEt();

        MaterialEditText getPwdEt();
        //显示验证码弹出框
        void showVerifyDialog();
        //登陆成功
        void loginSuccess();
        //登陆失败
        void loginError();
    }

    interface Model extends IModel {


        /**
         * Returns a raw BaseResponse, so callers receive no typed payload.
         */
        Observable<BaseResponse> getAuthenInfo(String token);

        /**
         * 登录
         * @param usertype
         * @param phone
         * @param pwd
         * @return token
         */
        Observable<BaseResponse<String>> login(String usertype, String phone, String pwd);

    }
}
