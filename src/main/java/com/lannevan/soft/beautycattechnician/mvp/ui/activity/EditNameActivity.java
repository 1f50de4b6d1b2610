/*
 * Edits the user's nickname. The current name arrives in the "nickname" extra and prefills the
 * field. Saving, either from the top bar's save button or by confirming the dialog shown on back,
 * sends the token and the new name through updateUserInfo. On success the name is returned to the
 * caller with RESULT_OK.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改昵称
 */
@Route(path = "/main/NicknameActivity")
public class EditNameActivity extends BaseActivity {
    /**
     * Key for both the incoming nickname extra and the result extra returned on success.
     */
    public static final String NICK_NAME = "nickname";
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    /**
     * Text to hand back as the result; set just before each upload and read in onNext.
     */
    String mName;
    String nickname;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        nickname = intent.getStringExtra(NICK_NAME);

        mTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopbar.setTitle("昵称");
        // The save button stores the field text in mName first, so onNext can return it.
        mTopbar.addRightTextButton("保存", R.id.toolbar_right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mName = "" + mNameEt.getText().toString();
                        upNickName(mNameEt.getText().toString());
                    }
                });
        if (!TextUtils.isEmpty(nickname)) {
            mNameEt.setText(nickname);
        }
    }

    private void upNickName(String name) {
        // Checks the field itself, not the name argument; both shown callers pass the field text.
        if (TextUtils.isEmpty(mNameEt.getText())) {
            ArmsUtils.snackbarTextWithLong("请填写昵称");
            return;
        }
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Only sent when non-empty, which the field check above already ensures for the shown
        // callers.
        if (!TextUtils.isEmpty(name)) {
            map.put("nickname", name);
        }
        // Bound to the lifecycle, so a reply arriving after the screen is destroyed is dropped.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(AmmService.class)
                .updateUserInfo(map)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == AmmService.SUCCESS_CODE) {
                            Intent intent = new Intent();
                            intent.putExtra(NICK_NAME, mName);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Failure shows a fixed message instead of the server's description.
                            ArmsUtils.snackbarTextWithLong("修改昵称失败");
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mNameEt.getText().toString())) {
            finish();
        } else {
            String s = mNameEt.getText().toString();
            // With no nickname extra, any non-empty text counts as unsaved.
            if (nickname == null || !nickname.equals(s)) {
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("您当前未保存昵称，是否保存？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                mName = "" + mNameEt.getText().toString();
                                // The screen closes only if the server reports success; otherwise
                                // it stays open with the failure message.
                                upNickName(mName);
                            }
                        }).create(R.style.QMUI_Dialog).show();
            } else {
                finish();
            }
        }
    }
}
