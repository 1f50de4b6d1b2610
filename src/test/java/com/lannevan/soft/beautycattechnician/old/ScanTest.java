package com.lannevan.soft.beautycattechnician.old;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.CodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTest {

    private static final String ORDER = "http://app.example:8088/app/api/order/scanorder?orderid=";
    private static final String FOLLOW = "http://app.example:8088/app/api/collect/collectbarber?userid=";

    @After
    public void noScan() {
        System.clearProperty("stubs.scan");
    }

    /** Taps the home screen's scan tile with the camera on the text; returns the toast it ends with. */
    private static String scan(ActivityController<MainActivity> home, String text) throws Exception {
        System.setProperty("stubs.scan", text);
        ShadowToast.reset();
        home.get().findViewById(R.id.qrscan_ll).performClick();
        shadowOf(getMainLooper()).idle();
        answer(home);
        waitUntil(() -> toast() != null);
        return toast();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row of the group list whose title is shown. */
    private static void tapRow(CodeActivity screen, String title) {
        ViewGroup group = screen.findViewById(R.id.qmui_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), title) && group.getChildAt(i).isClickable()) {
                tap(group.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(title);
    }

    private static EditText field(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void homeScanConfirmsAnOrderAndFollowsAndShowsTheServersRefusal() throws Exception {
        loginOld("13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> "李师傅".equals(((TextView) home.get().findViewById(R.id.user_name)).getText().toString()));
        assertEquals("确认订单成功!", scan(home, ORDER + "5&barberid="));
        assertEquals(1, backend.find("orders", "id", "5").get("status").getAsInt());
        assertEquals("订单已确认", scan(home, ORDER + "5&barberid="));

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
        tapRow(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        tapRow(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "烫发");
        View priceDialog = dialogShowing("烫发项目价格");
        EditText price = field(priceDialog);
        assertEquals("268.5", price.getText().toString());
        price.setText("300");
        click(priceDialog, "确定");
        View qr = dialogShowing("订单二维码");
        assertEquals("300", backend.find("artificerservices", "id", "2").get("price").getAsString());
        assertTrue(shows(screen.findViewById(R.id.qmui_group), "烫发 -  ￥300"));
        assertEquals("http://suo.im/4BHj81?adid=1serid=2uid=1", decode(qr.findViewById(R.id.qrcod_iv)));
    }

    @Test
    public void paymentCodeNeedsAShopAndASavedPriceFirst() {
        loginOld("13800000001");
        CodeActivity screen = start(CodeActivity.class);
        tap(screen.findViewById(R.id.code_btn));
        assertEquals("请选择店铺地址", toast());
        tapRow(screen, "服务内容");
        click(dialogShowing("请选择服务内容"), "洗剪吹");
        View priceDialog = dialogShowing("洗剪吹项目价格");
        field(priceDialog).setText("");
        click(priceDialog, "确定");
        waitUntil(() -> "请输入正确的价格".equals(toast()));
        tapRow(screen, "店铺名称");
        click(dialogShowing("请选择您的店铺"), "爱美沙龙（人民路店）");
        tap(screen.findViewById(R.id.code_btn));
        assertEquals("请选择服务项目", toast());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(shows(d.getWindow().getDecorView(), "订单二维码"));
        }
        assertEquals("88", backend.find("artificerservices", "id", "1").get("price").getAsString());
    }
}
