package com.lannevan.soft.beautycattechnician.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.FeedbackActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.WebActivity;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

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

    /** The settings row with this title, or null. */
    static QMUICommonListItemView row(View root, String title) {
        if (root instanceof QMUICommonListItemView && title.contentEquals(((QMUICommonListItemView) root).getText())) {
            return (QMUICommonListItemView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            QMUICommonListItemView found = row(((ViewGroup) root).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tapRow(Activity a, String title) {
        row(a.getWindow().getDecorView(), title).performClick();
    }

    private static String opened(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensClearTheCacheAndLogOut() throws IOException {
        loginMvp("13800000001");
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity s = start(SettingActivity.class);
        View root = s.getWindow().getDecorView();
        assertEquals("Ver1.0", row(root, "版本更新").getDetailText().toString());
        assertEquals("4.000KB", row(root, "清除缓存").getDetailText().toString());

        tapRow(s, "使用指南");
        Intent guide = nextStarted(s);
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("215", guide.getStringExtra(WebActivity.TYPE));
        tapRow(s, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), opened(s));

        tapRow(s, "清除缓存");
        click(dialogShowing("是否清除应用缓存？"), "确定");
        assertEquals("0M", row(root, "清除缓存").getDetailText().toString());
        assertFalse(cached.exists());

        tapRow(s, "退出账号");
        click(dialogShowing("是否退出当前账号？"), "确定");
        assertEquals("", SPUtils.getInstance("USERINFO_SP").getString("token"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void loggedOutSettingsOfferLoginInsteadOfPasswordAndLogout() {
        SettingActivity s = start(SettingActivity.class);
        assertNull(row(s.getWindow().getDecorView(), "退出账号"));
        tapRow(s, "修改密码");
        assertEquals(LoginActivity.class.getName(), opened(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerIsOfferedFromSettingsAndHome() throws InterruptedException {
        SettingActivity s = start(SettingActivity.class);
        tapRow(s, "版本更新");
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(ShadowDialog.getLatestDialog());

        JsonObject v = new JsonObject();
        v.addProperty("version", "1.1");
        v.addProperty("versioncode", 2);
        v.addProperty("url", "http://app.example:8088/app/download/technician-1.1.apk");
        v.addProperty("content", "新增粉丝列表");
        v.addProperty("type", 1);
        backend.rows("versions").add(v);
        tapRow(s, "版本更新");
        assertTrue(shows(dialogShowing("1.1"), "新增粉丝列表"));
        Dialog fromSettings = ShadowDialog.getLatestDialog();

        grantPermissions();
        loginMvp("13800000001");
        start(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != fromSettings);
        assertTrue(shows(dialogShowing("1.1"), "新增粉丝列表"));
    }
}
