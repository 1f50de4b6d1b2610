/*
 * Checks the splash screen's two starts, with the main looper's clock advanced by hand. With no
 * saved session, it asks for three storage permissions and opens login after a three-second delay.
 * With a saved session and the storage permissions granted, it opens home and logs in again to
 * replace a token the server rejects.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * The exact permissions, in this order, that the splash must request.
     */
    private static final String[] ASKED = {Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void splashAsksForPermissionsThenOpensLoginWithoutToken() {
        SplashActivity splash = start(SplashActivity.class);
        assertArrayEquals(ASKED, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Drains anything already started, so the later checks see only what the delay starts.
        shadowOf(splash).getNextStartedActivity();
        // Refused or not, the splash goes on after its delay.
        splash.onRequestPermissionsResult(1, ASKED, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // At 2900 ms nothing has opened. The next 100 ms reach 3000 ms, when login opens and the
        // splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedSessionLogsInAgainAndOpensHome() {
        // What a device grants: the storage permissions, never the system's MOUNT_UNMOUNT_FILESYSTEMS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0);
        // A token the server no longer knows, as after its restart.
        sp.edit().putString("TOKEN", "expired").putString("PHONE", "13800000001").putString("PWD", "123456").commit();
        SplashActivity splash = start(SplashActivity.class);
        // The storage permissions are granted, so no request is made even though
        // MOUNT_UNMOUNT_FILESYSTEMS is not.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), opened(splash));
        // The new login runs in the background. Once the stored token changes, the backend maps it
        // to user 1.
        waitUntil(() -> !"expired".equals(sp.getString("TOKEN", null)));
        assertEquals("1", Backend.str(backend.userOf(sp.getString("TOKEN", null)), "id"));
    }
}
