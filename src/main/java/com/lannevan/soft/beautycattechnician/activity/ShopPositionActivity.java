/*
 * Lets the user view and edit the record behind the getservicerange and editservicerange
 * endpoints: province, city, district, street, coordinates and a range in km. On creation it posts
 * the stored token, copies the returned record into the views, and keeps the same values in string
 * fields that last for the life of the screen. The city row opens BaiduAddressActivity with
 * request 3 and the range row opens ServicerangeActivity with request 4; onActivityResult
 * overwrites the matching fields from their results. Save checks that a city and a range are
 * chosen, then sends the current fields, including the loaded id, through
 * MySelfBill.editservicerange.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.ServicerangeBean;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.MySelfBill;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.BaiduAddressActivity;
import com.lannevan.soft.beautycattechnician.view.ContainsEmojiEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopPositionActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.address_country)
    TextView mAddressCountry;
    @BindView(R.id.address_city)
    TextView mAddressCity;
    @BindView(R.id.address_ads)
    ContainsEmojiEditText mAddressAds;
    @BindView(R.id.address_fw)
    TextView mAddressFw;
    @BindView(R.id.title_right)
    TextView mTitleRight;

    /**
     * 服务范围
     */
    private String distance = null;
    /**
     * These fields are shared by the load callback, both activity results and save. In this
     * declaration only sr_id starts as "", and the others start null until the load or a picker
     * fills them. distance likewise stays null until it is set, and save refuses while it is null.
     */
    private String str_p, str_c, str_a, describe, str_pcode, str_ccode, str_acode, latitude, longitude, sr_id = "";
    private ServicerangeBean.DataBean servicerangedata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopposition);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("位置");
        mTitleRight.setText("保存");
        mAddressCountry.setText("中国");
        // 服务范围
        get_service();
    }

    private void get_service() {
        String service = getResources().getString(R.string.host) + getResources().getString(R.string.getservicerange);
        RequestParams requestParams = new RequestParams(service);
        // The stored TOKEN value, or null if none is saved, is sent as the token body parameter.
        requestParams.addBodyParameter("token", CommBill.getSharedPreferences(this).getString("TOKEN", null));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("服务：", result.toString());
                try {
                    Gson gson = new Gson();
                    ServicerangeBean servicerangeBean = gson.fromJson(result, ServicerangeBean.class);
                    servicerangedata = servicerangeBean.getData();
                    // A response without a data object leaves every field and view unchanged, so
                    // the screen keeps its default texts.
                    if (servicerangedata == null) {
                        return;
                    }
                    str_p = servicerangedata.getProvincename();
                    str_c = servicerangedata.getCityname();
                    str_a = servicerangedata.getAreaname();
                    mAddressCountry.setText(servicerangedata.getCountry());
                    // When province and city names are the same, the province is not repeated:
                    // province A, city A, area B shows "AB", while province A, city C, area B
                    // shows "ACB".
                    if (str_p.equals(str_c)) {
                        mAddressCity.setText(str_c + str_a);
                    } else {
                        mAddressCity.setText(str_p + str_c + str_a);
                    }

                    mAddressAds.setText(servicerangedata.getStreet());
                    if (servicerangedata.getStreet() != null) {
                        // Puts the cursor after the loaded street text so editing starts at its
                        // end; this is skipped when the street is null.
                        mAddressAds.setSelection(servicerangedata.getStreet().length());
                    }
                    // Appending "" turns the range value into text; a range of 5 is stored as "5"
                    // and shown as 5Km.
                    distance = servicerangedata.getServicerange() + "";
                    mAddressFw.setText(distance + "Km");
                    sr_id = servicerangedata.getId() + "";
                    latitude = servicerangedata.getLatitude();
                    longitude = servicerangedata.getLongitude();
                    str_pcode = servicerangedata.getProvincecode();
                    str_acode = servicerangedata.getAreacode();
                    str_ccode = servicerangedata.getCitycode();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Errors, cancellation and completion are ignored, so a failed load leaves the default
            // texts and null fields in place.
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick({R.id.title_return, R.id.title_right, R.id.address_ll_city, R.id.address_fw_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.address_ll_city:
                Intent intent = new Intent(this, BaiduAddressActivity.class);
                // Passes the loaded record, which is null if the load has not finished or returned
                // no data, and passes the coordinates as doubles only when both are known.
                intent.putExtra("servicerangedata", servicerangedata);
                if (latitude != null && longitude != null) {
                    intent.putExtra(BaiduAddressActivity.LATITUDE, Double.parseDouble(latitude));
                    intent.putExtra(BaiduAddressActivity.LONGITUDE, Double.parseDouble(longitude));
                }
                // Request code 3 is matched in onActivityResult as the address result, and 4 below
                // as the range result.
                startActivityForResult(intent, 3);
                break;
            case R.id.address_fw_ll:
                startActivityForResult(new Intent(this, ServicerangeActivity.class), 4);
                break;
            case R.id.title_right:
                // Save is refused while the city view still shows the 请选择城市 prompt or is empty.
                if (mAddressCity.getText().toString().equals("请选择城市") || mAddressCity.getText().toString().equals("")) {
                    showToast("请选择城市！");
                    return;
                }
                // The range must be set in the field and shown on screen. The street sent is the
                // edit box's text at save time, not the describe value from the picker, so edits
                // made after picking are kept.
                if (distance != null && !mAddressFw.getText().toString().equals("请选择服务范围")) {
                    new MySelfBill().editservicerange(this, sr_id + "", str_p, str_c, str_a, mAddressAds.getText().toString(), distance, longitude, latitude, new Acction<String>() {
                        @Override
                        public void ok(String json) {
                            // Success shows the server's message and closes the screen; an error
                            // only shows the message.
                            showToast(json);
                            finish();
                        }

                        @Override
                        public void err(String json) {
                            showToast(json);
                        }
                    });
                } else {
                    showToast("请选择服务范围！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加地址
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Province, city, district, street and coordinates are replaced together; if any step
            // throws, the trace is printed and the fields assigned before it keep their new
            // values.
            try {
                str_p = data.getStringExtra("province");//获取省
                str_c = data.getStringExtra("city");//获取市
                str_a = data.getStringExtra("district");//获取区
                describe = data.getStringExtra("describe");//获取详细地址
                latitude = data.getStringExtra("latitude");//纬度
                longitude = data.getStringExtra("longitude");//经度
                // The same joining rule as in the load: equal province and city names are shown
                // once.
                if (str_p.equals(str_c)) {
                    mAddressCity.setText(str_c + str_a);
                } else {
                    mAddressCity.setText(str_p + str_c + str_a);
                }
                mAddressAds.setText(describe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //添加服务范围
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // The range comes back as text and replaces both the value sent on save and the label.
            distance = data.getStringExtra("distance");//获取服务范围
            mAddressFw.setText(distance + "Km");
        }

    }


    /**
     * The four lifecycle overrides only call the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
