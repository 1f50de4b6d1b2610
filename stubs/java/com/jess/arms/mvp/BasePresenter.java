// Stand-in for MVPArms' BasePresenter: only the members this app calls.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        mModel = Preconditions.checkNotNull(model);
        mRootView = Preconditions.checkNotNull(rootView);
    }

    /**
     * MVPArms also disposes held subscriptions here; this stub doesn't.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
