/*
 * Holds the shared HTTP plumbing and a few app-wide requests. post wraps the xUtils asynchronous
 * form POST and reduces its four callbacks to the two-method Acction interface: the raw body on
 * success, an exception message on error or cancel. The other request methods here, and every
 * method in the sibling bill classes, build a RequestParams from the host string resource plus an
 * endpoint and call post. Most then read code and desc from the fastjson-parsed body;
 * getcheckVersion registers its own xUtils callback instead. getSharedPreferences returns the
 * LOGIN preferences file, which MySelfBill reads TOKEN from.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.ProviceInfo;
import com.lannevan.soft.beautycattechnician.beans.SysTimeInfo;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 公用函数
 */

public class CommBill {

    /**
     * 封装Post网络访问
     *
     * @param params
     * @param call
     */
    public void post(RequestParams params, final Acction<String> call) {
        // The request runs asynchronously, so post returns at once and the result arrives later
        // through call.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String t) {
                call.ok(t);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Only the exception message is forwarded, so its type and stack are lost, and err
                // receives null if the exception carries no message.
                call.err(throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // A cancelled request is also reported through err, so callers cannot tell
                // cancellation from failure.
                call.err(e.getMessage());
            }

            // onFinished does nothing; results reach call only through ok or err.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 软件版本更新
     */
    public void checkVersion(Context context, final Acction<String> call) {
        // This method uses a path written in the code, not a string resource, and sends ch and
        // type both as 1. It hands the raw body to call without reading code, so the caller must
        // parse and check it.
        String url = context.getResources().getString(R.string.host) + "/app/api/versionupd/checkVersion";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ch", "1");
        params.addBodyParameter("type", "1");
        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                call.ok(t);
            }

            @Override
            public void err(String e) {
                call.err(e);
            }
        });
    }

    /**
     * 发送短信验证码
     *
     * @param ph        电话
     * @param smstype   类型
     * @param call
     */
    public void smsSend(Context context, String ph, String smstype, final Acction<String> call) {
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.msmsend);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ph", ph);
        params.addBodyParameter("smstype", smstype);
        // type is fixed at 6 here, while smstype is passed through from the caller; a non-zero
        // code turns into err with desc.
        params.addBodyParameter("type", "6");
        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    call.ok("发送成功！");
                } else {
                    call.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }

        });
    }

    /**
     * 验证码发送
     * @param context
     * @param ph
     * @param smstype
     * @param sn
     * @param zcode
     * @param call
     */
    public void smssendnew(Context context, String ph, String smstype, String sn, String zcode, final Acction<String> call) {
        // The request and reply handling match smsSend, with sn and zcode added to the body.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.msmsendnew);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ph", ph);
        params.addBodyParameter("smstype", smstype);
        params.addBodyParameter("type", "6");
        params.addBodyParameter("sn", sn);
        params.addBodyParameter("zcode", zcode);
        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    call.ok("发送成功！");
                } else {
                    call.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }

        });
    }

    /**
     * 意见反馈
     *
     * @param context
     * @param sp
     * @param content
     * @param mobile
     */
    public void feedback(Context context, SharedPreferences sp, String content, String mobile, final Acction<String> call) {
        // Unlike the SMS requests, this one also sends the token from the given preferences, along
        // with type fixed at 6.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.feedbackadd);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("content", content);
        params.addBodyParameter("type", "6");
        params.addBodyParameter("token", sp.getString("TOKEN", null));

        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    call.ok("反馈成功！");
                } else {
                    call.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }

        });
    }

    /**
     * 获取系统时间
     */
    public void getSysTimeInfo(Context mContext, final AcctionEx<SysTimeInfo, String> call) {
        // No body parameters are sent, and the reply's data object becomes the SysTimeInfo.
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getsystime);
        RequestParams params = new RequestParams(url);
        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    SysTimeInfo sysTimeInfo = jsonObject.getObject("data", SysTimeInfo.class);
                    // The time field is then overwritten with the top-level startTime value, which
                    // fastjson parses as a Date, instead of being taken from inside data.
                    sysTimeInfo.setTime(jsonObject.getDate("startTime"));
                    call.ok(sysTimeInfo);
                } else {
                    call.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                call.err(err);
            }
        });
    }

    /**
     * 获取 sharedPreferences
     */
    public static SharedPreferences getSharedPreferences(Context mContext) {
        // Context.MODE_PRIVATE limits the LOGIN file to this app; MySelfBill reads its token
        // through this method.
        return mContext.getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
    }

    /**
     * 获取所有省份
     */
    public void getplaces(Context mContext, final AcctionEx<List<ProviceInfo>, String> call) {
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.getplaces);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ch", "1");
        post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // The anonymous TypeReference subclass keeps the generic element type at
                    // runtime, so fastjson builds ProviceInfo objects rather than plain JSON maps.
                    call.ok(jsonObject.getObject("data", new TypeReference<List<ProviceInfo>>() {
                    }));
                } else {
                    call.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                call.err(err);
            }
        });
    }

    /**
     * 获取版本更新
     */
    public void getcheckVersion(Context mContext, final AcctionEx<JSONObject,String> call){
        // The endpoint comes from Context.getString, which reads the same resources as
        // getResources().getString.
        String url = mContext.getResources().getString(R.string.host)+mContext.getString(R.string.checkVersion);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("type","1");
        params.addBodyParameter("ch","1");
        // This method registers its own xUtils callback instead of using post, and only onSuccess
        // forwards anything to call.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                // data is read before code is checked, so on a failure reply it is simply unused.
                // On success, call.ok receives it as a JSONObject, or null when it is absent.
                JSONObject data = jsonObject.getJSONObject("data");
                if (jsonObject.getIntValue("code")==0){
                    call.ok(data);
                }else {
                    call.err(jsonObject.getString("desc"));
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
