/*
 * Dagger component for a single activity scope that wires the personal info screen from
 * MyInfoModule and from AppComponent's exported bindings.
 */
package com.lannevan.soft.beautycattechnician.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.lannevan.soft.beautycattechnician.di.module.MyInfoModule;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyInfoModule.class, dependencies = AppComponent.class)
public interface MyInfoComponent {
    /**
     * Fills the injected fields of the given info activity from this graph.
     */
    void inject(MyInfoActivity activity);
}
