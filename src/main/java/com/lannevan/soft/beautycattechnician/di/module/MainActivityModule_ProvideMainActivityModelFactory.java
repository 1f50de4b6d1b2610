/*
 * Provider for the main screen's Model binding. get() takes a MainActivityModel from the wrapped
 * provider, passes it through the module's provide method and returns the result only if it is
 * non-null. Callers either build a factory through create or skip it and call the proxy method
 * with a model in hand.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MainActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityModelFactory
    implements Factory<MainActivityContract.Model> {
  private final MainActivityModule module;

  /**
   * Queried anew on each get(); whether it returns a fresh or shared model depends on that
   * provider.
   */
  private final Provider<MainActivityModel> modelProvider;

  public MainActivityModule_ProvideMainActivityModelFactory(
      MainActivityModule module, Provider<MainActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainActivityContract.Model get() {
    // A null result from the module causes a NullPointerException carrying this message, since the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideMainActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainActivityModelFactory create(
      MainActivityModule module, Provider<MainActivityModel> modelProvider) {
    return new MainActivityModule_ProvideMainActivityModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), but applied to a model passed in directly.
   */
  public static MainActivityContract.Model proxyProvideMainActivityModel(
      MainActivityModule instance, MainActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
