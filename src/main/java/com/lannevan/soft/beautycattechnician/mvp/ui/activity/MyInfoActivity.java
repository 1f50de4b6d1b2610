/*
 * Profile screen that shows the cached user record as a list of rows and lets the user change the
 * avatar and nickname or open related screens. initData reads the JSON saved under user_info,
 * builds the rows and then fills them; row taps are routed by their label text. Changing the
 * avatar passes through onActivityResult in steps: a camera or album pick, a square UCrop crop
 * into the cache directory, then MyInfoPresenter.upAvatar with the cropped file. The presenter,
 * injected through DaggerMyInfoComponent, reaches back through the MyInfoContract.View methods for
 * loading, messages and the avatar image. The verification status isrealname is read in setInfo
 * and reused when its row is tapped.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.app.GlideEngine;
import com.lannevan.soft.beautycattechnician.di.component.DaggerMyInfoComponent;
import com.lannevan.soft.beautycattechnician.di.module.MyInfoModule;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MyInfoPresenter;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Description：我的信息页面<br/>
 * 更换头像<br/>
 * 修改昵称<br/>
 */
@Route(path = "/main/MyInfoActivity")
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.qmgroup)
    QMUIGroupListView mQmgroup;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.avatar_rl)
    RelativeLayout mAvatarRl;

    /**
     * Theme passed to QMUIDialog when the photo source menu is created.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    Gson mGson = new Gson();
    /**
     * Raw JSON from the USERINFO_SP preferences; setInfo parses userInfoBean from it.
     */
    String userInfo;
    UserInfoBean userInfoBean;
    /**
     * Replaced by the list the picker returns; only its first photo is used for cropping.
     */
    List<Photo> resultPhotos = new ArrayList<>();
    /**
     * Rows built in initGroupListView; they stay null when initData returns early, so setInfo may
     * only run after they are created.
     */
    QMUICommonListItemView mNicknameQm,mIDQm,mPhoneQm,mJobQm,mArtistQm,myDescQm,mVerify;
    /**
     * Verification status: 0 not submitted, 1 under review, 2 approved, 3 rejected. Any other
     * value is treated as 0, both in the status row text and in tap routing.
     */
    int isrealname=0;

     /**
      * These request codes keep the picker result and the nickname editor result apart in
      * onActivityResult; they must differ from each other and from UCrop.REQUEST_CROP.
      */
     public final static int REQUEST_CODE_CHOOSE = 0x13;
     public final static int REQUSET_NICK_NAME = 0x14;

    /**
     * Builds the Dagger component with MyInfoModule bound to this view and injects mPresenter into
     * this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyInfoComponent
                .builder()
                .appComponent(appComponent)
                .myInfoModule(new MyInfoModule(this))
                .build()
                .inject(this);
    }


    /**
     * Parses userInfo and writes each field into its row. Everything sits in one try, so any
     * exception, such as malformed JSON, stops the remaining rows from being filled and is only
     * logged.
     */
    private void setInfo() {
        try {
            userInfoBean = mGson.fromJson(userInfo, UserInfoBean.class);
            upDateAvatar(userInfoBean.getImgurl());
            // An empty nickname is shown as a single space, and that space is also what the
            // nickname editor later receives.
            mNicknameQm.setDetailText(TextUtils.isEmpty(userInfoBean.getNickname()) ? " " : userInfoBean.getNickname());
            mIDQm.setDetailText(userInfoBean.getId() + "");
            // Masks the middle of the phone number: 12345678901 gives 123 + **** + 8901 =
            // 123****8901. The value needs at least 11 characters, because substring(7, 11) throws
            // on a shorter one and the catch then skips the rows below.
            if (!TextUtils.isEmpty(userInfoBean.getMobile())) {
                String s = userInfoBean.getMobile();
                String startStr = s.substring(0, 3);
                String endStr = s.substring(7, 11);
                String start = startStr.concat("****");
                String mobile = start.concat(endStr);
                mPhoneQm.setDetailText(mobile);
            }
            mJobQm.setDetailText(TextUtils.isEmpty(userInfoBean.getHonor()) ? " " : userInfoBean.getHonor());
            isrealname=userInfoBean.getIsrealname();
            if (isrealname==0){
                mVerify.setDetailText("未实名认证");
            } else if (isrealname==1){
                mVerify.setDetailText("审核中");
            } else if (isrealname==2){
                mVerify.setDetailText("审核通过");
            } else if (isrealname==3){
                mVerify.setDetailText("审核不通过");
            } else {
                mVerify.setDetailText("未实名认证");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.w("设置用户信息失败");
        }
    }

    /**
     * Creates the seven rows and adds them as one section. The ID and title rows keep their
     * chevron slot but hide it with INVISIBLE, so their text lines up with the rows that can be
     * tapped.
     */
    private void initGroupListView() {
        mNicknameQm = mQmgroup.createItemView("昵称");
        mNicknameQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mIDQm = mQmgroup.createItemView("ID");
        mIDQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mIDQm.getAccessoryContainerView().setVisibility(View.INVISIBLE);
        mPhoneQm = mQmgroup.createItemView("手机号");
        mPhoneQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mJobQm = mQmgroup.createItemView("头衔");
        mJobQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mJobQm.getAccessoryContainerView().setVisibility(View.INVISIBLE);
        mArtistQm = mQmgroup.createItemView("艺人形象");
        mArtistQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        myDescQm = mQmgroup.createItemView("我的简介");
        myDescQm.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mVerify = mQmgroup.createItemView("审核状态");
        mVerify.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // Every row shares mOnClickListener, which already holds a value here because field
        // initializers run at construction.
        QMUIGroupListView.newSection(this)
                .addItemView(mNicknameQm, mOnClickListener)
                .addItemView(mIDQm, mOnClickListener)
                .addItemView(mPhoneQm, mOnClickListener)
                .addItemView(mJobQm, mOnClickListener)
                .addItemView(mArtistQm, mOnClickListener)
                .addItemView(myDescQm, mOnClickListener)
                .addItemView(mVerify, mOnClickListener)
                .addTo(mQmgroup);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopbar.setTitle("个人信息");
        mTopbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        // Without a cached record the screen shows a message and stops before building the rows,
        // leaving the list empty.
        userInfo = SPUtils.getInstance("USERINFO_SP").getString("user_info");
        if (TextUtils.isEmpty(userInfo)) {
            showMessage("获取用户信息异常");
            return;
        }
        // The rows must exist before setInfo writes into them.
        initGroupListView();
        setInfo();
    }

    @OnClick({R.id.avatar_rl})
    public void onClick(View v) {
        if (v.getId() == R.id.avatar_rl) {
            showMenuDialog();
        }
    }

    /**
     * Menu index matches showSelectPic: 0 opens the camera, 1 the album, and 2 (cancel) only
     * dismisses the dialog.
     */
    private void showMenuDialog() {
        String[] items = new String[]{"拍照", "相册", "取消"};
        final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showSelectPic(which);
            }
        }).create(mCurrentDialogStyle).show();
    }

    /**
     * Both sources return through REQUEST_CODE_CHOOSE, so onActivityResult handles them the same
     * way. The album filters out images below the set minimum file size and the 500 by 500 minimum
     * width and height.
     */
    private void showSelectPic(int index) {
        if (index == 0) {
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                    .start(REQUEST_CODE_CHOOSE);
        } else if (index == 1) {
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lannevan.soft.beautycattechnician.fileprovider")
                    .setPuzzleMenu(true)
                    .setMinFileSize(10240)
                    .setMinWidth(500)
                    .setMinHeight(500)
                    .start(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * Dispatches on the row's label text, so renaming a label in initGroupListView without
     * changing the matching string here silently disables that row. The ID and title rows have no
     * branch, so tapping them does nothing.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!(view instanceof QMUICommonListItemView)) {
                return;
            }
            CharSequence text = ((QMUICommonListItemView) view).getText();
            if (text.equals("昵称")) {
                // Passes the nickname currently shown to the editor; its answer comes back under
                // REQUSET_NICK_NAME.
                String nickName = "" + mNicknameQm.getDetailText().toString();
                Intent intent = new Intent(MyInfoActivity.this, EditNameActivity.class);
                intent.putExtra(EditNameActivity.NICK_NAME, nickName);
                startActivityForResult(intent, REQUSET_NICK_NAME);
            } else if (text.equals("手机号")) {

            } else if (text.equals("艺人形象")){
                ARouter.getInstance().build("/main/ArtsActivity").navigation(MyInfoActivity.this);
            } else if (text.equals("我的简介")){
                ARouter.getInstance().build("/main/MyDescActivity").navigation(MyInfoActivity.this);
            } else if (text.equals("审核状态")){
                // Routes by the status read in setInfo: the submit form for 0 or an unknown value,
                // and the in-progress, approved or rejected screen for 1, 2 or 3.
                if (isrealname==0){
                    Intent intent = new Intent(MyInfoActivity.this, RealnameActivity.class);
                    startActivity(intent);
                } else if (isrealname==1){
                    Intent intent = new Intent(MyInfoActivity.this, VerifyingActivity.class);
                    startActivity(intent);

                }else if (isrealname==2){
                    Intent intent = new Intent(MyInfoActivity.this, VerifyEndActivity.class);
                    startActivity(intent);

                }else if (isrealname==3){
                    Intent intent = new Intent(MyInfoActivity.this, VerifyErrorActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(MyInfoActivity.this, RealnameActivity.class);
                    startActivity(intent);
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the first chosen photo is cropped into a new cache file.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos.isEmpty()) {
                ArmsUtils.snackbarText("裁剪图片出错");
                return;
            }
            Timber.e(resultPhotos.toString());
            Uri uri = Uri.fromFile(new File(resultPhotos.get(0).path));
            // The file name includes the current time in milliseconds, so each crop writes to a
            // fresh output file.
            String randomStr = "Crop_".concat(System.currentTimeMillis() + "").concat(".jpg");
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), randomStr)));
            UCrop.Options options = new UCrop.Options();
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
            options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            // Free-style cropping is off and the ratio is fixed at 1:1, and the output is scaled
            // down to at most 250 by 250 pixels, so the avatar comes out as a small square.
            options.setFreeStyleCropEnabled(false);
            uCrop.withAspectRatio(1, 1);
            uCrop.withMaxResultSize(250, 250);
            uCrop.withOptions(options);
            uCrop.start(this);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) {
                ArmsUtils.snackbarText("裁剪图片异常");
                return;
            }
            Uri uri = UCrop.getOutput(data);
            if (uri == null) {
                ArmsUtils.snackbarText("裁剪图片异常");
                Timber.e("裁剪图片异常");
                return;
            }
            File file = UriUtils.uriToFile(uri, this);
            mPresenter.upAvatar(file);
        } else if (requestCode==REQUSET_NICK_NAME&&resultCode== RESULT_OK){
            // Reads the new name from the NICK_NAME extra. Only the row text changes here; the
            // cached user record is not rewritten.
            Bundle bundle = data.getExtras();
            String newName = bundle.getString(EditNameActivity.NICK_NAME);
            mNicknameQm.setDetailText(""+newName);
            ArmsUtils.snackbarTextWithLong("修改昵称成功");
        }
    }

    /**
     * The loading dialog is created on first use and reused after that; its text refers to avatar
     * upload.
     */
    @Override
    public void showLoading() {
        if (mQMUITipDialog == null) {
            mQMUITipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("头像上传中")
                    .create();
        }
        mQMUITipDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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


    /**
     * Loads the URL as a circle-cropped bitmap; def_img shows while loading and when the load
     * fails.
     */
    @Override
    public void upDateAvatar(String url) {
        GlideArms.with(this)
                .asBitmap()
                .load(url)
                .circleCrop()
                .error(R.mipmap.def_img)
                .placeholder(R.mipmap.def_img)
                .into(mAvatarIv);
    }

    /**
     * Shared by showLoading, hideLoading and onDestroy; it stays null until the first showLoading.
     */
    QMUITipDialog mQMUITipDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it is not left attached to a finished activity.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
            mQMUITipDialog = null;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_userinfo;
    }
}
