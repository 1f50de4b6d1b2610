/*
 * Runs the invite-friends screen, with an underlined link that opens WebViewActivity and an invite
 * button that shows a share popup at the bottom of the screen. Each of the four targets in the
 * popup first loads the current user's info through UserInfoBill and only then builds a web link
 * carrying the user's id. It shares that link through the share library's ShareAction. The popup
 * is held in one field, which the share, back-press and button handlers all read. Activity results
 * go to UMShareAPI, and the SDK is released in onDestroy.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;

/**
 * @description :邀请好友
 */
public class NewUserActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.newuser_jz)
    TextView mNewuserJz;
    /**
     * Stays null until invite is first pressed, then holds the latest popup; share, every popup
     * button and onBackPressed read it.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("邀请好友");
        // setFlags replaces the whole flag set with just the underline flag, so the next line
        // turns anti-aliasing back on.
        mNewuserJz.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mNewuserJz.getPaint().setAntiAlias(true);//抗锯齿
    }

    @OnClick({R.id.title_return, R.id.newuser_jz, R.id.newuser_yq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.newuser_jz:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The string extra "type" is read by WebViewActivity, which decides what "222"
                // means.
                intent.putExtra("type", "222");
                startActivity(intent);
                break;
            case R.id.newuser_yq://邀请
                share();
                break;
        }
    }

    private void share() {
        // A second tap on invite while the popup shows would stack another popup, so it returns;
        // once dismissed, a fresh popup is built on the next tap.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.share_view, null);
        // Alpha 100 of 255 leaves the layout background about 39% opaque; share_view needs a
        // background or getBackground returns null here.
        view.getBackground().setAlpha(100);
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.Popupwindow);
        // The title view only supplies a window token; bottom-left gravity with zero offsets pins
        // the full-width popup to the screen bottom.
        mPopupWindow.showAtLocation(mTitleTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setButtonListeners(view);
    }

    /**
     * Reassigned each time a popup is built, so these hold only the rows of the latest popup.
     */
    private LinearLayout share_qq, share_wx, share_qzone, share_moments;

    /**
     * 分享弹出框点击事件
     *
     * @param view
     */
    private void setButtonListeners(View view) {
        // All four ids and the cancel id must exist in share_view, or the listener calls below
        // fail on null.
        share_qq = (LinearLayout) view.findViewById(R.id.lin_qq);
        share_wx = (LinearLayout) view.findViewById(R.id.lin_wx);
        share_qzone = (LinearLayout) view.findViewById(R.id.lin_qqkj);
        share_moments = (LinearLayout) view.findViewById(R.id.lin_pyq);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancalshare);
        //qq
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareWeb only starts the user-info request, so the popup closes before the share
                // itself begins.
                ShareWeb(SHARE_MEDIA.QQ);
                mPopupWindow.dismiss();
            }
        });
        //微信
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.WEIXIN);
                mPopupWindow.dismiss();
            }
        });
        //qq空间
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.QZONE);
                mPopupWindow.dismiss();
            }
        });
        //朋友圈
        share_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                mPopupWindow.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 点击Back键的时候 优先结束点弹出框
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open popup; a second back press then finishes the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    //分享三方链接
    public void ShareWeb(final SHARE_MEDIA share) {
        // The link needs the user's id, so building and sharing wait for ok; sp is the preferences
        // field from BaseActivity.
        new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject object) {
                // With host string H and id 42 the link is H + "app/view/diusers?uid=42&saleid=1",
                // so H must end where the path can follow directly.
                UMWeb web = new UMWeb(getResources().getString(R.string.host) + "app/view/diusers?uid=" + object.getString("id") + "&saleid=1");
                web.setThumb(new UMImage(NewUserActivity.this, R.mipmap.aimeimaologo));  //本地文件
                web.setDescription("体验线上预约专属理发师，线下服务，告别排队等待");//描述
                web.setTitle("爱美猫-发现最美的你");//标题
                new ShareAction(NewUserActivity.this)
                        .withMedia(web)
                        .setPlatform(share)
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }

            @Override
            public void err(String msg) {

            }
        });
    }

    /**
     * Only logs start, result and error under the tags "plat" and "throw"; cancel does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so shares started with ShareAction can deliver
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK drop what it holds for this activity.
        UMShareAPI.get(this).release();
    }
}
