/*
 * Builds and injects the main screen's graph: the Builder takes a MainActivityModule and an
 * AppComponent, build() verifies both, initialize() creates the providers, and inject() gives a
 * MainActivity its presenter. The model needs the AppComponent's repository manager, and the
 * presenter takes the model, the view and five app services. DoubleCheck makes view, model and
 * presenter lazy singletons per component.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.di.module.MainActivityModule;
import com.lannevan.soft.beautycattechnician.di.module.MainActivityModule_ProvideMainActivityModelFactory;
import com.lannevan.soft.beautycattechnician.di.module.MainActivityModule_ProvideMainActivityViewFactory;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MainActivityModel;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MainActivityPresenter;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MainActivityPresenter_Factory;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Dagger implementation of MainActivityComponent: activity-scoped view, model and presenter. */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<MainActivityContract.View> provideMainActivityViewProvider;

  /**
   * Caches the model that MainActivityModule picks; the presenter factory reads it.
   */
  private Provider<MainActivityContract.Model> provideMainActivityModelProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.provideMainActivityViewProvider =
        DoubleCheck.provider(MainActivityModule_ProvideMainActivityViewFactory.create(builder.mainActivityModule));
    // Reached only through the DoubleCheck below, so one model is built per component; if
    // repositoryManager() returns null, NullPointerException with NULL_COMPONENT is thrown at that
    // moment.
    Provider<MainActivityModel> modelProvider =
        () -> new MainActivityModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NULL_COMPONENT));
    this.provideMainActivityModelProvider =
        DoubleCheck.provider(MainActivityModule_ProvideMainActivityModelFactory.create(builder.mainActivityModule, modelProvider));
    // These pass straight through to AppComponent on every get(), with no caching in this class.
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    Provider<Gson> gsonProvider = appComponent::gson;
    // Assigned last because the factory takes the model and view providers' current values;
    // assigning it earlier would hand it nulls.
    this.mainActivityPresenterProvider =
        DoubleCheck.provider(
            MainActivityPresenter_Factory.create(
                provideMainActivityModelProvider,
                provideMainActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    // Gets the presenter, which builds it along with its model and view on the first call, and
    // hands it to BaseActivity_MembersInjector; later calls pass the same instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainActivityPresenterProvider.get());
  }

  private static final String NULL_COMPONENT = "Cannot return null from a non-@Nullable component method";

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is missing; a successful build runs
     * initialize() once, in the constructor.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      // Fails fast with NullPointerException on null, before build() is reached.
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
