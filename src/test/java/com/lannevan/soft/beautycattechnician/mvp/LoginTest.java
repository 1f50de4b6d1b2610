/*
 * Tests LoginActivity against the test backend. A stored phone is prefilled. Good credentials save
 * the user id and a token that the backend maps back to user 1, then open MainActivity and finish
 * the login screen. Each invalid input gives its own message, and a wrong password gives a
 * snackbar and stores no token. An uncertified user is shown a dialog whose confirm button opens
 * RealnameActivity.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.RealnameActivity;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * Types phone and password into their fields, taps login_btn and returns the message the
     * inherited submit reports.
     */
    private static String submit(LoginActivity login, String phone, String pwd) {
        return submit(login, R.id.login_btn, new int[]{R.id.phone_et, R.id.password_et}, phone, pwd);
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenHome() {
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        // Written before the activity starts so that its prefill reads the phone.
        sp.put("phone", "13800000001");
        LoginActivity login = start(LoginActivity.class);
        assertEquals("13800000001", text(login, R.id.phone_et));

        submit(login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("1", sp.getString("js_id"));
        // Compares whole user rows, so the stored token must belong to user 1.
        assertEquals(backend.find("users", "id", "1"), backend.userOf(sp.getString("token")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void badInputIsRefusedWithItsMessage() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("手机号不能为空", submit(login, "", "123456"));
        // Ten digits fails the format check.
        assertEquals("手机号格式不正确", submit(login, "1380000000", "123456"));
        assertEquals("密码不能为空", submit(login, "13800000001", ""));
        // Five and seventeen characters fall just outside the allowed 6 to 16.
        assertEquals("密码为6-16位", submit(login, "13800000001", "12345"));
        assertEquals("密码为6-16位", submit(login, "13800000001", "12345678901234567"));
        // Sixteen characters passes the local checks and reaches the backend, which rejects the
        // password.
        submit(login, "13800000001", "1234567890123456");
        waitUntil(() -> "账号或密码错误".equals(snackbar(login)));
        // After a failed login the token stays empty.
        assertEquals("", SPUtils.getInstance("USERINFO_SP").getString("token"));
    }

    @Test
    public void uncertifiedUserIsOfferedRealNameCertification() {
        LoginActivity login = start(LoginActivity.class);
        submit(login, "13800000002", "654321");
        click(dialogShowing("确定"), "确定");
        assertEquals(RealnameActivity.class.getName(), opened(login));
    }
}
