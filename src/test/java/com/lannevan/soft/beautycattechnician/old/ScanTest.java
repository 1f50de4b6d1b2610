/*
 * Checks the home screen's scan tile and the payment code screen. scan puts the text the camera
 * should read into stubs.scan, clears earlier toasts, taps the tile, calls answer on the
 * controller and returns the first toast that follows. Each scan is run twice to show the success
 * message and then the server's refusal of the repeat. The payment code tests go through the shop,
 * service and price dialogs, then check the saved price, the summary row and the decoded QR text.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.CodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTest {

    /**
     * Both prefixes stop at the id parameter. The tests append an id and an empty barberid.
     */
    private static final String ORDER = "http://app.example:8088/app/api/order/scanorder?orderid=";
    private static final String FOLLOW = "http://app.example:8088/app/api/collect/collectbarber?userid=";

    /** Taps the home screen's scan tile with the camera on the text; returns the toast it ends with. */
    private static String scan(ActivityController<MainActivity> home, String text) throws Exception {
        System.setProperty("stubs.scan", text);
        // Resetting first means the wait below only sees a toast raised by this scan, not one left
        // over from the previous call.
        ShadowToast.reset();
        tap(home.get().findViewById(R.id.qrscan_ll));
        answer(home);
        waitUntil(() -> toast() != null);
        return toast();
    }

    @Test
    public void homeScanConfirmsAnOrderAndFollowsAndShowsTheServersRefusal() throws Exception {
        loginOld("13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the user name makes sure the home screen has finished loading before the
        // first scan.
        waitUntil(() -> "李师傅".equals(text(home.get(), R.id.user_name)));
        // A code naming another host is refused, and nothing is sent there.
        assertEquals("二维码解析失败", scan(home, "http://shop.example:8088/app/api/order/scanorder?orderid=5&barberid="));
        // The first scan of order 5 sets its status to 1. The second scan gets the server's
        // refusal text as its toast.
        assertEquals("确认订单成功!", scan(home, ORDER + "5&barberid="));
        assertEquals(1, backend.find("orders", "id", "5").get("status").getAsInt());
        assertEquals("订单已确认", scan(home, ORDER + "5&barberid="));

        // collects is emptied so the first follow succeeds. The repeated follow is refused and
        // leaves exactly one row.
        backend.rows("collects").clear();
        assertEquals("关注成功!", scan(home, FOLLOW + "3&barberid="));
        assertEquals("1", backend.find("collects", "userid", "3").get("artificerid").getAsString());
        assertEquals("已经关注过了", scan(home, FOLLOW + "3&barberid="));
        assertEquals(1, backend.rows("collects").size());
    }

    @Test
    public void paymentCodeCarriesTheChosenShopServiceAndUserWithTheSavedPrice() throws Exception {
        loginOld("13800000001");
        CodeActivity screen = start(CodeActivity.class);
        tapItem(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "烫发");
        View priceDialog = dialogShowing("烫发项目价格");
        EditText price = views(priceDialog, EditText.class).get(0);
        // The price box is prefilled with service 2's saved price of 268.5. Changing it to 300 and
        // confirming saves 300 on that service and opens the QR dialog.
        assertEquals("268.5", price.getText().toString());
        price.setText("300");
        click(priceDialog, "确定");
        View qr = dialogShowing("订单二维码");
        assertEquals("300", backend.find("artificerservices", "id", "2").get("price").getAsString());
        assertTrue(shows(screen.findViewById(R.id.qmui_group), "烫发 -  ￥300"));
        // The decoded text must carry adid=1, serid=2 for the service just priced, and uid=1.
        assertEquals("http://suo.im/4BHj81?adid=1&serid=2&uid=1", decode(qr.findViewById(R.id.qrcod_iv)));

        // Another service picked but its price dialog cancelled: no code with the old price.
        ShadowDialog.getLatestDialog().dismiss();
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "洗剪吹");
        click(dialogShowing("洗剪吹项目价格"), "取消");
        // With the price cancelled, the code button must refuse with the choose-a-service toast
        // instead of reusing the earlier price of 300.
        tap(screen.findViewById(R.id.code_btn));
        assertEquals("请选择服务项目", toast());
    }

    @Test
    public void paymentCodeNeedsAShopAndASavedPriceFirst() {
        loginOld("13800000001");
        CodeActivity screen = start(CodeActivity.class);
        // With nothing chosen yet, the shop check runs first.
        tap(screen.findViewById(R.id.code_btn));
        assertEquals("请选择店铺地址", toast());
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "洗剪吹");
        View priceDialog = dialogShowing("洗剪吹项目价格");
        // An empty price is refused with a toast and the service stays unchosen. After a shop is
        // picked the button still refuses, no QR dialog is shown and service 1 keeps its price of
        // 88.
        views(priceDialog, EditText.class).get(0).setText("");
        click(priceDialog, "确定");
        waitUntil(() -> "请输入正确的价格".equals(toast()));
        tapItem(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        tap(screen.findViewById(R.id.code_btn));
        assertEquals("请选择服务项目", toast());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(shows(d.getWindow().getDecorView(), "订单二维码"));
        }
        assertEquals("88", backend.find("artificerservices", "id", "1").get("price").getAsString());
    }
}
