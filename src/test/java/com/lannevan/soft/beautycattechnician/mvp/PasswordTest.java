/*
 * Tests ChangePasswordActivity from its two entries, the login screen's forgot link and the
 * settings item of a logged-in user. Helpers fill the phone to ask for a code, fill phone, code
 * and new password to submit, and log in through LoginActivity. The code is read from the
 * backend's smsCode after it is sent. A successful change shows a toast and returns to login,
 * after which only the new password works, and the settings path also clears the stored token.
 * Invalid input, a wrong code and an unregistered phone are each refused with their message and
 * leave the password as it was.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ChangePasswordActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.SettingActivity;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTest {

    private static String sendCode(ChangePasswordActivity a, String phone) {
        // Only the phone field is filled before psd_getcode is tapped.
        return submit(a, R.id.psd_getcode, new int[]{R.id.phone_et}, phone);
    }

    private static String submit(ChangePasswordActivity a, String phone, String code, String pwd) {
        return submit(a, R.id.submit_btn, new int[]{R.id.phone_et, R.id.psd_verificatio, R.id.psd_password}, phone, code, pwd);
    }

    /**
     * Starts a fresh login screen and submits; callers read the outcome from its snackbar or the
     * activity it opened.
     */
    private static LoginActivity login(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        submit(login, R.id.login_btn, new int[]{R.id.phone_et, R.id.password_et}, phone, pwd);
        return login;
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        LoginActivity from = start(LoginActivity.class);
        from.findViewById(R.id.forget_pass_tv).performClick();
        // The forgot link's intent starts the screen, which shows its forgot-password title.
        ChangePasswordActivity a = start(ChangePasswordActivity.class, nextStarted(from));
        assertTrue(shows(a.getWindow().getDecorView(), "忘记密码"));
        sendCode(a, "13800000001");
        waitUntil(() -> "验证码已发送".equals(snackbar(a)));
        TextView getCode = a.findViewById(R.id.psd_getcode);
        // Button text ending in 秒 means the countdown has begun, and the button stays disabled
        // while it runs.
        waitUntil(() -> getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());

        // The code actually sent is read back from the backend.
        submit(a, "13800000001", backend.smsCode("13800000001"), "newpass88");
        waitUntil(() -> "找回密码成功,请重新登录".equals(toast()));
        assertEquals(LoginActivity.class.getName(), opened(a));
        assertTrue(a.isFinishing());

        // The old password 123456 now fails, and the new one opens MainActivity.
        LoginActivity old = login("13800000001", "123456");
        waitUntil(() -> "账号或密码错误".equals(snackbar(old)));
        LoginActivity fresh = login("13800000001", "newpass88");
        assertEquals(MainActivity.class.getName(), opened(fresh));
    }

    @Test
    public void loggedInUserChangesThePasswordFromSettings() throws ReflectiveOperationException {
        loginMvp("13800000002");
        SettingActivity settings = start(SettingActivity.class);
        tapItem(settings, "修改密码");
        ChangePasswordActivity a = start(ChangePasswordActivity.class, nextStarted(settings));
        sendCode(a, "13800000002");
        waitUntil(() -> "验证码已发送".equals(snackbar(a)));

        // Sixteen characters, the upper bound, is accepted.
        submit(a, "13800000002", backend.smsCode("13800000002"), "1234567890123456");
        waitUntil(() -> "修改密码成功,请重新登录".equals(toast()));
        assertEquals("1234567890123456", user("13800000002", "password"));
        // A change made from settings logs the user out by emptying the token.
        assertEquals("", SPUtils.getInstance("USERINFO_SP").getString("token"));
        assertEquals(LoginActivity.class.getName(), opened(a));
    }

    @Test
    public void mistakesAreRefusedAndThePasswordStays() {
        loginMvp("13800000001");
        ChangePasswordActivity a = start(ChangePasswordActivity.class);
        assertEquals("请输入手机号", sendCode(a, ""));
        // Asking for a code for a phone other than the logged-in one is refused.
        assertEquals("请输入当前登录手机号", sendCode(a, "13800000002"));
        assertEquals("请输入手机号", submit(a, "", "123456", "abcdef"));
        assertEquals("请输入验证码", submit(a, "13800000001", "", "abcdef"));
        assertEquals("请输入密码", submit(a, "13800000001", "123456", ""));
        // Five and seventeen characters fall just outside 6 to 16.
        assertEquals("密码长度为6-16位", submit(a, "13800000001", "123456", "abcde"));
        assertEquals("密码长度为6-16位", submit(a, "13800000001", "123456", "abcdefghijklmnopq"));
        sendCode(a, "13800000001");
        waitUntil(() -> "验证码已发送".equals(snackbar(a)));
        // Picks a code that must differ from the one sent.
        String wrong = backend.smsCode("13800000001").equals("000000") ? "111111" : "000000";
        submit(a, "13800000001", wrong, "abcdef");
        waitUntil(() -> "验证码错误".equals(snackbar(a)));
        // The seeded password of 13800000001 is unchanged.
        assertEquals("123456", user("13800000001", "password"));

        // With IS_FORGET true an unregistered phone is refused, and no code is stored for it.
        ChangePasswordActivity forgot = start(ChangePasswordActivity.class,
                new Intent().putExtra(ChangePasswordActivity.IS_FORGET, true));
        sendCode(forgot, "13700000000");
        waitUntil(() -> "该手机号未注册".equals(snackbar(forgot)));
        assertNull(backend.smsCode("13700000000"));
    }
}
