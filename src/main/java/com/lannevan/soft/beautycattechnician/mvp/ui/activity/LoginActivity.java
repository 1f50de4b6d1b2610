/*
 * Login screen serving as the view in LoginActivityContract. Dagger injects a
 * LoginActivityPresenter, and the contract methods here expose the phone and password fields and
 * show loading, messages, success and the verify prompt. initData only prefills the phone from
 * stored user info. The loading dialog is created on first use, reused after that, and dismissed
 * in onDestroy. ARouter can reach the screen by its path.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.di.component.DaggerLoginActivityComponent;
import com.lannevan.soft.beautycattechnician.di.module.LoginActivityModule;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.presenter.LoginActivityPresenter;
import com.lannevan.soft.beautycattechnician.utils.RegexUtils;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View {
    @BindView(R.id.phone_et)
    MaterialEditText phoneEt;
    @BindView(R.id.password_et)
    MaterialEditText passwordEt;
    @BindView(R.id.login_btn)
    QMUIAlphaButton loginBtn;
    @BindView(R.id.forget_pass_tv)
    TextView forgetPassTv;

    QMUITipDialog mQMUITipDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter into this activity.
        DaggerLoginActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginActivityModule(new LoginActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A translucent status bar with light mode gives dark status icons over the layout's
        // background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_login; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        String phone = sp.getString("phone");
        // "" + phone turns a null into "null", so isMobileSimple never receives null. The isEmpty
        // check then skips prefilling when nothing is stored.
        boolean mobileSimple = RegexUtils.isMobileSimple("" + phone);
        if (!TextUtils.isEmpty(phone) && mobileSimple){
            phoneEt.setText(phone);
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The dialog is built on the first call and reused after that.
        if (mQMUITipDialog == null) {
            mQMUITipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("登陆中")
                    .create();
        }
        mQMUITipDialog.show();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never created the dialog.
        if (mQMUITipDialog != null) mQMUITipDialog.dismiss();
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转Activity
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭界面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.login_btn, R.id.forget_pass_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Reading and checking the fields and sending the request are left to the
                // presenter.
                mPresenter.validateLogin();
                break;
            case R.id.forget_pass_tv:
                // Opens the password screen through ChangePasswordActivity's startAct helper,
                // passing true.
                ChangePasswordActivity.startAct(this, true);
                break;
        }
    }

    @Override
    public MaterialEditText getPhoneEt() {
        return phoneEt;
    }

    @Override
    public MaterialEditText getPwdEt() {
        return passwordEt;
    }

    /**
     * 登陆失败
     */
    @Override
    public void loginError() {

    }

    /**
     * 登陆成功
     */
    @Override
    public void loginSuccess() {
        // Opens the main screen by its ARouter path, then finishes so that back does not return to
        // login.
        ARouter.getInstance().build("/main/MainActivity").navigation(this);
        finish();
    }

    /**
     * 显示实名认证提示
     */
    @Override
    public void showVerifyDialog() {
        // Both buttons finish the login screen. Cancel only closes it, while confirm first opens
        // RealnameActivity.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您当前未实名认证，部分功能不可用，是否前往实名认证？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, RealnameActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        // The field is cleared only in that case.
        if (mQMUITipDialog != null && mQMUITipDialog.isShowing()) {
            mQMUITipDialog.dismiss();
            mQMUITipDialog = null;
        }
    }
}
