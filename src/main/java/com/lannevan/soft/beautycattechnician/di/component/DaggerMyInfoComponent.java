/*
 * Wires the MyInfo screen: the Builder gathers a MyInfoModule and an AppComponent, build() refuses
 * to go on without either, initialize() sets up the providers, and inject() gives a MyInfoActivity
 * its presenter. The presenter is built from the module's view, a MyInfoModel backed by the
 * AppComponent's repository manager, and five app services. View, model and presenter are each
 * made once per component, on first use.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lannevan.soft.beautycattechnician.di.module.MyInfoModule;
import com.lannevan.soft.beautycattechnician.di.module.MyInfoModule_ProvideMyInfoModelFactory;
import com.lannevan.soft.beautycattechnician.di.module.MyInfoModule_ProvideMyInfoViewFactory;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MyInfoModel;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MyInfoPresenter;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MyInfoPresenter_Factory;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyInfoActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyInfoActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Dagger implementation of MyInfoComponent: activity-scoped view, model and presenter. */
public final class DaggerMyInfoComponent implements MyInfoComponent {
  /**
   * The view from the module, wrapped so that the module method runs once per component.
   */
  private Provider<MyInfoContract.View> provideMyInfoViewProvider;

  private Provider<MyInfoContract.Model> provideMyInfoModelProvider;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private DaggerMyInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.provideMyInfoViewProvider =
        DoubleCheck.provider(MyInfoModule_ProvideMyInfoViewFactory.create(builder.myInfoModule));
    // Each call would make a new MyInfoModel, but it is reached only through the cached model
    // provider below; a null repository manager throws NullPointerException with NULL_COMPONENT.
    Provider<MyInfoModel> modelProvider =
        () -> new MyInfoModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NULL_COMPONENT));
    this.provideMyInfoModelProvider =
        DoubleCheck.provider(MyInfoModule_ProvideMyInfoModelFactory.create(builder.myInfoModule, modelProvider));
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    Provider<Gson> gsonProvider = appComponent::gson;
    // The view and model providers must already be set here, because the factory stores the values
    // it is passed.
    this.myInfoPresenterProvider =
        DoubleCheck.provider(
            MyInfoPresenter_Factory.create(
                provideMyInfoModelProvider,
                provideMyInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                gsonProvider));
  }

  @Override
  public void inject(MyInfoActivity activity) {
    // The presenter provider is cached, so injecting two activities through one component gives
    // both the same presenter.
    MyInfoActivity_MembersInjector.create(myInfoPresenterProvider).injectMembers(activity);
  }

  private static final String NULL_COMPONENT = "Cannot return null from a non-@Nullable component method";

  /**
   * The module and the AppComponent must both be set before build(), in any order; each setter
   * rejects null and returns the builder for chaining.
   */
  public static final class Builder {
    private MyInfoModule myInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyInfoComponent build() {
      if (myInfoModule == null) {
        throw new IllegalStateException(MyInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInfoComponent(this);
    }

    public Builder myInfoModule(MyInfoModule myInfoModule) {
      this.myInfoModule = Preconditions.checkNotNull(myInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
