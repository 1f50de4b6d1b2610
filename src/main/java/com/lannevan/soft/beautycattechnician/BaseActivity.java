/*
 * Gives each screen that extends it the shared preferences and the application object, both set in
 * onCreate, along with small helpers for toasts, refresh colours and starting activities by class.
 * A subclass can use these fields only after it calls super.onCreate. AutoLogin reads the saved
 * phone and password from the same preferences and passes them, with those preferences, to the
 * login call.
 */
package com.lannevan.soft.beautycattechnician;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lannevan.soft.beautycattechnician.app.MyApplication;
import com.lannevan.soft.beautycattechnician.bill.Acction;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.bill.UserInfoBill;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Base of the older version's screens: its session ("LOGIN" preferences) and small helpers. */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so a subclass must not read it before calling super.onCreate.
     */
    protected SharedPreferences sp;
    protected MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = CommBill.getSharedPreferences(this);
        application = (MyApplication) getApplication();
        // A subclass opts in by overriding isTraTitle. The flag is added before the subclass sets
        // its content view.
        if (isTraTitle()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the screen draws under a translucent status bar. */
    public boolean isTraTitle() {
        return false;
    }

    public void showToast(String msg) {
        MyShowToast.showToast(this, msg);
    }

    public void initRefresh(SmartRefreshLayout layout, int[] colorIds) {
        layout.setPrimaryColorsId(colorIds);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** Logs in again with the saved phone and password, which renews the saved token. */
    public void AutoLogin() {
        // A missing PHONE or PWD key becomes an empty string, so the login request is still sent.
        // Success does nothing here, and a failure's message is shown as a toast.
        new UserInfoBill().login(sp, getApplicationContext(), sp.getString("PHONE", ""), sp.getString("PWD", ""), new Acction<String>() {
            @Override
            public void ok(String s) {
            }

            @Override
            public void err(String e) {
                showToast(e);
            }
        });
    }
}
