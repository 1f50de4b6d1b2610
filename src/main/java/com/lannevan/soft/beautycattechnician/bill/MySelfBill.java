/*
 * Issues the technician's personal-area requests: the collect list, banner ads, service-area
 * edits, finance records, money totals, assets and cash-out. Every method except getbanner reads
 * the token itself from the LOGIN preferences through CommBill.getSharedPreferences; getbanner
 * sends none. Each then posts through CommBill.post and checks code in the fastjson-parsed reply.
 * On success the caller gets a fixed message, a reply field as text, or data mapped to a typed
 * list through a TypeReference. Any other code forwards desc to callback.err. Paging values index
 * and size are passed through as strings with no check here.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.AdsBean;
import com.lannevan.soft.beautycattechnician.beans.CollectInfo;
import com.lannevan.soft.beautycattechnician.beans.FinanceBean;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 我的（部分）
 */

public class MySelfBill {

    /**
     * 获取我的收藏
     *
     * @param mContext
     * @param index
     * @param size
     * @param callback
     */
    public void getcollect(Context mContext, String index, String size, final AcctionEx<List<CollectInfo>, String> callback) {
        // index and size are forwarded as given; no range check is done on them here.
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getcollect);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // The TypeReference keeps List<CollectInfo> as the target type, so each
                    // element is built as a CollectInfo; a missing data field gives ok a null
                    // list.
                    List<CollectInfo> collectInfos = jsonObject.getObject("data", new TypeReference<List<CollectInfo>>() {
                    });
                    callback.ok(collectInfos);
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);

            }
        });
    }


    /**
     * 获取轮播图
     *
     * @param mContext
     * @param pagemark
     * @param size
     * @param callback
     */
    public void getbanner(Context mContext, String pagemark, String size, final AcctionEx<List<AdsBean>, String> callback) {
        // No token is added, so this request goes out the same way whether or not a login is
        // stored.
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getbanner);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("pagemark", pagemark);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // The try covers both the list mapping and callback.ok. A mapping failure, or
                    // an exception thrown by the caller's own ok handler, is therefore reported
                    // through callback.err with its message.
                    try {
                        List<AdsBean> lBitems = jsonObject.getObject("data", new TypeReference<List<AdsBean>>() {
                        });
                        callback.ok(lBitems);
                    } catch (Exception e) {
                        callback.err(e.getMessage());
                    }
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);

            }
        });
    }


    /**
     * 服务区域增减
     *
     * @param mContext
     * @param id
     * @param provincename
     * @param cityname
     * @param areaname
     * @param street
     * @param servicerange
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void editservicerange(Context mContext, String id, String provincename, String cityname, String areaname, String street, String servicerange, String longitude, String latitude, final Acction<String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.editservicerange);
        RequestParams params = new RequestParams(url);
        // id must not be null, because equals is called on it. An empty id leaves the field out of
        // the request, while a non-empty one sends it.
        if (!id.equals("")) {
            params.addBodyParameter("id", id);
        }
        // The remaining location fields, including longitude and latitude as strings, are always
        // sent as given.
        params.addBodyParameter("provincename", provincename);
        params.addBodyParameter("cityname", cityname);
        params.addBodyParameter("areaname", areaname);
        params.addBodyParameter("street", street);
        params.addBodyParameter("servicerange", servicerange);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // Only callback.ok sits inside this try, so an exception from the caller's
                    // handler becomes an err call after ok has already started.
                    try {
                        callback.ok("保存成功！");
                    } catch (Exception e) {
                        callback.err(e.getMessage());
                    }
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);

            }
        });
    }


    /**
     * 获取技师财务明细
     *
     * @param mContext
     * @param index
     * @param size
     * @param callback
     */
    public void getartfinance(Context mContext, String index, String size, final AcctionEx<List<FinanceBean>, String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getartfinance);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                LogUtil.e(t);
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // fastjson maps data through a TypeReference into a List<FinanceBean>, which
                    // is null when data is absent.
                    List<FinanceBean> financeBeans = jsonObject.getObject("data", new TypeReference<List<FinanceBean>>() {
                    });
                    callback.ok(financeBeans);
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
     * 获取技师金额统计
     *
     * @param mContext
     * @param searchtime
     * @param type
     * @param callback
     */
    public void getmoneytotal(Context mContext, String searchtime, String type, final Acction<String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getmoneytotal);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        // searchtime and type are forwarded as given strings; no format is checked here.
        params.addBodyParameter("searchtime", searchtime);
        params.addBodyParameter("type", type);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {

                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // data is returned as text: fastjson's getString gives a string value as is
                    // and any object or array as its JSON text, so the caller must parse further.
                    callback.ok(jsonObject.getString("data"));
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
     * 查询技师资产信息
     *
     * @param mContext
     * @param callback
     */
    public void queryassets(Context mContext, final Acction<String> callback) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.queryassets);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(mContext).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // As in getmoneytotal, data reaches the caller as text.
                    callback.ok(jsonObject.getString("data"));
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
     * 技师提现申请
     * @param mContext
     * @param name
     * @param zfb
     * @param amount
     * @param callback
     */
    public void cashoutapply(Context mContext, String name, String zfb, String amount, final Acction<String> callback){
        String url = mContext.getResources().getString(R.string.host)+mContext.getResources().getString(R.string.cashoutapply);
        RequestParams params = new RequestParams(url);
        // name, zfb and amount are sent as plain strings; amount is not parsed or range-checked
        // here.
        params.addBodyParameter("token",CommBill.getSharedPreferences(mContext).getString("TOKEN",null));
        params.addBodyParameter("name",name);
        params.addBodyParameter("zfb",zfb);
        params.addBodyParameter("amount",amount);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code")==0){
                    // On success, ok receives the top-level startTime field as text rather than
                    // data, and null when the reply has no startTime.
                    callback.ok(jsonObject.getString("startTime"));
                }else {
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
