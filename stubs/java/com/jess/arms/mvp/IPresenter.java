// Stand-in for MVPArms' IPresenter: only the members this app calls.
package com.jess.arms.mvp;

public interface IPresenter {
    /** Called when the screen of the presenter is destroyed. */
    void onDestroy();
}
