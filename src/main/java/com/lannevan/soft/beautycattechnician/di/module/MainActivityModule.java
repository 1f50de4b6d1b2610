/*
 * Provides the main screen's view handed in at construction, and binds MainActivityContract.Model
 * to MainActivityModel, which Dagger builds through its @Inject constructor.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.mvp.contract.MainActivityContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MainActivityModel;

import dagger.Provides;

@dagger.Module
public class MainActivityModule {

    private MainActivityContract.View view;

    public MainActivityModule(MainActivityContract.View view) {
        this.view = view;
    }

    /**
     * The component caches this result, so it runs once per component.
     */
    @ActivityScope
    @Provides
    MainActivityContract.View provideMainActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainActivityContract.Model provideMainActivityModel(MainActivityModel model) {
        return model;
    }
}
