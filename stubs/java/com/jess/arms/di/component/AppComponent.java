// Stand-in for MVPArms' AppComponent: only the members this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** The application-wide objects; one instance, made by BaseApplication. */
public class AppComponent {
    /**
     * A plain class built by hand, unlike the library's Dagger component interface; it offers
     * fewer objects (no OkHttpClient, cache or cache directory).
     */
    private final Application mApplication;
    private final Gson mGson = new Gson();
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    private final AppManager mAppManager;
    private final IRepositoryManager mRepositoryManager;

    public AppComponent(Application application, AppManager appManager, String baseUrl, ResponseErrorListener errorListener) {
        mApplication = application;
        mAppManager = appManager;
        mRxErrorHandler = new RxErrorHandler(application, errorListener);
        mRepositoryManager = new RepositoryManager(baseUrl, mGson);
    }

    public Application application() {
        return mApplication;
    }

    public Gson gson() {
        return mGson;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public AppManager appManager() {
        return mAppManager;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }
}
