/*
 * MVP contract for the personal info screen. The Model updates the profile fields and uploads an
 * avatar file with a token, and the View receives the avatar string to show.
 */
package com.lannevan.soft.beautycattechnician.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface MyInfoContract {

    interface View extends IView{

        void upDateAvatar(String avatar);
    }

    /**
     * Only the avatar upload takes a token, and its payload is a list of strings.
     */
    interface Model extends IModel {
        //修改个人信息
        Observable<BaseResponse> updateUserInfo(String imgurl, String sex, String birthday);
        //上传头像
        Observable<BaseResponse<List<String>>> upAvatar(String token, File head);
    }

}
