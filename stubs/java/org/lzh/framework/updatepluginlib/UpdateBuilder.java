// Stand-in for UpdatePlugin's UpdateBuilder: asks the server for a newer version and offers it through the notifier.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class UpdateBuilder {
    private static final String TAG = "UpdateBuilder";
    private final Handler main = new Handler(Looper.getMainLooper());
    private CheckNotifier notifier;
    private UpdateStrategy strategy;
    private CheckEntity entity;
    private UpdateParser parser;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckNotifier(CheckNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder setCheckEntity(CheckEntity entity) {
        this.entity = entity;
        return this;
    }

    public UpdateBuilder setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void check() {
        new Thread(() -> {
            try {
                Update update = parser.parse(post());
                main.post(() -> offer(update));
            } catch (Exception e) {
                Log.e(TAG, "update check failed", e);
            }
        }).start();
    }

    private String post() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : entity.getParams().entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(p.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
        conn.setRequestMethod(entity.getMethod());
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            copy(in, body);
        }
        return body.toString("UTF-8");
    }

    private void offer(Update update) {
        Activity activity;
        try {
            activity = resumedActivity();
            if (update == null || activity == null || update.getVersionCode() <= activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode) {
                return;
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.e(TAG, "update not offered", e);
            return;
        }
        Context app = activity.getApplicationContext();
        if (strategy.isShowUpdateDialog(update)) {
            notifier.show(activity, update, () -> download(app, update));
        } else {
            download(app, update);
        }
    }

    /** The builder is given no context: the update is offered on the activity in front. */
    private static Activity resumedActivity() throws ReflectiveOperationException {
        ActivityThread thread = ActivityThread.currentActivityThread();
        Field activities = ActivityThread.class.getDeclaredField("mActivities");
        activities.setAccessible(true);
        for (Object token : ((Map<?, ?>) activities.get(thread)).keySet()) {
            Activity activity = thread.getActivity((IBinder) token);
            if (activity != null && activity.isResumed() && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Fetches the APK in the background; the app sets no callback, so a failure is only logged. */
    private void download(Context app, Update update) {
        // isShowDownloadDialog is never read here, so no download progress is shown, unlike
        // UpdatePlugin, which shows its download notifier while the APK downloads when the
        // strategy asks for it.
        new Thread(() -> {
            File apk = new File(app.getCacheDir(), "update.apk");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(update.getUpdateUrl()).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    copy(in, out);
                }
            } catch (IOException e) {
                Log.e(TAG, "update download failed: " + update.getUpdateUrl(), e);
                return;
            }
            if (strategy.isAutoInstall()) {
                main.post(() -> app.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
