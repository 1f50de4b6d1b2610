/*
 * Dagger component for a single activity scope that builds the login screen's objects from
 * LoginActivityModule and from the bindings that AppComponent exports.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.di.module.LoginActivityModule;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginActivityModule.class, dependencies = AppComponent.class)
public interface LoginActivityComponent {
    /**
     * Fills the injected fields of the given activity from this component's graph, one activity
     * per call.
     */
    void inject(LoginActivity activity);
}
