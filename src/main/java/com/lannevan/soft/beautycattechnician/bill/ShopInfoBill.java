/*
 * Wraps four shop endpoints of the backend as asynchronous calls. Each method joins the host
 * string resource with an endpoint resource to form the URL, adds form body parameters, and passes
 * them to CommBill.post along with an inner Acction. That inner ok parses the reply with fastjson.
 * A code of 0 becomes typed data for the caller's ok, any other code sends the reply's desc to the
 * caller's err, and a transport error string is forwarded unchanged. All methods except
 * getshopbyid read the login token saved under TOKEN in CommBill's shared preferences.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.ShopDetailBean;
import com.lannevan.soft.beautycattechnician.beans.ShopInfo;

import java.util.List;

import org.xutils.http.RequestParams;

public class ShopInfoBill {
    /**
     * 查找分享门店
     *
     * @param context
     * @param index
     * @param size
     */
    public void getshareshop(Context context, String index, String size, final AcctionEx<List<ShopInfo>, String> call) {
        // The URL is plain concatenation with no separator added, so the host and endpoint
        // resources must join into a valid address by themselves.
        String host = context.getResources().getString(R.string.host);
        String getshareshop = context.getResources().getString(R.string.getshareshop);
        String url = host + getshareshop;
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        // TOKEN is written by UserInfoBill.login; before a login the key is absent and the null
        // default is what goes into the token parameter.
        String tocken = sp.getString("TOKEN", null);
        params.addBodyParameter("token", tocken);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                // getIntValue reads a missing code field as 0, so only a reply that carries a
                // nonzero code takes the error branch.
                int code = json.getIntValue("code");
                if (code == 0) {
                    // The anonymous TypeReference subclass keeps the generic type List<ShopInfo>,
                    // so fastjson builds ShopInfo elements instead of plain JSON maps.
                    List<ShopInfo> list = json.getObject("data", new TypeReference<List<ShopInfo>>() {
                    });
                    call.ok(list);
                } else {
                    call.err(json.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                // Failures reported by CommBill arrive here and are passed on unchanged, so the
                // caller handles server and transport errors through the same err.
                call.err(e);
            }
        });
    }

    /**
     * 发现附近好店
     *
     * @param context
     * @param distance
     * @param configure
     * @param index
     * @param size
     */
    public void getaroundshop(Context context, String distance, String configure, String index, String size, final AcctionEx<List<ShopInfo>, String> call) {
        String host = context.getResources().getString(R.string.host);
        String getaroundshop = context.getResources().getString(R.string.getaroundshop);
        String url = host + getaroundshop;
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        String tocken = sp.getString("TOKEN", null);
        params.addBodyParameter("token", tocken);      //----TOKEN
        params.addBodyParameter("index", index);       //<!--------页码-->
        params.addBodyParameter("distance", distance);   //<!--------距离-->
        params.addBodyParameter("size", size);           //<!-----数量-->
        params.addBodyParameter("configure", configure);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                // The reply handling matches getshareshop; only the request parameters differ,
                // with distance and configure passed through exactly as the caller supplied them.
                JSONObject js = JSON.parseObject(o);
                int code = js.getIntValue("code");
                if (code == 0) {
                    List<ShopInfo> list = js.getObject("data", new TypeReference<List<ShopInfo>>() {
                    });
                    call.ok(list);
                } else {
                    call.err(js.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }
        });
    }

    /**
     * 删除分享门店
     *
     * @param context
     * @param shopid
     * @param call
     */
    public void delshareshop(Context context, String shopid, final Acction<String> call) {
        String host = context.getResources().getString(R.string.host);
        String delshareshop = context.getResources().getString(R.string.delshareshop);
        String url = host + delshareshop;
        RequestParams params = new RequestParams(url);
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        String token = sp.getString("TOKEN", null);
        params.addBodyParameter("token", token);  //---token
        params.addBodyParameter("shopid", shopid);   //--shopid--
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject js = JSON.parseObject(o);
                int code = js.getIntValue("code");
                if (code == 0) {
                    // On success the caller gets the server's desc text rather than a fixed
                    // message, so ok receives null if the reply has no desc.
                    call.ok(js.getString("desc"));

                } else {
                    call.err(js.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }
        });
    }

    /**
     * Loads one shop's detail by sid; unlike the other methods here it adds no token parameter,
     * only sid.
     */
    public void getshopbyid(Context context, String sid, final AcctionEx<ShopDetailBean, String> call) {
        String host = context.getResources().getString(R.string.host);
        String url = host + context.getResources().getString(R.string.getshopbyid);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("sid", sid);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject js = JSON.parseObject(o);
                int code = js.getIntValue("code");
                if (code == 0) {
                    // Here data is a single object mapped onto ShopDetailBean; if the reply has no
                    // data field the value is null, and null is what reaches call.ok.
                    ShopDetailBean data = js.getObject("data", new TypeReference<ShopDetailBean>() {
                    });
                    call.ok(data);
                } else {
                    call.err(js.getString("desc"));
                }
            }
            @Override
            public void err(String e) {
                call.err(e);
            }
        });
    }
}
