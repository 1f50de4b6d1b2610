/*
 * Builds a payment QR code from a chosen shop and a chosen service whose price has been saved.
 * Tapping the shop row fetches the shops through WorksBill and shows them in a bottom sheet.
 * Tapping the service row fetches the user's services through ArtificerBill and opens a price
 * dialog; confirming it sends the price to the server through editPrice. The fields addressID,
 * sercviceID and servicePrice carry these choices between the callbacks. Both the code button and
 * a successful price save lead to getQRCode, which encodes the shop id, service id and stored user
 * id with the app logo.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ShopBean;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserServiceItem;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.ArtificerBill;
import com.lannevan.soft.beautycattechnician.bill.WorksBill;
import com.lannevan.soft.beautycattechnician.utils.QRCode;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class CodeActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, so the bound views and
     * click listeners are dropped with the activity.
     */
    Unbinder bind;

    @BindView(R.id.title_return)
    LinearLayout titleReturn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.qmui_group)
    QMUIGroupListView qmuiGroup;
    @BindView(R.id.code_btn)
    QMUIRoundButton codeBtn;

    /**
     * Rows of the two sections built in initQmui; their detail text shows the current choice and
     * is rewritten when a shop is picked or a price is saved.
     */
    QMUICommonListItemView addressItem, contentItem;
    /**
     * Holds the latest price dialog builder, because the confirm action reads the typed price
     * through builder.getEditText(); opening another dialog replaces it.
     */
    QMUIDialog.EditTextDialogBuilder builder;
    QMUIDialog qmuiDialog;

    /**
     * All three must be non-empty before a QR code is built. addressID is set only from the shop
     * sheet. servicePrice is set only after the server accepts a price and is cleared again on
     * failure or when another service is picked.
     */
    String addressID, servicePrice, sercviceID;
    /**
     * Decoded once in onCreate and passed as the logo to every QR code that getQRCode draws.
     */
    Bitmap logoBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and titleTv is used on the next line.
        bind = ButterKnife.bind(this);
        titleTv.setText("收款码");
        logoBitmap = QMUIDrawableHelper.drawableToBitmap(getResources().getDrawable(R.mipmap.aimeimaologo));
        initQmui();
    }

    private void initQmui() {
        addressItem = qmuiGroup.createItemView("店铺名称");
        addressItem.setDetailText("请选择");
        contentItem = qmuiGroup.createItemView("服务内容");
        contentItem.setDetailText("请选择");

        // Sections are added in this order, so the shop row appears above the service row; each
        // row gets its own loading listener.
        QMUIGroupListView.newSection(this)
                .setTitle("请选择您店铺")
                .setDescription("     ")
                .addItemView(addressItem, onClickListener).addTo(qmuiGroup);
        QMUIGroupListView.newSection(this)
                .setTitle("请选择服务内容")
                .addItemView(contentItem, contentListener).addTo(qmuiGroup);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The shop list is fetched on every tap, not cached; an error only shows a toast and
            // leaves addressID unchanged.
            new WorksBill().getAddress(CodeActivity.this, sp, new AcctionEx<List<ShopBean>, String>() {
                @Override
                public void ok(List<ShopBean> shopBeanList) {
                    Log.e("HMF", shopBeanList.toString());
                    showSimpleBottomSheetList(shopBeanList);
                }

                @Override
                public void err(String err) {
                    showToast(err);
                }
            });

        }
    };

    private View.OnClickListener contentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Also fetched anew on each tap; a failure leaves the earlier service choice in place.
            new ArtificerBill().getservice(CodeActivity.this, new AcctionEx<List<UserServiceItem>, String>() {
                @Override
                public void ok(List<UserServiceItem> userServiceItems) {
                    showProjects(userServiceItems);

                }

                @Override
                public void err(String err) {
                    showToast(err);
                }
            });
        }
    };


    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.code_btn)
    public void onBtnClick() {
        // A service counts as chosen only when both its id and a saved price are present, so
        // picking a service and then cancelling the price dialog still gives the service prompt.
        if (TextUtils.isEmpty(addressID)) {
            showToast("请选择店铺地址");
            return;
        } else {
            if (TextUtils.isEmpty(sercviceID) || TextUtils.isEmpty(servicePrice)) {
                showToast("请选择服务项目");
            } else {
                getQRCode();
            }
        }
    }

    private void getQRCode() {
        final QMUIDialog.CustomDialogBuilder dialogBuilder = new QMUIDialog.CustomDialogBuilder(this);
        dialogBuilder.setLayout(R.layout.dialog_qrcode);
        final QMUIDialog dialog1 = dialogBuilder
                .setTitle("订单二维码")
                .setCancelable(true)
                .create();

        // The image view is looked up on the created dialog before it is shown, so the bitmap is
        // in place when it appears.
        ImageView codeIv = (ImageView) dialog1.findViewById(R.id.qrcod_iv);

        // Read from the shared preferences on each call; if USERID is absent, uid is empty but the
        // code is still drawn.
        String userid = sp.getString("USERID", "");

        // The price is not encoded; it only has to be saved first. The bitmap is 600 pixels with
        // logoBitmap as its logo.
        Bitmap bitmap = QRCode.createQRCodeWithLogo6("http://suo.im/4BHj81" +
                "?adid=" + addressID + "" +
                "&serid=" + sercviceID +
                "&uid=" + userid, 600, logoBitmap);

        codeIv.setImageBitmap(bitmap);

        // Tapping the image also closes the dialog, in addition to the cancel gestures allowed by
        // setCancelable(true).
        codeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.show();
    }

    private void showSimpleBottomSheetList(final List<ShopBean> shopInfos) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setTitle("请选择您的店铺");

        for (int i = 0; i < shopInfos.size(); i++) {
            ShopBean shopBean = shopInfos.get(i);
            // Each item is tagged with the shop id, but the click handler reads the id again from
            // the list by position.
            builder.addItem(shopBean.getRealname(), shopBean.getId() + "");
        }

        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                addressItem.setDetailText(shopInfos.get(position).getRealname());
                // Concatenating with an empty string turns the id into its string form, so an id
                // of 12 becomes "12".
                addressID = shopInfos.get(position).getId() + "";
                dialog.dismiss();
            }
        }).build().show();
    }

    private void showProjects(final List<UserServiceItem> projects) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setTitle("请选择服务内容");

        for (int i = 0; i < projects.size(); i++) {
            UserServiceItem userServiceItem = projects.get(i);
            // Here the tag is the service id itself, and the click handler takes that tag as the
            // new sercviceID.
            builder.addItem(userServiceItem.getTitle(), userServiceItem.getId());
        }

        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                String title = projects.get(position).getTitle();
                String price = projects.get(position).getPrice();

                // Only the id is taken here. servicePrice is cleared until the edited price is
                // saved.
                sercviceID = tag;
                servicePrice = "";

                // The server's current price is the default text; cancelling leaves servicePrice
                // empty, so the QR code stays blocked.
                showEditTextDialog(title, tag, price);

            }
        }).build().show();
    }

    /**
     * Style passed to create for the price dialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private void showEditTextDialog(final String title, final String id, String defPrice) {
        builder = new QMUIDialog.EditTextDialogBuilder(this);
        qmuiDialog = builder.setTitle(title + "项目价格")
                .setPlaceholder("请输入价格")
                .setDefaultText(defPrice)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                        String price = builder.getEditText().getText().toString();
                        LogUtil.e("修改项目：" + id);
                        editPrice(title, id, price);
                    }
                })
                .create(mCurrentDialogStyle);
        builder.show();
        // Selecting the default price after show lets typing replace it instead of appending to
        // it.
        builder.getEditText().selectAll();
    }

    public void editPrice(final String title, final String id, final String price) {
        // The price is sent to the server first; only on success are sercviceID and servicePrice
        // set, which unlocks the QR code.
        new ArtificerBill().editHairPrice(this, sp, id, price, new AcctionEx<String, String>() {
            @Override
            public void ok(String s) {
                // The separator " -  ￥" has five characters. With title "Cut" (3) and price "50",
                // the text is "Cut -  ￥50", 10 long: black covers 0 to 3, the title, and red
                // covers 7 to 10, the yuan sign and the price.
                SpannableStringBuilder builder = new SpannableStringBuilder(title + " -  ￥" + price);

                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF4040"));
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#212121"));
                builder.setSpan(blackSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(redSpan, title.length() + 4, title.length() + 5 + price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                contentItem.setDetailText(builder);

                sercviceID = id;
                servicePrice = price;

                // When a shop is already chosen, the QR dialog opens right after the saved price,
                // without pressing the code button.
                if (!TextUtils.isEmpty(addressID)) {
                    getQRCode();
                }

            }

            @Override
            public void err(String s) {
                showToast(s);
                // Both are cleared so that a rejected price cannot leave an earlier service usable
                // for the QR code.
                sercviceID = "";
                servicePrice = "";
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, so it is called only here, once per activity.
        bind.unbind();
    }
}
