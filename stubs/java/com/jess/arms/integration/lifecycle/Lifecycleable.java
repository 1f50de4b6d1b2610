// Stand-in for MVPArms' Lifecycleable: only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.LifecycleTransformer;

/** A screen whose lifecycle ends the Rx chains bound to it (see RxLifecycleUtils). */
public interface Lifecycleable {
    /** Completes the chain at the lifecycle event that matches the one it was bound in. */
    <T> LifecycleTransformer<T> bindToLifecycle();
}
