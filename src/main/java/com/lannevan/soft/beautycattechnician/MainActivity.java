/*
 * Serves as the technician app's home screen, with a profile header, earnings statistics, a
 * banner, and shortcuts to the other screens. Each onResume fetches the profile, caches it in sp,
 * and then requests the statistics using the returned id. initData builds the local banner and
 * checks the server version, and it runs again after the image-management screen returns OK.
 * Scanned QR results have id appended and are posted back, while the shortcuts open other
 * activities or the settings popup. Back presses go through a two-press exit.
 */
package com.lannevan.soft.beautycattechnician;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.activity.CodeActivity;
import com.lannevan.soft.beautycattechnician.activity.ContentActivity;
import com.lannevan.soft.beautycattechnician.activity.DailyManagementActivity;
import com.lannevan.soft.beautycattechnician.activity.DelSharedActivity;
import com.lannevan.soft.beautycattechnician.activity.MoneyActivity;
import com.lannevan.soft.beautycattechnician.activity.MyFansActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationAuditActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationSuccessActivity;
import com.lannevan.soft.beautycattechnician.activity.NewBarberActivity;
import com.lannevan.soft.beautycattechnician.activity.OrderListActivity;
import com.lannevan.soft.beautycattechnician.activity.PersionImagesActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationFailedActivity;
import com.lannevan.soft.beautycattechnician.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.activity.ShopPositionActivity;
import com.lannevan.soft.beautycattechnician.activity.WorksManagementActivity;
import com.lannevan.soft.beautycattechnician.beans.IsAuthentication;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CertificationBill;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.CircleTransform;
import com.lannevan.soft.beautycattechnician.utlis.VersionNameUtils;
import com.lannevan.soft.beautycattechnician.utlis.VersionUitlis;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * 主页
 */

public class MainActivity extends BaseActivity {

    /**
     * Holds the time of the last back press that showed the exit toast, in epoch milliseconds. It
     * starts at 0, so the first press is always more than 2000 ms after it.
     */
    private long exitTime = 0;//退出时间的 双击退出
    /**
     * Scan request code, kept apart from code 1, which onActivityResult uses for the
     * image-management screen.
     */
    private int REQUEST_QR_CODE = 2;

    @BindView(R.id.top_bar)
    QMUITopBar mTopBar;
    @BindView(R.id.main_ads)
    Banner mMainAds;

    /**
     * Holds the local banner drawables, which GlideImageLoader casts back to Drawable.
     */
    private List<Drawable> imglist = new ArrayList<>();
    /**
     * Formats amounts to two decimals, so the string "12.5" becomes "12.50" and "3" becomes
     * "3.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @BindView(R.id.main_img)
    CircleImageView mMainImg;
    @BindView(R.id.main_name)
    TextView mMainName;
    @BindView(R.id.main_job)
    TextView mMainJob;
    @BindView(R.id.honor_tv)
    TextView mHonor;

    @BindView(R.id.main_allamount)
    TextView mMainAllamount; //总金额
    @BindView(R.id.main_monthlyamount)
    TextView mMainMonthlyamount;//月度金额
    @BindView(R.id.main_receipt)
    TextView mMainReceipt;      //实体小票
    @BindView(R.id.main_rating)
    TextView mMainRating;       //评分

    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;

    /**
     * Holds the profile id from the latest selectInfo response; it is passed to the statistics
     * request and appended to scanned QR URLs.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // annotated view ids in it.
        setContentView(R.layout.activity_main);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // mTopBar is only usable here because bind has run on the line above.
        mTopBar.setTitle("爱美猫技师端");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the name, avatar and statistics reflect changes
        // made in other activities.
        selectInfo();
    }

    private void initData() {

        // getbanner clears imglist first, so re-running initData does not duplicate slides.
        getbanner();
        get_checkVersion();

    }

    /**
     * Routes every listed click id; main_code and qrscan_ll both start the scanner with
     * REQUEST_QR_CODE, so both results reach the same branch of onActivityResult.
     */
    @OnClick({R.id.auth_ll, R.id.data_rl, R.id.main_img, R.id.main_order, R.id.qrscan_ll, R.id.main_scope,
            R.id.main_daily_management, R.id.main_shop, R.id.main_setting, R.id.main_record,
            R.id.main_works_management, R.id.main_fans, R.id.main_code, R.id.act_ll,
            R.id.main_image_management, R.id.main_content})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.act_ll:
                intent = new Intent(MainActivity.this, CodeActivity.class);
                startActivity(intent);
                break;
            case R.id.main_image_management:
                intent = new Intent(this, PersionImagesActivity.class);
                // Started for result with code 1; an OK result re-runs initData.
                startActivityForResult(intent, 1);
                break;
            case R.id.main_fans:
                intent = new Intent(this, MyFansActivity.class);
                startActivity(intent);
                break;
            case R.id.main_code:
                intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_QR_CODE);
                break;
            case R.id.auth_ll:

                checkInfo();
                break;
            case R.id.data_rl:

                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.main_img:

                break;
            case R.id.main_daily_management:
                intent = new Intent(this, DailyManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.main_works_management:
                intent = new Intent(this, WorksManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.main_order:

                intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.qrscan_ll:

                intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_QR_CODE);
                break;
            // On API 23 and later the location permissions are checked at run time before
            // ShopPositionActivity opens; below that they are granted at install.
            case R.id.main_scope:
                /**
                 * 6.0才用动态权限
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    /**
                     * 检查当前手机是否有这些权限 有些返回PackageManager.PERMISSION_GRANTED 没有返回 PERMISSION_DENIED
                     */
                    int checkCallPhonePermission = checkSelfPermission(ACCESS_FINE_LOCATION);
                    int checkCallPhonePermission2 = checkSelfPermission(ACCESS_COARSE_LOCATION);
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the OR is 0 only
                    // when both are granted; for example, 0 | -1 = -1 triggers the request.
                    if ((checkCallPhonePermission | checkCallPhonePermission2) != PackageManager.PERMISSION_GRANTED) {
                        /**
                         * 申请权限
                         * 第二个参数是一个 字符串数组 里面写的是需要申请的权限 可以申请多个权限
                         * 第三个参数是一个 requestcode 随便写 不过最好有点意义
                         */
                        requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, BAIDU_READ_PHONE_STATE);

                    } else {
                        /**
                         * 有了权限 你要做什么呢？ 具体的动作
                         */
                        startActivity(new Intent(this, ShopPositionActivity.class));
                    }
                } else {
                    /**
                     * 不需要动态注册权限
                     */
                    startActivity(new Intent(this, ShopPositionActivity.class));
                }

                break;
            case R.id.main_shop:
                intent = new Intent(this, DelSharedActivity.class);
                startActivity(intent);
                break;
            case R.id.main_setting:
                // Opens a fresh dropdown menu on each click instead of starting an activity.
                popupwindow();

                break;
            case R.id.main_record:
                intent = new Intent(this, MoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.main_content:
                intent = new Intent(this, ContentActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * 判断认证信息
     */
    private void checkInfo() {
        // Asks the server for the real-name status and picks the screen to open from it; the
        // settings popup repeats the same mapping.
        new CertificationBill().getauthentication(this, sp, new AcctionEx<IsAuthentication, String>() {

            @Override
            public void ok(IsAuthentication isAuthentication) {
                Intent intent;
                // Expects a decimal string: 0 opens the certification form with isrecertification
                // false, 1 opens the audit screen with code "1", 2 opens the success screen, and 3
                // opens the failed screen.
                switch (Integer.valueOf(isAuthentication.getIsrealname())) {
                    case 0:
                        intent = new Intent(MainActivity.this, NameCertificationActivity.class);
                        intent.putExtra("isrecertification", false);
                        break;
                    case 1:
                        intent = new Intent(MainActivity.this, NameCertificationAuditActivity.class);
                        intent.putExtra("code", "1");
                        break;
                    case 2:
                        intent = new Intent(MainActivity.this, NameCertificationSuccessActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MainActivity.this, PracticeCertificationFailedActivity.class);

                        break;
                    // Any other number also opens the form, but without the isrecertification
                    // extra.
                    default:
                        intent = new Intent(MainActivity.this, NameCertificationActivity.class);
                        break;
                }

                startActivity(intent);
            }

            @Override
            public void err(String msg) {
                showToast(msg);

            }

        });
    }

    /**
     * 数据请求
     */
    private void selectInfo() {
        // Loads the profile, fills the header, caches fields in sp, and only then asks for
        // statistics, because that request needs the id from this response.
        new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject data) {

                LogUtil.e(data.toJSONString());
                id = data.getString("id");
                // An empty or missing nickname shows the placeholder text, while an empty honor
                // clears the field.
                mUserName.setText(TextUtils.isEmpty(data.getString("nickname")) ? "暂无昵称" : data.getString("nickname"));
                mHonor.setText(TextUtils.isEmpty(data.getString("honor")) ? "" : data.getString("honor"));
                // Stores NAME, PHOTO and USERID for other code; the banner click reads USERID from
                // here. commit writes synchronously before continuing.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("NAME", data.getString("nickname"));
                editor.putString("PHOTO", data.getString("imgurl"));
                editor.putString("USERID", data.getString("id"));
                editor.commit();

                // With no image URL the default avatar is set directly; otherwise Picasso shows
                // that same default while loading or on error and crops the image to a circle.
                if (data.getString("imgurl") != null && data.getString("imgurl").length() > 0) {
                    Picasso.with(MainActivity.this)
                            .load(data.getString("imgurl"))
                            .placeholder(R.mipmap.touxiangmoren)
                            .error(R.mipmap.touxiangmoren)
                            .transform(new CircleTransform())
                            .into(mUserImg);
                } else {
                    mUserImg.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.mipmap.touxiangmoren));
                }


                // Nested inside the profile callback so that id is already set; the "1" argument
                // is passed through unchanged.
                new UserInfoBill().getstatistics(MainActivity.this,  id,"1",sp,new AcctionEx<JSONObject, String>() {
                    @Override
                    public void ok(JSONObject data) {

                        // price and mprice arrive as strings and are parsed to double before
                        // formatting; count and score are shown exactly as received.
                        mMainAllamount.setText(mDecimalFormat.format(Double.valueOf(data.getString("price"))));
                        mMainMonthlyamount.setText(mDecimalFormat.format(Double.valueOf(data.getString("mprice"))));
                        mMainReceipt.setText(data.getString("count"));
                        mMainRating.setText(data.getString("score"));

                    }

                    @Override
                    public void err(String msg) {
                        showToast(msg);

                    }

                });
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 轮播图相关
     */
    private void getbanner() {
        // Both images come from local resources, so the banner needs no network.
        imglist.clear();
        imglist.add(ContextCompat.getDrawable(this, R.mipmap.hy));
        imglist.add(ContextCompat.getDrawable(this, R.mipmap.js));

        // setImages receives Drawables, which is what GlideImageLoader.displayImage casts each
        // item to.
        mMainAds.setImages(imglist) //设置数据源
                .setImageLoader(new GlideImageLoader()); //设置图片加载类
        // Slides advance every 4000 ms.
        mMainAds.setDelayTime(4000);//自动轮播间隔时间
        mMainAds.setBannerStyle(1);
        mMainAds.setIndicatorGravity(6);
        mMainAds.setBannerAnimation(Transformer.DepthPage);
        // Slide positions start at 0; slide 0 does nothing and slide 1 opens the web page.
        mMainAds.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                switch (position) {
                    case 0:
                        break;
                    case 1:
                        // USERID is the value cached by selectInfo, or "" if no profile response
                        // has arrived yet.
                        String userId = sp.getString("USERID", "");
                        WebViewActivity.strActivity(MainActivity.this, userId);
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, NewBarberActivity.class));
                        break;
                }
            }
        });

        //banner设置方法全部调用完毕时最后调用

        mMainAds.start();
    }

    /**
     * Draws each slide by casting the item to Drawable, with no loading step; FIT_XY stretches it
     * to fill the view regardless of aspect ratio.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable((Drawable) path);
        }
    }

    /**
     * Request code for the location permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    /**
     * 动态权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled; any other falls through with nothing done.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, fine location, decides; an empty array, as when the
                // prompt is interrupted, counts as denied and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ShopPositionActivity.class));
                } else {
                    showToast("请开启定位权限");
                }
                break;
        }
    }

    /**
     * 弹一个popwindwo 适应悬浮菜单 直接就些了
     */
    private void popupwindow() {
        // Inflated with a null parent, so the popup is sized by WRAP_CONTENT and not by a parent
        // container.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_setting, null);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        // A background is set so that outside touches, enabled just below, can dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        LinearLayout popid = view.findViewById(R.id.pop_id);
        LinearLayout setting = view.findViewById(R.id.pop_setting);

        // Shows the popup below the main_setting view, offset 7 px right and 1 px down.
        pop.showAsDropDown(findViewById(R.id.main_setting), 7, 1);
        popid.setOnClickListener(new View.OnClickListener() {//身份认证

            @Override
            public void onClick(View v) {
                // Uses the same status-to-screen mapping as checkInfo, but also closes the popup;
                // if the request fails, only a toast appears and the popup stays open.
                new CertificationBill().getauthentication(MainActivity.this, sp, new AcctionEx<IsAuthentication, String>() {

                    @Override
                    public void ok(IsAuthentication isAuthentication) {
                        Intent intent;
                        switch (Integer.valueOf(isAuthentication.getIsrealname())) {
                            case 0:
                                intent = new Intent(MainActivity.this, NameCertificationActivity.class);
                                intent.putExtra("isrecertification", false);
                                break;
                            case 1:
                                intent = new Intent(MainActivity.this, NameCertificationAuditActivity.class);
                                intent.putExtra("code", "1");
                                break;
                            case 2:
                                intent = new Intent(MainActivity.this, NameCertificationSuccessActivity.class);
                                break;
                            case 3:
                                intent = new Intent(MainActivity.this, PracticeCertificationFailedActivity.class);

                                break;
                            default:
                                intent = new Intent(MainActivity.this, NameCertificationActivity.class);
                                break;
                        }

                        startActivity(intent);
                        pop.dismiss();
                    }

                    @Override
                    public void err(String msg) {

                        showToast(msg);

                    }

                });
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                // The popup is closed after the activity starts, so it is gone when the user
                // returns.
                pop.dismiss();
            }
        });
    }

    /**
     * Fetches the latest version from the server; a failure is ignored and the screen stays
     * usable.
     */
    private void get_checkVersion() {

        new CommBill().getcheckVersion(this, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject data) {

                String banbenhao = data.getString("version");
                Log.e("版本", banbenhao + "akp" + data.getString("url"));


                // The dialog appears only when compareVersion returns 1 for the server version
                // against the installed version name.
                if (VersionUitlis.compareVersion(banbenhao, VersionNameUtils.getVersion(MainActivity.this)) == 1) {
                    showUpdate();

                }
            }

            @Override
            public void err(String msg) {


            }

        });
    }

    /**
     * Theme passed to QMUIDialog.create for the update dialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * The dialog cannot be cancelled by back or outside touch, so its single button is the only
     * way to leave it.
     */
    private void showUpdate() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("版本升级")
                .setMessage("当前版本过低，需要升级方可使用")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {


                        try {
                            // Builds a store URI from the package name and opens it with a generic
                            // VIEW intent.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            // Ends the process right after the store opens, so the old version
                            // cannot keep running.
                            System.exit(0);
                        } catch (Exception e) {
                            // If no app can handle the URI, startActivity throws, the exit on the
                            // line above is skipped, and the trace is printed.
                            e.printStackTrace();

                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the image-management screen; on OK the banner is rebuilt and the
        // version is checked again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE && data != null) {

            // The scanner returns its text under the "result" extra; text without the expected
            // prefix is rejected before any request is sent.
            String resultStr = data.getStringExtra("result");
            // Only the app's own order and follow codes are posted to.
            if (resultStr == null || !resultStr.startsWith("http://app.example:8088/")) {
                showToast("二维码解析失败");
                return;
            }

            // The scanned text ends where the profile id belongs, so id is appended directly.
            final String url = resultStr + id;
            LogUtil.e("地址" + url);

            // A URL containing "collectbarber" is treated as a follow; every other accepted URL
            // counts as an order confirmation, which only changes the success toast.
            final boolean isConfirmOrder = !url.contains("collectbarber");
            RequestParams requestParams = new RequestParams(url);
            new CommBill().post(requestParams, new Acction<String>() {
                @Override
                public void ok(String data) {
                    LogUtil.e(data);
                    JSONObject jsonObject = JSON.parseObject(data);
                    // A response code of 0 means success; otherwise the server's desc text is
                    // shown.
                    if (jsonObject.getIntValue("code") == 0) {

                        if (isConfirmOrder) {
                            showToast("确认订单成功!");
                        } else {
                            showToast("关注成功!");
                        }


                    } else {
                        showToast(jsonObject.getString("desc"));
                    }
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //监听键盘事件, 点击返回键才有用
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down of the back key counts; key-up and auto-repeat events are
            // consumed without action.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
            }

            // Returning true for every back event stops the default handling, which would
            // otherwise finish this activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exit() {
        // Two presses within 2000 ms exit; for example, a press at t and another at t+1500 ms
        // gives 1500, which is not above 2000, so the app closes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {

            // Closes every activity tracked by application, not just this one.
            application.finishAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
