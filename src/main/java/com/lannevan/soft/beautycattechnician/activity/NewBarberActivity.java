/*
 * Runs the screen for recruiting barbers. A link to the recruitment brochure opens a web page, and
 * an invite button slides up a share panel offering QQ, WeChat, Qzone and WeChat Moments. Picking
 * a target first fetches user info through UserInfoBill, then shares a web link carrying that
 * user's id through the UMeng share SDK, with umShareListener receiving the progress. mPopupWindow
 * is shared by share, the panel's listeners and onBackPressed, so Back closes the panel before it
 * leaves the screen. onActivityResult and onDestroy pass on to UMShareAPI.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
 * 招募理发师
 */
public class NewBarberActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.newbarber_jz)
    TextView mNewbarberJz;  //校招简章
    /**
     * These four are found again each time the panel is inflated and are only used inside
     * setButtonListeners.
     */
    private LinearLayout share_qq; //qq分享
    private LinearLayout share_wx; //微信分享
    private LinearLayout share_qzone;  //qq空间分享
    private LinearLayout share_moments; //微信朋友圈
    /**
     * Null until the first share tap. A new window replaces it on each share tap made while none
     * is showing.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbarber);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("招募理发师");
        // setFlags replaces every paint flag, not just one, so anti-aliasing has to be turned back
        // on in the next line.
        mNewbarberJz.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
        mNewbarberJz.getPaint().setAntiAlias(true);	//抗锯齿
    }

    @OnClick({R.id.title_return, R.id.newbarber_jz,R.id.newbarber_yq})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.newbarber_jz:
                intent= new Intent(this,WebViewActivity.class);
                // WebViewActivity reads the "type" extra to decide what to show.
                intent.putExtra("type","221");
                startActivity(intent);
                break;
            case R.id.newbarber_yq:
                share();
                break;
        }
    }

    private void share() {
        // Stops a second panel from stacking over one that is already visible.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        // On the 0–255 alpha scale, 100 leaves the panel background about 39% opaque (100/255).
        view.getBackground().setAlpha(100);// 设置背景透明度
        // 创建一个PopuWidow对象
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.Popupwindow);// 设置加载动画
        //这里就可以显示在屏幕底部了
        mPopupWindow.showAtLocation(mTitleTv, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        setButtonListeners(view);// 设置按钮的点击事件
    }
    private void setButtonListeners(View parent) {
        share_qq = (LinearLayout) parent.findViewById(R.id.lin_qq);
        share_wx = (LinearLayout) parent.findViewById(R.id.lin_wx);
        share_qzone = (LinearLayout) parent.findViewById(R.id.lin_qqkj);
        share_moments = (LinearLayout) parent.findViewById(R.id.lin_pyq);
        TextView tvCancelShare = (TextView) parent.findViewById(R.id.tv_cancalshare);
        // Each target starts the share and then closes the panel at once. The share carries on
        // asynchronously once the user info arrives.
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareWeb(SHARE_MEDIA.QQ);
                mPopupWindow.dismiss();
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareWeb(SHARE_MEDIA.WEIXIN);
                mPopupWindow.dismiss();
            }
        });
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareWeb(SHARE_MEDIA.QZONE);
                mPopupWindow.dismiss();
            }
        });
        share_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                mPopupWindow.dismiss();
            }
        });
        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back closes an open share panel first, and leaves the screen only when no panel is
        // showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }else{
            finish();
        }
    }
    public void ShareWeb(final SHARE_MEDIA share_media) {
        //分享网页
        new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject data) {
                // The URL is the host string resource followed by the ditech path, with uid set to
                // the "id" field of the returned JSON.
                UMWeb web = new UMWeb(getResources().getString(R.string.host) + "app/view/ditech?uid=" + data.getString("id"));
                UMImage image = new UMImage(NewBarberActivity.this, R.mipmap.aimeimaologo);//本地图片
                web.setThumb(image);  //缩略图
                web.setDescription("线上管理，线下服务，轻松把钱赚；工作休息两不误！");//描述
                web.setTitle("成为爱美猫—技师，月赚15000元");//标题
                new ShareAction(NewBarberActivity.this)
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(umShareListener)
                        .share();
            }
            @Override
            public void err(String errcod) {
            }
        });
    }


    /**
     * These callbacks only log, and onCancel does nothing.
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
        // Passes the result on so the share SDK receives the outcome of the platform screen it
        // launched and can call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK release what it holds for this activity.
        UMShareAPI.get(this).release();
    }
}
