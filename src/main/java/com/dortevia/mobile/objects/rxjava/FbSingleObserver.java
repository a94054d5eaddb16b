/*
 * Single observer without Disposable support that passes success and errors to an
 * FbObserverController, using its runtime class name. On error the controller records the failure
 * and alerts the user.
 */
package com.dortevia.mobile.objects.rxjava;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class FbSingleObserver<T> implements SingleObserver<T> {
    private final FbObserverController fbObserverController;

    public FbSingleObserver(Context context) {
        fbObserverController = new FbObserverController(context);
    }

    public FbSingleObserver(Context context, FragmentManager fragmentManager) {
        fbObserverController = new FbObserverController(context, fragmentManager);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {
        fbObserverController.onSuccess(getClass().getName(), t);
    }

    @Override
    public void onError(Throwable e) {
        fbObserverController.onError(getClass().getName(), e);
    }
}
