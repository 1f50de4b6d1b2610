/*
 * Builds LoginActivityPresenter instances for the dependency graph. get() calls the two-argument
 * constructor with the Model and View, then fills the five field dependencies through
 * LoginActivityPresenter_MembersInjector. Every provider is asked for a value on each get() call,
 * and field injection always follows construction. create wraps the providers into a factory,
 * while newLoginActivityPresenter builds a presenter with no fields injected.
 */
package com.lannevan.soft.beautycattechnician.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one Provider per dependency, with the two constructor dependencies separate from the five
 * field dependencies.
 */
public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  private final Provider<LoginActivityContract.Model> modelProvider;

  private final Provider<LoginActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public LoginActivityPresenter_Factory(
      Provider<LoginActivityContract.Model> modelProvider,
      Provider<LoginActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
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
  public LoginActivityPresenter get() {
    // Construction must come first because field injection needs an existing instance. Any use of
    // these fields inside the constructor would see null.
    LoginActivityPresenter instance =
        new LoginActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The five fields are set in declaration order, each from its own provider get(), so whether a
    // value is shared or new depends on that provider.
    LoginActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LoginActivityPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LoginActivityPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LoginActivityPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    LoginActivityPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards all seven providers to the constructor in the same order.
   */
  public static LoginActivityPresenter_Factory create(
      Provider<LoginActivityContract.Model> modelProvider,
      Provider<LoginActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new LoginActivityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider);
  }

  /**
   * Builds the presenter from only the Model and View. The injected fields stay null until a
   * MembersInjector fills them, so this must happen before validateLogin is called.
   */
  public static LoginActivityPresenter newLoginActivityPresenter(
      LoginActivityContract.Model model, LoginActivityContract.View rootView) {
    return new LoginActivityPresenter(model, rootView);
  }
}
