/*
 * Shows a splash screen for three seconds and then closes itself, opening MainActivity after
 * AutoLogin when a TOKEN value is found, or LoginActivity when none is found. On Android 6.0 and
 * later, if write access to external storage is missing, it first asks for the storage permissions
 * and starts the timer from the permission result; otherwise the timer starts at once.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannevan.soft.beautycattechnician.BaseActivity;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;

/**
 * 欢迎页，登录
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Login();
    }

    /**
     * 自动登录
     */
    private void Login() {
        // Below Android 6.0 permissions are granted at install time, so the timer starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the write permission is checked (the system never grants
            // MOUNT_UNMOUNT_FILESYSTEMS to an app); when it is granted, nothing is requested.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            } else {
                StartActivity();
            }
        } else {
            StartActivity();
        }

    }

    public void StartActivity() {
        // The Handler belongs to the main thread that creates it here, so the Runnable runs there
        // after 3000 ms, where starting activities and finish are allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches call finish, so the splash screen is never left on the back stack.
                if (sp.getString("TOKEN", null) != null) {
                    AutoLogin();
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    startActivity(LoginActivity.class);
                    finish();
                }

            }
        }, 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches call StartActivity, so the screen goes on in the same way whether the
        // request was granted, denied or cancelled.
        if (requestCode == 1) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                StartActivity();
            } else {
                StartActivity();
            }
        }
    }

    @Override
    public boolean isTraTitle() {
        return true;
    }
}
