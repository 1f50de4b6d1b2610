// Stand-in for MVPArms' App: only the members this app calls.
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application, so that any context can reach the one AppComponent. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
