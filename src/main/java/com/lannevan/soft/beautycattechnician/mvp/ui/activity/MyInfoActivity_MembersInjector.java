/*
 * Supplies MyInfoActivity's presenter during Dagger injection. create wraps a Provider of
 * MyInfoPresenter. Each injectMembers call takes one presenter from it and sets the mPresenter
 * field through BaseActivity_MembersInjector; whether that presenter is new or shared depends on
 * the provider's scope.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.lannevan.soft.beautycattechnician.mvp.presenter.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  public MyInfoActivity_MembersInjector(Provider<MyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
