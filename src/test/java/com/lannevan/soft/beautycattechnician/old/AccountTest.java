/*
 * Tests the older account screens against the in-test backend: registration, password recovery and
 * change, phone change, and email and nickname editing. Most steps type into fields, tap a button
 * and compare the toast that follows. They step through each screen's checks one at a time until
 * the backend gives its verdict. The stored user rows and the LOGIN shared preferences are then
 * read to prove what was saved or left untouched. Texted codes are taken from the backend's record
 * for the phone.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.ChangeEmailActivity;
import com.lannevan.soft.beautycattechnician.activity.ChangeNameActivity;
import com.lannevan.soft.beautycattechnician.activity.ChangePasswordActivity;
import com.lannevan.soft.beautycattechnician.activity.ChangePhoneActivity;
import com.lannevan.soft.beautycattechnician.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.activity.PasswordActivity;
import com.lannevan.soft.beautycattechnician.activity.RegistActivity;
import com.lannevan.soft.beautycattechnician.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * The tests read USERID, PHONE and userinfo from this preferences file to check what the
     * screens saved after login or a change.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0);

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and gives the toast it leads to. */
    private static String tap(Activity a, int id) {
        // Clearing the toasts first makes the wait below see only the toast this tap causes, not
        // one left from an earlier step.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil(() -> toast() != null);
        return toast();
    }

    /** Logs in from the login screen and waits for its toast. */
    private static LoginActivity login(String phone, String password) {
        // The screen is returned so callers can check what it opened. A failed login leaves the
        // error toast and starts nothing.
        LoginActivity login = start(LoginActivity.class);
        set(login, R.id.login_phonenumber, phone);
        set(login, R.id.login_password, password);
        tap(login, R.id.login_login);
        return login;
    }

    @Test
    public void registersWithTheTextedCodeLogsInAndOpensHome() {
        RegistActivity a = start(RegistActivity.class);
        // The agreement link opens the web screen with type 220.
        a.findViewById(R.id.regist_agreement).performClick();
        Intent agreement = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("220", agreement.getStringExtra("type"));

        set(a, R.id.regist_phonenumber, "13800000009");
        assertEquals("发送成功！", tap(a, R.id.register_getcode));
        // Once a code is sent, the button counts down, and its text ends with the seconds left.
        waitUntil(() -> text(a, R.id.register_getcode).endsWith("秒后可重新发送"));
        set(a, R.id.register_verificatio, backend.smsCode("13800000009"));
        set(a, R.id.regist_password, "abc123");
        assertEquals("恭喜您,注册成功！", tap(a, R.id.regist_ok));
        assertEquals(MainActivity.class.getName(), opened(a));
        assertTrue(a.isFinishing());
        // A registered user is stored with usertype 6 and the typed password, and its id is saved
        // as USERID.
        assertEquals("6", user("13800000009", "usertype"));
        assertEquals("abc123", user("13800000009", "password"));
        assertEquals(user("13800000009", "id"), sp.getString("USERID", null));
    }

    @Test
    public void registrationRefusesMissingOrWrongInput() {
        RegistActivity a = start(RegistActivity.class);
        // Each tap fails on the first missing or wrong field: phone, registered phone (for the
        // code button), code, password, then a length of 6 to 16. Worked: abc12 has five
        // characters, so the length check refuses it.
        assertEquals("请输入手机号！", tap(a, R.id.register_getcode));
        assertEquals("请输入手机号！", tap(a, R.id.regist_ok));
        set(a, R.id.regist_phonenumber, "13800000001");
        assertEquals("该手机号已注册", tap(a, R.id.register_getcode));
        set(a, R.id.regist_phonenumber, "13800000009");
        assertEquals("请输入验证码！", tap(a, R.id.regist_ok));
        set(a, R.id.register_verificatio, "000000");
        assertEquals("请输入密码！", tap(a, R.id.regist_ok));
        set(a, R.id.regist_password, "abc12");
        assertEquals("密码长度为6-16位", tap(a, R.id.regist_ok));
        set(a, R.id.regist_password, "abc123");
        // No code was ever sent to this phone, so the backend refuses the typed one. No user row
        // is created, and the screen stays open.
        assertEquals("验证码错误", tap(a, R.id.regist_ok));
        assertNull(backend.find("users", "mobile", "13800000009"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        PasswordActivity a = start(PasswordActivity.class);
        set(a, R.id.password_phonenumber, "13800000001");
        assertEquals("发送成功！", tap(a, R.id.passworder_getcode));
        set(a, R.id.passworder_verificatio, backend.smsCode("13800000001"));
        set(a, R.id.password_password, "newpass88");
        assertEquals("找回成功！", tap(a, R.id.password_ok));
        assertTrue(a.isFinishing());

        // The old password no longer works: nothing is opened and the error toast is shown. The
        // new password opens home.
        assertNull(shadowOf(login("13800000001", "123456")).getNextStartedActivity());
        assertEquals("账号或密码错误", toast());
        assertEquals(MainActivity.class.getName(), opened(login("13800000001", "newpass88")));
    }

    @Test
    public void passwordIsChangedFromSettingsForTheLoggedInPhone() {
        loginOld("13800000001");
        SettingActivity s = start(SettingActivity.class);
        s.findViewById(R.id.setting_password).performClick();
        // The change screen is started with the intent the settings entry produced, so it opens as
        // it would from settings.
        ChangePasswordActivity a = start(ChangePasswordActivity.class, nextStarted(s));
        // The phone is shown masked: of eleven digits, the first three and last four stay, and the
        // middle four become stars.
        assertEquals("138****0001", text(a, R.id.tv_ph));
        assertEquals("发送成功！", tap(a, R.id.psd_getcode));
        set(a, R.id.psd_verificatio, backend.smsCode("13800000001"));
        set(a, R.id.psd_password, "newpass88");
        assertEquals("修改成功！", tap(a, R.id.psd_ok));
        assertTrue(a.isFinishing());
        assertEquals("newpass88", user("13800000001", "password"));
    }

    @Test
    public void passwordScreensRefuseMissingOrWrongInput() {
        PasswordActivity a = start(PasswordActivity.class);
        assertEquals("请输入手机号！", tap(a, R.id.passworder_getcode));
        set(a, R.id.password_phonenumber, "13800000099");
        assertEquals("该手机号未注册", tap(a, R.id.passworder_getcode));
        set(a, R.id.password_phonenumber, "13800000001");
        assertEquals("请输入验证码！", tap(a, R.id.password_ok));
        set(a, R.id.passworder_verificatio, "000000");
        assertEquals("请输入密码！", tap(a, R.id.password_ok));
        set(a, R.id.password_password, "abc12");
        assertEquals("密码不能小于6位！", tap(a, R.id.password_ok));
        set(a, R.id.password_password, "abc123");
        assertEquals("验证码错误", tap(a, R.id.password_ok));

        // The change screen shows the logged-in phone, so only the code and password are checked.
        // A five-character password is refused, then a wrong code, and the stored password is left
        // unchanged.
        loginOld("13800000001");
        ChangePasswordActivity c = start(ChangePasswordActivity.class);
        assertEquals("请输入验证码", tap(c, R.id.psd_ok));
        set(c, R.id.psd_verificatio, "000000");
        set(c, R.id.psd_password, "abc12");
        assertEquals("密码不能小于6位！", tap(c, R.id.psd_ok));
        set(c, R.id.psd_password, "abc123");
        assertEquals("验证码错误", tap(c, R.id.psd_ok));
        assertEquals("123456", user("13800000001", "password"));
    }

    @Test
    public void phoneIsChangedWithTheCodeTextedToTheCurrentOne() {
        loginOld("13800000002");
        // The screen is built through a controller so the test can later pause, stop and destroy
        // it.
        ActivityController<ChangePhoneActivity> screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        ChangePhoneActivity a = screen.get();
        assertEquals("138****0002", text(a, R.id.tv_ph));
        assertEquals("发送成功！", tap(a, R.id.phone_getcode));
        set(a, R.id.phone_verificatio, backend.smsCode("13800000002"));
        set(a, R.id.phone_newphone, "13800000012");
        assertEquals("修改成功！", tap(a, R.id.phone_ok));
        // A successful change finishes the screen with result code 3.
        assertEquals(3, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The code button's countdown stops with the screen.
        String countdown = text(a, R.id.phone_getcode);
        // Two seconds after the screen is destroyed, the countdown text must not have moved.
        screen.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(countdown, text(a, R.id.phone_getcode));
        // The preference now holds the new phone, and user id 2 is stored under that number. The
        // old number no longer exists.
        assertEquals("13800000012", sp.getString("PHONE", null));
        assertEquals("2", user("13800000012", "id"));
        assertNull(backend.find("users", "mobile", "13800000002"));
    }

    @Test
    public void phoneChangeRefusesMissingOrWrongInput() {
        loginOld("13800000002");
        ChangePhoneActivity a = start(ChangePhoneActivity.class);
        // The checks run in order: code, new phone, already registered, then format, so a taken
        // number is reported before a ten-digit one. A wrong code leaves both the user and the
        // preference unchanged.
        assertEquals("请输入验证码", tap(a, R.id.phone_ok));
        set(a, R.id.phone_verificatio, "000000");
        assertEquals("请输入新的手机号！", tap(a, R.id.phone_ok));
        set(a, R.id.phone_newphone, "13800000001");
        assertEquals("该手机号已注册", tap(a, R.id.phone_ok));
        set(a, R.id.phone_newphone, "1380000001");
        assertEquals("手机号格式不正确", tap(a, R.id.phone_ok));
        set(a, R.id.phone_newphone, "13800000012");
        assertEquals("验证码错误", tap(a, R.id.phone_ok));
        assertEquals("2", user("13800000002", "id"));
        assertEquals("13800000002", sp.getString("PHONE", null));
    }

    @Test
    public void emailAndNicknameAreLoadedAndSaved() {
        loginOld("13800000001");
        ChangeEmailActivity e = start(ChangeEmailActivity.class);
        // The email field is filled from the backend, so the edit waits for the loaded value.
        waitUntil(() -> "li@example.com".equals(text(e, R.id.email_edt)));
        set(e, R.id.email_edt, "li@salon.example");
        assertEquals("修改成功！", tap(e, R.id.title_right));
        assertTrue(e.isFinishing());
        assertEquals("li@salon.example", user("13800000001", "email"));
        // The cached user info in the preferences must carry the new email as well.
        assertTrue(sp.getString("userinfo", "").contains("li@salon.example"));

        ChangeNameActivity n = start(ChangeNameActivity.class, new Intent().putExtra("val", "李师傅"));
        assertEquals("李师傅", text(n, R.id.name_edt));
        set(n, R.id.name_edt, " 李大师 ");
        assertEquals("修改成功！", tap(n, R.id.title_right));
        assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
        assertEquals("李大师", shadowOf(n).getResultIntent().getStringExtra("val"));
        assertEquals("李大师", user("13800000001", "nickname"));
    }

    @Test
    public void emailAndNicknameRefuseEmptyOrMalformedInput() {
        loginOld("13800000001");
        ChangeEmailActivity e = start(ChangeEmailActivity.class);
        waitUntil(() -> "li@example.com".equals(text(e, R.id.email_edt)));
        set(e, R.id.email_edt, "");
        // An empty email and one without an @ are refused with different messages.
        assertEquals("请输入邮箱！", tap(e, R.id.title_right));
        set(e, R.id.email_edt, "li.example.com");
        assertEquals("邮箱格式不正确", tap(e, R.id.title_right));

        ChangeNameActivity n = start(ChangeNameActivity.class);
        // An empty name and a name of only spaces give slightly different messages, the second
        // without the exclamation mark, so the two cases are checked apart. Neither changes the
        // stored email or nickname.
        assertEquals("请输入昵称！", tap(n, R.id.title_right));
        set(n, R.id.name_edt, "  ");
        assertEquals("请输入昵称", tap(n, R.id.title_right));
        assertEquals("li@example.com", user("13800000001", "email"));
        assertEquals("李师傅", user("13800000001", "nickname"));
    }
}
