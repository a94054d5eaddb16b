/*
 * Observable observer that logs each item through Timber and sends errors to a controller built
 * without a FragmentManager. onError still records the failure and alerts the user.
 */
package com.dortevia.mobile.objects.rxjava;

import android.content.Context;

import io.reactivex.rxjava3.observers.DisposableObserver;

import timber.log.Timber;

public abstract class FbDisposableObserver<T> extends DisposableObserver<T> {
    private final FbObserverController fbObserverController;

    public FbDisposableObserver(Context context) {
        fbObserverController = new FbObserverController(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fbObserverController.showProcessingFragment(null);
    }

    @Override
    public void onNext(T t) {
        // RxJava 3 never delivers null to onNext, so calling toString here needs no null check.
        Timber.d("onNext: %s", t.toString());
    }

    @Override
    public void onError(Throwable e) {
        fbObserverController.onError(getClass().getName(), e);
    }

    @Override
    public void onComplete() {
        fbObserverController.dismissProcessingFragment();
    }
}
