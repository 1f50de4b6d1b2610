/*
 * Shows every service with the technician's own price and door/store options, and saves the edited
 * set. initData reads the token and calls getAllService, which loads the catalogue into
 * serviceItems and only then calls getMyService. getMyService merges the user's saved entries into
 * those rows and installs a fresh adapter. Save turns a copy of the adapter's rows into the upload
 * form, posts it, and either closes the screen or reloads both lists.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ContentAdapter;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ServiceActivity extends BaseActivity {
    QMUITopBar mTopBar;
    ListView contentLv;
    /**
     * Catalogue rows. After the merge, matched rows hold door and store as "true"/"false", plus
     * the user's price and the user entry's id in sid.
     */
    List<ServiceItem> serviceItems;
    String token;
    /**
     * Stays null until getMyService succeeds, and each reload replaces it.
     */
    ContentAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopBar = findViewById(R.id.topbar);
        contentLv = findViewById(R.id.content_lv);
        mTopBar.setTitle("服务项目");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceActivity.this.onBackPressed();
            }
        });
        mTopBar.addRightTextButton("保存", R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until both loads succeed there is no adapter, so taps on save are ignored.
                if (adapter == null)
                    return;
                // The rows are sent as converted copies, so a failed save leaves the list as shown.
                List<ServiceItem> rows=new Gson().fromJson(new Gson().toJson(adapter.getList()),new TypeToken<List<ServiceItem>>(){}.getType());
                // The upload form swaps the ids: catalogue id "7" with user entry id "42" in sid
                // is sent as id "42" and sid "7".
                for(ServiceItem item:rows){
                    String tid=item.getId();
                    item.setId(item.getSid());
                    item.setSid(tid);
                    // Only the exact string "true" becomes "1"; "false", null or anything else is
                    // sent as "0". The same holds for store below.
                    if(item.getDoor()!=null&&item.getDoor().equals("true")){
                        item.setDoor("1");
                    }else {
                        item.setDoor("0");
                    }
                    if(item.getStore()!=null&&item.getStore().equals("true")){
                        item.setStore("1");
                    }else {
                        item.setStore("0");
                    }
                }
                // Only rows with a non-empty price are uploaded, so a row whose price is cleared
                // to "" is left out of the request.
                List<ServiceItem> itemList=new ArrayList<>();
                for(ServiceItem item:rows){
                    if(item.getPrice()!=null&&item.getPrice().length()>0)
                        itemList.add(item);
                }
                Gson mGson=new Gson();
                ArmsUtils.obtainAppComponentFromContext(ServiceActivity.this)
                        .repositoryManager()
                        .obtainRetrofitService(AmmService.class)
                        .addService(token, mGson.toJson(itemList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(ServiceActivity.this).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // On success the server's message is shown and the screen closes.
                                // Otherwise the message is shown and getAllService rebuilds the
                                // list from the server, replacing the unsaved edits.
                                if(response.getCode()==AmmService.SUCCESS_CODE){
                                    ArmsUtils.makeText(ServiceActivity.this,response.getDesc());
                                    finish();
                                }else {
                                    ArmsUtils.snackbarTextWithLong(response.getDesc());
                                    getAllService();
                                }
                            }
                        });
            }
        });
        // Read before the first load; save uses whatever value the field holds at click time.
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        getAllService();
    }

    /**
     * Any non-success code stops the chain silently, so getMyService runs only after serviceItems
     * has been set.
     */
    private void getAllService(){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getAllService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ServiceItem>>>
                        (ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<ServiceItem>> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            serviceItems=response.getData();
                            getMyService();
                        }
                    }
                });
    }

    /**
     * The merge reads serviceItems, so this must run only from getAllService's success path.
     */
    private void getMyService(){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getMyService(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserServiceItem>>>
                        (ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<UserServiceItem>> response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            List<UserServiceItem> userServiceItems=response.getData();
                            // Each catalogue row takes the first user entry whose serviceid equals
                            // the row's id. The scan costs rows times entries, and rows with no
                            // match keep their server values.
                            for(ServiceItem si:serviceItems){
                                for(UserServiceItem usi:userServiceItems){
                                    if(si.getId().equals(usi.getServiceid())){
                                        // "1" becomes "true" and anything else "false", the
                                        // reverse of the mapping used when saving.
                                        if(usi.getDoor().equals("1")){
                                            si.setDoor("true");
                                        }else {
                                            si.setDoor("false");
                                        }
                                        if(usi.getStore().equals("1")){
                                            si.setStore("true");
                                        }else {
                                            si.setStore("false");
                                        }
                                        si.setPrice(usi.getPrice());
                                        // The user entry's own id is kept in sid, and save swaps
                                        // it back into id.
                                        si.setSid(usi.getId());
                                        break;
                                    }
                                }
                            }
                            // A new adapter is built on each load, so a reload after a failed save
                            // shows only server state.
                            adapter=new ContentAdapter(ServiceActivity.this);
                            adapter.setList(serviceItems);
                            contentLv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    /**
     * Nothing is injected; requests are built directly from the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
