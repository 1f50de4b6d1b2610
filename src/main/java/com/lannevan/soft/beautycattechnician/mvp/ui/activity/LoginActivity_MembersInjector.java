/*
 * Gives a LoginActivity its presenter. The constructor stores a provider of
 * LoginActivityPresenter, and each call to injectMembers takes one presenter from that provider
 * and hands it to the base activity's injector, which sets the activity's presenter field.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.lannevan.soft.beautycattechnician.mvp.presenter.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() is called on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
