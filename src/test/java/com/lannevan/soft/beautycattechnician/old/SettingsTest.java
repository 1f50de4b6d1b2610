/*
 * Covers the old settings and feedback screens. For settings it checks what the screen shows after
 * login, the push switch and its two stored flags, the screens its entries open, clearing the
 * cache and logging out. It also checks the version check against the backend's versions rows, and
 * for feedback the sending and the refusals. The `sp` field reads the LOGIN preferences so tests
 * can see what the screens wrote, and logout must empty them. Dialogs are found by their message
 * text and answered by button label.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.ChangeEmailActivity;
import com.lannevan.soft.beautycattechnician.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.activity.SuggestionsActivity;
import com.lannevan.soft.beautycattechnician.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * The preferences file that holds the session (TOKEN, PHONE, PWD, PUSH); mode 0 is private.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0);

    /**
     * Looks up the view by id on the activity and taps it through the shared tap helper.
     */
    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    @Test
    public void settingsShowTheAccountSwitchPushClearTheCacheAndLogOut() throws IOException {
        loginOld("13800000001");
        // A 4096-byte cache file makes the size label predictable: 4096 / 1024 is shown as
        // "4.00KB", and after clearing the label reads "0B".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity s = start(SettingActivity.class);
        // The email comes from a server call, so the test waits for it before checking the locally
        // set labels.
        waitUntil(() -> "li@example.com".equals(text(s, R.id.tv_email_value)));
        assertEquals("V1.0", text(s, R.id.setting_version));
        assertEquals("4.00KB", text(s, R.id.setting_cleantext));
        // The push switch writes two places, PUSH in LOGIN and "stopped" in the jpush preferences.
        // Starting selected, the first tap sets PUSH false and stopped true, and the second tap
        // reverses both.
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0);
        assertTrue(s.findViewById(R.id.setting_push).isSelected());
        tap(s, R.id.setting_push);
        assertFalse(s.findViewById(R.id.setting_push).isSelected());
        assertFalse(sp.getBoolean("PUSH", true));
        assertTrue(push.getBoolean("stopped", false));
        tap(s, R.id.setting_push);
        assertTrue(sp.getBoolean("PUSH", false));
        assertFalse(push.getBoolean("stopped", true));

        tap(s, R.id.setting_introduced);
        // The guide opens the web view screen with type "215"; email and feedback each open their
        // own screen.
        Intent guide = nextStarted(s);
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("215", guide.getStringExtra("type"));
        assertEquals(ChangeEmailActivity.class.getName(), opened(s, s.findViewById(R.id.setting_email)));
        assertEquals(SuggestionsActivity.class.getName(), opened(s, s.findViewById(R.id.setting_feedback)));

        // Clearing needs confirmation. After "清理" the file is gone and the label drops to 0B.
        tap(s, R.id.setting_clean);
        click(dialogShowing("确定清理缓存？"), "清理");
        assertEquals("0B", text(s, R.id.setting_cleantext));
        assertFalse(cached.exists());

        // Logout also goes through a confirmation. It opens login, finishes settings and must
        // remove every LOGIN key; the failure message lists any key left behind.
        tap(s, R.id.setting_login);
        click(dialogShowing("确定退出么？"), "确定");
        assertEquals(LoginActivity.class.getName(), opened(s));
        assertTrue(s.isFinishing());
        assertTrue(sp.getAll().toString(), sp.getAll().isEmpty());
    }

    @Test
    public void versionCheckSaysUpToDateOrOffersTheNewerOne() {
        loginOld("13800000001");
        SettingActivity s = start(SettingActivity.class);
        tap(s, R.id.lin_version);
        // With only the seeded version row the check reports the app as current.
        waitUntil(() -> "已经最新版本".equals(toast()));

        // A row with versioncode 2 makes the next check offer an update. Its "立即更新" button opens
        // the row's url with ACTION_VIEW.
        JsonObject newer = new JsonObject();
        newer.addProperty("version", "1.1");
        newer.addProperty("versioncode", 2);
        newer.addProperty("url", "http://app.example:8088/app/download/technician-1.1.apk");
        backend.rows("versions").add(newer);
        tap(s, R.id.lin_version);
        click(dialogShowing("有最新的软件包，请下载更新"), "立即更新");
        Intent download = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://app.example:8088/app/download/technician-1.1.apk", download.getDataString());
    }

    @Test
    public void feedbackIsSentWithTheOptionalPhone() {
        loginOld("13800000001");
        SuggestionsActivity a = start(SuggestionsActivity.class);
        // Fills the content and phone fields with the two values in that order and taps
        // title_right. The stored row then carries user 1, the phone and the content.
        submit(a, R.id.title_right, new int[]{R.id.suggest_context, R.id.suggest_phone}, "希望能按月查看收入", "13811112222");
        waitUntil(a::isFinishing);
        assertEquals("反馈成功！", toast());
        JsonObject row = backend.rows("feedbacks").get(0);
        assertEquals("1", Backend.str(row, "userid"));
        assertEquals("13811112222", Backend.str(row, "mobile"));
        assertEquals("希望能按月查看收入", Backend.str(row, "content"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndLeavingAsksFirst() {
        loginOld("13800000001");
        SuggestionsActivity a = start(SuggestionsActivity.class);
        // An empty field is refused at once with a toast. Whitespace only gets past that check but
        // is refused later with a different message, and no feedback row is stored.
        tap(a, R.id.title_right);
        assertEquals("请输入反馈内容！", toast());
        ((EditText) a.findViewById(R.id.suggest_context)).setText("   ");
        tap(a, R.id.title_right);
        waitUntil(() -> "请填写反馈内容".equals(toast()));
        assertTrue(backend.rows("feedbacks").isEmpty());

        // Back asks before discarding: 取消 keeps the screen open and 确定 finishes it.
        tap(a, R.id.title_return);
        click(dialogShowing("当前信息未提交，是否放弃本次反馈?"), "取消");
        assertFalse(a.isFinishing());
        tap(a, R.id.title_return);
        click(dialogShowing("当前信息未提交，是否放弃本次反馈?"), "确定");
        assertTrue(a.isFinishing());
    }
}
