/*
 * Checks the login screen: required fields, the server's refusal message, saving the session into
 * the `LOGIN` shared preferences, prefilling the saved phone number, and the links to the password
 * and register screens.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.activity.PasswordActivity;
import com.lannevan.soft.beautycattechnician.activity.RegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * These are the preferences the login writes, read back under the keys TOKEN, PHONE, PWD and
     * USERID.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0);

    private static void fill(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phonenumber)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
    }

    /** Taps the text, then lets the click debouncer reset. */
    private static void tap(View root, String text) {
        click(root, text);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void logsInSavesTheSessionAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        fill(login, "13800000001", "123456");
        tap(login.getWindow().getDecorView(), "登录");
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("登录成功！", toast());
        // The saved token must map back to user 1 in the backend, not just be present.
        assertEquals("1", Backend.str(backend.userOf(sp.getString("TOKEN", null)), "id"));
        assertEquals("13800000001", sp.getString("PHONE", null));
        assertEquals("123456", sp.getString("PWD", null));
        assertEquals("1", sp.getString("USERID", null));
    }

    /**
     * The checks run in this order: the empty phone gives the username toast, then the empty
     * password its toast. A wrong password reaches the server, so the test waits for the reply's
     * message. Afterwards no screen is opened and no token is saved.
     */
    @Test
    public void refusesEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        tap(root, "登录");
        assertEquals("请输入用户名！", toast());
        fill(login, "13800000001", "");
        tap(root, "登录");
        assertEquals("请输入密码！", toast());
        fill(login, "13800000001", "654321");
        tap(root, "登录");
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(sp.getString("TOKEN", null));
    }

    @Test
    public void prefillsTheSavedPhoneAndLinksToPasswordAndRegister() {
        // `commit()` writes the phone number before the activity starts, so the screen can prefill
        // it on creation.
        sp.edit().putString("PHONE", "13800000002").commit();
        LoginActivity login = start(LoginActivity.class);
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.login_phonenumber)).getText().toString());
        View root = login.getWindow().getDecorView();
        // Each link opens its own screen. `opened(login)` is checked after each tap.
        tap(root, "忘记密码？");
        assertEquals(PasswordActivity.class.getName(), opened(login));
        tap(root, "注册");
        assertEquals(RegistActivity.class.getName(), opened(login));
    }
}
