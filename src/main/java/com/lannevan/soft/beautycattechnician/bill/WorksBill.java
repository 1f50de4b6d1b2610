/*
 * Wraps the technician's works endpoints: listing the shops the technician belongs to, and paging,
 * reading, adding and deleting works. Each method reads the token from the shared preferences
 * passed in, posts form parameters through CommBill.post, and parses the JSON reply in the inner
 * Acction. Code 0 sends typed data or a fixed message to ok; any other code sends the reply's desc
 * to err. getList, getDetail and delwork wrap parsing in a try block, so a malformed reply or a
 * mapping failure reaches err with the exception message.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopBean;
import com.lannevan.soft.beautycattechnician.beans.Works;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 作品相关接口
 *
 */

public class WorksBill {
    /**
     * 获取技师所属门店列表
     * @param context
     */
    public void getAddress(Context context, final SharedPreferences sp, final AcctionEx<List<ShopBean>,String> callback){
        String host=context.getResources().getString(R.string.host);
        // The endpoint path is a literal appended to the host resource rather than a string
        // resource, so it can only be changed here in code.
        String getaddress=host+"/app/api/shop/getshoplistbybarberid";
        RequestParams params=new RequestParams(getaddress);
        params.addBodyParameter("token",sp.getString("TOKEN",null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                // The raw reply is logged at error level under a fixed tag before any parsing;
                // failures are logged the same way before being forwarded.
                Log.e("HMF --- " ,o);
                JSONObject json=JSON.parseObject(o);
                int code=json.getIntValue("code");
                if (code==0){
                    // The data array is mapped onto ShopBean elements through the TypeReference; a
                    // missing data field gives null to callback.ok.
                    List<ShopBean> list = json.getObject("data", new TypeReference<List<ShopBean>>(){});
                    callback.ok(list);
                }else {
                    callback.err(json.getString("desc"));
                }
            }
            @Override
            public void err(String e) {
                Log.e("HMF error",e);
                callback.err(e);
            }
        });
    }
    /**
     * 获取作品列表
     * @param context
     * @param index
     * @param size
     */
    public void getList(Context context, final SharedPreferences sp , final int index, final int size, final AcctionEx<List<Works>,String> callback){
        String host=context.getResources().getString(R.string.host);
        String getworks=context.getResources().getString(R.string.getworks);
        String url=host+getworks;
        RequestParams params=new RequestParams(url);  //------------获取作品-----------
        params.addBodyParameter("token",sp.getString("TOKEN",null));
        // The int page values become decimal strings by concatenation; for example, index 2 and
        // size 10 are posted as "2" and "10".
        params.addBodyParameter("index",index+"");
        params.addBodyParameter("size",size+"");
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                try{
                    JSONObject json=JSON.parseObject(o);
                    int code=json.getIntValue("code");
                    if (code==0) {
                        List<Works> list = json.getObject("data", new TypeReference<List<Works>>() {
                        });
                        callback.ok(list);
                    }else {
                        callback.err(json.getString("desc"));
                    }
                }catch (Exception e){
                    // Any exception inside the try is reported through callback.err with its
                    // message, including one thrown by callback.ok.
                    callback.err(e.getMessage());
                }
            }
            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }

    /**
     * 查询作品详情
     * @param context
     */
    public void getDetail(Context context, final SharedPreferences sp, String workId, final AcctionEx<Works,String> callback){
        String host=context.getResources().getString(R.string.host);
        String getworkdetail=context.getResources().getString(R.string.getworkdetail);
        String url=host+getworkdetail;
        RequestParams params= new RequestParams(url);
        params.addBodyParameter("token",sp.getString("TOKEN",null));
        params.addBodyParameter("workid",workId);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                // The whole detail reply is logged before parsing.
                Log.e("详情：",o.toString());
                try {
                    JSONObject js=JSON.parseObject(o);
                    int code=js.getIntValue("code");
                    if (code==0){
                        // data is read back as text and parsed again into Works; when the reply
                        // has no data field the text is null and null reaches callback.ok.
                        Works works=JSON.parseObject(js.getString("data"),new TypeReference<Works>(){});
                        callback.ok(works);
                    }else {
                        callback.err(js.getString("desc"));
                    }
                }catch (Exception e) {
                    callback.err(e.getMessage());
                }
            }

            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }

    /**
     * 添加作品
     * @param context
     * @param sp
     * @param title
     * @param content
     * @param imgs
     * @param sex
     * @param hairLong
     * @param callback
     */
    public void add(final Context context, final SharedPreferences sp, String title, String content, String imgs,String sex,String hairLong, final Acction<String> callback){
        String host=context.getResources().getString(R.string.host);
        String addwork=context.getResources().getString(R.string.addwork);
        String url=host+addwork;
        RequestParams params=new RequestParams(url);
        // All five fields go up as form body parameters next to the token; imgs is a single string
        // value that the caller prepares.
        params.addBodyParameter("token",sp.getString("TOKEN",null));  //--token---
        params.addBodyParameter("title",title);        //-标题---
        params.addBodyParameter("content",content);    //-内容----
        params.addBodyParameter("imgs",imgs);         //--图片-
        params.addBodyParameter("sex",sex);   //--1------男  2------女
        params.addBodyParameter("hairlong",hairLong); //--1 短发 1-2男 短发  1-3女生 到肩部    1-4女生 到脖下
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json=JSON.parseObject(o);
                int code=json.getIntValue("code");
                // Only code is checked on success; the caller receives a fixed message and nothing
                // about the new work, so a refreshed list needs a new getList call.
                if(code==0){
                    callback.ok("发布成功！");
                }else{
                    callback.err(json.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }
    /**
     * 删除作品
     * @param context
     */
    public void delwork(Context context, SharedPreferences sp, String workId, final Acction<String> callback){
        String host=context.getResources().getString(R.string.host);
        String delwork=context.getResources().getString(R.string.delwork);
        String url=host+delwork;
        RequestParams params= new RequestParams(url);
        params.addBodyParameter("token",sp.getString("TOKEN",null));
        // The work is identified by the same workid parameter that getDetail sends.
        params.addBodyParameter("workid",workId);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                try {
                    JSONObject json=JSON.parseObject(o);
                    int code=json.getIntValue("code");
                    if (code==0){
                        callback.ok("删除成功！");
                    }else {
                        callback.err(json.getString("desc"));
                    }

                }catch (Exception e) {

                    // A reply that fails to parse, or an exception thrown from callback.ok, ends
                    // up here and is sent to callback.err as the exception message.
                    callback.err(e.getMessage());
                }

            }
            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }
}
