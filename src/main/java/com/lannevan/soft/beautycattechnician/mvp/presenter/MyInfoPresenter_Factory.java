/*
 * Creates MyInfoPresenter objects for a dependency graph from seven stored providers: the model
 * and view are passed to the constructor, and the other five are written into fields afterwards.
 * No provider is read until get() runs, and each get() call reads all seven again and builds a new
 * presenter. The field writes reuse the static setters of MyInfoPresenter_MembersInjector, so both
 * classes fill the presenter identically.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final Provider<MyInfoContract.Model> modelProvider;

  private final Provider<MyInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MyInfoPresenter_Factory(Provider<MyInfoContract.Model> modelProvider,
      Provider<MyInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public MyInfoPresenter get() {
    // The constructor only hands the model and view to the base presenter. The injected fields are
    // still null at this point and are filled by the setters that follow.
    MyInfoPresenter instance = new MyInfoPresenter(modelProvider.get(), rootViewProvider.get());
    MyInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MyInfoPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Every one of the five fields is set by the time the presenter is returned. A provider that
    // throws stops the writes after it, and nothing is returned.
    return instance;
  }

  /**
   * Static entry point that forwards the seven providers unchanged to the constructor.
   */
  public static MyInfoPresenter_Factory create(Provider<MyInfoContract.Model> modelProvider,
      Provider<MyInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MyInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Constructs a presenter from a resolved model and view and skips the five field writes.
   * mErrorHandler, mApplication, mImageLoader, mAppManager and mGson stay null until set some
   * other way, and upAvatar needs mErrorHandler to subscribe.
   */
  public static MyInfoPresenter newMyInfoPresenter(MyInfoContract.Model model,
      MyInfoContract.View rootView) {
    return new MyInfoPresenter(model, rootView);
  }
}
