/*
 * Sends the technician's identity and employment certification requests and status queries to the
 * server, each as a form POST through CommBill.post. Every method builds its URL from the shared
 * host string resource plus an endpoint string resource, adds its body fields and the token read
 * from the caller's SharedPreferences under TOKEN, then parses the reply with fastjson. A reply
 * whose code is 0 goes to callback.ok, either as a fixed success message or as the data field
 * mapped onto a bean. Any other code passes the server's desc text to callback.err, and transport
 * failures are passed on unchanged. The class keeps no state between calls.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.CertificationInfo;
import com.lannevan.soft.beautycattechnician.beans.IsAuthentication;
import com.lannevan.soft.beautycattechnician.beans.JobCertificationInfo;

import org.xutils.http.RequestParams;

/**
 * 认证
 */

public class CertificationBill {

    /**
     * 一次认证（验证）
     */
    public void firstcertification(Context context, SharedPreferences sp, String name, String mobile, String idcard, final Acction<String> callback) {
        // The URL is a plain concatenation of the host and endpoint resources, with nothing
        // inserted between them.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.firstcertification);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("name", name);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("idcard", idcard);
        // When no TOKEN is stored, getString returns its null default, and that null is what gets
        // added as the token field.
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        // CommBill.post hands the raw response body to ok and a failure message to err; this
        // adapter turns the body into the caller's result.
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                Log.e("=====", t.toString());
                JSONObject jsonObject = JSON.parseObject(t);
                // fastjson's getIntValue yields 0 when code is absent, so a body with no code
                // field is treated as success here too.
                if (jsonObject.getIntValue("code") == 0) {
                    callback.ok("验证成功！");
                } else {
                    // The server's desc field is forwarded verbatim as the error text; if desc is
                    // missing, err receives null.
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                // Network errors and cancellations reported by CommBill.post reach the caller with
                // their message unchanged.
                callback.err(err);
            }
        });

    }

    /**
     * 认证申请
     * @param context
     * @param sp
     * @param idcardfront
     * @param idcardback
     * @param handidcard
     * @param callback
     */
    public void certification(Context context, SharedPreferences sp, String name, String mobile, String idcard, String idcardfront, String idcardback, String handidcard, String study, String work, String imgstrs, String id, final Acction<String> callback) {
        // The whole application goes in one request: identity fields, the three ID image values,
        // study, work, imgstrs and id, plus the token. Each value is added as given, with no check
        // for empty or null.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.certification);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("name", name);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("idcard", idcard);
        params.addBodyParameter("idcardback", idcardback);
        params.addBodyParameter("handidcard", handidcard);
        params.addBodyParameter("idcardfront", idcardfront);
        params.addBodyParameter("study", study);
        params.addBodyParameter("work", work);
        params.addBodyParameter("imgstrs", imgstrs);
        params.addBodyParameter("id", id);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // Success yields only the fixed text 申请成功！; no server data is passed back.
                    callback.ok("申请成功！");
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
     * 二次认证
     * @param context
     * @param sp
     * @param idcardfront
     * @param idcardback
     * @param handidcard
     * @param callback
     */
    public void secondcertification(Context context, SharedPreferences sp, String idcardfront, String idcardback, String handidcard, final Acction<String> callback) {
        // Only the three ID image values and the token are sent; name, mobile and idcard are not
        // part of this request.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.secondcertification);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("idcardback", idcardback);
        params.addBodyParameter("handidcard", handidcard);
        params.addBodyParameter("idcardfront", idcardfront);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    callback.ok("申请成功！");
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
     * 查询技师认证状态
     *
     * @param context
     * @param sp
     * @param callback
     */
    public void getauthentication(Context context, SharedPreferences sp, final AcctionEx<IsAuthentication, String> callback) {
        // This query carries only the token; the status comes back in the data field.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getauthentication);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // getObject maps the data field onto IsAuthentication, and ok receives null if
                    // data is absent.
                    callback.ok(jsonObject.getObject("data", IsAuthentication.class));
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
     * 查询认证信息
     *
     * @param context
     * @param sp
     * @param callback
     */
    public void querycertification(Context context, SharedPreferences sp, final AcctionEx<CertificationInfo, String> callback) {
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.querycertification);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // The reply is handled as in the status query, but data is mapped onto
                    // CertificationInfo.
                    callback.ok(jsonObject.getObject("data", CertificationInfo.class));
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
     * 就业认证
     */
    public void jobcerputification(Context context, SharedPreferences sp, String study, String work, String imgstrs, String id, boolean resubmit, final Acction<String> callback) {
        // Example: with resubmit false, token, study, work and imgstrs are posted to the
        // employcertification endpoint. With resubmit true, the same fields plus id are posted to
        // reemploycertification.
        String url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.employcertification);
        // Starts on the first-submission endpoint; the resubmit branch below may retarget it.
        RequestParams param = new RequestParams(url);

        // 重新提交时改用 reemploycertification 接口并带上 id
        if (resubmit){
            String reuseurl = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.reemploycertification);
            // id is sent only on this branch, so it is ignored when resubmit is false.
            param.addBodyParameter("id",id);
            // setUri changes only the target address, so body fields added before and after it are
            // all sent.
            param.setUri(reuseurl);
        }

        // These four fields are added on both paths, after the branch.
        param.addBodyParameter("token", sp.getString("TOKEN", null));
        param.addBodyParameter("study", study);
        param.addBodyParameter("work", work);
        param.addBodyParameter("imgstrs", imgstrs);
        new CommBill().post(param, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0) {
                    // The same message 提交成功！ is returned for both a first submission and a
                    // resubmission.
                    callback.ok("提交成功！");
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
     * 查询就业认证信息
     */
    public void queryemploycertification(Context mContext, SharedPreferences sp, final AcctionEx<JobCertificationInfo,String> callback){
        // This is a token-only query; data is mapped onto JobCertificationInfo, or is null when
        // absent.
        String url = mContext.getResources().getString(R.string.host) + mContext.getResources().getString(R.string.queryemploycertification);
        RequestParams param = new RequestParams(url);
        param.addBodyParameter("token",sp.getString("TOKEN",null));
        new CommBill().post(param, new Acction<String>() {
            @Override
            public void ok(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                if (jsonObject.getIntValue("code") == 0){
                    callback.ok(jsonObject.getObject("data", JobCertificationInfo.class));
                }else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);
            }
        });
    }
}
