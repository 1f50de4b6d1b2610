/*
 * Lets the user view and edit their service location and service radius, then save both to the
 * server. initData reads the token from the "USERINFO_SP" preferences and then loads the current
 * address through getServiceRange, which fills the views and the m*, latitude, longitude and mID
 * fields. Those fields are shared state: the map picker result (onActivityResult) and the range
 * sheet (showAddressDialog) overwrite them. The top bar's right button calls setAddressRange,
 * which sends whatever they hold at that moment. The token must be read before either network call
 * is made.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.AddressBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/main/address_activity")
public class AddressActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.address_country)
    TextView addressCountry;
    @BindView(R.id.address_city)
    TextView addressCity;
    @BindView(R.id.address_ll_city)
    LinearLayout addressLlCity;
    @BindView(R.id.address_ads)
    EditText addressAds;
    @BindView(R.id.address_fw)
    TextView addressFw;
    @BindView(R.id.address_fw_ll)
    LinearLayout addressFwLl;
    /**
     * Request code checked in onActivityResult; results under any other code are ignored.
     */
    public static final int REQUEST_ADDRESS = 34;
    /**
     * Province, city, area, street and coordinates as they will be sent on save, starting as null
     * until the server fetch or the map picker sets them.
     */
    String mProvince;
    String mCity;
    String mArea;
    String mStree;
    String latitude;
    String longitude;
    /**
     * Radius in km; stays 0 unless the server fetch or the range sheet sets it.
     */
    int mServiceRange;
    public static final String ADDRESS = "address";
    /**
     * Id of the existing address record, null until getServiceRange succeeds; sent as is to
     * editServiceRange.
     */
    String mID = null;
    String token;
    /**
     * Last address fetched from the server; null until the fetch succeeds, which decides how the
     * map picker is opened.
     */
    AddressBean mAddressBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("位置");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.addRightTextButton("保存", R.id.toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressRange();
            }
        });
        token = SPUtils.getInstance("USERINFO_SP").getString("token");
        getServiceRange();
    }

    /**
     * Takes the street from the text box at save time, so typed edits win over the fetched or
     * picked street; the range goes out as a string, e.g. 3 becomes "3". On the success code it
     * shows the server message and closes; otherwise it shows that message in a snackbar and stays
     * open.
     */
    private void setAddressRange() {
        mStree = "" + addressAds.getText().toString();
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .editServiceRange(token,mProvince,mCity,mArea,mStree,mServiceRange+"",longitude,latitude,mID)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                               @Override
                               public void onNext(BaseResponse<String> response) {
                                   if (response.getCode() == AmmService.SUCCESS_CODE) {
                                       ArmsUtils.makeText(AddressActivity.this,response.getDesc()+"");
                                       finish();
                                   } else {
                                       ArmsUtils.snackbarTextWithLong(response.getDesc() + "");
                                   }
                               }
                           }
                );
    }

    /**
     * Handles the two rows bound in AddressActivity_ViewBinding.
     */
    @OnClick({R.id.address_fw_ll, R.id.address_ll_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_fw_ll:
                showAddressDialog();
                break;
            case R.id.address_ll_city:
                // No saved address yet: open the map at a fixed default position
                if (mAddressBean==null){
                    BaiduAddressActivity.startAct(this,"",Double.parseDouble("39.91640958106223"),Double.parseDouble("116.40312059914363"));
                }else {
                    // Each empty field falls back on its own: the city to "" and the latitude or
                    // longitude to 0; a non-empty value that is not numeric makes
                    // Double.parseDouble throw.
                    BaiduAddressActivity.startAct(this,TextUtils.isEmpty(mAddressBean.getCityname())?
                            "":mAddressBean.getCityname(),TextUtils.isEmpty(mAddressBean.getLatitude())? 0:Double.parseDouble(mAddressBean.getLatitude()),TextUtils.isEmpty(mAddressBean.getLongitude())?0:Double.parseDouble(mAddressBean.getLongitude()));
                }

                break;
        }
    }

    /**
     * Offers nine items, 1Km to 9Km; the position is zero-based, so tapping position 0 shows "1Km"
     * and stores 1. The choice is only kept locally until saved.
     */
    public void showAddressDialog() {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setTitle("请选择服务范围");
        for (int i = 1; i < 10; i++) {
            builder.addItem(i + "Km");
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                addressFw.setText(position + 1 + "Km");
                mServiceRange = position + 1;

            }
        }).build().show();
    }
    /**
     * Loads the saved address and copies it into the views and state fields; any other code shows
     * a failure snackbar and leaves the fields as they were.
     */
    public void getServiceRange(){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .getServiceRange(token)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddressBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                               @Override
                               public void onNext(BaseResponse<AddressBean> addressBeanBaseResponse) {
                                   if (addressBeanBaseResponse.getCode()==AmmService.SUCCESS_CODE){
                                       try {
                                           mAddressBean = addressBeanBaseResponse.getData();
                                           // The label is city plus area when there is no
                                           // province, else province plus city plus area. When
                                           // province equals city it is replaced with city plus
                                           // area, so province "X", city "X", area "Y" shows "XY",
                                           // not "XXY".
                                           if (TextUtils.isEmpty(mAddressBean.getProvincename())){
                                               addressCity.setText(mAddressBean.getCityname().concat(mAddressBean.getAreaname()));

                                           }else {
                                               addressCity.setText(mAddressBean.getProvincename().concat(mAddressBean.getCityname()).concat(mAddressBean.getAreaname()));
                                           }
                                           if (TextUtils.equals(mAddressBean.getProvincename(), mAddressBean.getCityname())){
                                               addressCity.setText(mAddressBean.getCityname().concat(mAddressBean.getAreaname()));

                                           }
                                           addressAds.setText(mAddressBean.getStreet());
                                           addressFw.setText(mAddressBean.getServicerange()+"Km");
                                           mProvince = mAddressBean.getProvincename();
                                           mCity = mAddressBean.getCityname();
                                           mArea = mAddressBean.getAreaname();
                                           mStree = mAddressBean.getStreet();
                                           mServiceRange = mAddressBean.getServicerange();
                                           latitude = mAddressBean.getLatitude();
                                           longitude = mAddressBean.getLongitude();
                                           mServiceRange = mAddressBean.getServicerange();
                                           mID = mAddressBean.getId();
                                           if (!TextUtils.isEmpty(mAddressBean.getCityname())){
                                               // Puts the cursor at the end of the street text only
                                               // when a city name came back.
                                               addressAds.setSelection(addressAds.getText().length());
                                           }
                                       }catch (Exception e){
                                           e.printStackTrace();
                                       }




                                   }else {
                                       ArmsUtils.snackbarTextWithLong("获取服务位置失败");
                                   }
                               }
                           }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // Exceptions, such as a null intent, are caught and printed, leaving the fields as
                // they were.
                try {
                    mProvince = data.getStringExtra("province");
                    mCity = data.getStringExtra(BaiduAddressActivity.CITY);
                    mArea = data.getStringExtra("district");
                    mStree = data.getStringExtra("describe");
                    latitude = data.getStringExtra(BaiduAddressActivity.LATITUDE);
                    longitude = data.getStringExtra(BaiduAddressActivity.LONGITUDE);
                    addressCity.setText(mProvince + mCity + mArea);
                    addressAds.setText(mStree);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
