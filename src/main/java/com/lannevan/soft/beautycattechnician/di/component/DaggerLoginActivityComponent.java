/*
 * Builds the login screen's object graph and injects it. The Builder collects a
 * LoginActivityModule and an AppComponent, build() checks both, and initialize() wires the
 * providers. The view comes from the module, the model is made from the AppComponent's repository
 * manager, and the presenter joins these with five app services. DoubleCheck makes view, model and
 * presenter lazily on the first get() and reuses them for this component's life.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.di.module.LoginActivityModule;
import com.lannevan.soft.beautycattechnician.di.module.LoginActivityModule_ProvideLoginActivityModelFactory;
import com.lannevan.soft.beautycattechnician.di.module.LoginActivityModule_ProvideLoginActivityViewFactory;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.LoginActivityModel;
import com.lannevan.soft.beautycattechnician.mvp.presenter.LoginActivityPresenter;
import com.lannevan.soft.beautycattechnician.mvp.presenter.LoginActivityPresenter_Factory;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Dagger implementation of LoginActivityComponent: activity-scoped view, model and presenter. */
public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<LoginActivityContract.View> provideLoginActivityViewProvider;

  private Provider<LoginActivityContract.Model> provideLoginActivityModelProvider;

  private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  private DaggerLoginActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by the lambda and the method references below; build() has already rejected a null
    // AppComponent.
    final AppComponent appComponent = builder.appComponent;
    this.provideLoginActivityViewProvider =
        DoubleCheck.provider(LoginActivityModule_ProvideLoginActivityViewFactory.create(builder.loginActivityModule));
    // Makes a new model on each get(). If repositoryManager() returns null, checkNotNull throws
    // NullPointerException with NULL_COMPONENT, and that happens at first model use, not at
    // build().
    Provider<LoginActivityModel> modelProvider =
        () -> new LoginActivityModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NULL_COMPONENT));
    // DoubleCheck keeps the first result, so the lambda above runs at most once per component.
    this.provideLoginActivityModelProvider =
        DoubleCheck.provider(LoginActivityModule_ProvideLoginActivityModelFactory.create(builder.loginActivityModule, modelProvider));
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    Provider<Gson> gsonProvider = appComponent::gson;
    // Must follow the view and model assignments: the factory receives the fields' current values,
    // and a null provider there would throw once the presenter is first made.
    this.loginActivityPresenterProvider =
        DoubleCheck.provider(
            LoginActivityPresenter_Factory.create(
                provideLoginActivityModelProvider,
                provideLoginActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // A new injector is made on each call, but the presenter provider is cached, so repeated calls
    // hand out the same presenter.
    LoginActivity_MembersInjector.create(loginActivityPresenterProvider).injectMembers(activity);
  }

  private static final String NULL_COMPONENT = "Cannot return null from a non-@Nullable component method";

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters may run in any order, but both inputs are required; a missing one throws
     * IllegalStateException naming its class.
     */
    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      // Null is rejected here with NullPointerException, so build() sees null only for a field
      // that was never set.
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
