/*
 * Builds MainActivityPresenter instances from seven providers: two supply the constructor
 * arguments and five supply fields written after construction. The factory only stores the
 * providers, and none is read until get() runs. Each get() call reads all seven again and
 * constructs a new presenter. Field writes go through the static setters of
 * MainActivityPresenter_MembersInjector, so both classes assign the same fields in the same way.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are held rather than resolved values, so what each get() receives, a reused object or
 * a new one, depends on the provider passed in.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<MainActivityContract.Model> modelProvider;

  private final Provider<MainActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MainActivityPresenter_Factory(Provider<MainActivityContract.Model> modelProvider,
      Provider<MainActivityContract.View> rootViewProvider,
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
  public MainActivityPresenter get() {
    // The model and view are passed to the constructor first, and the five fields are set only
    // once the object exists, so the constructor body runs before they are set.
    MainActivityPresenter instance = new MainActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are written in this order: error handler, application, image loader, app manager,
    // Gson. A provider that throws stops the writes that follow it, and the presenter is then not
    // returned.
    MainActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MainActivityPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same seven providers and simply calls the constructor with
   * them.
   */
  public static MainActivityPresenter_Factory create(
      Provider<MainActivityContract.Model> modelProvider,
      Provider<MainActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MainActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Builds a presenter from a model and view that are already resolved, without any of the five
   * field writes that get() performs. A caller that needs those fields has to set them separately.
   */
  public static MainActivityPresenter newMainActivityPresenter(MainActivityContract.Model model,
      MainActivityContract.View rootView) {
    return new MainActivityPresenter(model, rootView);
  }
}
