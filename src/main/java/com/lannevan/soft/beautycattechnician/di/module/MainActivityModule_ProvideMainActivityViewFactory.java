/*
 * Provider for the main screen's View binding. It returns whatever the module's view method gives
 * and throws if that value is null.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMainActivityViewFactory
    implements Factory<MainActivityContract.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivityContract.View get() {
    // Preconditions.checkNotNull turns a null view into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainActivityViewFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideMainActivityViewFactory(module);
  }

  /**
   * Static form of get() for callers that hold only the module.
   */
  public static MainActivityContract.View proxyProvideMainActivityView(MainActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
