/*
 * Shows the details of one order. onCreate binds the views, and initView sets the title, reads the
 * order id from the starting Intent under the key "orderid" and bolds three labels. initData then
 * requests that order through OrderBill. On success, the callback copies each field of the
 * returned data into its TextView, loads the buyer's head image with Picasso when a URL is
 * present, and passes the status and order type, with several views and layouts, to OrderStatus
 * helpers. Pressing the title bar's return button closes the screen.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.OrderDetailBean;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.OrderBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity {

    /*标题栏*/
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    /*订单详情*/
    @BindView(R.id.dtl_img)
    CircleImageView mDtlImg;
    @BindView(R.id.dtl_name)
    TextView mDtlName;
    @BindView(R.id.dtl_xm)
    TextView mDtlXm;
    @BindView(R.id.dtl_type)
    TextView mDtlType;
    @BindView(R.id.dtl_yyxm)
    TextView mDtlYyxm;
    @BindView(R.id.dtl_yyname)
    TextView mDtlYyname;
    @BindView(R.id.dtl_yyphone)
    TextView mDtlYyphone;
    @BindView(R.id.dtl_yytime)
    TextView mDtlYytime;
    @BindView(R.id.dtl_yyorder)
    TextView mDtlYyorder;
    @BindView(R.id.dtl_yyxdtime)
    TextView mDtlYyxdtime;
    @BindView(R.id.dtl_img1)
    ImageView mDtlImg1;
    @BindView(R.id.dtl_img2)
    ImageView mDtlImg2;
    @BindView(R.id.dtl_payprice)
    TextView mDtlPayprice;
    @BindView(R.id.dtl_reason)
    TextView mDtlReason;
    @BindView(R.id.dtl_beizhu)
    TextView mDtlBeizhu;
    @BindView(R.id.dtl_huifu)
    TextView mDtlHuifu;
    @BindView(R.id.dtl_result)
    TextView mDtlResult;
    @BindView(R.id.dtl_ll2)
    LinearLayout mDtlLl2;
    @BindView(R.id.dtl_yyxdaddress)
    TextView mDtlYyxdaddress;
    @BindView(R.id.dtl_ll3)
    LinearLayout mDtlLl3;
    @BindView(R.id.dtl_yyxdshopname)
    TextView mDtlYyxdshopname;
    @BindView(R.id.dtl_ll4)
    LinearLayout mDtlLl4;
    @BindView(R.id.dtl_yyxdshopaddress)
    TextView mDtlYyxdshopaddress;
    @BindView(R.id.dtl_ll5)
    LinearLayout mDtlLl5;
    TextView mDtlBtn2;
    /**
     * Order id from the Intent extra "orderid". It is null if the extra is absent and is passed
     * unchanged to the detail request.
     */
    private String orderid;
    /**
     * Always shows the paid amount with exactly two decimals: 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Binding must follow setContentView because the views are looked up in the content just
        // set. It must also precede initView, which uses mTitleTv and the other fields.
        ButterKnife.bind(this);
        // initView runs first because it sets orderid, which initData sends.
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("订单详情");
        orderid = getIntent().getStringExtra("orderid");
        // Fake bold makes the text heavier through the view's Paint, so no bold typeface is
        // needed.
        mDtlXm.getPaint().setFakeBoldText(true);
        mDtlType.getPaint().setFakeBoldText(true);
        mDtlPayprice.getPaint().setFakeBoldText(true);
    }

    private void initData() {
        OrderBill bill = new OrderBill();
        // sp comes from BaseActivity. The reply arrives through the AcctionEx callback: ok
        // receives the parsed bean and err receives a string.
        bill.getorderdetail(this, sp, orderid, new AcctionEx<OrderDetailBean, String>() {
            @Override
            public void ok(OrderDetailBean object) {
                // Picasso is asked to load only for a non-null, non-empty URL. Otherwise the
                // CircleImageView keeps what the layout gives it.
                if (object.getData().getHeadimg() != null && object.getData().getHeadimg().length() > 0) {
                    Picasso.with(OrderDetailActivity.this).load(object.getData().getHeadimg()).into(mDtlImg);
                }
                mDtlName.setText(object.getData().getBuyname());
                // OrderDetailtype receives the order type and three section layouts, and returns
                // the text shown after the label.
                mDtlXm.setText("预约服务：" + OrderStatus.OrderDetailtype(object.getData().getOrdertype(), mDtlLl3, mDtlLl4, mDtlLl5));
                mDtlType.setText(OrderStatus.StatusString(object.getData().getStatus()));
                mDtlYyxm.setText(object.getData().getServicecontent());
                mDtlYyname.setText(object.getData().getContacts());
                mDtlYyphone.setText(object.getData().getPhone());
                mDtlYytime.setText(object.getData().getServicedate());
                mDtlYyorder.setText(object.getData().getCode());
                mDtlYyxdtime.setText(object.getData().getAddorderdate());
                // The price goes through df, so it always shows two decimals.
                mDtlPayprice.setText(df.format(object.getData().getActualpay()));
                mDtlYyxdaddress.setText(object.getData().getAddress());
                mDtlYyxdshopname.setText(object.getData().getShopname());
                mDtlYyxdshopaddress.setText(object.getData().getShopaddress());
                mDtlReason.setText(object.getData().getCancelreason());
                mDtlBeizhu.setText(object.getData().getRemark());
                mDtlHuifu.setText(object.getData().getPlatreply());
                mDtlResult.setText(object.getData().getProcessresule());
                // The status, the status label and both image views go to OrderStatus along with
                // this activity as context.
                OrderStatus.OrderbtnColor(OrderDetailActivity.this, object.getData().getStatus(), mDtlType, mDtlImg1, mDtlImg2);
                OrderStatus.OrderDetailbtn(object.getData().getStatus(), mDtlLl2);
            }

            @Override
            public void err(String object) {

            }
        });
    }


    /**
     * Both title-bar ids route here, and the switch acts on title_return by finishing the
     * activity.
     */
    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
