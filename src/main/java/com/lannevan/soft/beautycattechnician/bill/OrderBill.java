/*
 * Loads the technician's order list and the details of a single order. Both methods post the token
 * from the caller's preferences plus their query fields through CommBill.post, and use fastjson to
 * check code. On success, Gson maps the whole response body onto the result bean, not just its
 * data field. Any other code forwards desc to callback.err.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.OrderBean;
import com.lannevan.soft.beautycattechnician.beans.OrderDetailBean;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 订单部分业务逻辑
 */

public class OrderBill {
    /**
     * 获取技师订单列表
     *
     * @param mContext
     * @param sp
     * @param status
     * @param index
     * @param size
     * @param callback
     */
    public void getartificerorder(Context mContext, SharedPreferences sp, String status,String index, String size, final AcctionEx<OrderBean, String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getartificerorder);
        RequestParams params = new RequestParams(url);
        // status, index and size are forwarded unchanged; none of them is checked here.
        params.addBodyParameter("status", status);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {

                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // fastjson is used only to read code; the bean comes from a second parse of
                    // the same body by Gson.
                    OrderBean orderBeans = gson.fromJson(t, OrderBean.class);
                    callback.ok(orderBeans);
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }


    /**
     * 技师订单获取订单详情
     *
     * @param mContext
     * @param sp
     * @param orderid
     * @param callback
     */
    public void getorderdetail(Context mContext, SharedPreferences sp, String orderid,final AcctionEx<OrderDetailBean, String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getorderdetail);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("orderid", orderid);
        params.addBodyParameter("token", sp.getString("TOKEN", null));

        new CommBill().post(params, new Acction<String>() {

            @Override
            public void ok(String t) {
                // The raw detail reply is logged with a fixed label before it is parsed.
                LogUtil.e("订单详情："+t);
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // As in the list call, the entire body, not only data, is parsed into
                    // OrderDetailBean.
                    OrderDetailBean orderDetailBean =gson.fromJson(t, OrderDetailBean.class);
                    callback.ok(orderDetailBean);
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }
}
