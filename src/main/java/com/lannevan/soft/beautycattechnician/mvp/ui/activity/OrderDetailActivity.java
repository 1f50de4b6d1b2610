/*
 * Shows one order's details to a technician and, when opened for confirmation, lets them confirm
 * it. startAct packs the order id and a confirm flag into the Intent. initData reads both, sets up
 * the top bar, starts getOrderDetail and shows or hides the confirm button from the flag.
 * getOrderDetail fetches the order with the stored token on an IO thread, then on the main thread
 * keeps the result in itemData and fills the bound views. The confirm click reads itemData, so it
 * does nothing until that load has succeeded, and it calls sureOrder only when the service date
 * check passes.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.OrderDetailBean;
import com.lannevan.soft.beautycattechnician.utils.OrderStatus;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.lannevan.soft.beautycattechnician.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @content 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.sure_order)
    QMUIRoundButton sureBtn;
    @BindView(R.id.dtl_img)
    ImageView mDtlImg;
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

    /**
     * Order id read from the launching Intent and passed unchanged to getOrderDetail; it is null
     * if the extra was absent.
     */
    private String orderid;
    /**
     * Formats the paid amount with exactly two decimals, e.g. 12.5 shows as 12.50 and 3 shows as
     * 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Left empty: the service objects below are pulled from the app component by hand.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every @BindView id above must exist in this layout, or binding throws when the activity
        // starts.
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before getOrderDetail, which reads orderid.
        orderid = getIntent().getStringExtra(ORDER_ID);
        // Defaults to false, so the confirm button stays hidden unless the caller asked for it.
        isSure = getIntent().getBooleanExtra(IS_SURE,false);
        mTopBar.setTitle("订单详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The request is asynchronous: the button visibility below is set before any data arrives,
        // and itemData stays null until then.
        getOrderDetail();
        sureBtn.setVisibility(isSure?View.VISIBLE:View.GONE);
    }

    private void getOrderDetail(){
        // Token saved in the USERINFO_SP preferences; it is sent along with the order id.
        String token = SPUtils.getInstance("USERINFO_SP").getString("token");
        AmmService service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class);
        // Bound to the activity lifecycle so the result is dropped if the screen goes away. The
        // network work runs on the IO thread and the view updates on the main thread, and errors
        // go to the app's shared RxErrorHandler.
        service.getOrderDetail(orderid, token)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<OrderDetailBean> response) {
                // Only the success code fills the views; any other code leaves them at their
                // layout defaults and leaves itemData unchanged.
                if (response.getCode() == AmmService.SUCCESS_CODE) {
                    // Stored so the confirm click can use the loaded order.
                    itemData = response.getData();
                    // Head image is cropped to a circle, with def_img shown while loading and when
                    // loading fails.
                    GlideArms.with(OrderDetailActivity.this).load(itemData.getHeadimg()).circleCrop().error(R.mipmap.def_img).placeholder(R.mipmap.def_img).into(mDtlImg);
                    mDtlName.setText(itemData.getBuyname());
                    // OrderDetailtype returns the label for the order type and is also handed the
                    // three layouts mDtlLl3 to mDtlLl5, so it can adjust them by type.
                    mDtlXm.setText("预约服务："+OrderStatus.OrderDetailtype(itemData.getOrdertype(),mDtlLl3,mDtlLl4,mDtlLl5));
                    mDtlType.setText(OrderStatus.StatusString(itemData.getStatus()));
                    mDtlYyxm.setText(itemData.getServicecontent());
                    mDtlYyname.setText(itemData.getContacts());
                    mDtlYyphone.setText(itemData.getPhone());
                    mDtlYytime.setText(itemData.getServicedate());
                    mDtlYyorder.setText(itemData.getCode());
                    mDtlYyxdtime.setText(itemData.getAddorderdate());
                    // Passes through df, e.g. 99.9 becomes 99.90.
                    mDtlPayprice.setText(df.format(itemData.getActualpay()));
                    mDtlYyxdaddress.setText(itemData.getAddress());
                    mDtlYyxdshopname.setText(itemData.getShopname());
                    mDtlYyxdshopaddress.setText(itemData.getShopaddress());
                    mDtlReason.setText(itemData.getCancelreason());
                    mDtlBeizhu.setText(itemData.getRemark());
                    mDtlHuifu.setText(itemData.getPlatreply());
                    mDtlResult.setText(itemData.getProcessresule());

                    // These status-driven calls run after the texts are set: the first styles the
                    // status text and two images, the second decides the mDtlLl2 section.
                    OrderStatus.OrderbtnColor(OrderDetailActivity.this,itemData.getStatus(),mDtlType,mDtlImg1,mDtlImg2);
                    OrderStatus.OrderDetailbtn(itemData.getStatus(), mDtlLl2);
                    // When the status label is 售后中, mDtlLl2 is forced visible and the four
                    // after-sale texts are rewritten by string concatenation, so a null value
                    // shows as the text null rather than a blank.
                    if (OrderStatus.StatusString(itemData.getStatus()).equals("售后中")) {
                        mDtlLl2.setVisibility(View.VISIBLE);
                        mDtlReason.setText(""+itemData.getCancelreason());
                        mDtlBeizhu.setText(""+itemData.getRemark());
                        mDtlHuifu.setText(""+itemData.getPlatreply());
                        mDtlResult.setText(""+itemData.getProcessresult());
                    }
                }
            }
        });
    }

    /**
     * Reached through the view binding's debouncing listener.
     */
    @OnClick(R.id.sure_order)
    public void onClick(View view) {
        // order details not loaded yet
        if (itemData == null) {
            return;
        }
        // compareDate receives the service date and the current time. Confirmation goes ahead only
        // when it returns true; otherwise a snackbar says the appointment time has not come yet.
        if (TimeUtils.compareDate(itemData.getServicedate(), TimeUtils.getCurrentTimeSimple())) {
            sureOrder(itemData);
        }else{
            ArmsUtils.snackbarTextWithLong("抱歉，预约时间还未到");
        }

    }

    /**
     * Intent extra keys shared by startAct and initData.
     */
    public static final String ORDER_ID = "order_id";
    public static final String IS_SURE = "is_sure";

    /**
     * Entry point for callers; isSure decides whether the confirm button is shown.
     */
    public static void startAct(Context context, String order_id,boolean isSure) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID, order_id);
        intent.putExtra(IS_SURE, isSure);
        context.startActivity(intent);
    }

    /**
     * Loading dialog, created on the first confirm and reused after that.
     */
    QMUITipDialog tipDialog;
    boolean isSure;
    /**
     * Null until getOrderDetail succeeds; onClick checks it before confirming.
     */
    OrderDetailBean itemData;
    /**
     * Sends the order id, buyer id and technician id as strings, plus a fixed "1". A failed
     * request is retried up to 2 times, 5 seconds apart.
     */
    private void sureOrder(OrderDetailBean order) {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("确认中...")
                    .create();
        }
        tipDialog.show();
        AmmService service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AmmService.class);
        service.sureOrder(""+order.getId(),""+order.getBuyerid(),""+order.getArtificerid(),"1")
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doFinally(() -> {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success hides the confirm button so the same order is not confirmed
                        // again; the server's message is shown either way.
                        if (response.getCode()==AmmService.SUCCESS_CODE){
                            sureBtn.setVisibility(View.GONE);
                        }
                        ArmsUtils.snackbarTextWithLong(response.getDesc());

                    }
                });
    }

}
