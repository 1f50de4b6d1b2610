/*
 * Builds the settings list and dispatches taps by the tapped item's text. It also handles cache
 * clearing, logout and update checks. initData reads the saved token, creates one item per title
 * and adds five of them to a first section. The logout item goes in a second section only when a
 * token exists. A single listener compares each item's text with titles, so item creation and
 * click dispatch both depend on that array's order. checkVersion posts to the version endpoint and
 * turns a success response into an Update for the update library.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.VersionBean;
import com.lannevan.soft.beautycattechnician.utils.MyUpdateNotifier;

import java.util.HashMap;
import java.util.Map;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import timber.log.Timber;

@Route(path = "/main/SettingActivity")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.group_qm)
    QMUIGroupListView mQmgroup;
    QMUICommonListItemView mEmail;//更换邮箱
    QMUICommonListItemView mEditPass;//修改密码
    QMUICommonListItemView mUseTip;//使用指南
    QMUICommonListItemView mUpdate;//版本更新
    QMUICommonListItemView mCache;//清除缓存
    QMUICommonListItemView mFeedback;//意见反馈
    QMUICommonListItemView mExit;//退出账号

    /**
     * Indexes here are shared by item creation in initData and the text comparisons in onClick, so
     * reordering the array means updating both.
     */
    String[] titles = new String[]{"邮箱", "修改密码", "使用指南", "版本更新", "清除缓存", "意见反馈", "退出账号"};

    /**
     * An empty or missing token counts as logged out: the logout item is hidden and password
     * change redirects to login.
     */
    String toekn;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    Gson mGson = new Gson();
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only list items have text to compare; any other view is ignored.
            if (!(v instanceof QMUICommonListItemView)) {
                return;
            }
            CharSequence text = ((QMUICommonListItemView) v).getText();
            // Dispatch is by displayed text; for example, tapping the item created from titles[3]
            // yields text equal to titles[3] and calls checkVersion.
            if (text.equals(titles[6])) {//退出账号
                exitDialog();
            } else if (text.equals(titles[5])) {//意见反馈
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            } else if (text.equals(titles[4])) {//清除缓存
                showCacheDialog();
            } else if (text.equals(titles[3])) {//版本更新
                checkVersion();
            } else if (text.equals(titles[2])) {//使用指南
                WebActivity.startAct(SettingActivity.this, "215");
            } else if (text.equals(titles[1])) {//编辑密码
                // Without a token the password item opens the login route and closes this screen
                // instead.
                if (TextUtils.isEmpty(toekn)) {
                    ARouter.getInstance()
                            .build("/login/LoginActivity")
                            .navigation(SettingActivity.this);
                    finish();
                } else {
                    ChangePasswordActivity.startAct(SettingActivity.this, false);
                }
            } else if (text.equals(titles[0])) {//邮箱
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SettingActivity.this.onBackPressed();
            }
        });
        topbar.setTitle("设置");
        // Read before the sections are built, because whether the logout section is added depends
        // on it.
        toekn = SPUtils.getInstance("USERINFO_SP").getString("token");

        mEmail = mQmgroup.createItemView(titles[0]);
        mEmail.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mEditPass = mQmgroup.createItemView(titles[1]);
        mEditPass.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mUseTip = mQmgroup.createItemView(titles[2]);
        mUseTip.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mUpdate = mQmgroup.createItemView(titles[3]);
        mUpdate.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mCache = mQmgroup.createItemView(titles[4]);
        mCache.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        mFeedback = mQmgroup.createItemView(titles[5]);
        mFeedback.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Logout gets no chevron, unlike the items above.
        mExit = mQmgroup.createItemView(titles[6]);
        // The first section holds, in order, password, guide, update, cache and feedback.
        QMUIGroupListView.newSection(this)
                .addItemView(mEditPass, mOnClickListener)
                .addItemView(mUseTip, mOnClickListener)
                .addItemView(mUpdate, mOnClickListener)
                .addItemView(mCache, mOnClickListener)
                .addItemView(mFeedback, mOnClickListener)
                .addTo(mQmgroup);
        if (!TextUtils.isEmpty(toekn)) {
            QMUIGroupListView.newSection(this)
                    .addItemView(mExit, mOnClickListener)
                    .addTo(mQmgroup);
        }

        // getVerName returns "" if the package lookup fails, and the detail then reads just "Ver".
        String verName = getVerName(this);
        mUpdate.setDetailText("Ver" + verName);

        // Only the app's internal cache directory is measured here.
        String catchSize = FileUtils.getSize(SettingActivity.this.getCacheDir());
        mCache.setDetailText(catchSize);

    }

    /**
     * [获取应用程序版本名称信息]
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        // Returned unchanged when NameNotFoundException is caught.
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }


    /**
     * 清除缓存
     */
    private void showCacheDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("清理缓存")
                .setMessage("是否清除应用缓存？")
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
                        // The internal cache is cleared and the detail is set to "0M" without
                        // measuring again.
                        CleanUtils.cleanInternalCache();
                        mCache.setDetailText("0M");
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 退出
     */
    private void exitDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("退出")
                .setMessage("是否退出当前账号？")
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
                        // Clearing the whole USERINFO_SP store removes the token along with
                        // everything else kept there, so the next visit shows no logout item.
                        SPUtils.getInstance("USERINFO_SP").clear();
                        SettingActivity.this.finish();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 版本更新
     */
    private void checkVersion() {
        // The update library performs the request; this method only supplies the notifier,
        // strategy, request and parser.
        UpdateBuilder mBuilder = UpdateBuilder.create();
        Map<String, String> map = new HashMap<>(3);
        map.put("type", "1");
        map.put("ch", "1");
        mBuilder.setCheckNotifier(new MyUpdateNotifier())
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return false;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return false;
                    }

                })
                .setCheckEntity(new CheckEntity().setUrl("http://app.example:8088".concat("/app/api/versionupd/checkVersion"))
                        .setParams(map).setMethod("POST"))
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String response) throws Exception {
                        Timber.e("更新信息：" + response);
                        // The raw parse leaves data as a generic Gson map, so data is
                        // re-serialized and parsed again as VersionBean.
                        BaseResponse<Object> baseResponse = mGson.fromJson(response, BaseResponse.class);
                        // Stays null for any non-success code, and null is what the parser returns
                        // in that case.
                        Update update = null;
                        if (baseResponse.getCode() == AmmService.SUCCESS_CODE) {
                            VersionBean data = mGson.fromJson(mGson.toJson(baseResponse.getData()), VersionBean.class);
                            update = new Update();
                            update.setUpdateUrl(data.getUrl());
                            update.setVersionName(data.getVersion());
                            update.setUpdateContent(data.getContent());
                            update.setVersionCode(data.getVersioncode());
                            // Only type 2 marks the update as forced; for example, type 1 gives
                            // forced false.
                            update.setForced(data.getType() == 2);
                            update.setIgnore(false);
                        }
                        return update;
                    }
                })
                .check();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
