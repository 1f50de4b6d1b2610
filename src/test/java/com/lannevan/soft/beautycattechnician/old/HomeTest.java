/*
 * Covers the home screen of a logged-in user: the header and statistics from the backend, an
 * avatar uploaded through the app's own UploadUtil, the version-check dialog, the screen each tile
 * opens, the settings popup, the ad pager, and exiting with two back presses. Backend rows are
 * changed before login and start, so the first load already sees them.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.WebViewActivity;
import com.lannevan.soft.beautycattechnician.activity.CodeActivity;
import com.lannevan.soft.beautycattechnician.activity.ContentActivity;
import com.lannevan.soft.beautycattechnician.activity.DailyManagementActivity;
import com.lannevan.soft.beautycattechnician.activity.DelSharedActivity;
import com.lannevan.soft.beautycattechnician.activity.MoneyActivity;
import com.lannevan.soft.beautycattechnician.activity.MyFansActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationSuccessActivity;
import com.lannevan.soft.beautycattechnician.activity.NewBarberActivity;
import com.lannevan.soft.beautycattechnician.activity.OrderListActivity;
import com.lannevan.soft.beautycattechnician.activity.PersionImagesActivity;
import com.lannevan.soft.beautycattechnician.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.activity.ShopPositionActivity;
import com.lannevan.soft.beautycattechnician.activity.WorksManagementActivity;
import com.lannevan.soft.beautycattechnician.utlis.UploadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {


    @Test
    public void showsTheUserAndStatisticsAndOpensEveryTile() throws Exception {
        // Adds a deep copy of order 1 as order 9, finished at the current time, so the current
        // month has a finished order. Because the copy is deep, setting its id and date leaves
        // order 1 untouched.
        JsonObject served = backend.find("orders", "id", "1").deepCopy();
        served.addProperty("id", 9);
        // Uses the same "yyyy-MM-dd HH:mm:ss" text form as the other finish dates these tests
        // write.
        served.addProperty("finishdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.rows("orders").add(served);
        String token = loginOld("13800000001");
        pictures(1);
        // The picture is uploaded with the same token-bearing request the app would send. The
        // avatar is the first URL in the reply's `data` array, and it is stored on user 1 so the
        // header loads it.
        String avatar = JSON.parseObject(UploadUtil.uploadFile(System.getProperty("stubs.pictures") + "/picture0.jpg",
                "http://api.example:8088/app/api/img/upload?token=" + token, null)).getJSONArray("data").getString(0);
        backend.find("users", "id", "1").addProperty("imgurl", avatar);
        grantPermissions();

        MainActivity main = start(MainActivity.class);
        // Waits until one loaded figure shows before asserting the rest of the header and
        // statistics.
        waitUntil(() -> "3".equals(text(main, R.id.main_receipt)));
        assertEquals("李师傅", text(main, R.id.user_name));
        assertEquals("金牌技师", text(main, R.id.honor_tv));
        assertEquals("444.50", text(main, R.id.main_allamount));
        assertEquals("88.00", text(main, R.id.main_monthlyamount));
        assertEquals("5.0", text(main, R.id.main_rating));
        // Picasso hands over its pictures in batches after a delay on the (paused) clock.
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return "PicassoDrawable".equals(((ImageView) main.findViewById(R.id.user_img)).getDrawable().getClass().getSimpleName());
        });
        // The server's version is this one: no update dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Each pair is a home view id and the screen it must open. Both `main_code` and
        // `qrscan_ll` open the scanner. For user 1, `auth_ll` opens the verified screen.
        Object[][] tiles = {{R.id.act_ll, CodeActivity.class}, {R.id.main_image_management, PersionImagesActivity.class},
                {R.id.main_fans, MyFansActivity.class}, {R.id.main_code, CaptureActivity.class},
                {R.id.qrscan_ll, CaptureActivity.class}, {R.id.auth_ll, NameCertificationSuccessActivity.class},
                {R.id.data_rl, SettingActivity.class}, {R.id.main_daily_management, DailyManagementActivity.class},
                {R.id.main_works_management, WorksManagementActivity.class}, {R.id.main_order, OrderListActivity.class},
                {R.id.main_scope, ShopPositionActivity.class}, {R.id.main_shop, DelSharedActivity.class},
                {R.id.main_record, MoneyActivity.class}, {R.id.main_content, ContentActivity.class}};
        for (Object[] tile : tiles) {
            assertEquals(((Class<?>) tile[1]).getName(), opened(main, main.findViewById((Integer) tile[0])));
        }
        // Location allowed only when asked: the same service-range screen.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ShopPositionActivity.class.getName(), opened(main));

        // Each click on `main_setting` shows a fresh popup. The content view is fetched again
        // before the second entry is tapped.
        main.findViewById(R.id.main_setting).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(NameCertificationSuccessActivity.class.getName(), opened(main, popup.findViewById(R.id.pop_id)));
        main.findViewById(R.id.main_setting).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(SettingActivity.class.getName(), opened(main, popup.findViewById(R.id.pop_setting)));

        // The pager is the first child of the `main_ads` container. Page 0 opens the web view with
        // `UID` = "1", which is the logged-in user's id, and page 1 opens NewBarberActivity.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_ads)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("1", web.getStringExtra(WebViewActivity.UID));
        assertEquals(NewBarberActivity.class.getName(), opened(main, pages.getChildAt(1)));
    }

    /**
     * A server row with `versioncode` 2 triggers the update dialog.
     * `showsTheUserAndStatisticsAndOpensEveryTile` shows that no dialog appears when the server's
     * version is the installed one.
     */
    @Test
    public void aNewerVersionOnTheServerAsksForTheUpdate() {
        JsonObject newer = new JsonObject();
        newer.addProperty("version", "1.1");
        newer.addProperty("versioncode", 2);
        newer.addProperty("url", "http://app.example:8088/app/download/technician-1.1.apk");
        backend.rows("versions").add(newer);
        loginOld("13800000001");
        start(MainActivity.class);
        dialogShowing("当前版本过低，需要升级方可使用");
    }

    /**
     * Two back presses are sent with no time passing between them. The first only shows the toast
     * and leaves the activity running; the second finishes it.
     */
    @Test
    public void backTwiceExits() {
        loginOld("13800000001");
        MainActivity main = start(MainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
