/*
 * Tests for the settings screen: the version and cache rows, the guide and feedback screens,
 * clearing the cache, logging out, the rows offered without a login, and the update offer. The
 * update test adds a newer version row to the backend and expects an update dialog both from the
 * settings row and when the home screen opens.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.FeedbackActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WebActivity;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {

    @Test
    public void rowsOpenTheirScreensClearTheCacheAndLogOut() throws IOException {
        loginMvp("13800000001");
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes in the cache directory make the cache row read 4.000KB (4096 / 1024 =
            // 4.000).
            out.write(new byte[4096]);
        }
        SettingActivity s = start(SettingActivity.class);
        View root = s.getWindow().getDecorView();
        assertEquals("Ver1.0", item(root, "版本更新").getDetailText().toString());
        assertEquals("4.000KB", item(root, "清除缓存").getDetailText().toString());

        tapItem(s, "使用指南");
        Intent guide = nextStarted(s);
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        // The guide opens WebActivity with its TYPE extra set to "215".
        assertEquals("215", guide.getStringExtra(WebActivity.TYPE));
        tapItem(s, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), opened(s));

        tapItem(s, "清除缓存");
        click(dialogShowing("是否清除应用缓存？"), "确定");
        // After clearing, the row reads 0M and the seeded file is gone.
        assertEquals("0M", item(root, "清除缓存").getDetailText().toString());
        assertFalse(cached.exists());

        tapItem(s, "退出账号");
        click(dialogShowing("是否退出当前账号？"), "确定");
        // Logging out empties the stored token and finishes the screen.
        assertEquals("", SPUtils.getInstance("USERINFO_SP").getString("token"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void loggedOutSettingsOfferLoginInsteadOfPasswordAndLogout() {
        SettingActivity s = start(SettingActivity.class);
        // Without a login there is no logout row, and the password row sends the user to the login
        // screen.
        assertNull(item(s.getWindow().getDecorView(), "退出账号"));
        tapItem(s, "修改密码");
        assertEquals(LoginActivity.class.getName(), opened(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerIsOfferedFromSettingsAndHome() throws InterruptedException {
        SettingActivity s = start(SettingActivity.class);
        tapItem(s, "版本更新");
        // Idling the main looper 50 times with 20 ms sleeps gives the version check about a second
        // to finish; with the version rows as seeded, no dialog appears.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(ShadowDialog.getLatestDialog());

        JsonObject v = new JsonObject();
        v.addProperty("version", "1.1");
        // versioncode 2 is the field paired with the "1.1" name in this row.
        v.addProperty("versioncode", 2);
        v.addProperty("url", "http://app.example:8088/app/download/technician-1.1.apk");
        v.addProperty("content", "新增粉丝列表");
        v.addProperty("type", 1);
        backend.rows("versions").add(v);
        tapItem(s, "版本更新");
        // The dialog is found by its version name and must show the update notes.
        assertTrue(shows(dialogShowing("1.1"), "新增粉丝列表"));
        Dialog fromSettings = ShadowDialog.getLatestDialog();

        grantPermissions();
        loginMvp("13800000001");
        start(MainActivity.class);
        // The home screen must show a new dialog, not the one left over from settings.
        waitUntil(() -> ShadowDialog.getLatestDialog() != fromSettings);
        assertTrue(shows(dialogShowing("1.1"), "新增粉丝列表"));
    }
}
