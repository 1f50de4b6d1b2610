/*
 * Drives the launcher screen twice against the in-test backend. With no login it must open the
 * login screen and finish itself. After a technician logs in through the MVP login path, a fresh
 * launcher must open the home screen instead.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LauncherActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherOpensLoginWithoutTokenAndHomeWithOne() {
        LauncherActivity launcher = start(LauncherActivity.class);
        assertEquals(LoginActivity.class.getName(), opened(launcher));
        assertTrue(launcher.isFinishing());

        loginMvp("13800000001");
        // A new launcher is started because the first one has already finished.
        launcher = start(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), opened(launcher));
    }
}
