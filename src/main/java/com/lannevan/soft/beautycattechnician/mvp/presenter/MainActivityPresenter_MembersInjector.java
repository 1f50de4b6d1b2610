/*
 * Writes five collaborators into an existing MainActivityPresenter: the error handler,
 * application, image loader, app manager and Gson. injectMembers reads each stored provider once
 * and passes the value to a static setter for that field. MainActivityPresenter_Factory.get()
 * calls these same static setters right after construction, so both routes fill the fields
 * identically. The setters assign the presenter's fields directly, which the shared package
 * allows.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MainActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static entry point that wraps the five providers in a new injector without reading any of
   * them.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MainActivityPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Works on a presenter that already exists and overwrites whatever these fields held before. If
   * a provider throws, the fields after it keep their old values.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Each static setter is a single field assignment with no null check, so passing null clears
   * that field.
   */
  public static void injectMErrorHandler(MainActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MainActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MainActivityPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MainActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(MainActivityPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
