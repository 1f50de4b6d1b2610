/*
 * Dagger module that binds the login contract's View to the instance passed to its constructor and
 * its Model to LoginActivityModel, each once per activity scope.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.mvp.contract.LoginActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.LoginActivityModel;

import dagger.Provides;

@dagger.Module
public class LoginActivityModule {

    /**
     * The module keeps this reference for its lifetime; if it is null, the view factory's non-null
     * check throws when the view is requested.
     */
    private LoginActivityContract.View view;

    /**
     * 构建LoginActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginActivityModule(LoginActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginActivityContract.View provideLoginActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginActivityContract.Model provideLoginActivityModel(LoginActivityModel model) {
        return model;
    }
}
