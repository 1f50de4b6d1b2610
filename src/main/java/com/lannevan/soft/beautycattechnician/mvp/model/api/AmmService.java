/*
 * Declares the app's HTTP API as a Retrofit service interface, with one method per server endpoint
 * for login, SMS codes, passwords, user profile and certification, orders, income and withdrawals,
 * service items, portfolio posts, work and rest dates, service range, partner shops, image upload,
 * system time, version check and feedback. Nearly every method is a POST whose arguments become
 * form fields, and most take the caller's token on each call, so no login state is kept here. Each
 * result comes back as an RxJava Observable of a BaseResponse wrapper. Where the generic type is
 * given, the response's data part is parsed into that bean or list. Where a method returns a raw
 * BaseResponse, that data part is not typed.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.api;

import com.lannevan.soft.beautycattechnician.mvp.model.bean.AddressBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ArtPicBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FansBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.FlowBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.MyShopBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderDetailBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductDetailBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.SerDate;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopAddBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.StatisticsBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.TimeBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceItem;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VerifyBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AmmService {

    /**
     * Endpoint paths below resolve against this address. Some paths start with a slash, which
     * resolves them from the host root, and some have no slash, which resolves them relative to
     * the base path. This base has no path segment after the port, so both forms reach the same
     * server path.
     */
    String BASE_URL = "http://api.example:8088";

    /**
     * Interface fields are implicitly public, static and final. This gives callers one shared
     * value to compare response codes against, and nothing in this interface reads it.
     */
    int SUCCESS_CODE = 0;//成功码

    //验证码
    @POST("app/api/sms/sendnew")
    @FormUrlEncoded
    Observable<BaseResponse> sendnew(@Field("ph") String ph,//用户手机号
                                     @Field("smstype") String smstype,//短信类型
                                     @Field("type") String type,//短信验证类型
                                     @Field("sn") String sn,//询单的唯一标识
                                     @Field("zcode") String zcode);//图片验证码

    //登录
    @POST("/app/api/userinfo/login")
    @FormUrlEncoded
    Observable<BaseResponse<String>> login(@Field("usertype") String type,//用户类型
                                           @Field("name") String phone,//手机号
                                           @Field("pwd") String pwd);//密码


    //忘记密码
    @POST("/app/api/userinfo/findpwd")
    @FormUrlEncoded
    Observable<BaseResponse> forgetPwd(@Field("sms") String sms,//短信验证码
                                       @Field("mobile") String phone,//手机号码
                                       @Field("password") String pwd,//用户密码
                                       @Field("usertype") String type);//用户类型


    //获取认证状态
    @POST("/app/api/userinfo/getauthentication")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getAuthenStatus(@Field("token") String token);

    //上传头像
    @Multipart
    @POST("/app/api/img/upload")
    Observable<BaseResponse<List<String>>> upAvatar(@PartMap() Map<String, RequestBody> params, @Part() MultipartBody.Part file);

    //修改个人信息
    @POST("/app/api/userinfo/updUserinfo")
    Observable<BaseResponse> updateUserInfo(@QueryMap() Map<String, String> params);

    //获取用户信息
    @POST("/app/api/userinfo/selectinfo")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Field("token") String token);

    //更新密码
    @POST("/app/api/userinfo/updatpwd")
    @FormUrlEncoded
    Observable<BaseResponse> updatpwd(@Field("sms") String sms,//短信验证码
                                      @Field("mobile") String mobile,//手机
                                      @Field("pwd") String password,//新密码
                                      @Field("token") String token);//用户token

    //获取粉丝列表
    @POST("/app/api/collect/getcollect")
    @FormUrlEncoded
    Observable<BaseResponse<List<FansBean>>> getFans(@Field("token") String token,
                                                     @Field("index") String index,
                                                     @Field("size") String size);

    //获取地址列表
    @POST("/app/api/shop/getshoplistbybarberid")
    @FormUrlEncoded
    Observable<BaseResponse<List<ShopBean>>> getAddress(@Field("token") String token);


    //查询资产
    @POST("/app/api/userinfo/queryassets")
    @FormUrlEncoded
    Observable<BaseResponse<String>> queryassets(@Field("token") String token);

    //获取用户认证流程
    @POST("/app/api/technician/querycertification")
    @FormUrlEncoded
    Observable<BaseResponse<VerifyBean>> getAuthenInfo(@Field("token") String token);

    //获取用户认证流程，不解析数据
    @POST("/app/api/technician/querycertification")
    @FormUrlEncoded
    Observable<BaseResponse> getAuthenInfo2(@Field("token") String token);

    //第一步提交
    @POST("/app/api/technician/firstcertification")
    @FormUrlEncoded
    Observable<BaseResponse<String>> realNameOne(@Field("token") String token,
                                                 @Field("name") String name,
                                                 @Field("mobile") String mobile,
                                                 @Field("idcard") String idnum);

    //第二步提交
    @POST("/app/api/technician/secondcertification")
    @FormUrlEncoded
    Observable<BaseResponse<String>> realNameTwo(@Field("token") String token,
                                                 @Field("idcardback") String idB,
                                                 @Field("idcardfront") String idA,
                                                 @Field("handidcard") String idHand);


    //认证结束
    @POST("/app/api/technician/certification")
    @FormUrlEncoded
    Observable<BaseResponse<String>> realNameEnd(@Field("token") String token,
                                                 @Field("name") String name,
                                                 @Field("mobile") String mobile,
                                                 @Field("idcard") String idnum,
                                                 @Field("idcardback") String idB,
                                                 @Field("idcardfront") String idA,
                                                 @Field("handidcard") String idHand,
                                                 @Field("study") String study,
                                                 @Field("work") String work,
                                                 @Field("imgstrs") String scImg,
                                                 @Field("id") String id);

    //获取订单列表
    @POST("/app/api/order/getartificerorder")
    @FormUrlEncoded
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@Field("status") String status,
                                                           @Field("index") String index,
                                                           @Field("size") String size,
                                                           @Field("token") String token);

    //获取订单详情
    @POST("/app/api/order/getorderdetail")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Field("orderid") String orderid,
                                                             @Field("token") String token);


    //确认订单
    @POST
    Observable<BaseResponse> sureOrder(@Url String url);

    //确认订单new
    @POST("/app/api/order/finishorder")
    @FormUrlEncoded
    Observable<BaseResponse> sureOrder(@Field("orderid") String orderid,
                                       @Field("userid") String uid,
                                       @Field("barberid") String barberid,
                                       @Field("status") String status);

    //收入明细
    @POST(" /app/api/finance/getartfinance")
    @FormUrlEncoded
    Observable<BaseResponse<List<FlowBean>>> getartfinance(@Field("token") String token,
                                                           @Field("searchtime") String time,
                                                           @Field("index") String index,
                                                           @Field("size") String size);


    //收入统计
    @POST("/app/api/finance/getmoneytotal")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getMoneyFlow(@Field("token") String token,
                                                  @Field("searchtime") String time,
                                                  @Field("type") String type);

    //历史收入
    @POST("/app/api/order/getstatistics")
    @FormUrlEncoded
    Observable<BaseResponse<StatisticsBean>> getTotalMoney(@Field("id") String id,
                                                           @Field("type") String type);

    //申请提现
    @POST("/app/api/order/cashoutapply")
    @FormUrlEncoded
    Observable<BaseResponse> applyWithDraw(@Field("token") String token,
                                           @Field("name") String userName,
                                           @Field("zfb") String account,
                                           @Field("amount") String money);

    //获取自己的服务项目
    @POST(" /app/api/artificer/getservice")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserServiceItem>>> getMyService(@Field("token") String token);

    //获取全部服务项目
    @POST("/app/api/artificer/getallservice")
    Observable<BaseResponse<List<ServiceItem>>> getAllService();

    //获取用户美发师服务项目
    @POST("/app/api/artificer/getservice")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserServiceBean>>> getService(@Field("token") String token);

    //添加美发师服务项目
    @POST("/app/api/artificer/addservice")
    @FormUrlEncoded
    Observable<BaseResponse<String>> addService(@Field("token") String token,
                                                @Field("list") String list);

    //修改美发师服务项目
    @POST("/app/api/artificer/upservice")
    @FormUrlEncoded
    Observable<BaseResponse<String>> editService(@Field("token") String token,
                                                 @Field("id") String id,
                                                 @Field("price") String price);

    //添加美发师朋友圈
    @POST("/app/api/works/addwork")
    @FormUrlEncoded
    Observable<BaseResponse> addProduct(@Field("token") String token,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("imgs") String imgs,
                                        @Field("sex") String sex,
                                        @Field("hairlong") String hairlong);

    //删除美发师朋友圈
    @POST("/app/api/works/delwork")
    @FormUrlEncoded
    Observable<BaseResponse> delProduct(@Field("token") String token,
                                        @Field("workid") String id);

    //获取美发师朋友圈
    @POST("/app/api/works/getworks")
    @FormUrlEncoded
    Observable<BaseResponse<List<ProductBean>>> getProduct(@Field("token") String token,
                                                           @Field("index") String index,
                                                           @Field("size") String size);


    //获取美发师朋友圈详情
    @POST("/app/api/works/getworkdetail")
    @FormUrlEncoded
    Observable<BaseResponse<ProductDetailBean>> getProductDetail(@Field("token") String token,
                                                                 @Field("workid") String workid);

    //美发师获取工作列表
    @POST("/app/api/bespeak/getbespeak")
    @FormUrlEncoded
    Observable<BaseResponse<SerDate>> getBespeak(@Field("token") String token,
                                                 @Field("date") String date);

    //标记休息日期
    @POST("/app/api/bespeak/editvacation")
    @FormUrlEncoded
    Observable<BaseResponse<String>> editvacation(@Field("token") String token,
                                                  @Field("date") String date,
                                                  @Field("type") String type);

    //标记工作日期
    @POST("/app/api/bespeak/editbespeak")
    @FormUrlEncoded
    Observable<BaseResponse<String>> editbespeak(@Field("token") String token,
                                                 @Field("date") String date,
                                                 @Field("type") String type,
                                                 @Field("time") String time);

    //获取服务范围
    @POST("/app/api/artificer/getservicerange")
    @FormUrlEncoded
    Observable<BaseResponse<AddressBean>> getServiceRange(@Field("token") String token);

    //修改服务范围
    @POST("/app/api/artificer/editservicerange")
    @FormUrlEncoded
    Observable<BaseResponse<String>> editServiceRange(@Field("token") String token,
                                                      @Field("provincename") String provinceName,
                                                      @Field("cityname") String cityName,
                                                      @Field("areaname") String areaName,
                                                      @Field("street") String street,
                                                      @Field("servicerange") String serviceRange,
                                                      @Field("longitude") String longitude,
                                                      @Field("latitude") String latitude,
                                                      @Field("id") String id);


    //美容院
    @POST("/app/api/artificer/getshareshop")
    @FormUrlEncoded
    Observable<BaseResponse<List<MyShopBean>>> getShareShop(@Field("token") String token,
                                                            @Field("index") String index,
                                                            @Field("size") String size);

    //搜索美容院
    @POST("/app/api/artificer/getaroundshop")
    @FormUrlEncoded
    Observable<BaseResponse<List<ShopAddBean>>> getAroundShop(@Field("token") String token,
                                                              @Field("distance") String distance,
                                                              @Field("configure") String configure,
                                                              @Field("index") String index,
                                                              @Field("size") String size);

    //添加美容院
    @POST("/app/api/artificer/addshareshop")
    @FormUrlEncoded
    Observable<BaseResponse> addShop(@Field("token") String token,
                                     @Field("shopid") String shopid);

    //删除美容院
    @POST("/app/api/artificer/delshareshop")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delShop(@Field("token") String token,
                                             @Field("shopid") String shopid);

    //多图上传
    @Multipart
    @POST("/app/api/img/upload")
    Observable<BaseResponse<List<String>>> upPic(@PartMap() Map<String, RequestBody> params, @Part() MultipartBody.Part file);

    //修改美发师形象照
    @POST("/app/api/artificer/editperimages")
    @FormUrlEncoded
    Observable<BaseResponse> editArtPic(@Field("token") String token,
                                        @Field("images") String images);

    //获取美发师形象照
    @POST("/app/api/artificer/getperimages")
    @FormUrlEncoded
    Observable<BaseResponse<List<ArtPicBean>>> getArtPics(@Field("token") String token);

    //获取全部美发师的服务项目
    @POST("/app/api/artificer/getArtificerServiceList")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserServiceBean>>> getShopService(@Field("token") String token);

    //获取系统时间
    @POST("/app/api/userinfo/getsystime")
    Observable<BaseResponse<TimeBean>> getSystemTime();

    //检查版本
    @POST("/app/api/versionupd/checkVersion")
    @FormUrlEncoded
    Observable<BaseResponse<VersionBean>> checkVersion(@Field("type") String id,//渠道类型
                                                       @Field("ch") String ch);

    //用户反馈
    @POST("/app/api/feedback/addfeedback")
    @FormUrlEncoded
    Observable<BaseResponse> feedback(@Field("token") String token,
                                      @Field("mobile") String mobile,
                                      @Field("content") String content,
                                      @Field("type") String type);//反馈类型
}
