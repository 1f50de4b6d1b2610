/*
 * Dagger component for a single activity scope that wires the main screen from MainActivityModule
 * and from the bindings that AppComponent exports.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.di.module.MainActivityModule;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainActivityModule.class, dependencies = AppComponent.class)
public interface MainActivityComponent {
    /**
     * Fills the injected fields of the given activity from this component's graph.
     */
    void inject(MainActivity activity);
}
