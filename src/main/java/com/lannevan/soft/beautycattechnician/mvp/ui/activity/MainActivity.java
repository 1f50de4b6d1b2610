/*
 * Builds the technician home screen. It injects a presenter and draws a header with the user's
 * profile and statistics, a two-slide banner, and a ten-tile grid of features. Banner slides,
 * tiles and the header all read the stored token first and go to login when it is empty. Several
 * tiles also need verify_state to equal 2. The QR tile runs a chain: camera permission, then the
 * mCamera callback, then QrcodeActivity for a result, then onActivityResult, then the presenter.
 * Results come back from the presenter through the View methods below.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.di.component.DaggerMainActivityComponent;
import com.lannevan.soft.beautycattechnician.di.module.MainActivityModule;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.HomeBean;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MainActivityPresenter;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.MainAdapter;
import com.lannevan.soft.beautycattechnician.mvp.view.GridDividerItemDecoration;
import com.lannevan.soft.beautycattechnician.utils.GlideBannerLoader;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import timber.log.Timber;

/**
 * Router path used by other screens to open this one through ARouter.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {


    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    MainAdapter mMainAdapter;
    /**
     * Backs the grid. The order in which setAdapter adds items decides which position each tile
     * has in the click switch.
     */
    List<HomeBean> mHomeBeanList = new ArrayList<>();
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.data_rl)
    RelativeLayout mUserInfoRl;
    @BindView(R.id.set_iv)
    ImageView mSetIv;
    @BindView(R.id.total_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.money_tv)
    TextView mMonthMoneyTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * onActivityResult matches on this value, so both places must stay in step.
     */
    public static final int REQUEST_QR_CODE = 49;


    /**
     * Builds the activity's component with this view in its module and injects it. This fills
     * mPresenter, which initData and onResume use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainActivityComponent
                .builder()
                .appComponent(appComponent)
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Makes the status bar translucent and returns the layout id for the base activity to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        return R.layout.activity_main;
    }

    /**
     * Wires the settings icon, builds the grid and the banner, then asks the presenter to check
     * for a new version and to request permissions.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mSetIv.setOnClickListener(v -> {
            Postcard postcard = ARouter.getInstance().build("/main/SettingActivity");
            postcard.navigation(this);
        });

        setAdapter();

        initBanner();

        mPresenter.checkVersion(this);

        mPresenter.requestPermission(this);

    }

    /**
     * Banner slides change every 5000 ms. If the accordion transformer cannot be created by
     * reflection, the error is printed and the banner runs with its default paging.
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideBannerLoader());
        mBanner.setDelayTime(5000);
        try {
            ViewPager.PageTransformer transformer = Transformer.Accordion.newInstance();
            mBanner.setPageTransformer(false, transformer);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Two local images, so a banner click reports position 0 or 1, and OnBannerClick handles
        // those two values.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.hy);
        list.add(R.mipmap.js);
        mBanner.setImages(list);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Logged-out users are sent to login whichever slide they tap.
                String token = SPUtils.getInstance("USERINFO_SP").getString("token");
                if (TextUtils.isEmpty(token)) {
                    Postcard postcard = ARouter.getInstance().build("/login/LoginActivity");
                    postcard.navigation(MainActivity.this);
                } else {
                    String js_id = SPUtils.getInstance("USERINFO_SP").getString("js_id");
                    if (position == 0) {
                        StringBuilder sb = new StringBuilder();
                        // The link carries the stored js_id as uid plus a fixed saleid=1; for
                        // example, a js_id of 17 gives a query of ?uid=17&saleid=1.
                        String url = sb.append("http://app.salon-host.example:8088").append("/app/view/disale")
                                .append("?uid=").append(js_id).append("&saleid=1").toString();
                        WebViewActivity.startAct(MainActivity.this, url);
                    } else if (position == 1) {
                        Intent intent = new Intent(MainActivity.this, InviteTechnicianActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds ten tiles. Items 8 and 9 are added before item 7, so the grid positions are: 6
     * products, 7 projects, 8 address, 9 user manager. setListener's switch relies on that order.
     */
    private void setAdapter() {
        HomeBean homeBean0 = new HomeBean(getString(R.string.home_money), R.mipmap.home_qrcode);
        HomeBean homeBean1 = new HomeBean(getString(R.string.home_my_order), R.mipmap.home_order);
        HomeBean homeBean2 = new HomeBean(getString(R.string.home_time), R.mipmap.home_time);
        HomeBean homeBean3 = new HomeBean(getString(R.string.home_quick_order), R.mipmap.home_my_order);
        HomeBean homeBean4 = new HomeBean(getString(R.string.home_shop), R.mipmap.home_shop);
        HomeBean homeBean5 = new HomeBean(getString(R.string.home_my_wallet), R.mipmap.home_wallet);
        HomeBean homeBean6 = new HomeBean(getString(R.string.home_up_work), R.mipmap.home_product);
        HomeBean homeBean7 = new HomeBean(getString(R.string.home_user_manager), R.mipmap.home_people);
        HomeBean homeBean8 = new HomeBean(getString(R.string.home_project), R.mipmap.home_project);
        HomeBean homeBean9 = new HomeBean(getString(R.string.home_address), R.mipmap.home_address);
        mHomeBeanList.add(homeBean0);
        mHomeBeanList.add(homeBean1);
        mHomeBeanList.add(homeBean2);
        mHomeBeanList.add(homeBean3);
        mHomeBeanList.add(homeBean4);
        mHomeBeanList.add(homeBean5);
        mHomeBeanList.add(homeBean6);
        mHomeBeanList.add(homeBean8);
        mHomeBeanList.add(homeBean9);
        mHomeBeanList.add(homeBean7);

        // Three columns with vertical scrolling turned off. The ten tiles fill four rows (3, 3, 3,
        // 1), and the outer NestedScrollView does all the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMainAdapter = new MainAdapter(R.layout.home_item_layout, mHomeBeanList);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new GridDividerItemDecoration(MainActivity.this, 3));
        // The adapter must be created before setListener, which registers its listener on
        // mMainAdapter.
        mMainAdapter.bindToRecyclerView(mRv);
        //点击事件
        setListener();

        mScrollView.setFocusable(false);
    }


    /**
     * Each tap first checks for a token. Positions 0, 1, 3 and 5 then also need verify_state == 2,
     * otherwise a message is shown and nothing opens. Positions 2, 4, 6, 7, 8 and 9 open without
     * that check.
     */
    private void setListener() {
        mMainAdapter.setOnItemClickListener((adapter, view, position) -> {
            String token = SPUtils.getInstance("USERINFO_SP").getString("token");
            if (TextUtils.isEmpty(token)) {
                Postcard postcard = ARouter.getInstance().build("/login/LoginActivity");
                postcard.navigation(this);
                return;
            }

            //判断是否通过认证
            int verify_state = SPUtils.getInstance("USERINFO_SP").getInt("verify_state");

            Intent intent;
            switch (position) {
                case 0:
                    if (verify_state != 2) {
                        showMessage("您还未通过审核请稍后再试");
                        return;
                    }
                    // Starts the camera permission request; the outcome arrives in mCamera.
                    RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                    RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(MainActivity.this).rxErrorHandler();
                    PermissionUtil.launchCamera(mCamera, rxPermissions, rxErrorHandler);
                    break;
                case 1:
                    if (verify_state != 2) {
                        showMessage("您还未通过审核请稍后再试");
                        return;
                    }
                    Postcard orderActivity = ARouter.getInstance().build("/main/OrderActivity");
                    orderActivity.navigation(this);
                    break;
                case 2:
                    intent = new Intent(MainActivity.this, TimeManagerActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    if (verify_state != 2) {
                        showMessage("您还未通过审核请稍后再试");
                        return;
                    }
                    Postcard scanOrderActivity = ARouter.getInstance().build("/main/ScanOrderActivity");
                    scanOrderActivity.navigation(this);
                    break;
                case 4:
                    intent = new Intent(MainActivity.this, MyShopActivity.class);
                    startActivity(intent);
                    break;
                case 5:

                    if (verify_state != 2) {
                        showMessage("您还未通过审核请稍后再试");
                        return;
                    }

                    Postcard wallectActivity = ARouter.getInstance().build("/main/WalletActivity");
                    wallectActivity.navigation(this);
                    break;
                case 6:
                    intent = new Intent(MainActivity.this, ProductActivity.class);
                    startActivity(intent);
                    break;
                case 7:
                    intent = new Intent(MainActivity.this, ServiceActivity.class);
                    startActivity(intent);
                    break;
                case 8:
                    Postcard addressActivity = ARouter.getInstance().build("/main/address_activity");
                    addressActivity.navigation(this);
                    break;
                case 9:
                    intent = new Intent(MainActivity.this, UserActivity.class);
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Runs each time the screen comes back to the front, so the header refreshes after the user
     * logs in or edits their profile elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取用户信息
        mPresenter.getUserInfo();
    }

    /**
     * Preconditions throws on a null message before any snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarTextWithLong(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.data_rl)
    public void onClick(View view) {
        if (view.getId() == R.id.data_rl) {
            String token = SPUtils.getInstance("USERINFO_SP").getString("token");
            if (TextUtils.isEmpty(token)) {
                Postcard postcard = ARouter.getInstance().build("/login/LoginActivity");
                postcard.navigation(this);
            } else {
                Postcard postcard = ARouter.getInstance().build("/main/MyInfoActivity");
                postcard.navigation(this);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void userInfoSuccess() {

    }

    /**
     * Resets the header to a logged-out look: default avatar, zeroed statistics, a login prompt
     * and no phone. isArtificial does not change this.
     */
    @Override
    public void userInfoFail(boolean isArtificial) {
        GlideArms.with(this)
                .load(R.mipmap.def_img)
                .circleCrop()
                .into(mUserImg);

        mTotalMoneyTv.setText("0");
        mMonthMoneyTv.setText("0");
        mCountTv.setText("0");
        mUserName.setText("请登录");
        mPhoneTv.setText("");
    }

    /**
     * An empty img leaves the current avatar in place. When img is set, def_img is shown while it
     * loads and if it fails.
     */
    @Override
    public void showUserInfo(String nickname, String img, String mobile) {
        if (!TextUtils.isEmpty(img)) {
            GlideArms.with(this)
                    .load(img)
                    .circleCrop()
                    .placeholder(R.mipmap.def_img)
                    .error(R.mipmap.def_img)
                    .into(mUserImg);
        }
        //昵称
        mUserName.setText(TextUtils.isEmpty(nickname) ? "暂无昵称" : nickname);
        // Keeps the first three and last four of eleven digits, so 13812345678 becomes
        // 138****5678. mobile must be non-null and at least 11 characters long, and anything after
        // the eleventh character is dropped.
        String phone = mobile.substring(0, 3).concat("****").concat(mobile.substring(7, 11));
        mPhoneTv.setText(phone);
    }


    /**
     * Values are turned into text by string concatenation: 100.0 shows as "100.0", and a null
     * argument shows as "null".
     */
    @Override
    public void setStatistics(Double totalMoney, Double monthMoney, Integer orderCount) {
        mTotalMoneyTv.setText(totalMoney + "");
        mMonthMoneyTv.setText(monthMoney + "");
        mCountTv.setText(orderCount + "");
    }

    /**
     * Receives the outcome of the camera permission request started by tile 0. On success it opens
     * the QR scanner for a result. On a plain denial it shows a snackbar. On a denial with "never
     * ask again" it offers to open this app's settings page.
     */
    PermissionUtil.RequestPermission mCamera = new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {
            Intent intent = new Intent(MainActivity.this, QrcodeActivity.class);
            startActivityForResult(intent, REQUEST_QR_CODE);
        }

        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
            ArmsUtils.snackbarTextWithLong("相机授权失败");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                    .setTitle("提示")
                    .setMessage("检测到您未授予相机权限，是否前往设置界面？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            //启动应用的设置
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("跳转设置界面失败");
                            }
                        }
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
        }
    };

    /**
     * Only a successful QR scan started by this screen is handled. The scanned text comes from the
     * "result" extra: an empty value shows an error, and a non-empty value goes to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE) {
            if (null != data) {
                String code = data.getStringExtra("result");
                if (TextUtils.isEmpty(code)) {
                    Timber.e("二维码解析失败");
                    ArmsUtils.snackbarTextWithLong("二维码解析失败");
                } else {
                    mPresenter.sureOrderInfo(code);
                }
            }
        }
    }

    //禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing this screen, so the
        // home screen stays alive. Every other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:   //返回键
                moveTaskToBack(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
