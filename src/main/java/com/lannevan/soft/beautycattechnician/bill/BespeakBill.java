/*
 * Sends three scheduling requests through CommBill. Each posts the stored TOKEN and a date to an
 * endpoint read from string resources under the host. A reply code of 0 goes to ok and any other
 * code sends desc to err, while transport errors are forwarded as they are. editvacation and
 * editbespeak both send a fixed type of 0 and return the server's desc text on success. getbespeak
 * parses the data field into a SerDate.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.SerDate;

import org.xutils.http.RequestParams;

/**
 * 美业技师排班功能：
 * <p>
 * 1.休假设置：editvacation
 * 2.营业时间设置：editbespeak
 * 3.获取排班参数：getbespeak
 */

public class BespeakBill {
    //1.休假设置：editvacation
    public void editvacation(Context context, String date, final Acction<String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.editvacation);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("date", date);
        // type is always sent as "0", and callers have no way to pick another value.
        params.addBodyParameter("type", "0");
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    // The server's desc is handed to ok on success as well, so the caller gets a
                    // message text for either outcome.
                    callback.ok(obj.getString("desc"));
                } else {
                    callback.err(obj.getString("desc"));
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }

    //2.营业时间设置：editbespeak
    public void editbespeak(Context context, String date, String time, final Acction<String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.editbespeak);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("date", date);
        params.addBodyParameter("type", "0");
        // time is sent as passed. Its format is set by the caller.
        params.addBodyParameter("time", time);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    callback.ok(obj.getString("desc"));
                } else {
                    callback.err(obj.getString("desc"));
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }

    //3.获取排班参数：getbespeak
    public void getbespeak(Context context, String date, final AcctionEx<SerDate, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.getbespeak);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("date", date);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    // fastjson maps the data object onto SerDate by field name. If there is no
                    // data field, ok receives null.
                    SerDate sd = obj.getObject("data", SerDate.class);
                    callback.ok(sd);
                } else {
                    callback.err(obj.getString("desc"));
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }
}
