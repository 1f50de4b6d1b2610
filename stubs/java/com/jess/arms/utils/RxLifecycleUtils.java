// Stand-in for MVPArms' RxLifecycleUtils: only the members this app calls.
package com.jess.arms.utils;

import android.support.annotation.NonNull;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** The view must be a BaseActivity or BaseFragment. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException(view.getClass().getName() + " is not " + Lifecycleable.class.getName());
        }
        return ((Lifecycleable) view).bindToLifecycle();
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        return lifecycleable.bindToLifecycle();
    }
}
