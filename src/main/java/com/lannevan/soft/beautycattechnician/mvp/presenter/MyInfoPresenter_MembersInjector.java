/*
 * Fills the five injected fields of an existing MyInfoPresenter: the error handler, application,
 * image loader, app manager and Gson. injectMembers reads each provider once and hands the value
 * to a static setter for that field. MyInfoPresenter_Factory.get() calls the same setters right
 * after construction. The setters reach the presenter's package-private fields directly, which
 * works because this class is in the same package.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfoPresenter_MembersInjector implements MembersInjector<MyInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MyInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MyInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MyInfoPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Overwrites any values already in these fields. If a provider throws, the fields after it are
   * left as they were.
   */
  @Override
  public void injectMembers(MyInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Each static setter is a bare assignment with no null check, so null clears the field.
   * onDestroy does the same thing for four of these fields.
   */
  public static void injectMErrorHandler(MyInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MyInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MyInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MyInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(MyInfoPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
