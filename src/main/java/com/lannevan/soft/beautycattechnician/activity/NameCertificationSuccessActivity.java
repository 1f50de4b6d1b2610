/*
 * Shows the confirmation screen after real-name certification is submitted, filling in the
 * holder's name and a masked ID number. onCreate binds the views, sets the title texts, then asks
 * CertificationBill for the certification record. The ok callback passes the record to handler,
 * which updates the views. Return and the confirm button close the screen, and the title's right
 * text opens the practice-certification details.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.CertificationInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CertificationBill;

/**
 * 实名认证  提交成功的界面
 */
public class NameCertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;       //查看详情
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namecertificationsuccess);
        ButterKnife.bind(this);
        initView();
        try {
            // sp comes from BaseActivity. Errors reported through err are shown to the user as a
            // toast.
            new CertificationBill().querycertification(this, sp, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo info) {
                    // obtainMessage leaves what at 0, which is the only case handleMessage acts
                    // on. Sending through the handler moves the view update onto the handler's
                    // thread.
                    Message message = handler.obtainMessage();
                    message.obj = info;
                    handler.sendMessage(message);
                }

                @Override
                public void err(String errcod) {
                    showToast(errcod);
                }
            });
        }catch(Exception e){
        }
    }
    /**
     * Created during field initialization with no looper argument, so it is tied to the looper of
     * the thread that constructs the activity.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                CertificationInfo certificationInfo = (CertificationInfo) msg.obj;
                String idcard = certificationInfo.getIdcard();
                // For an 18-character ID, characters 0–2 and 15–17 are kept and the 12 characters
                // between them become 12 asterisks, so the result is 18 characters long again.
                String card = idcard.substring(0, 3) + "************" + idcard.substring(15);
                tv_idcard.setText(card);
                tv_name.setText(certificationInfo.getName());
            }
            super.handleMessage(msg);
        }
    };
    private void initView() {
        mTitleTv.setText("身份认证");
        mTitleRight.setText("查看详情");
    }

    @OnClick({R.id.title_return, R.id.title_right,R.id.id_success_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this,PracticeCertificationDetailsActivity.class));
                break;
            case R.id.id_success_ok:
                finish();
                break;
        }
    }
}
