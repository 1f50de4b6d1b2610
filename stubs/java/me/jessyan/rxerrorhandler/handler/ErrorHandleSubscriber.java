// Stand-in for RxErrorHandler's ErrorHandleSubscriber: only the members this app calls.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** An Observer whose errors go to the RxErrorHandler; subclasses give onNext. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        mHandler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        mHandler.handleError(t);
    }

    @Override
    public void onComplete() {
    }
}
