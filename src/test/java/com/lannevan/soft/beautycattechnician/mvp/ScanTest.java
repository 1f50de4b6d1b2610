/*
 * Robolectric tests for the QR scanner and the order-code screen, run against the backend fixture
 * inherited from AppTest. Each scan goes through the scan helper, which hands a text to the
 * scanner and waits for it to finish, so the outcome is read from the last toast and from rows
 * looked up in the backend. The first two tests cover successful order and follow scans, foreign
 * hosts and server refusals. The order-code tests drive the shop, service and price dialogs in
 * turn, because the code button refuses with a toast while a shop or service is missing.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyShopActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.QrcodeActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ScanOrderActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTest {

    /**
     * The prefix ends at "orderid=", so callers append an order id and "&barberid=" to complete
     * the query the scanner receives.
     */
    private static final String ORDER = "http://app.example:8088/app/api/order/scanorder?orderid=";
    /**
     * Built the same way as ORDER: callers append a user id and "&barberid=".
     */
    private static final String FOLLOW = "http://app.example:8088/app/api/collect/collectbarber?userid=";

    /** Points the camera at the text and opens the scanner; returns the toast it ends with. */
    private static String scan(String text) {
        // Set before the activity starts so the scanner launched next picks up this text; every
        // call overwrites the value left by the previous scan.
        System.setProperty("stubs.scan", text);
        QrcodeActivity scanner = start(QrcodeActivity.class);
        // The toast is read only after the scanner finishes, so it comes from this scan's answer
        // and not from an earlier one.
        waitUntil(scanner::isFinishing);
        return toast();
    }

    @Test
    public void scanConfirmsACustomersOrderAndRecordsAFollow() {
        loginMvp("13800000001");
        // Order 5 starts at status 8 in the other tests and moves to status 1 once this technician
        // confirms it.
        assertEquals("确认订单成功", scan(ORDER + "5&barberid="));
        assertEquals(1, backend.find("orders", "id", "5").get("status").getAsInt());

        loginMvp("13800000002");
        assertEquals("关注成功", scan(FOLLOW + "3&barberid="));
        // The newest collects row is the last one, so this reads the follow the scan just added.
        JsonObject follow = backend.rows("collects").get(backend.rows("collects").size() - 1);
        assertEquals("3", follow.get("userid").getAsString());
        // The follow is recorded against the technician who scanned (the second login, id 2 here),
        // not the one taken from the code.
        assertEquals("2", follow.get("artificerid").getAsString());
    }

    @Test
    public void scanRefusesTextsForOtherServersAndCodesTheServerRejects() {
        loginMvp("13800000001");
        assertEquals("二维码解析失败", scan("http://shop.example:8088/app/api/order/scanorder?orderid=5&barberid="));
        // A different host is still refused when the expected host appears only inside the query
        // string.
        assertEquals("二维码解析失败", scan("http://shop.example:8088/app/api/order/scanorder?from=http://app.example:8088&orderid=5&barberid="));
        // Neither refused scan reached the order, so its status stays at 8.
        assertEquals(8, backend.find("orders", "id", "5").get("status").getAsInt());
        // Order 3 is already confirmed, so the server refuses a second confirmation.
        assertEquals("订单已确认", scan(ORDER + "3&barberid="));
        int follows = backend.rows("collects").size();
        assertEquals("已经关注过了", scan(FOLLOW + "3&barberid="));
        // A repeated follow adds no row, so the count taken before the scan must be unchanged.
        assertEquals(follows, backend.rows("collects").size());
        loginMvp("13800000002");
        // The second technician gets "order not found" for order 5, and the status check below
        // shows nothing was written.
        assertEquals("订单不存在", scan(ORDER + "5&barberid="));
        assertEquals(8, backend.find("orders", "id", "5").get("status").getAsInt());
    }

    @Test
    public void orderQrCarriesTheChosenShopServiceAndUserWithTheSavedPrice() throws Exception {
        loginMvp("13800000001");
        ScanOrderActivity screen = start(ScanOrderActivity.class);
        tapItem(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "烫发");
        View priceDialog = dialogShowing("烫发项目价格");
        EditText price = views(priceDialog, EditText.class).get(0);
        // The price dialog opens prefilled with the price already saved for this service.
        assertEquals("268.5", price.getText().toString());
        price.setText("300");
        click(priceDialog, "确定");
        View qr = dialogShowing("订单二维码");
        // Confirming writes the edited price to artificerservices row 2 by the time the code
        // dialog is up.
        assertEquals("300", backend.find("artificerservices", "id", "2").get("price").getAsString());
        assertTrue(shows(screen.findViewById(R.id.qmui_group), "烫发 -  ￥300"));
        // The decoded code carries the shop (adid=1), the service (serid=2) and the user (uid=1)
        // as query parameters.
        assertEquals("http://suo.im/4BHj81?adid=1&serid=2&uid=1", decode(qr.findViewById(R.id.qrcod_iv)));
        // Another service picked, its price left unconfirmed: no code until a price is saved.
        qr.findViewById(R.id.qrcod_iv).performClick();
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "洗剪吹");
        click(dialogShowing("洗剪吹项目价格"), "取消");
        // Cancelling the price dialog leaves no service chosen, so the code button refuses again.
        screen.findViewById(R.id.code_btn).performClick();
        assertEquals("请选择服务项目", toast());
    }

    @Test
    public void orderQrNeedsAShopAndAServiceFirst() {
        loginMvp("13800000001");
        ScanOrderActivity screen = start(ScanOrderActivity.class);
        // With nothing chosen, the shop is asked for first.
        screen.findViewById(R.id.code_btn).performClick();
        assertEquals("请选择店铺地址", toast());
        tapItem(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        screen.findViewById(R.id.code_btn).performClick();
        assertEquals("请选择服务项目", toast());
        tapItem(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "洗剪吹");
        View priceDialog = dialogShowing("洗剪吹项目价格");
        views(priceDialog, EditText.class).get(0).setText("");
        // Confirming an empty price saves nothing; the stored price stays 88, as checked further
        // down.
        click(priceDialog, "确定");
        tapItem(screen, "服务内容");
        // The service picker is left open while the code button is pressed.
        dialogShowing("请选择服务内容");
        // The toast at the earlier click had the same text, so it is cleared to make sure the
        // assertion below reads the toast from this click.
        ShadowToast.reset();
        screen.findViewById(R.id.code_btn).performClick();
        assertEquals("请选择服务项目", toast());
        // No shown dialog may be the order-code dialog, because no price was saved.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!shows(d.getWindow().getDecorView(), "订单二维码"));
        }
        assertEquals("88", backend.find("artificerservices", "id", "1").get("price").getAsString());

        // This technician has neither shops nor services, so each picker offers a prompt that
        // leads to the matching setup screen.
        loginMvp("13800000002");
        ScanOrderActivity bare = start(ScanOrderActivity.class);
        tapItem(bare, "店铺名称");
        click(dialogShowing("你还未关注店铺,是否前往设置店铺？"), "确定");
        assertEquals(MyShopActivity.class.getName(), opened(bare));
        tapItem(bare, "服务内容");
        click(dialogShowing("你还未设置服务,是否前往设置服务？"), "确定");
        assertEquals(ServiceActivity.class.getName(), opened(bare));
    }
}
