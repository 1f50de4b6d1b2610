/*
 * Provider for the personal info View binding. It returns the module's view and throws if that
 * view is null.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoModule_ProvideMyInfoViewFactory implements Factory<MyInfoContract.View> {
  private final MyInfoModule module;

  public MyInfoModule_ProvideMyInfoViewFactory(MyInfoModule module) {
    this.module = module;
  }

  @Override
  public MyInfoContract.View get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInfoModule_ProvideMyInfoViewFactory create(MyInfoModule module) {
    return new MyInfoModule_ProvideMyInfoViewFactory(module);
  }

  /**
   * Static form for callers holding only the module.
   */
  public static MyInfoContract.View proxyProvideMyInfoView(MyInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
