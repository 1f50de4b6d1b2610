package com.lannevan.soft.beautycattechnician;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup: the backend replacement on a free port, reached through the JVM proxy setting. */
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // blankj's SPUtils keeps each preferences file in a static map that outlives a test's app.
        Field cache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        backend = Backend.start(0, Paths.get("stubs/server/seed.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** Grants the runtime permissions the screens ask for, as a user who allowed them. */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Puts n noisy 600x600 JPEG pictures in a new folder and points the album stand-ins at it. */
    protected static void pictures(int n) throws IOException {
        File dir = Files.createTempDirectory("pictures").toFile();
        Random random = new Random(n);
        for (int i = 0; i < n; i++) {
            BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 600; y++) {
                for (int x = 0; x < 600; x++) {
                    image.setRGB(x, y, random.nextInt());
                }
            }
            ImageIO.write(image, "jpg", new File(dir, "picture" + i + ".jpg"));
        }
        System.setProperty("stubs.pictures", dir.getPath());
    }

    /** The window of the dialog shown last, once one shows the given text. */
    protected static View dialogShowing(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Saves a session for the MVP version as its login would, with a token the server issued. */
    protected JsonObject loginMvp(String phone) {
        JsonObject user = backend.find("users", "mobile", phone);
        SPUtils sp = SPUtils.getInstance("USERINFO_SP");
        sp.put("token", backend.issueToken(user));
        sp.put("js_id", Backend.str(user, "id"));
        sp.put("phone", phone);
        return user;
    }

    /** Saves the older version's session of the user as its login would; returns the token. */
    protected String loginOld(String phone) {
        JsonObject user = backend.find("users", "mobile", phone);
        String token = backend.issueToken(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0).edit().putString("TOKEN", token)
                .putString("PHONE", phone).putString("PWD", Backend.str(user, "password"))
                .putString("USERID", Backend.str(user, "id")).commit();
        return token;
    }

    /** Runs the screen the caller started for a result (album, camera, crop...) and hands its answer back. */
    protected static void answer(ActivityController<? extends Activity> caller) throws Exception {
        Activity from = caller.get();
        Intent asked = nextStarted(from);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).create();
        int code = shadowOf(screen.get()).getResultCode();
        Intent data = shadowOf(screen.get()).getResultIntent();
        screen.destroy();
        caller.pause().resume();
        shadowOf(from).receiveResult(asked, code, data);
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity the given one started last, waiting for it. */
    protected static Intent nextStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar shown on the activity, or null. */
    protected static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Clicks the visible view under the root that shows exactly this text. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        view.performClick();
    }

    /** Whether some visible TextView under the root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
