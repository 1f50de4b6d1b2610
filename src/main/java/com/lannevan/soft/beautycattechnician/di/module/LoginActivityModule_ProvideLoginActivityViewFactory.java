/*
 * Provider for the login View binding. get() returns the view that the module was built with and
 * fails fast if that view is null, and static helpers build the factory or call the binding.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvideLoginActivityViewFactory
    implements Factory<LoginActivityContract.View> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginActivityViewFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginActivityContract.View get() {
    // The module hands back its single stored view, so repeated calls return the same instance; a
    // module built with null makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginActivityModule_ProvideLoginActivityViewFactory create(
      LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginActivityViewFactory(module);
  }

  /**
   * Static form for callers that hold the module but no factory instance.
   */
  public static LoginActivityContract.View proxyProvideLoginActivityView(
      LoginActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
