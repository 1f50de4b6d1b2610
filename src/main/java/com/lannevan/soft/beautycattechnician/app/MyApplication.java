package com.lannevan.soft.beautycattechnician.app;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The one Application of both versions: MVPArms' component for the MVP version, xUtils and the
 * list of open activities for the older one.
 */
public class MyApplication extends BaseApplication {

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Utils.init(this);
        Timber.plant(new Timber.DebugTree());
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Override
    protected String baseUrl() {
        return AmmService.BASE_URL;
    }

    /** Closes every open activity, which ends the app. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
