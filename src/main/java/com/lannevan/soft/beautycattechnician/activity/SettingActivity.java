/*
 * Settings screen for the signed-in account. onCreate binds the views and fills in the push
 * switch, the cache size and the app version. Every onStart reloads the email shown, from the
 * cached "userinfo" preference when it is present or from a server call otherwise. Clicks arrive
 * through the single onViewClicked, which opens other screens, toggles push (stored under "PUSH"
 * and applied through JPush), asks before clearing the cache, checks for a newer version, or logs
 * out. Persistent state goes through the inherited sp preferences, which logging out wipes before
 * returning to the login screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.lannevan.soft.beautycattechnician.utlis.CleanMessageUtil;
import com.lannevan.soft.beautycattechnician.utlis.UpdateManger;
import com.lannevan.soft.beautycattechnician.utlis.VersionNameUtils;
import com.lannevan.soft.beautycattechnician.utlis.VersionUitlis;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.title_tv)
	TextView mTitleTv;
	@BindView(R.id.setting_push)
	Button mSettingPush;
	@BindView(R.id.setting_cleantext)
	TextView mSettingCleantext;
	@BindView(R.id.setting_login)
	Button mSettingLogin;
	@BindView(R.id.setting_version)
	TextView setting_version;

	/**
	 * Theme passed to create() for both confirmation dialogs.
	 */
	private int mCurrentDialogStyle = R.style.QMUI_Dialog;
	/**
	 * Set only when the server reports a newer version; it is not read anywhere else in this
	 * class.
	 */
	private UpdateManger mUpdateManager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Binding must follow setContentView so the lookups find the layout, and must come before
		// initView, which uses the bound fields.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mTitleTv.setText("账号管理");
		// A missing "PUSH" key counts as enabled, so empty preferences show push as switched on.
		mSettingPush.setSelected(sp.getBoolean("PUSH",true));
		try {
			// getTotalCacheSize is called inside a try block; on failure the stack trace is
			// printed and the label keeps its layout text.
			mSettingCleantext.setText(CleanMessageUtil.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setting_version.setText("V"+ VersionNameUtils.getVersion(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Running this on each start, not only in onCreate, refreshes the email after returning
		// from ChangeEmailActivity or another screen.
		initData();
	}

	@OnClick({R.id.title_return, R.id.setting_clean, R.id.setting_introduced, R.id.setting_login, R.id.setting_password, R.id.setting_email, R.id.setting_push, R.id.setting_feedback,R.id.lin_version})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_return:
				finish();
				break;
			case R.id.setting_clean:
				CleanApp();
				break;
			case R.id.setting_introduced:
				Intent in=new Intent(this, WebViewActivity.class);
				// The value is put as the String "215", not an int, so the receiver must read it
				// as a String extra.
				in.putExtra("type","215");
				startActivity(in);
				break;
			case R.id.setting_login:
				exitApp();
				break;
			case R.id.setting_password:
				startActivity(new Intent(this,ChangePasswordActivity.class));
				break;
			case R.id.setting_email:
				startActivity(new Intent(this,ChangeEmailActivity.class));
				break;
			case R.id.setting_feedback:
				startActivity(new Intent(this,SuggestionsActivity.class));
				break;
			case R.id.setting_push:
				// The state is flipped first and the new value is then read back. Tapping while
				// selected gives false, which stores PUSH=false and stops JPush; tapping again
				// stores true and resumes it. commit() writes synchronously, before the JPush
				// call.
				mSettingPush.setSelected(!mSettingPush.isSelected());
				if (!mSettingPush.isSelected()){
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("PUSH",false);
					editor.commit();
					//在极光关闭推送
					JPushInterface.stopPush(this);
				}else {
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("PUSH",true);
					editor.commit();
					//在极光开启推送
					JPushInterface.resumePush(this);
				}

				break;
			case R.id.lin_version:
				get_checkVersion();//检查更新
				break;
		}
	}

	private void get_checkVersion() {
		new CommBill().getcheckVersion(this,new AcctionEx<JSONObject, String>() {

			@Override
			public void ok(JSONObject obj) {
				// Both values come straight from the response object; fastjson's getString returns
				// null for a missing key.
				String version = obj.getString("version");
				String url = obj.getString("url");
				Log.e("版本",version+"akp"+url);
				// Only a result of exactly 1 from compareVersion starts the updater with the
				// download url. Any other result, including equal versions, shows the up-to-date
				// toast.
				if (VersionUitlis.compareVersion(version, VersionNameUtils.getVersion(SettingActivity.this)) == 1) {
					mUpdateManager = new UpdateManger(SettingActivity.this,url);
					mUpdateManager.checkUpdateInfo();
				} else {
					showToast("已经最新版本");
				}
			}

			@Override
			public void err(String msg) {	}
		});

	}

	//清理缓存
	private void CleanApp() {
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle("清理缓存")
				.setMessage("确定清理缓存？")
				.addAction("取消", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction("清理", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						// Clears the cache through the application context, then recomputes the
						// size so the label shows what is left afterwards.
						CleanMessageUtil.clearAllCache(getApplicationContext());
						try {
							mSettingCleantext.setText(CleanMessageUtil.getTotalCacheSize(SettingActivity.this));
						} catch (Exception e) {
							e.printStackTrace();
						}
						dialog.dismiss();
					}
				}).create(mCurrentDialogStyle).show();
	}


	private void initData() {
		String userinfo = sp.getString("userinfo", null);
		// A null or empty cached string triggers a fetch; anything else is parsed locally without
		// a network call.
		if ((userinfo == null) || (userinfo.length() <= 0)) {
			// The preferences object is passed to the fetch. On success only the email label is
			// filled, and any exception while doing so is swallowed, leaving the label unchanged.
			new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
				@Override
				public void ok(JSONObject obj) {
					try {
						//设置邮箱
						TextView tv_email_value = findViewById(R.id.tv_email_value);
						tv_email_value.setText(obj.getString("email"));
					} catch (Exception e) {
					}
				}

				@Override
				public void err(String msg) {
					// Server errors are shown to the user as a toast.
					showToast(msg);
				}
			});
		} else {
			try {
				// Malformed JSON throws here and is swallowed, so the email label keeps its
				// previous text.
				JSONObject obj = JSON.parseObject(userinfo);
				//设置邮箱
				TextView tv_email_value = findViewById(R.id.tv_email_value);
				tv_email_value.setText(obj.getString("email"));
			} catch (Exception e) {
			}
		}
	}

	//退出登录
	private void exitApp() {
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle("退出")
				.setMessage("确定退出么？")
				.addAction("取消", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction("确定", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						// Tells a caller that started this screen for a result that the user
						// logged out.
						SettingActivity.this.setResult(RESULT_OK);
						dialog.dismiss();
						Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
						// Each removal is committed on its own, and clear() then empties the rest of
						// the session, before the login screen starts.
						sp.edit().remove("TOKEN").commit();
						sp.edit().remove("userinfo").commit();
						sp.edit().remove("PHONE").commit();
						// clear() also removes "PUSH", so the next settings screen shows push as
						// enabled by default.
						sp.edit().clear().commit();
						startActivity(intent);
						// Removes this screen, so going back from the login screen cannot return
						// to these settings.
						finish();
					}
				}).create(mCurrentDialogStyle).show();
	}
}
