/*
 * Wraps the technician account endpoints: login, registration, password reset and change, profile
 * edits and reads, statistics, and the personal image gallery. Every method posts form parameters
 * through CommBill.post, and its inner Acction parses the JSON reply. Code 0 counts as success;
 * any other code passes desc to the caller's err. Shared preferences tie the calls together: login
 * stores TOKEN and the user id, which most later calls send as token. selectInfo caches the
 * profile under userinfo, and updatephone patches that cache after a successful edit.
 */
package com.lannevan.soft.beautycattechnician.bill;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.MyImgs;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class UserInfoBill {
    /**
     * 登录
     *
     * @param context
     * @param phone
     * @param password
     * @param callback
     */
    public void login(final SharedPreferences sp, final Context context, final String phone, final String password, final Acction<String> callback) {
        String host = context.getResources().getString(R.string.host);
        String login = context.getResources().getString(R.string.login);
        String url = host + login;
        RequestParams params = new RequestParams(url);   //-------------登录---------
        params.addBodyParameter("usertype", "6");     //--2----会员  6----技师
        params.addBodyParameter("name", phone);       //--电话---
        params.addBodyParameter("pwd", password);       //--密码-
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                // This log line runs for any reply, before code is checked, so it also appears
                // when the server rejects the login.
                LogUtil.e("登录成功");
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    //缓存TOKEN值
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("TOKEN", json.getString("token"));
                    edit.putString("PHONE", phone);
                    edit.putString("PWD", password);
                    edit.putBoolean("PUSH", true);
                    edit.putString("USERID", json.getString("id"));
                    edit.commit();
                    // Push is resumed and the alias set only after the preferences are saved; the
                    // alias is the id returned by the server, and 0 is the sequence number passed
                    // to setAlias.
                    JPushInterface.resumePush(context);  //<----------------开启极光推送
                    JPushInterface.setAlias(context, 0, String.valueOf(json.getString("id")));
                    // The caller gets only a fixed message; the token and id are reachable
                    // afterwards through the preferences alone.
                    callback.ok("登录成功！");
                } else {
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
     * 找回密码
     *
     * @param context
     * @param mobile   电话
     * @param sms      验证码
     * @param password 密码
     * @param callback 回调
     */
    public void forgetPwd(Context context, String mobile, String sms, String password,  final Acction<String> callback) {
        String host = context.getResources().getString(R.string.host);
        String findpwd = context.getResources().getString(R.string.findpwd);
        String url = host + findpwd;
        RequestParams params = new RequestParams(url);   //----------------忘记密码--------
        params.addBodyParameter("sms", sms);    //--验证码---
        params.addBodyParameter("mobile", mobile); //--电话--
        params.addBodyParameter("password", password);  //--新密码
        params.addBodyParameter("usertype", "6");   //--  2-------普通会员   6--------技师
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    // Nothing in a successful reply beyond code is used; the caller receives a
                    // fixed message and no preferences are changed.
                    callback.ok("找回成功！");
                } else {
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
     * 注册
     *
     * @param context
     * @param sp
     * @param mobile      电话
     * @param sms         验证码
     * @param password    密码
     * @param callback    回调
     */
    public void register(Context context, SharedPreferences sp, String mobile, String sms, String password, final Acction<String> callback) {
        String host = context.getResources().getString(R.string.host);
        String register = context.getResources().getString(R.string.register);
        String url = host + register;
        RequestParams params = new RequestParams(url);    //-----------注册----
        params.addBodyParameter("sms", sms);        //---------验证码
        params.addBodyParameter("mobile", mobile);  //--电话号码---------
        params.addBodyParameter("password", password);  //密码--------
        // This endpoint takes the role as type rather than usertype. Registration stores nothing
        // locally, so a token exists only after a later login.
        params.addBodyParameter("type", "6");//--注册类型，
        // 1、公司用户注册2、普通会员注册3、员工注册4、管理员其它人追加5、门店6、技师
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    callback.ok("恭喜您,注册成功！");
                } else {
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
     * 修改密码
     *
     * @param context
     * @param mobile
     * @param sms
     * @param pwd
     * @param sp
     * @param callback
     */
    public void updatepwd(Context context, String mobile, String sms, String pwd, SharedPreferences sp, final Acction<String> callback) {
        String host = context.getResources().getString(R.string.host);
        String updatepwd = context.getResources().getString(R.string.updatepwd);
        String url = host + updatepwd;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("sms", sms);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("pwd", pwd);
        // The token comes straight from the preferences the caller passes, so these must be the
        // same preferences login wrote TOKEN into.
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    callback.ok("修改成功！");
                } else {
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
     * 更换电话号码
     *
     * @param context
     * @param sp
     * @param name
     * @param value
     * @param sms
     * @param callback
     */
    public void updatephone(Context context, final SharedPreferences sp, final String name, final String value, String sms, final Acction<String> callback) {
        String host = context.getResources().getString(R.string.host);
        String updatephone = context.getResources().getString(R.string.updateuserinfo);
        String url = host + updatephone;
        RequestParams params = new RequestParams(url);   //-----------------更改手机号----------
        // name is used as the form field name itself, so one endpoint serves any profile field.
        // For example, name "mobile" with value v and sms code c posts mobile=v, sms=c and the
        // token.
        params.addBodyParameter(name, value);  //----用户名-个人性别-邮箱地址-用户昵称----用户QQ-微信帐号-姓名----
        params.addBodyParameter("sms", sms);  //---验证码-更换手机号
        params.addBodyParameter("token", sp.getString("TOKEN", null)); //--token
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    // The local profile is patched only if selectInfo has already cached it; with
                    // no cache nothing is written locally, but the caller still gets ok.
                    String userinfo = sp.getString("userinfo", null);
                    if (userinfo != null && !"".equals(userinfo)) {
                        SharedPreferences.Editor edit = sp.edit();
                        // Login also stores the number under PHONE, so a successful mobile change
                        // updates that key too, keeping it in step with the cached profile.
                        if ("mobile".equals(name)) {
                            edit.putString("PHONE", value);
                        }
                        JSONObject jsonObject = JSON.parseObject(userinfo);
                        // put replaces the value under name in the parsed cache, so the stored
                        // profile matches the server without another selectInfo call.
                        jsonObject.put(name, value);
                        edit.putString("userinfo", JSON.toJSONString(jsonObject));
                        edit.commit();
                    }
                    callback.ok("修改成功！");
                } else {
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
     * 修改个人信息
     *
     * @param context
     * @param sp
     * @param name
     * @param value
     * @param callback
     */
    public void updateuserInfo(Context context, final SharedPreferences sp, final String name, final String value, final Acction<String> callback) {

        // Ordinary profile edits reuse the phone-change path with an empty sms code, so they also
        // update the userinfo cache on success.
        updatephone(context, sp, name, value, "", callback);
    }

    /**
     * Fetches the logged-in user's profile and caches the raw data JSON text under userinfo, which
     * updatephone later reads and rewrites.
     */
    public void selectInfo(Context context, final SharedPreferences sp, final AcctionEx<JSONObject, String> call) {
        String host = context.getResources().getString(R.string.host);
        String userInfo = context.getResources().getString(R.string.selectuserinfo);
        String url = host + userInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", sp.getString("TOKEN", null)); //--token 登录获得的

        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                LogUtil.e(o);
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    try {
                        SharedPreferences.Editor edit = sp.edit();
                        // The data text is committed before the caller is called, so the cache is
                        // written even if call.ok throws; such an exception is then reported
                        // through call.err.
                        edit.putString("userinfo", json.getString("data"));
                        edit.commit();
                        call.ok(json.getJSONObject("data"));
                    } catch (Exception e) {
                        call.err(e.getMessage());
                    }
                } else {
                    call.err(json.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                call.err(e);
            }
        });
    }

    /**
     * 获取会员数量
     *
     * @param context
     * @param id
     * @param type
     * @param sp
     * @param callback
     */
    public void getstatistics(Context context, String id, String type, SharedPreferences sp, final AcctionEx<JSONObject, String> callback) {
        String host = context.getResources().getString(R.string.host);
        String getstatistics = context.getResources().getString(R.string.getstatistics);
        String url = host + getstatistics;
        RequestParams params = new RequestParams(url);  //-----查询会员有多少数量----
        // Unlike most methods here, this request carries no token; the result depends only on id
        // and type.
        params.addBodyParameter("id", id); //--门店或者技师id
        params.addBodyParameter("type", type); //  2-----技师   4-----门店
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    try {
                        // Exceptions are turned into callback.err with the exception message. This
                        // covers getJSONObject failing when data cannot be read as an object, and
                        // also any exception thrown from callback.ok itself.
                        callback.ok(json.getJSONObject("data"));
                    } catch (Exception e) {
                        callback.err(e.getMessage());
                    }
                } else {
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
     * 技师更改个人形象展示
     *
     * @param context
     * @param images
     * @param sp
     * @param callback
     */
    public void editperimages(Context context, String images, SharedPreferences sp, final AcctionEx<JSONObject, String> callback) {
        String host = context.getResources().getString(R.string.host);
        String editperimages = context.getResources().getString(R.string.editperimages);
        String url = host + editperimages;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("images", images); //----图片
        // The token again comes from the passed preferences, so an empty TOKEN sends a null token
        // with the images.
        params.addBodyParameter("token", sp.getString("TOKEN", null));  //--token------
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject json = JSON.parseObject(o);
                int code = json.getIntValue("code");
                if (code == 0) {
                    try {
                        // The reply's data object goes to the caller as is; when the reply has no
                        // data field the caller receives null.
                        callback.ok(json.getJSONObject("data"));
                    } catch (Exception e) {
                        callback.err(e.getMessage());
                    }
                } else {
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
     * 技师获取个人形象展示图
     *
     * @param context
     * @param callback
     */
    public void getperimages(Context context, final AcctionEx<List<MyImgs>, String> callback) {
        String host = context.getResources().getString(R.string.host);
        String getperimages = context.getResources().getString(R.string.getperimages);
        String url = host + getperimages;
        RequestParams params = new RequestParams(url);  //----------  技师获取个人形象展示图----
        // Unlike most methods here, which take sp from the caller, this one reads the token from
        // CommBill.getSharedPreferences, so TOKEN must have been stored in those preferences.
        SharedPreferences sp = CommBill.getSharedPreferences(context);
        String token = sp.getString("TOKEN", null);
        params.addBodyParameter("token", token);   //-----token
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String o) {
                JSONObject js = JSON.parseObject(o);
                int code = js.getIntValue("code");
                if (code == 0) {
                    try {
                        // data is mapped to MyImgs elements; a mapping failure is caught and
                        // reported through callback.err instead of escaping ok.
                        List<MyImgs> list = js.getObject("data", new TypeReference<List<MyImgs>> () {
                        });
                        callback.ok(list);
                    } catch (Exception e) {
                        callback.err(e.getMessage());
                    }
                } else {
                    callback.err(js.getString("desc"));
                }
            }

            @Override
            public void err(String e) {
                callback.err(e);
            }
        });
    }
}
