/*
 * Lets a technician pick one of their shops and one of their services, confirm or change that
 * service's price on the server, and then shows a QR code whose link carries the shop id, service
 * id and stored js_id. Shop and service lists are fetched when their rows are tapped; choices land
 * in addressID and sercviceID, and an accepted price lands in servicePrice. A successful price
 * edit shows the code at once if a shop is already chosen; otherwise the code button does it after
 * checking all three values. Empty lists offer a jump to MyShopActivity or ServiceActivity.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.BaseResponse;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceBean;
import com.lannevan.soft.beautycattechnician.utils.QRCode;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * The route path lets ARouter open this screen by path instead of by class.
 */
@Route(path = "/main/ScanOrderActivity")
public class ScanOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.qmui_group)
    QMUIGroupListView qmuiGroup;
    @BindView(R.id.code_btn)
    QMUIRoundButton codeBtn;

    /**
     * Held in a field so the confirm action can read the typed price back; a new builder is
     * assigned for each price dialog.
     */
    QMUIDialog.EditTextDialogBuilder builder;
    QMUIDialog qmuiDialog;

    QMUICommonListItemView addressItem;
    QMUICommonListItemView contentItem;

    /**
     * Shop id chosen from the sheet, kept as text; while null or empty the code button refuses to
     * build a code.
     */
    String addressID;
    String sercviceID;
    /**
     * Only set after the server accepts a price edit, so a non-empty value means the last edit
     * succeeded.
     */
    String servicePrice;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    RxErrorHandler rxErrorHandler;

    /**
     * Read once in initData and reused for every request made from this screen.
     */
    String token;

    /**
     * The launcher icon is converted once here and handed to QRCode for every code generated.
     */
    Bitmap logoBitmap;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan_order;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("生成订单");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fetched once and shared by all subscribers here, so every request failure goes through
        // the app's error handling.
        rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();
        token = SPUtils.getInstance("USERINFO_SP").getString("token");

        logoBitmap = QMUIDrawableHelper.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher));

        initQmui();
    }

    private void initQmui() {
        // Both rows start with a placeholder detail text that the selection handlers replace.
        addressItem = qmuiGroup.createItemView("店铺名称");
        addressItem.setDetailText("请选择");


        contentItem =qmuiGroup.createItemView("服务内容");
        contentItem.setDetailText("请选择");


        // Each row gets its own section and listener; the listeners are field initializers, so
        // they already exist when initQmui runs.
        QMUIGroupListView.newSection(this)
                .setTitle("请选择您店铺")
                .setDescription("     ")
                .addItemView(addressItem, onClickListener)
                .addTo(qmuiGroup);
        QMUIGroupListView.newSection(this)
                .setTitle("请选择服务内容")
                .addItemView(contentItem, contentListener)
                .addTo(qmuiGroup);
    }

    /**
     * Each tap fetches the shop list again instead of caching it, so shops followed in the
     * meantime appear.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArmsUtils.obtainAppComponentFromContext(ScanOrderActivity.this)
                    .repositoryManager().obtainRetrofitService(AmmService.class)
                    .getAddress(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShopBean>>>
                            (rxErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<ShopBean>> respBean) {

                            // Non-success codes show a failure toast; transport failures go to
                            // rxErrorHandler instead.
                            if (respBean.getCode() == AmmService.SUCCESS_CODE) {
                                final List<ShopBean> shopInfos = respBean.getData();
                                showSimpleBottomSheetList(shopInfos);
                            } else {
                                ArmsUtils.makeText(ScanOrderActivity.this, "获取店铺失败");
                            }

                        }
                    });
        }
    };

    /**
     * 选择店铺
     *
     * @param shopInfos
     */
    private void showSimpleBottomSheetList(final List<ShopBean> shopInfos) {
        // An empty list opens a prompt instead of an empty sheet.
        if (shopInfos.isEmpty()) {
            showNoShopDialog();
            return;
        }

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setTitle("请选择您的店铺");
        for (int i = 0; i < shopInfos.size(); i++) {
            ShopBean info = shopInfos.get(i);
            // Each item is tagged with the shop id as text, but the click handler takes the id
            // from the list by position.
            builder.addItem(info.getRealname(), info.getId() + "");
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                                    // position follows the order items were added, so
                                                    // the shown name and the stored addressID come from
                                                    // the same ShopBean; changing the shop does not
                                                    // clear a chosen service.
                                                    addressItem.setDetailText(shopInfos.get(position).getRealname());

                                                    addressID = shopInfos.get(position).getId() + "";
                                                    dialog.dismiss();
                                                }
                                            }
        )
                .build()
                .show();
    }

    /**
     * Cancel only closes; confirm opens MyShopActivity, after which tapping the shop row again
     * reloads the list.
     */
    private void showNoShopDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("你还未关注店铺,是否前往设置店铺？")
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
                        startActivity(new Intent(ScanOrderActivity.this,MyShopActivity.class));
                    }
                })
                .create(mCurrentDialogStyle).show();

    }


    /**
     * Fetches the technician's services on every tap; an empty list leads to showNoServiceDialog
     * instead of a sheet.
     */
    private View.OnClickListener contentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArmsUtils.obtainAppComponentFromContext(ScanOrderActivity.this)
                    .repositoryManager().obtainRetrofitService(AmmService.class)
                    .getShopService(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserServiceBean>>>
                            (rxErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<List<UserServiceBean>> respBean) {

                            if (respBean.getCode() == AmmService.SUCCESS_CODE) {
                                List<UserServiceBean> project = respBean.getData();
                                showProjects(project);

                            } else {
                                ArmsUtils.makeText(ScanOrderActivity.this, "获取店铺失败");
                            }

                        }
                    });
        }
    };

    /**
     * Same shape as showNoShopDialog, but confirm opens ServiceActivity so services can be set up.
     */
    private void showNoServiceDialog() {

        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("你还未设置服务,是否前往设置服务？")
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
                       startActivity(new Intent(ScanOrderActivity.this,ServiceActivity.class));

                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * 项目显示
     *
     * @param projects
     */
    private void showProjects(final List<UserServiceBean> projects) {
        if (projects.isEmpty()) {

            showNoServiceDialog();
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setTitle("请选择服务内容");
        for (int i = 0; i < projects.size(); i++) {
            UserServiceBean project = projects.get(i);
            // The service id is stored as the item tag, and the click handler passes that tag on
            // as the id to edit.
            builder.addItem(project.getTitle(), project.getId());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                                    dialog.dismiss();
                                                    String title = projects.get(position).getTitle();
                                                    String price = projects.get(position).getPrice();
                                                    // Set before the price is confirmed. A cancel,
                                                    // a refusal or an error clears it again.
                                                    sercviceID = tag;
                                                    // The service's current price becomes the dialog's
                                                    // default text.
                                                    showEditTextDialog(title, tag, price);
                                                }
                                            }
        )
                .build()
                .show();
    }

    /**
     * Asks for a price, prefilled with the current one and limited to number input; confirm sends
     * it through editPrice, cancel clears the pending service and price.
     */
    private void showEditTextDialog( String title, final String id, String defaultPrice) {
        builder = new QMUIDialog.EditTextDialogBuilder(this);
        qmuiDialog = builder.setTitle(title + "项目价格")
                .setPlaceholder("请输入价格")
                .setDefaultText(defaultPrice)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        sercviceID="";
                        servicePrice="";
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Reads what was typed into this dialog's edit text; the value is passed
                        // to editPrice without further checks.
                        String newPrice = builder.getEditText().getText().toString();
                        Timber.e("修改项目：" + id);
                        editPrice(title, id, newPrice);
                    }
                })
                .create(mCurrentDialogStyle);
        builder.show();
        // Selecting the prefilled price lets the first keystroke replace it rather than append to
        // it.
        builder.getEditText().selectAll();

    }

    /**
     * 修改价格
     *
     * @param title
     * @param serid
     * @param price
     */
    public void editPrice(final String title, final String serid, final String price) {

        // Sends the new price for this service to editService; only a success code makes the id
        // and price count as chosen, and if a shop is already set the QR code opens straight away
        // without the code button.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(AmmService.class)
                .editService(token, serid, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>
                        (rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> respBean) {
                        if (respBean.getCode() == AmmService.SUCCESS_CODE) {

                            // The title is drawn dark and the part from the ￥ sign to the end red.
                            // For title "Cut" and price "30" the text "Cut -  ￥30" has 10
                            // characters; the title span covers 0 to 3 and the price span 7 to 10,
                            // which is exactly "￥30".
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title + " -  ￥" + price);
                            ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#212121"));
                            ForegroundColorSpan priceSpan = new ForegroundColorSpan(Color.parseColor("#FF4040"));
                            spannableStringBuilder.setSpan(textSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(priceSpan, title.length() + 4, title.length() + 5 + price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            contentItem.setDetailText(spannableStringBuilder);
                            sercviceID=serid;
                            servicePrice=price;

                            // With a shop already chosen nothing else is missing, so the code is
                            // shown right after the accepted edit.
                            if (!TextUtils.isEmpty(addressID)){
                                getQRCode();

                            }
                        } else {
                            // A refused edit leaves no chosen service, so the code button asks for
                            // one again.
                            sercviceID="";
                            servicePrice="";
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clearing these (as a cancel or a refusal does) makes onBtnClick refuse
                        // to build a code until a price edit succeeds.
                        sercviceID="";
                        servicePrice="";
                    }
                });


    }

    /**
     * A shop must be chosen and the last price edit must have succeeded; otherwise a toast names
     * what is missing and no code is built.
     */
    @OnClick(R.id.code_btn)
    public void onBtnClick() {
        if (TextUtils.isEmpty(addressID)){
            ArmsUtils.makeText(this,"请选择店铺地址");
           return;
        }

        if (TextUtils.isEmpty(sercviceID)||TextUtils.isEmpty(servicePrice)){
            ArmsUtils.makeText(this,"请选择服务项目");

            return;
        }

        getQRCode();


    }

    /**
     * Builds the dialog from the dialog_qrcode layout and finds the image view only after create,
     * once the layout is in place. The link combines addressID, sercviceID and js_id from
     * USERINFO_SP; servicePrice is not part of it. The code is rendered at size 600 with the logo,
     * and tapping the image closes the dialog.
     */
    private void getQRCode() {

        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this);
        builder.setLayout(R.layout.dialog_qrcode);
        final QMUIDialog dialog = builder.setTitle("订单二维码")
                .setCancelable(true)
                .create();
        ImageView qrcodView=dialog.findViewById(R.id.qrcod_iv);
        String uid=SPUtils.getInstance("USERINFO_SP").getString("js_id");
        String url="http://suo.im/4BHj81?adid="+addressID+"&serid="+sercviceID+"&uid="+uid;
        qrcodView.setImageBitmap(QRCode.createQRCodeWithLogo6(url, 600, logoBitmap));
        qrcodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
