// Stand-in for MVPArms' BaseApplication: only the members this app calls.
package com.jess.arms.base;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds the one AppComponent in onCreate from the settings a subclass gives: the base URL of the
 * Retrofit services and the listener that RxErrorHandler hands errors to.
 */
public abstract class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager appManager = new AppManager(this);
        registerActivityLifecycleCallbacks(appManager);
        mAppComponent = new AppComponent(this, appManager, baseUrl(), responseErrorListener());
    }

    /** Base URL of every service made by IRepositoryManager.obtainRetrofitService. */
    protected abstract String baseUrl();

    /** Told of every error that reaches an ErrorHandleSubscriber; by default shows its message. */
    protected ResponseErrorListener responseErrorListener() {
        return (context, t) -> ArmsUtils.makeText(context, t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
