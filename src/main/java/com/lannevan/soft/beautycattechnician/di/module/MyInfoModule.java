/*
 * Supplies the MyInfo screen's view given at construction, and binds MyInfoContract.Model to
 * MyInfoModel, which Dagger builds through its @Inject constructor.
 */
package com.lannevan.soft.beautycattechnician.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.mvp.contract.MyInfoContract;
import com.lannevan.soft.beautycattechnician.mvp.model.MyInfoModel;

import dagger.Provides;

@dagger.Module
public class MyInfoModule {

    private MyInfoContract.View view;

    public MyInfoModule(MyInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyInfoContract.View provideMyInfoView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged; the presenter sees only the contract interface.
     */
    @ActivityScope
    @Provides
    MyInfoContract.Model provideMyInfoModel(MyInfoModel model) {
        return model;
    }
}
