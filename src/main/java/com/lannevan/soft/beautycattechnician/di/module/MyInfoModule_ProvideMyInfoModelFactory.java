/*
 * Provider for the personal info Model binding. get() pulls a MyInfoModel from its provider,
 * passes it through the module's provide method and refuses a null result. create builds the
 * factory, while the proxy method does the same check on a model supplied by the caller.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MyInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInfoModule_ProvideMyInfoModelFactory implements Factory<MyInfoContract.Model> {
  private final MyInfoModule module;

  private final Provider<MyInfoModel> modelProvider;

  public MyInfoModule_ProvideMyInfoModelFactory(
      MyInfoModule module, Provider<MyInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInfoContract.Model get() {
    // Throws NullPointerException with this message if the module's method returns null.
    return Preconditions.checkNotNull(
        module.provideMyInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInfoModule_ProvideMyInfoModelFactory create(
      MyInfoModule module, Provider<MyInfoModel> modelProvider) {
    return new MyInfoModule_ProvideMyInfoModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider lookup and uses the caller's model.
   */
  public static MyInfoContract.Model proxyProvideMyInfoModel(
      MyInfoModule instance, MyInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideMyInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
