package com.lannevan.soft.beautycattechnician.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.lannevan.soft.beautycattechnician.mvp.model.api.AmmService;

import org.xutils.x;

import timber.log.Timber;

/**
 * The one Application of both versions: MVPArms' component for the MVP version, xUtils and the
 * closing of all screens for the older one.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Utils.init(this);
        Timber.plant(new Timber.DebugTree());
        ARouter.init(this);
    }

    @Override
    protected String baseUrl() {
        return AmmService.BASE_URL;
    }

    /** Closes every open activity, which ends the app. */
    public void finishAllActivity() {
        getAppComponent().appManager().killAll();
    }
}
