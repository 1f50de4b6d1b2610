/*
 * Sends technician service requests to the server and turns the replies into typed callbacks. Each
 * method builds its URL from the host string resource plus an endpoint path, and most add the
 * TOKEN stored in shared preferences. Each posts through a new CommBill and parses the reply
 * string with fastjson. A code of 0 counts as success and any other code sends the desc field to
 * err, while transport failures forward CommBill's error string unchanged. gethairlong and
 * getallservice send no token. The methods share no state, so any instance can be reused or
 * discarded.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.IdAndName;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceItem;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 美业技师功能；
 * <p>
 * 1.获取最大长度：gethairlong
 * 2.修改美发价格：/app/api/artificer/upservice
 * 3.获取所有项目：getallservice
 * 4.获取项目列表：getservice
 * 5.添加项目：addservice
 * 6.获取项目标准：getservicerange
 */

public class ArtificerBill {
    /**
     * 获取最大长度：gethairlong
     */
    public void gethairlong(final Context context, final AcctionEx<List<IdAndName>, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.gethairlong);
        RequestParams params = new RequestParams(url);
        CommBill bll = new CommBill();
        // The anonymous Acction turns CommBill's raw reply string into the typed result that the
        // caller's callback expects.
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                // getIntValue yields 0 when code is missing, so a reply without a code field is
                // treated as success.
                if (obj.getIntValue("code") == 0) {
                    // The anonymous TypeReference subclass keeps the generic element type, so
                    // fastjson builds IdAndName objects instead of plain JSONObjects.
                    List<IdAndName> list = obj.getObject("data", new TypeReference<List<IdAndName>>() {
                    });
                    callback.ok(list);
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

    /**
     * Reads the token from the preferences passed in instead of fetching them through CommBill,
     * and uses a literal endpoint path. On success the whole raw reply string goes to ok.
     */
    public void editHairPrice(Context context, SharedPreferences sp,String id,String price, final AcctionEx<String, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + "/app/api/artificer/upservice";
        RequestParams params = new RequestParams(url);
        // A missing TOKEN entry sends null as the token value.
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("price", price);
        params.addBodyParameter("id", id);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    callback.ok(result);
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



    /**
     * 获取所有项目：getallservice
     */
    public void getallservice(final Context context, final AcctionEx<List<ServiceItem>, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.getallservice);
        RequestParams params = new RequestParams(url);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                // The full reply is logged before parsing.
                LogUtil.e(result);
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    List<ServiceItem> list = obj.getObject("data", new TypeReference<List<ServiceItem>>() {
                    });
                    callback.ok(list);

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

    /**
     * 获取项目列表：getservice
     */
    public void getservice(Context context, final AcctionEx<List<UserServiceItem>, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.getservice);
        RequestParams params = new RequestParams(url);
        // The preferences come from CommBill, so the token is read from the same store the other
        // token-carrying calls use.
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                LogUtil.e("服务内容:"+result);
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    List<UserServiceItem> list = obj.getObject("data", new TypeReference<List<UserServiceItem>>() {
                    });
                    callback.ok(list);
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

    /**
     * 添加项目：addservice
     */
    public void addservice(Context context, String ids, final Acction<String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.addservice);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        // ids is sent unchanged as the list parameter. Its format is set by the caller.
        params.addBodyParameter("list", ids);
        Log.e("=====服务==", ids);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                Log.e("=====result==",result.toString());
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    // Success always reports this fixed message instead of the server's desc.
                    callback.ok("保存成功！");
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

    /**
     * 获取项目标准：getservicerange
     */
    public void getservicerange(Context context, final AcctionEx<JSONObject, String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.getservicerange);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {

                    // If reading data as a JSON object throws, the exception's message goes to
                    // err, so the failure doesn't escape the network callback.
                    try {
                        callback.ok(obj.getJSONObject("data"));
                    } catch (Exception ex) {
                        callback.err(ex.getMessage());
                    }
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

    /**
     * Posts the token and the given shopid. As with addservice, success reports a fixed message
     * and failure reports the server's desc.
     */
    public void addshareshop(Context context, String shopid, final Acction<String> callback) {
        String url = context.getResources().getString(R.string.host) + "" + context.getResources().getString(R.string.addshareshop);
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("shopid", shopid);
        CommBill bll = new CommBill();
        bll.post(params, new Acction<String>() {
            @Override
            public void ok(String result) {
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    callback.ok("保存成功！");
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
