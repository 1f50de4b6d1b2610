/*
 * Sends MyInfo screen edits. updateUserInfo posts the changed profile fields as a form map with
 * the stored token. upAvatar uploads an image file as multipart with token, relationtype and ch
 * parts. Both return the AmmService Observable, so nothing is sent until it is subscribed.
 */
package com.lannevan.soft.beautycattechnician.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.RequestUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoModel implements MyInfoContract.Model {

    private IRepositoryManager mRepositoryManager;

    @Inject
    public MyInfoModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /** The presenter passes the new avatar URL first; values left null are not sent. */
    @Override
    public Observable<BaseResponse> updateUserInfo(String imgurl, String sex, String birthday) {
        Map<String, String> params = new HashMap<>();
        // The token comes from the USERINFO_SP store, while upAvatar takes its token from the
        // caller.
        params.put("token", SPUtils.getInstance("USERINFO_SP").getString("token"));
        // The null checks drop unchanged fields; for example, updateUserInfo(url, null, null)
        // sends only token and imgurl.
        if (imgurl != null) params.put("imgurl", imgurl);
        if (sex != null) params.put("sex", sex);
        if (birthday != null) params.put("birthday", birthday);
        return mRepositoryManager.obtainRetrofitService(AmmService.class).updateUserInfo(params);
    }

    @Override
    public Observable<BaseResponse<List<String>>> upAvatar(String token, File head) {
        // OkHttp reads the file when the request is written, not here, so a missing or unreadable
        // file fails at send time.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), head);
        // The file part's form name is img, and its filename is the local file's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", head.getName(), requestFile);
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("token", RequestUtils.toRequestBody(token));
        bodyMap.put("relationtype", RequestUtils.toRequestBody("0"));
        bodyMap.put("ch", RequestUtils.toRequestBody("1"));
        return mRepositoryManager.obtainRetrofitService(AmmService.class).upAvatar(bodyMap, body);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
