package com.lannevan.soft.beautycattechnician;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import backend.Api;
import backend.Backend;

import static org.junit.Assert.assertTrue;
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
    public void stopBackend() throws InterruptedException {
        // Replies still on their way would reach the main looper after this test: let them land now.
        long end = System.currentTimeMillis() + 5000;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        } while (System.currentTimeMillis() - backend.lastServed() < 300 && System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        // Image loads that finish later touch views no window holds any more.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        backend.stop();
        // What a test told the stand-ins: the camera's text, the location and the places near it.
        System.clearProperty("stubs.scan");
        System.clearProperty("stubs.location");
        System.clearProperty("stubs.places");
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

    /** Clicks the view, then lets the main looper run (the older version's click debouncer resets). */
    protected static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The class of the screen the activity started last, waiting for it. */
    protected static String opened(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    /** Taps the view and gives the class of the screen it opens. */
    protected static String opened(Activity from, View view) {
        tap(view);
        return opened(from);
    }

    /** The text of the TextView with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types the texts into the fields, clicks the button and gives the snackbar then shown, or null. */
    protected static String submit(Activity a, int button, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) a.findViewById(fields[i])).setText(texts[i]);
        }
        a.findViewById(button).performClick();
        return snackbar(a);
    }

    /** Taps the row, then the item of the dialog it opens. */
    protected static void choose(Activity a, int row, String item) {
        a.findViewById(row).performClick();
        click(dialogShowing(item), item);
    }

    /** The views of the type under the root, depth first. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The view the list's adapter makes for the position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The QMUI list item with this title under the root, or null. */
    protected static QMUICommonListItemView item(View root, String title) {
        List<QMUICommonListItemView> items = views(root, QMUICommonListItemView.class);
        items.removeIf(i -> !title.contentEquals(i.getText()));
        return items.isEmpty() ? null : items.get(0);
    }

    /** Taps the activity's QMUI list item with this title. */
    protected static void tapItem(Activity a, String title) {
        tap(item(a.getWindow().getDecorView(), title));
    }

    /** Turns the wheel to the value as a finger would, telling its listener. */
    protected static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** The text of the QR code the view shows. */
    protected static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The page at the URL as UTF-8 text, fetched through the proxy as the WebView would fetch it. */
    protected static String fetch(String url) throws IOException {
        return fetch(new URL(url).openConnection());
    }

    /** What the connection gets, as UTF-8 text. */
    protected static String fetch(URLConnection c) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        return out.toString("UTF-8");
    }

    /** The first match of the regex in the page, which must have one. */
    protected static Matcher match(String regex, String page) {
        Matcher m = Pattern.compile(regex).matcher(page);
        assertTrue(page, m.find());
        return m;
    }

    // Twin screens of the two versions.

    /** A user's field as the server holds it. */
    protected String user(String phone, String key) {
        return Backend.str(backend.find("users", "mobile", phone), key);
    }

    /** Fills the withdrawal form and submits it; gives the snackbar then shown, or null. */
    protected static String withdraw(Activity form, String name, String zfb, String amount) {
        return submit(form, R.id.present_ok, new int[]{R.id.present_name, R.id.present_zfb, R.id.present_price}, name, zfb, amount);
    }

    /** Adds customers 10 to 20, each following technician 1, and customer 10 following technician 2 too. */
    protected void fans() {
        for (int id = 10; id < 21; id++) {
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("mobile", "139000000" + id);
            u.addProperty("usertype", "2");
            u.addProperty("nickname", "顾客" + id);
            u.addProperty("imgurl", "");
            backend.rows("users").add(u);
            follow(id, 1);
        }
        follow(10, 2);
    }

    private void follow(int userid, int artificerid) {
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.nextId("collects"));
        c.addProperty("userid", userid);
        c.addProperty("artificerid", artificerid);
        backend.rows("collects").add(c);
    }

    /** The URLs of technician 1's personal images on the server. */
    protected List<String> savedImages() {
        List<String> urls = new ArrayList<>();
        for (JsonObject row : backend.rows("perimages")) {
            if ("1".equals(Backend.str(row, "userid"))) {
                urls.add(Backend.str(row, "imgurl"));
            }
        }
        return urls;
    }

    /** Adds shops 10 to 20 (分店0 to 分店10, copies of shop 2), each shared by technician 1. */
    protected void branches() {
        for (int i = 0; i < 11; i++) {
            JsonObject shop = backend.find("shops", "id", "2").deepCopy();
            shop.addProperty("id", 10 + i);
            shop.addProperty("shopname", "分店" + i);
            backend.rows("shops").add(shop);
            backend.rows("shareshops").add(share(10 + i, 10 + i));
        }
    }

    /** A row sharing the shop with technician 1. */
    protected static JsonObject share(int id, int shopid) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("artificerid", 1);
        s.addProperty("shopid", shopid);
        return s;
    }

    /** Technician 1's row of the shop in shareshops, or null. */
    protected JsonObject joined(int shopid) {
        for (JsonObject s : backend.rows("shareshops")) {
            if ("1".equals(Backend.str(s, "artificerid")) && String.valueOf(shopid).equals(Backend.str(s, "shopid"))) {
                return s;
            }
        }
        return null;
    }

    /** The row of the service list that shows this title. */
    protected static View service(Activity screen, String title) {
        ListView list = screen.findViewById(R.id.content_lv);
        waitUntil(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.xu_tv))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A service row as "door store price". */
    protected static String shown(View row) {
        return ((CheckBox) row.findViewById(R.id.cb_door)).isChecked() + " " + ((CheckBox) row.findViewById(R.id.cb_store)).isChecked()
                + " " + ((EditText) row.findViewById(R.id.et_price)).getText();
    }

    /** The technician's services on the server as "id:serviceid door store price", sorted. */
    protected List<String> held(String artificer) {
        List<String> list = new ArrayList<>();
        for (JsonObject a : backend.rows("artificerservices")) {
            if (artificer.equals(Backend.str(a, "artificerid"))) {
                list.add(Backend.str(a, "id") + ":" + Backend.str(a, "serviceid") + " " + Backend.str(a, "door") + " "
                        + Backend.str(a, "store") + " " + Backend.str(a, "price"));
            }
        }
        list.sort(null);
        return list;
    }

    /** The date the given days from today, in the pattern. */
    protected static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Adds a row of technician 1 for the date to the table (bespeaks, vacations); returns it. */
    protected JsonObject dated(String table, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("id", backend.nextId(table));
        r.addProperty("artificerid", 1);
        r.addProperty("date", date);
        backend.rows(table).add(r);
        return r;
    }

    /** Adds technician 1's booking of the slot with the status (1 booked, 2 not bookable). */
    protected void mark(String date, String time, int status) {
        JsonObject r = dated("bespeaks", date);
        r.addProperty("time", time);
        r.addProperty("status", status);
    }

    /** The schedule's page of the day tab in the pager, once its slots show. */
    protected static View page(FragmentActivity screen, int pager, int tab, int slots) {
        String tag = "android:switcher:" + pager + ":" + tab;
        waitUntil(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && ((ViewGroup) f.getView().findViewById(R.id.daily_gv)).getChildCount() == slots;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The slot of the schedule page at the time. */
    protected static View slot(View page, String time) {
        ViewGroup grid = page.findViewById(R.id.daily_gv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (time.equals(text(grid.getChildAt(i), R.id.daily_time))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no slot " + time);
    }

    /** What the slot at the time shows: 空闲, 已预约 or 不可预约. */
    protected static String state(View page, String time) {
        return text(slot(page, time), R.id.daily_type);
    }

    // Lists that page (older version).

    /** Puts the token in the older version's session; a token the server never issued makes it refuse the calls. */
    protected static void session(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", 0).edit().putString("TOKEN", token).commit();
    }

    /** Pulls the content of the refresh layout up as a finger would, which loads more when it is at its end. */
    protected static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 350},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 50, m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Loads more while the session is refused, waits for the spinner to stop, then loads more again with the token. */
    protected static void loadMoreAgain(View layout, String token) {
        pullUp(layout);
        waitUntil(() -> !spinning(layout));
        session(token);
        pullUp(layout);
    }

    /** Whether the refresh layout shows its refresh or load-more spinner. */
    protected static boolean spinning(View layout) {
        return views(layout, ProgressBar.class).stream().anyMatch(p -> p.getVisibility() == View.VISIBLE);
    }

    /** The next n requests of the path are answered with a non-zero code; the ones after them are served again. */
    protected void refuse(String path, int n) {
        int[] left = {n};
        backend.on(path, c -> {
            c.fail(1, "系统繁忙");
            if (--left[0] == 0) {
                for (Api api : Api.ALL) {
                    api.register(backend);
                }
            }
        });
    }
}
