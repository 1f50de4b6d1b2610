/*
 * Provider for the login Model binding. Each get() takes a LoginActivityModel from the wrapped
 * provider, passes it through the module's provide method and rejects a null result. The static
 * create method builds the factory, and the proxy method calls the binding directly with a model
 * already in hand.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.LoginActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginActivityModelFactory
    implements Factory<LoginActivityContract.Model> {
  private final LoginActivityModule module;

  /**
   * This is asked once for each get(), so scoping or caching depends on the provider that is
   * passed in.
   */
  private final Provider<LoginActivityModel> modelProvider;

  public LoginActivityModule_ProvideLoginActivityModelFactory(
      LoginActivityModule module, Provider<LoginActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginActivityContract.Model get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideLoginActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginActivityModule_ProvideLoginActivityModelFactory create(
      LoginActivityModule module, Provider<LoginActivityModel> modelProvider) {
    return new LoginActivityModule_ProvideLoginActivityModelFactory(module, modelProvider);
  }

  /**
   * Same path as get(), but it uses a model supplied by the caller instead of a provider lookup.
   */
  public static LoginActivityContract.Model proxyProvideLoginActivityModel(
      LoginActivityModule instance, LoginActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
